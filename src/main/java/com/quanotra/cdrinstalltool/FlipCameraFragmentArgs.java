/*
 * Holds the flip-camera screen's two int arguments, a request code and an index code, and converts
 * them between a map, a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle require
 * both keys and throw IllegalArgumentException naming the first one missing. toBundle and
 * toSavedStateHandle write both values back under the same keys, so a round trip gives an equal
 * object. The Builder starts from both values or from a copy of existing arguments, and build
 * copies its map, so later builder changes do not reach a built instance.
 */
package com.quanotra.cdrinstalltool;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FlipCameraFragmentArgs implements NavArgs {
  /**
   * Map from argument name to boxed Integer; every construction path leaves both keys present or
   * throws.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from-methods, which fill both keys or throw.
   */
  private FlipCameraFragmentArgs() {
  }

  private FlipCameraFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries, so the builder and the new instance never share a map.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FlipCameraFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FlipCameraFragmentArgs __result = new FlipCameraFragmentArgs();
    // Sets the Bundle's class loader to this class's loader before any value is read.
    bundle.setClassLoader(FlipCameraFragmentArgs.class.getClassLoader());
    // The containsKey check matters because getInt returns 0 for a missing key, which could not be
    // told apart from a real 0.
    if (bundle.containsKey("requestCode")) {
      int requestCode = bundle.getInt("requestCode");
      __result.arguments.put("requestCode", requestCode);
    } else {
      throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("indexCode")) {
      int indexCode = bundle.getInt("indexCode");
      __result.arguments.put("indexCode", indexCode);
    } else {
      throw new IllegalArgumentException("Required argument \"indexCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
  public static FlipCameraFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FlipCameraFragmentArgs __result = new FlipCameraFragmentArgs();
    if (savedStateHandle.contains("requestCode")) {
      // get returns a boxed value that is unboxed here, so a key stored with a null value would
      // throw NullPointerException.
      int requestCode = savedStateHandle.get("requestCode");
      __result.arguments.put("requestCode", requestCode);
    } else {
      throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("indexCode")) {
      int indexCode = savedStateHandle.get("indexCode");
      __result.arguments.put("indexCode", indexCode);
    } else {
      throw new IllegalArgumentException("Required argument \"indexCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getRequestCode() {
    // Unboxes the stored Integer; the key is always present, as the construction paths guarantee.
    return (int) arguments.get("requestCode");
  }

  @SuppressWarnings("unchecked")
  public int getIndexCode() {
    return (int) arguments.get("indexCode");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Writes both ints under the keys fromBundle reads, so fromBundle(toBundle()) equals this
    // object.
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

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle for a SavedStateHandle, matching the keys fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("requestCode")) {
      int requestCode = (int) arguments.get("requestCode");
      __result.set("requestCode", requestCode);
    }
    if (arguments.containsKey("indexCode")) {
      int indexCode = (int) arguments.get("indexCode");
      __result.set("indexCode", indexCode);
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
    FlipCameraFragmentArgs that = (FlipCameraFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getRequestCode());
    result = 31 * result + (getIndexCode());
    return result;
  }

  @Override
  public String toString() {
    // Produces text such as FlipCameraFragmentArgs{requestCode=1, indexCode=2}.
    return "FlipCameraFragmentArgs{"
        + "requestCode=" + getRequestCode()
        + ", indexCode=" + getIndexCode()
        + "}";
  }

  /**
   * Both constructors fill both keys, so build never yields an instance missing an argument.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int requestCode, int indexCode) {
      this.arguments.put("requestCode", requestCode);
      this.arguments.put("indexCode", indexCode);
    }

    public Builder(@NonNull FlipCameraFragmentArgs original) {
      // Copies the original's entries, so the setters never change the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FlipCameraFragmentArgs build() {
      // The private constructor copies this map, so a builder can be reused after build.
      FlipCameraFragmentArgs result = new FlipCameraFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @NonNull
    public Builder setIndexCode(int indexCode) {
      this.arguments.put("indexCode", indexCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getRequestCode() {
      return (int) arguments.get("requestCode");
    }

    @SuppressWarnings("unchecked")
    public int getIndexCode() {
      return (int) arguments.get("indexCode");
    }
  }
}
