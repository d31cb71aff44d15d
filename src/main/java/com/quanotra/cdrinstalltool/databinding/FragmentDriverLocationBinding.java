/*
 * Exposes the views of the fragment_driver_location layout as typed public fields: two
 * RadioGroups, four RadioButtons, a done button, a NestedScrollView, an ImageView and two
 * FrameLayouts. It also holds a DriverLocationListener and a DriverLocationViewModel for a
 * concrete subclass to apply. Instances come from the inflate overloads or from bind. Each of
 * these ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_driver_location.
 * The getters only return the protected fields, and the setters are left abstract.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanotra.cdrinstalltool.DriverLocationListener;
import com.quanotra.cdrinstalltool.DriverLocationViewModel;
import com.quanotra.cdrinstalltool.R;

public abstract class FragmentDriverLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final RadioGroup cabinRadioGroup;

  @NonNull
  public final RadioButton installButtonA;

  @NonNull
  public final RadioButton installButtonB;

  @NonNull
  public final RadioGroup installRadioGroup;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final ImageView viewDriverLocation;

  @NonNull
  public final FrameLayout viewWhereDriverInCabin;

  @NonNull
  public final FrameLayout viewWhereInstallRecordingDriver;

  @Bindable
  protected DriverLocationListener mListener;

  @Bindable
  protected DriverLocationViewModel mViewModel;

  /**
   * _localFieldCount is passed through to the base class, and each view argument is stored
   * unchanged in the final field of the same name.
   */
  protected FragmentDriverLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone, RadioGroup cabinRadioGroup, RadioButton installButtonA,
      RadioButton installButtonB, RadioGroup installRadioGroup, RadioButton radioButton,
      RadioButton radioButton2, NestedScrollView svRoot, ImageView viewDriverLocation,
      FrameLayout viewWhereDriverInCabin, FrameLayout viewWhereInstallRecordingDriver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.cabinRadioGroup = cabinRadioGroup;
    this.installButtonA = installButtonA;
    this.installButtonB = installButtonB;
    this.installRadioGroup = installRadioGroup;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.svRoot = svRoot;
    this.viewDriverLocation = viewDriverLocation;
    this.viewWhereDriverInCabin = viewWhereDriverInCabin;
    this.viewWhereInstallRecordingDriver = viewWhereInstallRecordingDriver;
  }

  /**
   * Abstract, so the subclass decides how a new listener is stored and when views are rebound.
   */
  public abstract void setListener(@Nullable DriverLocationListener listener);

  @Nullable
  public DriverLocationListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable DriverLocationViewModel viewModel);

  @Nullable
  public DriverLocationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is false, the caller must add the returned root
   * to a parent.
   */
  @NonNull
  public static FragmentDriverLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the three-argument form, but takes an explicit component object instead of the default
   * one.
   */
  @Deprecated
  @NonNull
  public static FragmentDriverLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverLocationBinding>inflateInternal(inflater, R.layout.fragment_driver_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller is responsible for attaching the
   * root.
   */
  @NonNull
  public static FragmentDriverLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDriverLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverLocationBinding>inflateInternal(inflater, R.layout.fragment_driver_location, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_driver_location, using the default component.
   */
  public static FragmentDriverLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to fragment_driver_location, the layout id passed to
    // bind.
    return (FragmentDriverLocationBinding)bind(component, view, R.layout.fragment_driver_location);
  }
}
