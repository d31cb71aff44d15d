/*
 * Gives typed access to twenty-two views of the camera screen, of mixed types (a WebView, a
 * SwitchCompat, a Guideline, cards, linear and constraint layouts, text and plain views), plus the
 * listener and view model the layout reads. The constructor only stores what it is given and
 * passes the binding arguments up to ViewDataBinding. Filling views from the listener and view
 * model is left to the implementations of the two abstract setters.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quanotra.cdrinstalltool.CameraListener;
import com.quanotra.cdrinstalltool.CameraViewModel;

/**
 * Holds the id-carrying views of fragment_camera and the listener and view model the layout binds
 * to. The subclass passes the views in this constructor's order.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
  /**
   * btnCam1 to btnCam4 share one type, so a call that swaps two of them in the constructor still
   * compiles.
   */
  @NonNull
  public final LinearLayoutCompat btnCam1;

  @NonNull
  public final LinearLayoutCompat btnCam2;

  @NonNull
  public final LinearLayoutCompat btnCam3;

  @NonNull
  public final LinearLayoutCompat btnCam4;

  @NonNull
  public final CardView btnScale;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divid;

  /**
   * A Guideline draws nothing; moving it moves every view constrained to it.
   */
  @NonNull
  public final Guideline lineHorizontal;

  @NonNull
  public final WebView liveViewUrl;

  @NonNull
  public final LinearLayoutCompat rtViewAiDetection;

  @NonNull
  public final ConstraintLayout rtViewWebrtc;

  @NonNull
  public final SwitchCompat swSetting;

  @NonNull
  public final TextView txtAdjustInwardCameraHint;

  @NonNull
  public final TextView txtAdjustUvcCameraHint;

  @NonNull
  public final FrameLayout viewAdjustOutwardCameraHint;

  @NonNull
  public final View viewBottomPanel;

  @NonNull
  public final LinearLayoutCompat viewClickVideoFlip;

  @NonNull
  public final View viewControlBar;

  @NonNull
  public final LinearLayoutCompat viewDriverLocation;

  @NonNull
  public final CardView viewLiveView;

  @NonNull
  public final LinearLayoutCompat viewRecordDriver;

  @NonNull
  public final ConstraintLayout viewTviCamera;

  @NonNull
  public final ConstraintLayout viewWebrtc;

  @Bindable
  protected CameraListener mListener;

  /**
   * Protected, so only subclasses write it directly; other code goes through setViewModel.
   */
  @Bindable
  protected CameraViewModel mViewModel;

  /**
   * Parameters follow the fields' alphabetical order, not the order of the views in the layout;
   * since many share a type, a position mix-up in a call compiles and binds the wrong view.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btnCam1, LinearLayoutCompat btnCam2, LinearLayoutCompat btnCam3,
      LinearLayoutCompat btnCam4, CardView btnScale, View divid, Guideline lineHorizontal,
      WebView liveViewUrl, LinearLayoutCompat rtViewAiDetection, ConstraintLayout rtViewWebrtc,
      SwitchCompat swSetting, TextView txtAdjustInwardCameraHint, TextView txtAdjustUvcCameraHint,
      FrameLayout viewAdjustOutwardCameraHint, View viewBottomPanel,
      LinearLayoutCompat viewClickVideoFlip, View viewControlBar,
      LinearLayoutCompat viewDriverLocation, CardView viewLiveView,
      LinearLayoutCompat viewRecordDriver, ConstraintLayout viewTviCamera,
      ConstraintLayout viewWebrtc) {
    // _localFieldCount is the number of observable fields the layout watches; it is passed
    // straight through.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCam1 = btnCam1;
    this.btnCam2 = btnCam2;
    this.btnCam3 = btnCam3;
    this.btnCam4 = btnCam4;
    this.btnScale = btnScale;
    this.divid = divid;
    this.lineHorizontal = lineHorizontal;
    this.liveViewUrl = liveViewUrl;
    this.rtViewAiDetection = rtViewAiDetection;
    this.rtViewWebrtc = rtViewWebrtc;
    this.swSetting = swSetting;
    this.txtAdjustInwardCameraHint = txtAdjustInwardCameraHint;
    this.txtAdjustUvcCameraHint = txtAdjustUvcCameraHint;
    this.viewAdjustOutwardCameraHint = viewAdjustOutwardCameraHint;
    this.viewBottomPanel = viewBottomPanel;
    this.viewClickVideoFlip = viewClickVideoFlip;
    this.viewControlBar = viewControlBar;
    this.viewDriverLocation = viewDriverLocation;
    this.viewLiveView = viewLiveView;
    this.viewRecordDriver = viewRecordDriver;
    this.viewTviCamera = viewTviCamera;
    this.viewWebrtc = viewWebrtc;
  }

  /**
   * Accepts null per its annotation; the implementing class decides what a null listener does.
   */
  public abstract void setListener(@Nullable CameraListener listener);

  public abstract void setViewModel(@Nullable CameraViewModel viewModel);
}
