/*
 * Callbacks the first screen's layout binds to its complete, health check, live view, AI settings,
 * settings and APN settings controls, each given the clicked view.
 */
package com.quanotra.cdrinstalltool;

import android.view.View;

public interface FirstViewListener {
    void onCompleteClick(View view);

    void onHealthCheckClick(View view);

    void onLiveViewClick(View view);

    void onAiSettingsClick(View view);

    void onSettingClick(View view);

    void onApnSettingsClick(View view);
}
