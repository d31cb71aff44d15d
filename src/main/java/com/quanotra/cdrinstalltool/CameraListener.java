/*
 * Declares the click callbacks a camera screen's views can call: scaling, horizontal and vertical
 * flip, the UVC camera, four numbered cameras and driver location.
 */
package com.quanotra.cdrinstalltool;

import android.view.View;

public interface CameraListener {
    void onScaleClick(View view);
    void onFlipLeftRightClick(View view);
    void onFlipTopDownClick(View view);
    void onCameraUvcClick(View view);
    void onCamera1Click(View view);
    void onCamera2Click(View view);
    void onCamera3Click(View view);
    void onCamera4Click(View view);
    void onDriverLocationClick(View view);
}
