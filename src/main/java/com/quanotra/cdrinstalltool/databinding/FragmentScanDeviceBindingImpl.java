/*
 * Binds the scan-device screen's views to a ScanDeviceViewModel and a ScanDeviceListener. Setting
 * either variable, or a change in any of six observed LiveData values, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later snapshots and clears those bits, re-reads only the
 * LiveData the bits touch, and re-registers their observers. It then pushes text and visibility
 * into the views. The two click callbacks meet in _internalCallbackOnClick, which forwards to
 * whatever listener is current at click time. The empty-list view depends on two inputs at once,
 * so it goes through two extra bits that exist only in the local copy of the flags and are picked
 * from the scanning state.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanotra.cdrinstalltool.R;

public class FragmentScanDeviceBindingImpl extends FragmentScanDeviceBinding implements com.quanotra.cdrinstalltool.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the views found by id into fixed slots 10 to 14 of the bindings array; the views in
     * slots 0 to 9 instead have their tags cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 10);
        sViewsWithIds.put(R.id.view_scanning, 11);
        sViewsWithIds.put(R.id.txt_scanning, 12);
        sViewsWithIds.put(R.id.view_loading, 13);
        sViewsWithIds.put(R.id.pb_loading, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group whose visibility follows isScanning, together with viewSearch.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    /**
     * Button that gets mCallback11, source id 2, which forwards to onScanClick.
     */
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * Group whose visibility follows isLoading.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Callback for source id 1; it is attached to btnManual and forwarded to onSettingClick, while
     * mCallback11 (source id 2) serves mboundView8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Collects the layout's views into a 15-slot array indexed 0 to 14, then hands that array to
     * the private constructor.
     */
    public FragmentScanDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 6 as the count of observable slots, matching localFieldId 0 to 5 in onFieldChange.
     * Each array slot is cast to the view type the base class expects, so a slot and type mismatch
     * throws ClassCastException here.
     */
    private FragmentScanDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // Clears each bound view's tag once the view has been mapped; setRootTag then tags the
        // root so the binding can be found from it.
        this.btnManual.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.txtPwd.setTag(null);
        this.txtSsid.setTag(null);
        this.viewEmpty.setTag(null);
        this.viewSearch.setTag(null);
        this.viewTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 2);
        // Both callbacks are created once and kept for the binding's lifetime; the integer
        // argument is the source id that _internalCallbackOnClick switches on.
        mCallback10 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listeners and
        // sets all view state.
        invalidateAll();
    }

    /**
     * Replaces the flags with the 'all' bit 0x100 instead of ORing it in. Every view-updating
     * check in executeBindings tests a mask that contains 0x100, so the next pass refreshes each
     * view and reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including a change to the listener alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any other id returns false and leaves state unchanged; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: listener, 3: viewModel
        if (2 == variableId) {
            setListener((com.quanotra.cdrinstalltool.ScanDeviceListener) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.quanotra.cdrinstalltool.ScanDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is not in any view-update mask in executeBindings, so no view changes. The new
     * listener still takes effect because the click callbacks read mListener at click time.
     */
    @Override
    public void setListener(@Nullable com.quanotra.cdrinstalltool.ScanDeviceListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every per-property mask, so a new view model makes executeBindings re-read
     * all six LiveData fields and move the observers onto them. With null, the locals stay null
     * and each slot is registered with null.
     */
    @Override
    public void setViewModel(@Nullable com.quanotra.cdrinstalltool.ScanDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Runs when an observed LiveData in slot localFieldId changes; the slot numbers match the
     * first argument of each updateLiveDataRegistration call in executeBindings. Unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWifiSsid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsScanning((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBluetoothDeviceLists((androidx.lifecycle.LiveData<java.util.List<android.bluetooth.BluetoothDevice>>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelManualConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelWifiPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler ORs its property bit only for fieldId 0 and returns true so a rebind
     * follows; any other fieldId returns false and is ignored.
     */
    private boolean onChangeViewModelWifiSsid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWifiSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsScanning(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsScanning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBluetoothDeviceLists(androidx.lifecycle.LiveData<java.util.List<android.bluetooth.BluetoothDevice>> ViewModelBluetoothDeviceLists, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManualConnected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelManualConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWifiPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWifiPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every value first, then writes the views, and reads only the properties the dirty
     * bits call for.
     */
    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives while the views
        // are being written sets fresh bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingGetValueBoolean = false;
        java.lang.String viewModelWifiPwdGetValue = null;
        java.lang.Boolean viewModelManualConnectedGetValue = null;
        boolean viewModelManualConnectedGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWifiSsid = null;
        boolean viewModelIsScanningGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsScanning = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelManualConnected = null;
        java.lang.String viewModelWifiSsidGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<android.bluetooth.BluetoothDevice>> viewModelBluetoothDeviceLists = null;
        java.lang.Boolean viewModelIsScanningGetValue = null;
        boolean viewModelIsScanningGetValueNot = false;
        com.quanotra.cdrinstalltool.ScanDeviceListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWifiPwd = null;
        int viewModelBluetoothDeviceListsGetValueSize = 0;
        boolean viewModelBluetoothDeviceListsIsEmpty = false;
        boolean viewModelBluetoothDeviceListsIsNotEmpty = false;
        boolean viewEmptyVisible = false;
        com.quanotra.cdrinstalltool.ScanDeviceViewModel viewModel = mViewModel;
        java.util.List<android.bluetooth.BluetoothDevice> viewModelBluetoothDeviceListsGetValue = null;

        // 0x1bf covers the six property bits plus viewModel and all, but not the listener bit, so
        // a change to the listener alone skips every read.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each block fetches its LiveData from the current viewModel and re-registers it in
            // its slot, so switching view models moves the observer. A null viewModel registers
            // null in that slot.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiSsid
                        viewModelWifiSsid = viewModel.getWifiSsid();
                    }
                    updateLiveDataRegistration(0, viewModelWifiSsid);


                    if (viewModelWifiSsid != null) {
                        // read viewModel.wifiSsid.getValue()
                        viewModelWifiSsidGetValue = viewModelWifiSsid.getValue();
                    }
            }
            // 0x186 also includes the list bit, because viewEmpty depends on both isScanning and
            // the list.
            if ((dirtyFlags & 0x186L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isScanning
                        viewModelIsScanning = viewModel.getIsScanning();
                    }
                    updateLiveDataRegistration(1, viewModelIsScanning);


                    if (viewModelIsScanning != null) {
                        // read viewModel.isScanning.getValue()
                        viewModelIsScanningGetValue = viewModelIsScanning.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isScanning.getValue())
                    viewModelIsScanningGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsScanningGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isScanning.getValue())
                    viewModelIsScanningGetValueNot = !viewModelIsScanningGetValueBoolean;
                // Picks one of two local bits from the scanning state: 0x400 when not scanning,
                // which enables the emptiness read below, and 0x200 otherwise. A null isScanning
                // unboxes to false and so counts as not scanning.
                if((dirtyFlags & 0x186L) != 0) {
                    if(viewModelIsScanningGetValueNot) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Reads the list for viewTitle. A null viewModel or a null value leaves the size at 0,
            // so viewModelBluetoothDeviceListsIsNotEmpty is false; for example, 3 devices give
            // size 3 and true.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bluetoothDeviceLists
                        viewModelBluetoothDeviceLists = viewModel.getBluetoothDeviceLists();
                    }
                    updateLiveDataRegistration(2, viewModelBluetoothDeviceLists);


                    if (viewModelBluetoothDeviceLists != null) {
                        // read viewModel.bluetoothDeviceLists.getValue()
                        viewModelBluetoothDeviceListsGetValue = viewModelBluetoothDeviceLists.getValue();
                    }


                if (viewModelBluetoothDeviceListsGetValue != null) {
                    // read viewModel.bluetoothDeviceLists.getValue().size()
                    viewModelBluetoothDeviceListsGetValueSize = viewModelBluetoothDeviceListsGetValue.size();
                }
                    // read (viewModel.bluetoothDeviceLists.getValue().size()) != (0)
                    viewModelBluetoothDeviceListsIsNotEmpty = (viewModelBluetoothDeviceListsGetValueSize) != (0);
            }
            // safeUnbox turns a null isLoading into false.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    updateLiveDataRegistration(3, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
            // manualConnected drives btnManual's visibility, and a null value unboxes to false.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manualConnected
                        viewModelManualConnected = viewModel.getManualConnected();
                    }
                    updateLiveDataRegistration(4, viewModelManualConnected);


                    if (viewModelManualConnected != null) {
                        // read viewModel.manualConnected.getValue()
                        viewModelManualConnectedGetValue = viewModelManualConnected.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.manualConnected.getValue())
                    viewModelManualConnectedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelManualConnectedGetValue);
            }
            // wifiPwd is passed to txtPwd as is, null included.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiPwd
                        viewModelWifiPwd = viewModel.getWifiPwd();
                    }
                    updateLiveDataRegistration(5, viewModelWifiPwd);


                    if (viewModelWifiPwd != null) {
                        // read viewModel.wifiPwd.getValue()
                        viewModelWifiPwdGetValue = viewModelWifiPwd.getValue();
                    }
            }
        }
        // the device list is only checked for emptiness while not scanning
        if ((dirtyFlags & 0x400L) != 0) {

                // The list is read again here because this block can run when only isScanning
                // changed. In that case the 0x184 block above was skipped and the list locals
                // would still hold null and size 0.
                if (viewModel != null) {
                    // read viewModel.bluetoothDeviceLists
                    viewModelBluetoothDeviceLists = viewModel.getBluetoothDeviceLists();
                }
                updateLiveDataRegistration(2, viewModelBluetoothDeviceLists);


                if (viewModelBluetoothDeviceLists != null) {
                    // read viewModel.bluetoothDeviceLists.getValue()
                    viewModelBluetoothDeviceListsGetValue = viewModelBluetoothDeviceLists.getValue();
                }


            // A null list gives size 0 and is counted as empty. For example, when not scanning, 0
            // devices make viewModelBluetoothDeviceListsIsEmpty true, so viewEmptyVisible becomes
            // true; 2 devices make it false.
            if (viewModelBluetoothDeviceListsGetValue != null) {
                // read viewModel.bluetoothDeviceLists.getValue().size()
                viewModelBluetoothDeviceListsGetValueSize = viewModelBluetoothDeviceListsGetValue.size();
            }


                // read (viewModel.bluetoothDeviceLists.getValue().size()) == (0)
                viewModelBluetoothDeviceListsIsEmpty = (viewModelBluetoothDeviceListsGetValueSize) == (0);
        }

        // While scanning, viewEmptyVisible is false even with an empty list, because the ternary
        // takes its false branch.
        if ((dirtyFlags & 0x186L) != 0) {
                // !isScanning ? list is empty : false
                viewEmptyVisible = viewModelIsScanningGetValueNot ? viewModelBluetoothDeviceListsIsEmpty : false;
        }
        // btnManual's visibility follows manualConnected through ViewBindingAdapter.visibleGone.
        if ((dirtyFlags & 0x190L) != 0) {

                ViewBindingAdapter.visibleGone(this.btnManual, viewModelManualConnectedGetValueBoolean);
        }
        // Click listeners are attached only on a full invalidation, which the constructor
        // triggers; later property changes never touch them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnManual.setOnClickListener(mCallback10);
            this.mboundView8.setOnClickListener(mCallback11);
        }
        // mboundView5 and viewSearch both follow the unboxed isScanning value.
        if ((dirtyFlags & 0x182L) != 0) {

                ViewBindingAdapter.visibleGone(this.mboundView5, viewModelIsScanningGetValueBoolean);
                ViewBindingAdapter.visibleGone(this.viewSearch, viewModelIsScanningGetValueBoolean);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                ViewBindingAdapter.visibleGone(this.mboundView9, viewModelIsLoadingGetValueBoolean);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPwd, viewModelWifiPwdGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSsid, viewModelWifiSsidGetValue);
        }
        if ((dirtyFlags & 0x186L) != 0) {

                ViewBindingAdapter.visibleGone(this.viewEmpty, viewEmptyVisible);
        }
        // viewTitle follows whether the list is non-empty, whatever the scanning state.
        if ((dirtyFlags & 0x184L) != 0) {

                ViewBindingAdapter.visibleGone(this.viewTitle, viewModelBluetoothDeviceListsIsNotEmpty);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is btnManual, which calls onSettingClick, and 2 is mboundView8, which calls
        // onScanClick; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.quanotra.cdrinstalltool.ScanDeviceListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                // A null listener makes the click do nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onSettingClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.quanotra.cdrinstalltool.ScanDeviceListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onScanClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wifiSsid
        flag 1 (0x2L): viewModel.isScanning
        flag 2 (0x4L): viewModel.bluetoothDeviceLists
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel.manualConnected
        flag 5 (0x20L): viewModel.wifiPwd
        flag 6 (0x40L): listener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): all
        flag 9 (0x200L): viewModel.isScanning is true
        flag 10 (0x400L): viewModel.isScanning is false
    flag mapping end*/
}
