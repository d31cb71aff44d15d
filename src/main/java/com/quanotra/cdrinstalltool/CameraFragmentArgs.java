/*
 * Carries the four values a camera screen is opened with in one map: a request code, an IP address
 * string, a single-camera flag and an AI-detection string. It moves them between that map and a
 * Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle read all four keys and throw
 * IllegalArgumentException when one is absent or a string is null. toBundle and toSavedStateHandle
 * write them back under the same keys, so a round trip gives an equal object. The nested Builder
 * makes or edits a set of values and hands its map to the private map constructor, which copies
 * it.
 */
package com.quanotra.cdrinstalltool;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CameraFragmentArgs implements NavArgs {
  /**
   * Keys are the four argument names; values are boxed Integer, String, Boolean and String. The
   * typed getters cast back on read, so a value of the wrong type shows up as a ClassCastException
   * there.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; it is used by the two static readers, which fill every key or throw before
   * returning.
   */
  private CameraFragmentArgs() {
  }

  private CameraFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the caller's map, such as further Builder setters,
    // do not reach this object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CameraFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CameraFragmentArgs __result = new CameraFragmentArgs();
    // Set before any read, so any values in the bundle are unparcelled with the class loader that
    // loaded this class.
    bundle.setClassLoader(CameraFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order: requestCode, ipAddress, singleCam, aiDetection. The first
    // missing key throws, so the message names only that key even when later ones are also absent.
    if (bundle.containsKey("requestCode")) {
      int requestCode;
      // containsKey is checked first because getInt returns 0 for a missing key, which could not
      // be told apart from a real 0.
      requestCode = bundle.getInt("requestCode");
      __result.arguments.put("requestCode", requestCode);
    } else {
      throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ipAddress")) {
      String ipAddress;
      ipAddress = bundle.getString("ipAddress");
      // getString returns null when the stored value is null or not a String, so such a present
      // value is rejected here, separately from the missing-key case.
      if (ipAddress == null) {
        throw new IllegalArgumentException("Argument \"ipAddress\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ipAddress", ipAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"ipAddress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("singleCam")) {
      boolean singleCam;
      singleCam = bundle.getBoolean("singleCam");
      __result.arguments.put("singleCam", singleCam);
    } else {
      throw new IllegalArgumentException("Required argument \"singleCam\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("aiDetection")) {
      String aiDetection;
      aiDetection = bundle.getString("aiDetection");
      if (aiDetection == null) {
        throw new IllegalArgumentException("Argument \"aiDetection\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("aiDetection", aiDetection);
    } else {
      throw new IllegalArgumentException("Required argument \"aiDetection\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CameraFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Same checks and order as fromBundle, but values come back as Objects and are unboxed or cast
    // by the assignments.
    CameraFragmentArgs __result = new CameraFragmentArgs();
    if (savedStateHandle.contains("requestCode")) {
      int requestCode;
      // Assigning to an int unboxes the stored value. A null under the key throws
      // NullPointerException and a non-Integer throws ClassCastException; neither is turned into
      // IllegalArgumentException.
      requestCode = savedStateHandle.get("requestCode");
      __result.arguments.put("requestCode", requestCode);
    } else {
      throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ipAddress")) {
      String ipAddress;
      ipAddress = savedStateHandle.get("ipAddress");
      if (ipAddress == null) {
        throw new IllegalArgumentException("Argument \"ipAddress\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ipAddress", ipAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"ipAddress\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("singleCam")) {
      boolean singleCam;
      singleCam = savedStateHandle.get("singleCam");
      __result.arguments.put("singleCam", singleCam);
    } else {
      throw new IllegalArgumentException("Required argument \"singleCam\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("aiDetection")) {
      String aiDetection;
      aiDetection = savedStateHandle.get("aiDetection");
      if (aiDetection == null) {
        throw new IllegalArgumentException("Argument \"aiDetection\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("aiDetection", aiDetection);
    } else {
      throw new IllegalArgumentException("Required argument \"aiDetection\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getRequestCode() {
    // The cast unboxes the stored Integer; every way of creating an instance shown here fills this
    // key.
    return (int) arguments.get("requestCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getIpAddress() {
    return (String) arguments.get("ipAddress");
  }

  @SuppressWarnings("unchecked")
  public boolean getSingleCam() {
    return (boolean) arguments.get("singleCam");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAiDetection() {
    return (String) arguments.get("aiDetection");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys present in the map, with the typed put methods that fromBundle reads
    // back through getInt, getString and getBoolean.
    Bundle __result = new Bundle();
    if (arguments.containsKey("requestCode")) {
      int requestCode = (int) arguments.get("requestCode");
      __result.putInt("requestCode", requestCode);
    }
    if (arguments.containsKey("ipAddress")) {
      String ipAddress = (String) arguments.get("ipAddress");
      __result.putString("ipAddress", ipAddress);
    }
    if (arguments.containsKey("singleCam")) {
      boolean singleCam = (boolean) arguments.get("singleCam");
      __result.putBoolean("singleCam", singleCam);
    }
    if (arguments.containsKey("aiDetection")) {
      String aiDetection = (String) arguments.get("aiDetection");
      __result.putString("aiDetection", aiDetection);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A new handle is made on each call; values are set boxed under the same four keys that
    // fromSavedStateHandle expects.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("requestCode")) {
      int requestCode = (int) arguments.get("requestCode");
      __result.set("requestCode", requestCode);
    }
    if (arguments.containsKey("ipAddress")) {
      String ipAddress = (String) arguments.get("ipAddress");
      __result.set("ipAddress", ipAddress);
    }
    if (arguments.containsKey("singleCam")) {
      boolean singleCam = (boolean) arguments.get("singleCam");
      __result.set("singleCam", singleCam);
    }
    if (arguments.containsKey("aiDetection")) {
      String aiDetection = (String) arguments.get("aiDetection");
      __result.set("aiDetection", aiDetection);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CameraFragmentArgs that = (CameraFragmentArgs) object;
    // For each key, presence is compared first and then the value. Ints and booleans compare by
    // value and strings with equals, so two instances holding the same four values are equal
    // whatever their map identity.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each step multiplies the running total by 31 and adds the next field, wrapping on int
    // overflow. For requestCode 5, ipAddress "a" (hash 97), singleCam true and aiDetection "a",
    // the total goes 1, 36, 1213, 37604, 1165821.
    result = 31 * result + getRequestCode();
    result = 31 * result + (getIpAddress() != null ? getIpAddress().hashCode() : 0);
    result = 31 * result + (getSingleCam() ? 1 : 0);
    result = 31 * result + (getAiDetection() != null ? getAiDetection().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CameraFragmentArgs{"
        + "requestCode=" + getRequestCode()
        + ", ipAddress=" + getIpAddress()
        + ", singleCam=" + getSingleCam()
        + ", aiDetection=" + getAiDetection()
        + "}";
  }

  /**
   * Mutable companion for assembling or altering values before build(). Its null-string checks
   * throw the same IllegalArgumentException as the readers.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int requestCode, @NonNull String ipAddress, boolean singleCam,
        @NonNull String aiDetection) {
      // requestCode is stored before the null checks, but a throw discards the whole builder, so
      // no partly filled builder escapes.
      this.arguments.put("requestCode", requestCode);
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

    public Builder(@NonNull CameraFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CameraFragmentArgs build() {
      // The constructor copies the map, so the builder can keep changing and build again without
      // altering objects already built.
      CameraFragmentArgs result = new CameraFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter returns this so calls chain, for example new
     * Builder(args).setRequestCode(2).setSingleCam(true).build().
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIpAddress(@NonNull String ipAddress) {
      if (ipAddress == null) {
        throw new IllegalArgumentException("Argument \"ipAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ipAddress", ipAddress);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSingleCam(boolean singleCam) {
      this.arguments.put("singleCam", singleCam);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAiDetection(@NonNull String aiDetection) {
      if (aiDetection == null) {
        throw new IllegalArgumentException("Argument \"aiDetection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("aiDetection", aiDetection);
      return this;
    }

    /**
     * Reads the builder's current map, so it reflects any setter called since construction.
     */
    @SuppressWarnings("unchecked")
    public int getRequestCode() {
      return (int) arguments.get("requestCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIpAddress() {
      return (String) arguments.get("ipAddress");
    }

    @SuppressWarnings("unchecked")
    public boolean getSingleCam() {
      return (boolean) arguments.get("singleCam");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAiDetection() {
      return (String) arguments.get("aiDetection");
    }
  }
}
