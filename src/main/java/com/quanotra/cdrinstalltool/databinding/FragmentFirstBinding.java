/*
 * Declares the base binding for the fragment_first layout: it holds eight non-null view fields
 * plus the bindable FirstViewListener and FirstViewModel variables, and offers static inflate and
 * bind factories that return a concrete subclass whose setters are abstract here. Each factory
 * passes R.layout.fragment_first to ViewDataBinding, using DataBindingUtil's default component
 * unless one is given to the deprecated overloads.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quanotra.cdrinstalltool.FirstViewListener;
import com.quanotra.cdrinstalltool.FirstViewModel;
import com.quanotra.cdrinstalltool.R;

public abstract class FragmentFirstBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected FirstViewListener mListener;
    /**
     * Protected so the subclass setters can store into these fields directly; the getters below
     * just return whatever was last stored.
     */
    @Bindable
    protected FirstViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the views arrive already cast from the subclass's bindings array.
     */
    protected FragmentFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAiSettings
        , Button btnApnSettings
        , Button btnHealthCheck
        , Button btnInstallationComplete
        , Button btnLive
        , Button btnManualConnect
        , TextView txtPwd
        , TextView txtSsid
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAiSettings = btnAiSettings;
        this.btnApnSettings = btnApnSettings;
        this.btnHealthCheck = btnHealthCheck;
        this.btnInstallationComplete = btnInstallationComplete;
        this.btnLive = btnLive;
        this.btnManualConnect = btnManualConnect;
        this.txtPwd = txtPwd;
        this.txtSsid = txtSsid;
    }

    public abstract void setListener(@Nullable FirstViewListener Listener);

    @Nullable
    public FirstViewModel getViewModel() { return mViewModel; }
    public abstract void setViewModel(@Nullable FirstViewModel ViewModel);

    @Nullable
    public FirstViewListener getListener() { return mListener; }
    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentFirstBinding)inflateInternal(inflater, R.layout.fragment_first, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (FragmentFirstBinding)inflateInternal(inflater, R.layout.fragment_first, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentFirstBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFirstBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated fragment_first view instead of inflating a new one.
        return (FragmentFirstBinding)bind(bindingComponent, view, R.layout.fragment_first);
    }

    /**
     * These view references are set once in the constructor and never reassigned.
     */
    public final @NonNull Button btnAiSettings;

    public final @NonNull Button btnApnSettings;

    public final @NonNull Button btnHealthCheck;

    public final @NonNull Button btnInstallationComplete;

    public final @NonNull Button btnLive;

    public final @NonNull Button btnManualConnect;

    public final @NonNull TextView txtPwd;

    public final @NonNull TextView txtSsid;

}
