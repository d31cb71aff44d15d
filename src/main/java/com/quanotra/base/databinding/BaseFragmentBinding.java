/*
 * Abstract binding for the base_fragment layout, holding one bindable value, viewModel, typed only
 * as Object. Its static factories either inflate that layout or bind an existing view of it. The
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones, and the concrete subclass implements setViewModel.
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

public abstract class BaseFragmentBinding extends ViewDataBinding {
  /**
   * Any object can be bound here; getViewModel returns the last stored value, or null before one
   * is set.
   */
  @Bindable
  protected Object mViewModel;

  protected BaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * setVariable with the viewModel id routes to this, and each subclass decides what storing a
   * value does.
   */
  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used as the parent for layout parameters and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseFragmentBinding>inflateInternal(inflater, R.layout.base_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseFragmentBinding>inflateInternal(inflater, R.layout.base_fragment, null, false, component);
  }

  @NonNull
  public static BaseFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from base_fragment, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding registered for base_fragment on the view and narrows it to this type.
    return (BaseFragmentBinding)bind(component, view, R.layout.base_fragment);
  }
}
