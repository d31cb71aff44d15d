/*
 * Holds typed references to the views of the fragment_scan_device layout, including a
 * RecyclerView, several text labels, linear containers and loading indicators. It also holds the
 * ScanDeviceListener and ScanDeviceViewModel variables for that layout. The inflate and bind entry
 * points all pass R.layout.fragment_scan_device to ViewDataBinding, and overloads without a
 * component use DataBindingUtil's default. A subclass implements setListener and setViewModel, and
 * the getters return the values those setters last stored.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quanotra.cdrinstalltool.R;
import com.quanotra.cdrinstalltool.ScanDeviceListener;
import com.quanotra.cdrinstalltool.ScanDeviceViewModel;

public abstract class FragmentScanDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout btnManual;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TextView txtPwd;
    @NonNull
    public final TextView txtScanning;
    @NonNull
    public final TextView txtSsid;
    @NonNull
    public final LinearLayoutCompat viewEmpty;
    @NonNull
    public final View viewLoading;
    @NonNull
    public final View viewScanning;
    @NonNull
    public final LinearLayoutCompat viewSearch;
    @NonNull
    public final LinearLayoutCompat viewTitle;

    /**
     * Both variables stay null until a subclass setter assigns them, so the getters can return
     * null.
     */
    @Bindable
    protected ScanDeviceListener mListener;
    @Bindable
    protected ScanDeviceViewModel mViewModel;

    /**
     * Takes views that the subclass has already found and cast; _localFieldCount sizes the base
     * class's tracking of observable fields.
     */
    protected FragmentScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout btnManual, ProgressBar pbLoading, RecyclerView rvMain, TextView txtPwd,
        TextView txtScanning, TextView txtSsid, LinearLayoutCompat viewEmpty, View viewLoading,
        View viewScanning, LinearLayoutCompat viewSearch, LinearLayoutCompat viewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnManual = btnManual;
        this.pbLoading = pbLoading;
        this.rvMain = rvMain;
        this.txtPwd = txtPwd;
        this.txtScanning = txtScanning;
        this.txtSsid = txtSsid;
        this.viewEmpty = viewEmpty;
        this.viewLoading = viewLoading;
        this.viewScanning = viewScanning;
        this.viewSearch = viewSearch;
        this.viewTitle = viewTitle;
    }

    public abstract void setListener(@Nullable ScanDeviceListener listener);

    @Nullable
    public ScanDeviceListener getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable ScanDeviceViewModel viewModel);

    @Nullable
    public ScanDeviceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned root view is
     * not yet added to root.
     */
    @NonNull
    public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A deprecated overload that lets the caller supply a binding component in place of the
     * default.
     */
    @NonNull
    @Deprecated
    public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentScanDeviceBinding>inflateInternal(inflater, R.layout.fragment_scan_device, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentScanDeviceBinding>inflateInternal(inflater, R.layout.fragment_scan_device, null, false, component);
    }

    /**
     * Wraps an existing view tree with the default component; the cast expects a tree inflated
     * from fragment_scan_device.
     */
    public static FragmentScanDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentScanDeviceBinding)bind(component, view, R.layout.fragment_scan_device);
    }
}
