/*
 * Builds the navigation directions the dashcam screen can follow: two actions carry no arguments,
 * and the camera and web view actions carry typed arguments. Each argument-bearing class keeps its
 * values in a map keyed by argument name. Its private constructor fills that map, so every key is
 * present from creation, and its setters overwrite entries in place. The navigation component
 * reads the target from getActionId and the values from getArguments, which copies the map into a
 * Bundle under the same key names. equals, hashCode and toString all go through the same getters,
 * so two directions match only when their action id and every argument agree.
 */
package com.quanotra.cdrinstalltool;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds only static factories, and the private constructor below means no instance of the outer
 * class is ever created.
 */
public class DashcamFragmentDirections {
  private DashcamFragmentDirections() {
  }

  /**
   * Login and search pass no arguments, so a plain action-id wrapper is enough and the Bundle it
   * hands to navigation is empty.
   */
  @NonNull
  public static NavDirections actionDashcamToLogin() {
    return new ActionOnlyNavDirections(R.id.action_dashcam_to_login);
  }

  @NonNull
  public static NavDirections actionDashcamToSearch() {
    return new ActionOnlyNavDirections(R.id.action_dashcam_to_search);
  }

  /**
   * A null ipAddress or aiDetection makes the constructor throw IllegalArgumentException, so no
   * directions object is returned for bad input.
   */
  @NonNull
  public static ActionDashcamToCamera actionDashcamToCamera(int requestCode,
      @NonNull String ipAddress, boolean singleCam, @NonNull String aiDetection) {
    return new ActionDashcamToCamera(requestCode, ipAddress, singleCam, aiDetection);
  }

  /**
   * DashcamViewModel passes a complete URL here, built from the camera IP and a path, so urlView
   * is a full address rather than a bare path.
   */
  @NonNull
  public static DashcamFragmentDirections.ActionDashcamToWebview actionDashcamToWebview(
      int requestCode, @NonNull String urlView, @NonNull String title) {
    return new DashcamFragmentDirections.ActionDashcamToWebview(requestCode, urlView, title);
  }

  /**
   * An instance stays mutable through its setters, so a caller may adjust any argument after the
   * factory returns and before navigating.
   */
  public static class ActionDashcamToCamera implements NavDirections {
    /**
     * Raw map from argument name to boxed value (Integer, String or Boolean); the getters cast
     * back and unbox, so each key must keep the type its setter stores.
     */
    private final HashMap arguments = new HashMap();

