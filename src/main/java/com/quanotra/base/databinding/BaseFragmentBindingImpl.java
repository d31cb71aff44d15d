/*
 * Concrete binding for base_fragment with one mapped root view and one accepted variable,
 * viewModel. A dirty-flag word under the object's monitor tracks pending work. Setting viewModel
 * leaves the flags alone, and executeBindings only zeroes them without writing to any view.
 */
package com.quanotra.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanotra.base.BR;

public class BaseFragmentBindingImpl extends BaseFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * invalidateAll overwrites this all-bits-set start value with 0x2, and any nonzero value counts
   * as pending.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.view.View mboundView0;

  public BaseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One view slot is mapped, index 0 being the root; no includes or id lookup table are
    // supplied.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private BaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the root's tag so that setRootTag can then tag the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flags and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only the viewModel id is handled; any other id yields false.
    if (BR.viewModel == variableId) {
      setViewModel((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable Object ViewModel) {
    // Keeps the value without setting a dirty bit or requesting a rebind, so no view updates
    // follow from this call alone.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared under the lock that hasPendingBindings also takes, so readers see the old flags or
      // zero.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (local field count 0), so this never asks for a rebind.
    return false;
  }
}
