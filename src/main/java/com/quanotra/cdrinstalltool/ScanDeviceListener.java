/*
 * Two click callbacks, each given the clicked View: one starts a scan and one opens settings.
 */
package com.quanotra.cdrinstalltool;

import android.view.View;

public interface ScanDeviceListener {
    void onScanClick(View view);

    void onSettingClick(View view);
}
