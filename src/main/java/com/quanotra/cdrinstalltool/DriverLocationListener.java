/*
 * Callbacks that a driver-location layout calls for its left-driver, right-driver, side A, side B
 * and done controls, each given the clicked view.
 */
package com.quanotra.cdrinstalltool;

import android.view.View;

public interface DriverLocationListener {

    void onLeftDriverClick(View view);

    void onRightDriverClick(View view);

    void onDriverSideAClick(View view);

    void onDriverSideBClick(View view);

    void onDoneClick(View view);
}
