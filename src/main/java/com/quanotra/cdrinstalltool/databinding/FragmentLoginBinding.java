/*
 * Holds typed references to the views of the fragment_login layout, from text inputs and their
 * labels to buttons, a scroll container and a progress bar. It also holds the LoginViewModel and
 * LoginListener variables bound to that layout. Each inflate and bind entry point passes
 * R.layout.fragment_login to ViewDataBinding, so the object returned is the concrete binding for
 * that layout. The overloads without a component fall back to DataBindingUtil's default. A
 * subclass supplies setViewModel and setListener, and the getters return whatever those setters
 * last stored.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanotra.cdrinstalltool.LoginListener;
import com.quanotra.cdrinstalltool.LoginViewModel;
import com.quanotra.cdrinstalltool.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnVisible;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final Button login;
    @NonNull
    public final ConstraintLayout parentEmail;
    @NonNull
    public final ConstraintLayout parentPassword;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final NestedScrollView svRoot;
    @NonNull
    public final TextView txtEmail;
    @NonNull
    public final TextView txtErrorEmail;
    @NonNull
    public final TextView txtErrorPassword;
    @NonNull
    public final TextView txtHintEmail;
    @NonNull
    public final TextView txtHintPassword;
    @NonNull
    public final TextView txtPassword;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final View viewLoading;

    /**
     * The view model and listener start out null; they change only through the subclass setters,
     * and the getters may therefore return null.
     */
    @Bindable
    protected LoginViewModel mViewModel;
    @Bindable
    protected LoginListener mListener;

    /**
     * The views arrive already cast from the mapped layout, and the parameter order must match
     * what the subclass passes in.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnVisible, EditText etEmail, EditText etPassword, ImageView imgLogo, Button login,
        ConstraintLayout parentEmail, ConstraintLayout parentPassword, ProgressBar pbLoading,
        NestedScrollView svRoot, TextView txtEmail, TextView txtErrorEmail,
        TextView txtErrorPassword, TextView txtHintEmail, TextView txtHintPassword,
        TextView txtPassword, TextView txtTitle, View viewLoading) {
        // The base constructor runs first so the binding component and root are in place before
        // the view fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVisible = btnVisible;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.imgLogo = imgLogo;
        this.login = login;
        this.parentEmail = parentEmail;
        this.parentPassword = parentPassword;
        this.pbLoading = pbLoading;
        this.svRoot = svRoot;
        this.txtEmail = txtEmail;
        this.txtErrorEmail = txtErrorEmail;
        this.txtErrorPassword = txtErrorPassword;
        this.txtHintEmail = txtHintEmail;
        this.txtHintPassword = txtHintPassword;
        this.txtPassword = txtPassword;
        this.txtTitle = txtTitle;
        this.viewLoading = viewLoading;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable LoginListener listener);

    @Nullable
    public LoginListener getListener() {
        return mListener;
    }

    /**
     * With attachToRoot true the inflated tree is added under root; with false, root only provides
     * layout parameters.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A deprecated variant that lets a caller pass its own binding component instead of
     * DataBindingUtil's default.
     */
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attaching, so the caller must place getRoot() into a
     * container.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    /**
     * Binds to an already inflated view tree using the default component; the cast expects that
     * tree to come from fragment_login.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A deprecated variant of bind that takes an explicit component; the result of
     * ViewDataBinding.bind is cast to this type.
     */
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
