package com.quanotra.cdrinstalltool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quanotra.cdrinstalltool.ScanDeviceAdapter;

/**
 * One scanned dashcam in the scan list: its icon, name, address and the waiting progress, bound
 * to a ScanDeviceAdapter.Item. A tap on the row goes to the listener with that item.
 */
public abstract class AdapterScanDeviceListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView listDevAddr;

  @NonNull
  public final TextView listDevName;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final ProgressBar pbLoading;

  @Bindable
  protected ScanDeviceAdapter.Item mItem;

  @Bindable
  protected ScanDeviceAdapter.Listener mListener;

  protected AdapterScanDeviceListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView listDevAddr, TextView listDevName, ImageView mainIcon,
      ProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listDevAddr = listDevAddr;
    this.listDevName = listDevName;
    this.mainIcon = mainIcon;
    this.pbLoading = pbLoading;
  }

  public abstract void setItem(@Nullable ScanDeviceAdapter.Item item);

  public abstract void setListener(@Nullable ScanDeviceAdapter.Listener listener);
}
