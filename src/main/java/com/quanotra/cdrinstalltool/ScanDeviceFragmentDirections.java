/*
 * Builds the navigation from the scan screen to the dashcam screen. The request code and the four
 * dashcam strings are packed into one bundle under fixed keys and paired with that action's id.
 */
package com.quanotra.cdrinstalltool;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public class ScanDeviceFragmentDirections {
  private ScanDeviceFragmentDirections() {
  }

  /**
   * Opens the dashcam page with the paired dashcam's values, as DashcamFragmentArgs reads them.
   */
  @NonNull
  public static NavDirections actionScanDashcamToDashcam(int requestCode, @NonNull String model,
      @NonNull String serialNumber, @NonNull String planType, @NonNull String sku) {
    // The key spellings must match the reading side exactly. The bundle is built once, and each
    // getArguments call returns that same instance.
    Bundle arguments = new Bundle();
    arguments.putInt("requestCode", requestCode);
    arguments.putString("model", model);
    arguments.putString("serialNumber", serialNumber);
    arguments.putString("planType", planType);
    arguments.putString("sku", sku);
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_scan_dashcam_to_dashcam;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }
}
