/*
 * Builds the navigation action that leads from the driver-location screen to the dashcam screen,
 * carrying an int request code and four non-null strings. The static factory and the setters
 * reject null strings and store every value in one map keyed by argument name. getArguments copies
 * that map into a Bundle under the same keys for the navigation library. equals, hashCode and
 * toString all read through the getters, and the action id is a fixed resource constant, so two
 * actions built from equal values compare equal.
 */
package com.quanotra.cdrinstalltool;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class DriverLocationFragmentDirections {
  /**
   * The constructor is private so the class is used only through its static factory.
   */
  private DriverLocationFragmentDirections() {
  }

  /**
   * This is the only way to create the action, because its constructor is private; the dashcam
   * screen reads these five values back by name.
   */
  @NonNull
  public static ActionDriverLocationToDashcam actionDriverLocationToDashcam(int requestCode,
      @NonNull String model, @NonNull String serialNumber, @NonNull String planType,
      @NonNull String sku) {
    return new ActionDriverLocationToDashcam(requestCode, model, serialNumber, planType, sku);
  }

  /**
   * The action id and the argument Bundle are the two things a NavController needs to perform this
   * navigation.
   */
  public static class ActionDriverLocationToDashcam implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the constructor fills all five keys, so the
     * getters never find a key missing.
     */
    private final HashMap arguments = new HashMap();

    private ActionDriverLocationToDashcam(int requestCode, @NonNull String model,
        @NonNull String serialNumber, @NonNull String planType, @NonNull String sku) {
      // The int is boxed to Integer here. Each null check runs before its put, so a null string
      // throws IllegalArgumentException and the half-filled object is never returned.
      this.arguments.put("requestCode", requestCode);
      if (model == null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("model", model);
      if (serialNumber == null) {
        throw new IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serialNumber", serialNumber);
      if (planType == null) {
        throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("planType", planType);
      if (sku == null) {
        throw new IllegalArgumentException("Argument \"sku\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sku", sku);
    }

    /**
     * Replaces one value and returns this, so calls chain, e.g. actionDriverLocationToDashcam(0,
     * m, s, p, k).setRequestCode(5).
     */
    @NonNull
    public ActionDriverLocationToDashcam setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @NonNull
    public ActionDriverLocationToDashcam setModel(@NonNull String model) {
      if (model == null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("model", model);
      return this;
    }

    @NonNull
    public ActionDriverLocationToDashcam setSerialNumber(@NonNull String serialNumber) {
      if (serialNumber == null) {
        throw new IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serialNumber", serialNumber);
      return this;
    }

    @NonNull
    public ActionDriverLocationToDashcam setPlanType(@NonNull String planType) {
      if (planType == null) {
        throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("planType", planType);
      return this;
    }

    @NonNull
    public ActionDriverLocationToDashcam setSku(@NonNull String sku) {
      if (sku == null) {
        throw new IllegalArgumentException("Argument \"sku\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sku", sku);
      return this;
    }

    /**
     * The containsKey guards never skip a key, because the constructor stores all five; the Bundle
     * keys must match the names the receiving screen reads.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("requestCode")) {
        // Unboxes the stored Integer back to int for putInt.
        int requestCode = (int) arguments.get("requestCode");
        __outBundle.putInt("requestCode", requestCode);
      }
      if (arguments.containsKey("model")) {
        String model = (String) arguments.get("model");
        __outBundle.putString("model", model);
      }
      if (arguments.containsKey("serialNumber")) {
        String serialNumber = (String) arguments.get("serialNumber");
        __outBundle.putString("serialNumber", serialNumber);
      }
      if (arguments.containsKey("planType")) {
        String planType = (String) arguments.get("planType");
        __outBundle.putString("planType", planType);
      }
      if (arguments.containsKey("sku")) {
        String sku = (String) arguments.get("sku");
        __outBundle.putString("sku", sku);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getRequestCode() {
      return (int) arguments.get("requestCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getModel() {
      return (String) arguments.get("model");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSerialNumber() {
      return (String) arguments.get("serialNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlanType() {
      return (String) arguments.get("planType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSku() {
      return (String) arguments.get("sku");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDriverLocationToDashcam that = (ActionDriverLocationToDashcam) object;
      if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
        return false;
      }
      if (getRequestCode() != that.getRequestCode()) {
        return false;
      }
      if (arguments.containsKey("model") != that.arguments.containsKey("model")) {
        return false;
      }
      // The null-safe form tolerates null, although the constructor and setters keep these strings
      // non-null.
      if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) {
        return false;
      }
      if (arguments.containsKey("serialNumber") != that.arguments.containsKey("serialNumber")) {
        return false;
      }
      if (getSerialNumber() != null ? !getSerialNumber().equals(that.getSerialNumber()) : that.getSerialNumber() != null) {
        return false;
      }
      if (arguments.containsKey("planType") != that.arguments.containsKey("planType")) {
        return false;
      }
      if (getPlanType() != null ? !getPlanType().equals(that.getPlanType()) : that.getPlanType() != null) {
        return false;
      }
      if (arguments.containsKey("sku") != that.arguments.containsKey("sku")) {
        return false;
      }
      if (getSku() != null ? !getSku().equals(that.getSku()) : that.getSku() != null) {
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
      result = 31 * result + (getRequestCode());
      result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
      result = 31 * result + (getSerialNumber() != null ? getSerialNumber().hashCode() : 0);
      result = 31 * result + (getPlanType() != null ? getPlanType().hashCode() : 0);
      result = 31 * result + (getSku() != null ? getSku().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDriverLocationToDashcam(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + ", model=" + getModel()
          + ", serialNumber=" + getSerialNumber()
          + ", planType=" + getPlanType()
          + ", sku=" + getSku()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_driver_location_to_dashcam;
    }
  }
}
