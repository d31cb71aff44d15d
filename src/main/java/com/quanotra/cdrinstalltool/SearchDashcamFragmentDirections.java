/*
 * Holds the single action from the search screen to the scan screen; it takes no arguments, so its
 * bundle is empty.
 */
package com.quanotra.cdrinstalltool;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SearchDashcamFragmentDirections {
  private SearchDashcamFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSearchDashcamToScanDevice() {
    return new ActionOnlyNavDirections(R.id.action_search_dashcam_to_scan_device);
  }
}
