/*
 * Provides the two navigation actions that leave the camera screen. One goes to a driver-location
 * destination with a request code; the other goes to a flip-camera destination with a request code
 * and a camera index. Each factory method wraps its arguments in a NavDirections object:
 * getArguments turns the map into a Bundle and getActionId returns the matching R.id action.
 * equals and hashCode include the action id as well as the arguments, so two actions compare equal
 * only when they target the same action with the same values.
 */
package com.quanotra.cdrinstalltool;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CameraFragmentDirections {
  /**
   * The class holds only static factories; the private constructor prevents instances.
   */
  private CameraFragmentDirections() {
  }

  @NonNull
  public static ActionDashcamToDriverLocation actionDashcamToDriverLocation(int requestCode) {
    return new ActionDashcamToDriverLocation(requestCode);
  }

  @NonNull
  public static ActionDashcamToFlipCamera actionDashcamToFlipCamera(int requestCode, int indexCode) {
    return new ActionDashcamToFlipCamera(requestCode, indexCode);
  }

  public static class ActionDashcamToDriverLocation implements NavDirections {
    /**
     * The constructor always fills "requestCode", so the getter's unboxing cast never meets a
     * missing key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDashcamToDriverLocation(int requestCode) {
      this.arguments.put("requestCode", requestCode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashcamToDriverLocation setRequestCode(int requestCode) {
      // Replaces the value in place and returns this, so one action object can be adjusted before
      // it is passed on.
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is made on every call; only keys present in the map are written, under the
      // same names used in the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestCode")) {
        int requestCode = (int) arguments.get("requestCode");
        __result.putInt("requestCode", requestCode);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dashcam_to_driver_location;
    }

    @SuppressWarnings("unchecked")
    public int getRequestCode() {
      return (int) arguments.get("requestCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashcamToDriverLocation that = (ActionDashcamToDriverLocation) object;
      if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
        return false;
      }
      if (getRequestCode() != that.getRequestCode()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same multiply-by-31 scheme as the argument class. For requestCode 3 the total goes from 1
      // to 34, then to 34 * 31 plus the action id's resource value.
      result = 31 * result + getRequestCode();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashcamToDriverLocation(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + "}";
    }
  }

  public static class ActionDashcamToFlipCamera implements NavDirections {
    /**
     * The constructor fills both keys, so each getter's cast finds a boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDashcamToFlipCamera(int requestCode, int indexCode) {
      this.arguments.put("requestCode", requestCode);
      this.arguments.put("indexCode", indexCode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashcamToFlipCamera setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashcamToFlipCamera setIndexCode(int indexCode) {
      this.arguments.put("indexCode", indexCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes requestCode and then indexCode as ints into a fresh Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestCode")) {
        int requestCode = (int) arguments.get("requestCode");
        __result.putInt("requestCode", requestCode);
      }
      if (arguments.containsKey("indexCode")) {
        int indexCode = (int) arguments.get("indexCode");
        __result.putInt("indexCode", indexCode);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dashcam_to_flip_camera;
    }

    @SuppressWarnings("unchecked")
    public int getRequestCode() {
      return (int) arguments.get("requestCode");
    }

    @SuppressWarnings("unchecked")
    public int getIndexCode() {
      return (int) arguments.get("indexCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashcamToFlipCamera that = (ActionDashcamToFlipCamera) object;
      // requestCode, then indexCode, then the action id are compared; the first difference returns
      // false at once.
      if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
        return false;
      }
      if (getRequestCode() != that.getRequestCode()) {
        return false;
      }
      if (arguments.containsKey("indexCode") != that.arguments.containsKey("indexCode")) {
        return false;
      }
      if (getIndexCode() != that.getIndexCode()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getRequestCode();
      // For requestCode 1 and indexCode 2 the total goes 1, 32, 994, then 994 * 31 plus the action
      // id.
      result = 31 * result + getIndexCode();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashcamToFlipCamera(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + ", indexCode=" + getIndexCode()
          + "}";
    }
  }
}