    private ActionDashcamToCamera(int requestCode, @NonNull String ipAddress, boolean singleCam,
        @NonNull String aiDetection) {
      this.arguments.put("requestCode", requestCode);
      // The @NonNull annotation does not stop a null at runtime, so each String argument is
      // checked by hand before it is stored.
      if (ipAddress == null) {
        throw new IllegalArgumentException("Argument \"ipAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ipAddress", ipAddress);
      this.arguments.put("singleCam", singleCam);
      if (aiDetection == null) {
        throw new IllegalArgumentException("Argument \"aiDetection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("aiDetection", aiDetection);
    }

    @NonNull
    public DashcamFragmentDirections.ActionDashcamToCamera setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @NonNull
    public DashcamFragmentDirections.ActionDashcamToCamera setIpAddress(
        @NonNull String ipAddress) {
      if (ipAddress == null) {
        throw new IllegalArgumentException("Argument \"ipAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ipAddress", ipAddress);
      return this;
    }

    @NonNull
    public DashcamFragmentDirections.ActionDashcamToCamera setSingleCam(boolean singleCam) {
      this.arguments.put("singleCam", singleCam);
      return this;
    }

    @NonNull
    public DashcamFragmentDirections.ActionDashcamToCamera setAiDetection(
        @NonNull String aiDetection) {
      if (aiDetection == null) {
        throw new IllegalArgumentException("Argument \"aiDetection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("aiDetection", aiDetection);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("requestCode")) {
        int requestCode = (int) this.arguments.get("requestCode");
        __outBundle.putInt("requestCode", requestCode);
      }
      if (this.arguments.containsKey("ipAddress")) {
        String ipAddress = (String) this.arguments.get("ipAddress");
        __outBundle.putString("ipAddress", ipAddress);
      }
      if (this.arguments.containsKey("singleCam")) {
        boolean singleCam = (boolean) this.arguments.get("singleCam");
        __outBundle.putBoolean("singleCam", singleCam);
      }
      if (this.arguments.containsKey("aiDetection")) {
        String aiDetection = (String) this.arguments.get("aiDetection");
        __outBundle.putString("aiDetection", aiDetection);
      }
      return __outBundle;
    }

    /**
     * Unboxes the stored Integer; the constructor always puts this key, so the cast has a value to
     * unbox.
     */
    public int getRequestCode() {
      return (int) this.arguments.get("requestCode");
    }

    @NonNull
    public String getIpAddress() {
      return (String) this.arguments.get("ipAddress");
    }

    public boolean getSingleCam() {
      return (boolean) this.arguments.get("singleCam");
    }

    @NonNull
    public String getAiDetection() {
      return (String) this.arguments.get("aiDetection");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      DashcamFragmentDirections.ActionDashcamToCamera that = (DashcamFragmentDirections.ActionDashcamToCamera) object;
      if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
        return false;
      }
      if (getRequestCode() != that.getRequestCode()) {
        return false;
      }
      if (arguments.containsKey("ipAddress") != that.arguments.containsKey("ipAddress")) {
        return false;
      }
      if (getIpAddress() != null ? !getIpAddress().equals(that.getIpAddress()) : that.getIpAddress() != null) {
        return false;
      }
      if (arguments.containsKey("singleCam") != that.arguments.containsKey("singleCam")) {
        return false;
      }
      if (getSingleCam() != that.getSingleCam()) {
        return false;
      }
      if (arguments.containsKey("aiDetection") != that.arguments.containsKey("aiDetection")) {
        return false;
      }
      if (getAiDetection() != null ? !getAiDetection().equals(that.getAiDetection()) : that.getAiDetection() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the same fields that equals compares by multiplying the running value by 31 and
      // adding the next one, e.g. starting from 1 with requestCode 5 the first step gives 31 * 1 +
      // 5 = 36.
      int result = 1;
      result = 31 * result + getRequestCode();
      result = 31 * result + (getIpAddress() != null ? getIpAddress().hashCode() : 0);
      result = 31 * result + (getSingleCam() ? 1 : 0);
      result = 31 * result + (getAiDetection() != null ? getAiDetection().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashcamToCamera(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + ", ipAddress=" + getIpAddress()
          + ", singleCam=" + getSingleCam()
          + ", aiDetection=" + getAiDetection()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_dashcam_to_camera;
    }
  }

  /**
   * Web view action with three arguments, using the same map scheme and null checks as the camera
   * action.
   */
  public static class ActionDashcamToWebview implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * A null urlView or title throws IllegalArgumentException before the object is returned.
     */
    private ActionDashcamToWebview(int requestCode, @NonNull String urlView,
        @NonNull String title) {
      this.arguments.put("requestCode", requestCode);
      if (urlView == null) {
        throw new IllegalArgumentException("Argument \"urlView\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urlView", urlView);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @NonNull
    public DashcamFragmentDirections.ActionDashcamToWebview setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @NonNull
    public DashcamFragmentDirections.ActionDashcamToWebview setUrlView(@NonNull String urlView) {
      if (urlView == null) {
        throw new IllegalArgumentException("Argument \"urlView\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urlView", urlView);
      return this;
    }

    @NonNull
    public DashcamFragmentDirections.ActionDashcamToWebview setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("requestCode")) {
        int requestCode = (int) this.arguments.get("requestCode");
        __outBundle.putInt("requestCode", requestCode);
      }
      if (this.arguments.containsKey("urlView")) {
        String urlView = (String) this.arguments.get("urlView");
        __outBundle.putString("urlView", urlView);
      }
      if (this.arguments.containsKey("title")) {
        String title = (String) this.arguments.get("title");
        __outBundle.putString("title", title);
      }
      return __outBundle;
    }

    public int getRequestCode() {
      return (int) this.arguments.get("requestCode");
    }

    @NonNull
    public String getUrlView() {
      return (String) this.arguments.get("urlView");
    }

    @NonNull
    public String getTitle() {
      return (String) this.arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      DashcamFragmentDirections.ActionDashcamToWebview that = (DashcamFragmentDirections.ActionDashcamToWebview) object;
      if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
        return false;
      }
      if (getRequestCode() != that.getRequestCode()) {
        return false;
      }
      if (arguments.containsKey("urlView") != that.arguments.containsKey("urlView")) {
        return false;
      }
      if (getUrlView() != null ? !getUrlView().equals(that.getUrlView()) : that.getUrlView() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same 31-based combination as the camera action, over requestCode, urlView, title and the
      // action id.
      int result = 1;
      result = 31 * result + getRequestCode();
      result = 31 * result + (getUrlView() != null ? getUrlView().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashcamToWebview(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + ", urlView=" + getUrlView()
          + ", title=" + getTitle()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_dashcam_to_webview;
    }
  }
}
