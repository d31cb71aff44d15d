/*
 * Fills one scan-list row from the current ScanDeviceAdapter.Item and routes row taps to the
 * listener. Three dirty bits drive executeBindings: 0x1 when setItem runs, 0x2 when setListener
 * runs, 0x4 from invalidateAll. Texts, enabled, selected and progress visibility are rewritten
 * whenever 0x1 or 0x4 is set, while the click listener is attached only on a 0x4 pass, which the
 * constructor triggers. A tap goes through mCallback18 to _internalCallbackOnClick, which reads
 * the listener and item fields at that moment.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a ScanDeviceAdapter.Item to its row. The item's fields are plain, so a change shows only
 * when the item is set again (the adapter rebinds on notifyDataSetChanged).
 */
public class AdapterScanDeviceListItemBindingImpl extends AdapterScanDeviceListItemBinding implements com.quanotra.cdrinstalltool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterScanDeviceListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four views found by their binding tags, since sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterScanDeviceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are icon 1, name 2, address 3, progress 4; the base constructor takes its views in
        // alphabetical order of field name, so the indices here are not ascending.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.listDevAddr.setTag(null);
        this.listDevName.setTag(null);
        this.mainIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLoading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone stands for a full rebind; bits 0x1 and 0x2 are left to the
                // setters.
                mDirtyFlags = 0x4L;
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

    /**
     * Ids 1 and 2 are the item and listener variables; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.quanotra.cdrinstalltool.ScanDeviceAdapter.Item) variable);
        }
        else if (2 == variableId) {
            setListener((com.quanotra.cdrinstalltool.ScanDeviceAdapter.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.quanotra.cdrinstalltool.ScanDeviceAdapter.Item Item) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setListener(@Nullable com.quanotra.cdrinstalltool.ScanDeviceAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Clicks read mListener when they fire, so no view depends on this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quanotra.cdrinstalltool.ScanDeviceAdapter.Item item = mItem;
        boolean itemEnabled = false;
        boolean itemSelected = false;
        boolean itemWaiting = false;
        java.lang.String itemDeviceName = null;
        java.lang.String itemDeviceAddress = null;

        // 0x5 is item (0x1) or full rebind (0x4). Example: after only setItem the flags are 0x1,
        // so the texts and states update, and the click-listener step below is skipped because 0x1
        // & 0x4 is 0.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item every value keeps its default: both texts null, row and icon
                // disabled, icon not selected, progress GONE.
                if (item != null) {
                    // read item.enabled, item.selected, item.waiting
                    itemEnabled = item.enabled;
                    itemSelected = item.selected;
                    itemWaiting = item.waiting;
                    // A null device leaves both texts null while enabled, selected and waiting
                    // still come from the item.
                    if (item.device != null) {
                        // read item.device.name, item.device.address
                        itemDeviceName = item.device.getName();
                        itemDeviceAddress = item.device.getAddress();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listDevAddr, itemDeviceAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listDevName, itemDeviceName);
            ViewBindingAdapter.setEnabled(this.mainIcon, itemEnabled);
            ViewBindingAdapter.setSelected(this.mainIcon, itemSelected);
            ViewBindingAdapter.setEnabled(this.mboundView0, itemEnabled);
            // While waiting the progress shows; otherwise it is GONE and takes no space in the
            // row.
            ViewBindingAdapter.visibleGone(this.pbLoading, itemWaiting);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quanotra.cdrinstalltool.ScanDeviceAdapter.Listener listener = mListener;
        // Both are read at click time, so the listener gets the latest item set even if no binding
        // pass has run since.
        com.quanotra.cdrinstalltool.ScanDeviceAdapter.Item item = mItem;

        // Without a listener the tap is dropped; the item may be null and is passed on as it is.
        if (listener != null) {
            listener.onItemClick(callbackArg_0, item);
        }
    }
}
