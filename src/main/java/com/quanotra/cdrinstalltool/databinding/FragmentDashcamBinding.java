/*
 * Exposes the views of the fragment_dashcam layout as typed public fields and holds two bindable
 * variables, a DashcamListener and a DashcamViewModel, for a concrete subclass to apply to those
 * views. Callers get an instance from one of the inflate overloads or from bind. Each of these
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_dashcam. The caller then
 * sets the listener and view model. The getters only return the protected fields, while the
 * abstract setters leave storing and rebinding to the subclass.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanotra.cdrinstalltool.DashcamListener;
import com.quanotra.cdrinstalltool.DashcamViewModel;
import com.quanotra.cdrinstalltool.R;

public abstract class FragmentDashcamBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout btnDashcam;

  @NonNull
  public final ConstraintLayout btnDiagnostics;

  @NonNull
  public final Button btnInstallationComplete;

  @NonNull
  public final ConstraintLayout btnSim;

  @NonNull
  public final TextView txtDashcam;

  @NonNull
  public final TextView txtDiagnostic;

  @NonNull
  public final TextView txtSimcard;

  @NonNull
  public final View viewDashcam;

  @NonNull
  public final ConstraintLayout viewDashcamCell;

  @NonNull
  public final LinearLayoutCompat viewDashcamDisconnect;

  @NonNull
  public final LinearLayoutCompat viewDashcamInfo;

  @NonNull
  public final View viewDiagnostic;

  @NonNull
  public final View viewSim;

  @Bindable
  protected DashcamListener mListener;

  @Bindable
  protected DashcamViewModel mViewModel;

  /**
   * _localFieldCount is passed through to the base class, and each view argument is stored
   * unchanged in the final field of the same name.
   */
  protected FragmentDashcamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, ConstraintLayout btnDashcam, ConstraintLayout btnDiagnostics,
      Button btnInstallationComplete, ConstraintLayout btnSim, TextView txtDashcam,
      TextView txtDiagnostic, TextView txtSimcard, View viewDashcam, ConstraintLayout viewDashcamCell,
      LinearLayoutCompat viewDashcamDisconnect, LinearLayoutCompat viewDashcamInfo,
      View viewDiagnostic, View viewSim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.btnDashcam = btnDashcam;
    this.btnDiagnostics = btnDiagnostics;
    this.btnInstallationComplete = btnInstallationComplete;
    this.btnSim = btnSim;
    this.txtDashcam = txtDashcam;
    this.txtDiagnostic = txtDiagnostic;
    this.txtSimcard = txtSimcard;
    this.viewDashcam = viewDashcam;
    this.viewDashcamCell = viewDashcamCell;
    this.viewDashcamDisconnect = viewDashcamDisconnect;
    this.viewDashcamInfo = viewDashcamInfo;
    this.viewDiagnostic = viewDiagnostic;
    this.viewSim = viewSim;
  }

  public abstract void setListener(@Nullable DashcamListener listener);

  @Nullable
  public DashcamListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable DashcamViewModel viewModel);

  @Nullable
  public DashcamViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, the caller must add the
   * returned root view to a parent.
   */
  @NonNull
  public static FragmentDashcamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the three-argument form, but takes an explicit component object instead of the default
   * one.
   */
  @Deprecated
  @NonNull
  public static FragmentDashcamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashcamBinding>inflateInternal(inflater, R.layout.fragment_dashcam, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller is responsible for attaching the
   * root.
   */
  @NonNull
  public static FragmentDashcamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashcamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashcamBinding>inflateInternal(inflater, R.layout.fragment_dashcam, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_dashcam, using the default component.
   */
  public static FragmentDashcamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashcamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to fragment_dashcam, the layout id passed to bind.
    return (FragmentDashcamBinding)bind(component, view, R.layout.fragment_dashcam);
  }
}
