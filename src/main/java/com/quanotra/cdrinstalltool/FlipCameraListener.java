/*
 * Click callbacks for the flip-camera screen's flip top-down, flip left-right and done controls.
 */
package com.quanotra.cdrinstalltool;

import android.view.View;

public interface FlipCameraListener {
    void onFlipTopDownClick(View v);

    void onFlipLeftRightClick(View v);

    void onDoneClick(View v);
}
