/*
 * The search screen's two click callbacks, which SearchDashcamFragment maps to logout and
 * enterScanDevicePage.
 */
package com.quanotra.cdrinstalltool;

import android.view.View;

public interface SearchDashcamListener {
    void onLogoutClick(View view);

    void onSearchDashcamClick(View view);
}
