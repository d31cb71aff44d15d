/*
 * Holds typed references to the views of the fragment_flip_camera layout, along with the
 * FlipCameraViewModel and FlipCameraListener variables bound to it. Every static inflate and bind
 * method ends in ViewDataBinding and passes R.layout.fragment_flip_camera, so the library returns
 * the concrete binding for that layout. The overloads without a component argument pass
 * DataBindingUtil's default component instead. A subclass implements setViewModel and setListener,
 * and the getters return whatever those setters last stored in mViewModel and mListener.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanotra.cdrinstalltool.FlipCameraListener;
import com.quanotra.cdrinstalltool.FlipCameraViewModel;
import com.quanotra.cdrinstalltool.R;

public abstract class FragmentFlipCameraBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDone;
    @NonNull
    public final CardView btnFlipLeftRight;
    @NonNull
    public final CardView btnFlipTopDown;
    @NonNull
    public final Guideline lineHorizontal;
    @NonNull
    public final WebView liveViewUrl;
    @NonNull
    public final ConstraintLayout rtViewWebrtc;
    @NonNull
    public final View viewBottomPanel;
    @NonNull
    public final View viewControlBar;
    @NonNull
    public final CardView viewLiveView;
    @NonNull
    public final ConstraintLayout viewWebrtc;

    /**
     * Both variables start out null and stay null until a subclass setter assigns them, and the
     * getters report that null as is.
     */
    @Bindable
    protected FlipCameraViewModel mViewModel;
    @Bindable
    protected FlipCameraListener mListener;

    /**
     * Receives views the subclass has already located and cast; _localFieldCount tells
     * ViewDataBinding how many observable fields this binding tracks.
     */
    protected FragmentFlipCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnDone, CardView btnFlipLeftRight, CardView btnFlipTopDown, Guideline lineHorizontal,
        WebView liveViewUrl, ConstraintLayout rtViewWebrtc, View viewBottomPanel, View viewControlBar,
        CardView viewLiveView, ConstraintLayout viewWebrtc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.btnFlipLeftRight = btnFlipLeftRight;
        this.btnFlipTopDown = btnFlipTopDown;
        this.lineHorizontal = lineHorizontal;
        this.liveViewUrl = liveViewUrl;
        this.rtViewWebrtc = rtViewWebrtc;
        this.viewBottomPanel = viewBottomPanel;
        this.viewControlBar = viewControlBar;
        this.viewLiveView = viewLiveView;
        this.viewWebrtc = viewWebrtc;
    }

    public abstract void setViewModel(@Nullable FlipCameraViewModel viewModel);

    @Nullable
    public FlipCameraViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable FlipCameraListener listener);

    @Nullable
    public FlipCameraListener getListener() {
        return mListener;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters and the caller adds getRoot() itself.
     */
    @NonNull
    public static FragmentFlipCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A deprecated overload that lets the caller supply its own binding component instead of the
     * default one.
     */
    @NonNull
    @Deprecated
    public static FragmentFlipCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFlipCameraBinding>inflateInternal(inflater, R.layout.fragment_flip_camera, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the resulting root has no parent layout
     * parameters until it is added somewhere.
     */
    @NonNull
    public static FragmentFlipCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFlipCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentFlipCameraBinding>inflateInternal(inflater, R.layout.fragment_flip_camera, null, false, component);
    }

    /**
     * Wraps a view tree that already exists; the cast expects a view inflated from
     * fragment_flip_camera.
     */
    public static FragmentFlipCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFlipCameraBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFlipCameraBinding)bind(component, view, R.layout.fragment_flip_camera);
    }
}
