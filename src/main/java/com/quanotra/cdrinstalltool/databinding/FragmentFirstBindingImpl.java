/*
 * Binds the fragment_first screen: it maps ten views, wires six buttons to FirstViewListener
 * callbacks, and copies four MutableLiveData values from FirstViewModel into two TextViews, the
 * enabled state of btnInstallationComplete and a Group. Setters and LiveData observers only OR
 * bits into mDirtyFlags (0x1 to 0x8 for the four LiveData fields, 0x10 listener, 0x20 view model,
 * 0x40 full refresh) and request a rebind. executeBindings takes and clears those bits and updates
 * only the matching views. Clicks are routed by source id through _internalCallbackOnClick, which
 * reads the current listener each time.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements OnClickListener.Listener so the six callback objects can hand clicks back with their
 * source ids.
 */
public class FragmentFirstBindingImpl extends FragmentFirstBinding implements com.quanotra.cdrinstalltool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-based lookup is needed here: every view this class uses carries a binding tag and
        // is found by mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The Group at slot 6 is not exposed by the base class; executeBindings only drives it through
     * ViewBindingAdapter.visibleGone.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    @NonNull
    private final android.view.View.OnClickListener mCallback32;

    public FragmentFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array: 0 the NestedScrollView root, 1 btnLive, 2
        // btnHealthCheck, 3 btnAiSettings, 4 btnApnSettings, 5 btnInstallationComplete, 6 the
        // Group, 7 btnManualConnect, 8 txtSsid, 9 txtPwd.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 wifiSsid, 1 bluetoothConnected, 2 manualConnected, 3
        // wifiPwd, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.btnAiSettings.setTag(null);
        this.btnApnSettings.setTag(null);
        this.btnHealthCheck.setTag(null);
        this.btnInstallationComplete.setTag(null);
        this.btnLive.setTag(null);
        this.btnManualConnect.setTag(null);
        // Views not exposed by the base class are cast and stored here, and their tags cleared
        // like the others before setRootTag.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.txtPwd.setTag(null);
        this.txtSsid.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 6);
        // Source ids: 1 btnLive, 2 btnHealthCheck, 3 btnAiSettings, 4 btnApnSettings, 5
        // btnInstallationComplete, 6 btnManualConnect; each maps to one case in
        // _internalCallbackOnClick.
        mCallback35 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x40, which every refresh mask includes, so the first pass reads all
        // four LiveData fields and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x40, the only bit that leads to setOnClickListener
                // calls.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 (listener) and 3 (viewModel) are the only variables; any other id returns false
        // without changing state.
        boolean variableSet = true;
        // 2: listener, 3: viewModel
        if (2 == variableId) {
            setListener((com.quanotra.cdrinstalltool.FirstViewListener) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.quanotra.cdrinstalltool.FirstViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.quanotra.cdrinstalltool.FirstViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x10 falls outside 0x6f and every other mask, so swapping listeners rebinds nothing;
            // the next click sees the new listener through mListener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.quanotra.cdrinstalltool.FirstViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in all four LiveData masks (0x61, 0x62, 0x64, 0x68), so a new view model
            // re-reads and re-observes every field; a null one turns both texts to null and both
            // Booleans to false.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 follow the order fields are registered in executeBindings; each cast
        // assumes the object is the LiveData registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWifiSsid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBluetoothConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelManualConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelWifiPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWifiSsid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWifiSsid, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the field dirty; returning true asks the
        // base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBluetoothConnected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBluetoothConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManualConnected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelManualConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWifiPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWifiPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: bits set by a change during this pass survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean lendifViewModelBluetoothConnectedViewModelBluetoothConnected = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWifiSsid = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBluetoothConnected = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWifiPwdOptViewModelWifiPwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelManualConnectedOptViewModelManualConnected = null;
        java.lang.String viewModelWifiSsidGetValueViewModelWifiSsidJavaLangObjectNull = null;
        com.quanotra.cdrinstalltool.FirstViewListener listener = mListener;
        java.lang.Boolean viewModelBluetoothConnectedGetValue = null;
        java.lang.Boolean viewModelManualConnectedGetValue = null;
        java.lang.String viewModelWifiPwdGetValueViewModelWifiPwdJavaLangObjectNull = null;
        com.quanotra.cdrinstalltool.FirstViewModel viewModel = mViewModel;
        boolean viewModelManualConnectedGetValue1 = false;

        // 0x6f is every bit except the listener bit 0x10, so this block is skipped when only the
        // listener changed.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: wifiSsid gets a new value, setting 0x1; 0x1 & 0x61 is nonzero while 0x1 &
            // 0x62, 0x64 and 0x68 are zero, so only txtSsid is re-read and updated.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.wifiSsid
                        viewModelWifiSsid = viewModel.getWifiSsid();
                    }
                // Observes the view model's current wifiSsid in slot 0; null, from a missing view
                // model or field, stops observing and leaves the text value null.
                updateLiveDataRegistration(0, viewModelWifiSsid);


                if (viewModelWifiSsid != null) {
                    // read viewModel.wifiSsid.getValue()
                    viewModelWifiSsidGetValueViewModelWifiSsidJavaLangObjectNull = viewModelWifiSsid.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bluetoothConnected
                        viewModelBluetoothConnected = viewModel.getBluetoothConnected();
                    }
                // A null bluetoothConnected LiveData or value unboxes to false below.
                updateLiveDataRegistration(1, viewModelBluetoothConnected);


                if (viewModelBluetoothConnected != null) {
                    // read viewModel.bluetoothConnected.getValue()
                    viewModelBluetoothConnectedGetValue = viewModelBluetoothConnected.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bluetoothConnected.getValue())
                    lendifViewModelBluetoothConnectedViewModelBluetoothConnected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBluetoothConnectedGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.manualConnected
                        viewModelManualConnectedOptViewModelManualConnected = viewModel.getManualConnected();
                    }
                // Slot 2 follows manualConnected, whose value unboxes to false when null.
                updateLiveDataRegistration(2, viewModelManualConnectedOptViewModelManualConnected);


                if (viewModelManualConnectedOptViewModelManualConnected != null) {
                    // read viewModel.manualConnected.getValue()
                    viewModelManualConnectedGetValue = viewModelManualConnectedOptViewModelManualConnected.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.manualConnected.getValue())
                    viewModelManualConnectedGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelManualConnectedGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.wifiPwd
                        viewModelWifiPwdOptViewModelWifiPwd = viewModel.getWifiPwd();
                    }
                // Slot 3 follows wifiPwd the same way slot 0 follows wifiSsid.
                updateLiveDataRegistration(3, viewModelWifiPwdOptViewModelWifiPwd);


                if (viewModelWifiPwdOptViewModelWifiPwd != null) {
                    // read viewModel.wifiPwd.getValue()
                    viewModelWifiPwdGetValueViewModelWifiPwdJavaLangObjectNull = viewModelWifiPwdOptViewModelWifiPwd.getValue();
                }
            }
        }
        // Click listeners are attached only during a full refresh (0x40).
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnAiSettings.setOnClickListener(mCallback34);
            this.btnApnSettings.setOnClickListener(mCallback35);
            this.btnHealthCheck.setOnClickListener(mCallback33);
            this.btnInstallationComplete.setOnClickListener(mCallback36);
            this.btnLive.setOnClickListener(mCallback32);
            this.btnManualConnect.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // bluetoothConnected, false when null, is passed as the enabled value for
            // btnInstallationComplete.
            ViewBindingAdapter.setEnabled(this.btnInstallationComplete, lendifViewModelBluetoothConnectedViewModelBluetoothConnected);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // manualConnected, false when null, is handed to visibleGone together with the Group
            // at slot 6.
            ViewBindingAdapter.visibleGone(this.mboundView6, viewModelManualConnectedGetValue1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Text views update independently: a password change (0x8) touches only txtPwd, and an
            // SSID change (0x1) only txtSsid.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPwd, viewModelWifiPwdGetValueViewModelWifiPwdJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSsid, viewModelWifiSsidGetValueViewModelWifiSsidJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.quanotra.cdrinstalltool.FirstViewListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // mListener is read once into a local, so a concurrent setListener cannot null it between
        // this check and the call; with no listener, clicks are dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            switch (sourceId) {
                case 1:
                    listener.onLiveViewClick(callbackArg_0);
                    break;
                case 2:
                    listener.onHealthCheckClick(callbackArg_0);
                    break;
                case 3:
                    listener.onAiSettingsClick(callbackArg_0);
                    break;
                case 4:
                    listener.onApnSettingsClick(callbackArg_0);
                    break;
                case 5:
                    listener.onCompleteClick(callbackArg_0);
                    break;
                // Source id 6 comes from btnManualConnect and calls onSettingClick.
                case 6:
                    listener.onSettingClick(callbackArg_0);
                    break;
                // Unknown ids are ignored.
                default:
                    break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
