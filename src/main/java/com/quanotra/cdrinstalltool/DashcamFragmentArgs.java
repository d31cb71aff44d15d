/*
 * Holds the dashcam screen's five arguments, an int requestCode and the non-null strings model,
 * serialNumber, planType and sku, in one map keyed by their names. fromBundle and
 * fromSavedStateHandle read them in and throw IllegalArgumentException when any is missing or a
 * string is null; toBundle and toSavedStateHandle write the present keys back out under the same
 * names. Builder applies the same null rules when values are set and hands its map to the private
 * constructor, and equals and hashCode compare the five values so that two instances with the same
 * arguments match.
 */
package com.quanotra.cdrinstalltool;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DashcamFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; each getter casts its entry back to its type, so keys and
   * types must match those used by the factories and the Builder.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factories, which fill the map themselves.
   */
  private DashcamFragmentArgs() {
  }

  /**
   * Copies the given map, so changing a Builder after build leaves the built arguments unchanged.
   */
  private DashcamFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DashcamFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DashcamFragmentArgs __result = new DashcamFragmentArgs();
    // Sets the class loader before any read so the bundle can unparcel values whose classes belong
    // to this app.
    bundle.setClassLoader(DashcamFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order and the first missing one throws, so later keys are not
    // examined.
    if (bundle.containsKey("requestCode")) {
      int requestCode;
      // getInt returns 0 rather than failing if the key holds a value of another type.
      requestCode = bundle.getInt("requestCode");
      __result.arguments.put("requestCode", requestCode);
    } else {
      throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("model")) {
      String model;
      model = bundle.getString("model");
      // A key present with a null value is rejected separately from a missing key, with its own
      // message.
      if (model == null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("model", model);
    } else {
      throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("serialNumber")) {
      String serialNumber;
      serialNumber = bundle.getString("serialNumber");
      if (serialNumber == null) {
        throw new IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serialNumber", serialNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("planType")) {
      String planType;
      planType = bundle.getString("planType");
      if (planType == null) {
        throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("planType", planType);
    } else {
      throw new IllegalArgumentException("Required argument \"planType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sku")) {
      String sku;
      sku = bundle.getString("sku");
      if (sku == null) {
        throw new IllegalArgumentException("Argument \"sku\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sku", sku);
    } else {
      throw new IllegalArgumentException("Required argument \"sku\" is missing and does not have an android:defaultValue");
    }
    // On success the map holds all five keys, the condition the getters depend on.
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DashcamFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DashcamFragmentArgs __result = new DashcamFragmentArgs();
    // Same checks and order as fromBundle, but values come from the SavedStateHandle.
    if (savedStateHandle.contains("requestCode")) {
      int requestCode;
      // get returns an Integer that is unboxed here, so a key stored with a null value fails with
      // NullPointerException, not IllegalArgumentException.
      requestCode = savedStateHandle.get("requestCode");
      __result.arguments.put("requestCode", requestCode);
    } else {
      throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("model")) {
      String model;
      model = savedStateHandle.get("model");
      if (model == null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("model", model);
    } else {
      throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("serialNumber")) {
      String serialNumber;
      serialNumber = savedStateHandle.get("serialNumber");
      if (serialNumber == null) {
        throw new IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serialNumber", serialNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("planType")) {
      String planType;
      planType = savedStateHandle.get("planType");
      if (planType == null) {
        throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("planType", planType);
    } else {
      throw new IllegalArgumentException("Required argument \"planType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("sku")) {
      String sku;
      sku = savedStateHandle.get("sku");
      if (sku == null) {
        throw new IllegalArgumentException("Argument \"sku\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sku", sku);
    } else {
      throw new IllegalArgumentException("Required argument \"sku\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getRequestCode() {
    // Every construction path stores all five keys, so these casts find a value; a missing key
    // would throw NullPointerException on unboxing.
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

  /**
   * Writes only the keys present, under the same names fromBundle reads, so fromBundle(toBundle())
   * yields arguments equal to these.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("requestCode")) {
      int requestCode = (int) arguments.get("requestCode");
      __result.putInt("requestCode", requestCode);
    }
    if (arguments.containsKey("model")) {
      String model = (String) arguments.get("model");
      __result.putString("model", model);
    }
    if (arguments.containsKey("serialNumber")) {
      String serialNumber = (String) arguments.get("serialNumber");
      __result.putString("serialNumber", serialNumber);
    }
    if (arguments.containsKey("planType")) {
      String planType = (String) arguments.get("planType");
      __result.putString("planType", planType);
    }
    if (arguments.containsKey("sku")) {
      String sku = (String) arguments.get("sku");
      __result.putString("sku", sku);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, with SavedStateHandle.set in place of the Bundle put methods.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("requestCode")) {
      int requestCode = (int) arguments.get("requestCode");
      __result.set("requestCode", requestCode);
    }
    if (arguments.containsKey("model")) {
      String model = (String) arguments.get("model");
      __result.set("model", model);
    }
    if (arguments.containsKey("serialNumber")) {
      String serialNumber = (String) arguments.get("serialNumber");
      __result.set("serialNumber", serialNumber);
    }
    if (arguments.containsKey("planType")) {
      String planType = (String) arguments.get("planType");
      __result.set("planType", planType);
    }
    if (arguments.containsKey("sku")) {
      String sku = (String) arguments.get("sku");
      __result.set("sku", sku);
    }
    return __result;
  }

  /**
   * Compares key presence and then value for each of the five arguments in turn, requestCode with
   * == and the strings with equals.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // An instance of a subclass is never equal, since the classes must match exactly.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DashcamFragmentArgs that = (DashcamFragmentArgs) object;
    if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
      return false;
    }
    if (getRequestCode() != that.getRequestCode()) {
      return false;
    }
    if (arguments.containsKey("model") != that.arguments.containsKey("model")) {
      return false;
    }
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
    return true;
  }

  /**
   * Folds the five values with the multiplier 31, matching the fields equals compares. Example:
   * requestCode 100 gives 31 * 1 + 100 = 131, and the model step then computes 31 * 131 +
   * model.hashCode(), that is 4061 plus the string's hash.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getRequestCode();
    result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
    result = 31 * result + (getSerialNumber() != null ? getSerialNumber().hashCode() : 0);
    result = 31 * result + (getPlanType() != null ? getPlanType().hashCode() : 0);
    result = 31 * result + (getSku() != null ? getSku().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so it shows all five values in declaration order.
    return "DashcamFragmentArgs{"
        + "requestCode=" + getRequestCode()
        + ", model=" + getModel()
        + ", serialNumber=" + getSerialNumber()
        + ", planType=" + getPlanType()
        + ", sku=" + getSku()
        + "}";
  }

  /**
   * Mutable builder over its own map; setters return this for chaining, and build copies the map
   * into a new DashcamFragmentArgs.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Requires all five values up front, so every built object has every key; requestCode has no
     * null check because it is a primitive int.
     */
    public Builder(int requestCode, @NonNull String model, @NonNull String serialNumber,
        @NonNull String planType, @NonNull String sku) {
      this.arguments.put("requestCode", requestCode);
      // Checks run in parameter order, so the first null string decides which message is thrown.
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
     * Starts from a copy of another instance's map, so setters here never change that instance.
     */
    public Builder(@NonNull DashcamFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DashcamFragmentArgs build() {
      // Each build copies the current map, so the builder can be changed and built again without
      // affecting earlier results.
      DashcamFragmentArgs result = new DashcamFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    /**
     * Each string setter rejects null with the same message the factories use, keeping the
     * non-null rule for values changed after construction.
     */
    @NonNull
    public Builder setModel(@NonNull String model) {
      if (model == null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("model", model);
      return this;
    }

    @NonNull
    public Builder setSerialNumber(@NonNull String serialNumber) {
      if (serialNumber == null) {
        throw new IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serialNumber", serialNumber);
      return this;
    }

    @NonNull
    public Builder setPlanType(@NonNull String planType) {
      if (planType == null) {
        throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("planType", planType);
      return this;
    }

    @NonNull
    public Builder setSku(@NonNull String sku) {
      if (sku == null) {
        throw new IllegalArgumentException("Argument \"sku\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sku", sku);
      return this;
    }

    /**
     * The Builder's getters read its current map, reflecting any setter calls made so far.
     */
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
  }
}
