package com.quanotra.cdrinstalltool.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for one row of SettingListItemDialog. The layout declares no variables: the dialog's
 * view holder fills the row's title and marker itself.
 */
public abstract class AdapterDeviceSettingListItemDialogBinding extends ViewDataBinding {
  protected AdapterDeviceSettingListItemDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
