/*
 * Four click callbacks, each given the View that was clicked.
 */
package com.quanotra.cdrinstalltool;

import android.view.View;

public interface DashcamListener {
    void onCameraClick(View v);

    void onSimCardClick(View v);

    void onDiagnosticsClick(View v);

    void onInstallCompleteClick(View v);
}
