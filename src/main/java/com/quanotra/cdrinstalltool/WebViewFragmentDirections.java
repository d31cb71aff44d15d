/*
 * Holds the single action from the web view back to the first screen; it carries no arguments.
 */
package com.quanotra.cdrinstalltool;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class WebViewFragmentDirections {
  private WebViewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWebviewToFirst() {
    return new ActionOnlyNavDirections(R.id.action_webview_to_first);
  }
}
