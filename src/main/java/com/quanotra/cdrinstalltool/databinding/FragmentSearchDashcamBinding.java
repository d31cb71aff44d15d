/*
 * Declares the typed view fields and the two bindable variables for the search-dashcam layout, and
 * leaves setListener and setViewModel to a subclass. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_search_dashcam. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanotra.cdrinstalltool.R;
import com.quanotra.cdrinstalltool.SearchDashcamListener;
import com.quanotra.cdrinstalltool.SearchDashcamViewModel;

/**
 * The view fields are final and set once in the constructor, so each refers to the same view for
 * the binding's whole lifetime.
 */
public abstract class FragmentSearchDashcamBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnSearchDashcam;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView txtQueryTitle;

  @NonNull
  public final TextView txtSubMessage1;

  @NonNull
  public final TextView txtSubMessage2;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final FrameLayout viewQueryMessage;

  @NonNull
  public final LinearLayoutCompat viewSubMessage;

  /**
   * The getter returns this field; the subclass assigns it in setListener.
   */
  @Bindable
  protected SearchDashcamListener mListener;

  @Bindable
  protected SearchDashcamViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and it is passed
   * straight to ViewDataBinding.
   */
  protected FragmentSearchDashcamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogout, Button btnSearchDashcam, ConstraintLayout clMain, ImageView imgIcon,
      ProgressBar pbLoading, TextView txtQueryTitle, TextView txtSubMessage1, TextView txtSubMessage2,
      TextView txtTitle, View viewLoading, FrameLayout viewQueryMessage,
      LinearLayoutCompat viewSubMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.btnSearchDashcam = btnSearchDashcam;
    this.clMain = clMain;
    this.imgIcon = imgIcon;
    this.pbLoading = pbLoading;
    this.txtQueryTitle = txtQueryTitle;
    this.txtSubMessage1 = txtSubMessage1;
    this.txtSubMessage2 = txtSubMessage2;
    this.txtTitle = txtTitle;
    this.viewLoading = viewLoading;
    this.viewQueryMessage = viewQueryMessage;
    this.viewSubMessage = viewSubMessage;
  }

  /**
   * The subclass implements this; besides storing the listener, it marks a dirty bit and requests
   * a rebind.
   */
  public abstract void setListener(@Nullable SearchDashcamListener listener);

  @Nullable
  public SearchDashcamListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable SearchDashcamViewModel viewModel);

  @Nullable
  public SearchDashcamViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; root may be null when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentSearchDashcamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDashcamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchDashcamBinding>inflateInternal(inflater, R.layout.fragment_search_dashcam, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, since the overload it calls passes null and false.
   */
  @NonNull
  public static FragmentSearchDashcamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDashcamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchDashcamBinding>inflateInternal(inflater, R.layout.fragment_search_dashcam, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_search_dashcam, using the default
   * component.
   */
  public static FragmentSearchDashcamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDashcamBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchDashcamBinding)bind(component, view, R.layout.fragment_search_dashcam);
  }
}
