/*
 * Supplies the single argument-free navigation action from the first screen to the web-view
 * screen, identified only by its resource id.
 */
package com.quanotra.cdrinstalltool;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class FirstFragmentDirections {
  private FirstFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFirstToWebview() {
    return new ActionOnlyNavDirections(R.id.action_first_to_webview);
  }
}
