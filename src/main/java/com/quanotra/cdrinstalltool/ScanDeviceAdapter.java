/*
 * Lists scanned Bluetooth devices through a data-binding list adapter that diffs each new list
 * against the one shown. Every submitted list passes through ListUtils.setupItemPosition before
 * the base adapter gets it, and the diff then compares that position info together with the index,
 * the device and the three state flags. Each row binding gets the shared Listener when its holder
 * is built.
 */
package com.quanotra.cdrinstalltool;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.quanotra.base.util.ListUtils;
import com.quanotra.base.util.LogUtils;
import com.quanotra.base.widget.BindingListAdapter;
import com.quanotra.base.widget.BindingViewHolder;
import com.quanotra.cdrinstalltool.databinding.AdapterScanDeviceListItemBinding;

import java.util.List;
import java.util.Objects;

public class ScanDeviceAdapter extends BindingListAdapter<ScanDeviceAdapter.Item, BindingViewHolder> {

    /**
     * The listener is set on the binding once, when the holder is created, so every row reports to
     * the adapter's one listener.
     */
    private static class ViewHolder extends BindingViewHolder {
        public ViewHolder(ViewGroup parent, int layoutId, ScanDeviceAdapter.Listener listener) {
            super(parent, layoutId);
            ((AdapterScanDeviceListItemBinding)getBinding()).setListener(listener);
        }
    }

    private final ScanDeviceAdapter.Listener mListener;

    public ScanDeviceAdapter(ScanDeviceAdapter.Listener listener) {
        super(new DiffUtil.ItemCallback<ScanDeviceAdapter.Item>() {

            @Override
            public boolean areItemsTheSame(@NonNull ScanDeviceAdapter.Item oldItem, @NonNull ScanDeviceAdapter.Item newItem) {
                // A row stands for its device, whichever Item object carries it.
                return Objects.equals(oldItem.device, newItem.device);
            }

            // Items are compared field by field, so a flag changed in place on an Item object
            // shown in both lists looks the same in old and new and gives no row update.
            @Override
            public boolean areContentsTheSame(@NonNull ScanDeviceAdapter.Item oldItem, @NonNull ScanDeviceAdapter.Item newItem) {
                LogUtils.d("areContentsTheSame() oldItem : " + oldItem + ", newItem : " + newItem);
                return (
                        Objects.equals(oldItem.index, newItem.index) &&
                        Objects.equals(oldItem.device, newItem.device) &&
                        Objects.equals(oldItem.selected, newItem.selected) &&
                        Objects.equals(oldItem.enabled, newItem.enabled) &&
                        Objects.equals(oldItem.waiting, newItem.waiting) &&
                        oldItem.isPositionInfoEquals(newItem)
                );
            }
        });
        mListener = listener;
    }

    @Override
    public void submitList(List<ScanDeviceAdapter.Item> list) {
        // The one-argument form adds no commit callback and still goes through the position setup
        // below.
        submitList(list, null);
    }

    @Override
    public void submitList(List<ScanDeviceAdapter.Item> list, Runnable commitCallback) {
        // Runs before the base submit, so the position info is in place when the diff calls
        // isPositionInfoEquals; the lambda answers false for every pair.
        ListUtils.setupItemPosition(list, (item1, item2) -> false);
        super.submitList(list, commitCallback);
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single row layout, so viewType is not consulted.
        return new ViewHolder(parent, R.layout.adapter_scan_device_list_item, mListener);
    }

    public interface Listener {
        void onItemClick(View view, ScanDeviceAdapter.Item item);
    }

    /**
     * index and device are fixed at creation; enabled, selected and waiting can change later
     * through the setters.
     */
    public static class Item extends ListUtils.Item {
        public final int index;
        public final BluetoothDevice device;
        public boolean enabled;
        public boolean selected;
        public boolean waiting;

        public Item(int index, BluetoothDevice device, boolean enabled, boolean selected, boolean waiting){
            this.index = index;
            this.device = device;
            this.enabled = enabled;
            this.selected = selected;
            this.waiting = waiting;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setWaiting(boolean waiting) {
            this.waiting = waiting;
        }

        /**
         * Back to the idle state: enabled, not selected, not waiting.
         */
        public void reset(){
            enabled = true;
            selected = false;
            waiting = false;
        }

        @NonNull
        @Override
        public String toString() {
            // One field per line; this is the text printed by the areContentsTheSame log.
            return "index : " + index + "\ndevice : " + device +
                    "\nenabled : " + enabled +
                    "\nselected : " + selected +
                    "\nwaiting : " + waiting;
        }
    }
}
