/*
 * Typed holder for this fragment's single navigation argument, the int requestCode, kept in a raw
 * HashMap under the key "requestCode". fromBundle and fromSavedStateHandle read it and throw
 * IllegalArgumentException when it is absent. toBundle and toSavedStateHandle write it back, and
 * Builder creates or copies instances. equals, hashCode and toString all read the value through
 * getRequestCode.
 */
package com.quanotra.cdrinstalltool;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DriverLocationFragmentArgs implements NavArgs {
  /**
   * Raw map whose only entry holds a boxed Integer; each read unboxes it with an int cast.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private DriverLocationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DriverLocationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DriverLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DriverLocationFragmentArgs __result = new DriverLocationFragmentArgs();
    // The class loader is set before any read so that the bundle's contents are unparcelled with
    // this app's loader.
    bundle.setClassLoader(DriverLocationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("requestCode")) {
      int requestCode;
      requestCode = bundle.getInt("requestCode");
      __result.arguments.put("requestCode", requestCode);
    } else {
      throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  public static DriverLocationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DriverLocationFragmentArgs __result = new DriverLocationFragmentArgs();
    if (savedStateHandle.contains("requestCode")) {
      int requestCode;
      // The untyped get result is unboxed into an int, so a key stored with a null value fails
      // here with NullPointerException.
      requestCode = savedStateHandle.get("requestCode");
      __result.arguments.put("requestCode", requestCode);
    } else {
      throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getRequestCode() {
    // The cast unboxes the stored Integer: a missing key gives NullPointerException, and a value
    // of another type gives ClassCastException.
    return (int) arguments.get("requestCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("requestCode")) {
      int requestCode = (int) arguments.get("requestCode");
      __result.putInt("requestCode", requestCode);
    }
    return __result;
  }

  @RequiresApi(Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("requestCode")) {
      int requestCode = (int) arguments.get("requestCode");
      __result.set("requestCode", requestCode);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DriverLocationFragmentArgs that = (DriverLocationFragmentArgs) object;
    // Two instances are equal only when both hold the key or both lack it, and then only when the
    // stored values match.
    if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
      return false;
    }
    if (getRequestCode() != that.getRequestCode()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // The hash is 31 plus the request code, for example 31 + 5 = 36 for requestCode 5.
    result = 31 * result + getRequestCode();
    return result;
  }

  @Override
  public String toString() {
    return "DriverLocationFragmentArgs{"
        + "requestCode=" + getRequestCode()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The required value is set at construction, so build() from this constructor always yields
     * args that carry requestCode.
     */
    public Builder(int requestCode) {
      this.arguments.put("requestCode", requestCode);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DriverLocationFragmentArgs original) {
      // Copies the entries into this builder's own map, so setRequestCode later does not change
      // the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DriverLocationFragmentArgs build() {
      // The constructor copies the map with putAll, so changing the builder after build() leaves
      // the returned args unchanged.
      DriverLocationFragmentArgs result = new DriverLocationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getRequestCode() {
      return (int) arguments.get("requestCode");
    }
  }
}
