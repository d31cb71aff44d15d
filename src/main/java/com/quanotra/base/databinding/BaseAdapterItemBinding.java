/*
 * Abstract binding for the base_adapter_item layout, holding one bindable value, item, as a plain
 * Object. Static factories either inflate that layout or attach to a view already inflated from
 * it. Each factory that takes no component passes DataBindingUtil's default component to the
 * deprecated overload that takes one, and the concrete subclass supplies setItem.
 */
package com.quanotra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanotra.base.R;

public abstract class BaseAdapterItemBinding extends ViewDataBinding {
  /**
   * Untyped, so any object can be bound; getItem returns whatever setItem last stored, or null
   * before the first call.
   */
  @Bindable
  protected Object mItem;

  protected BaseAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses decide what storing a new item does; setVariable with the item id routes here.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static BaseAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseAdapterItemBinding>inflateInternal(inflater, R.layout.base_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static BaseAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseAdapterItemBinding>inflateInternal(inflater, R.layout.base_adapter_item, null, false, component);
  }

  @NonNull
  public static BaseAdapterItemBinding bind(@NonNull View view) {
    // Use this for a view already inflated from base_adapter_item, such as a recycled item view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and narrows it to this type.
    return (BaseAdapterItemBinding)bind(component, view, R.layout.base_adapter_item);
  }
}
