/*
 * Builds the two navigation actions that lead out of the login screen, each as an action-only
 * NavDirections with no arguments.
 */
package com.quanotra.cdrinstalltool;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LoginFragmentDirections {
    private LoginFragmentDirections() {
    }

    public static NavDirections actionLoginToFirst() {
        return new ActionOnlyNavDirections(R.id.action_login_to_first);
    }

    public static NavDirections actionLoginToSearchDashcam() {
        return new ActionOnlyNavDirections(R.id.action_login_to_search_dashcam);
    }
}
