/*
 * Hands the design width, height and density to ApplicationConfig.init when the application object
 * is constructed.
 */
package com.quanotra.base.app;

import android.app.Application;

public abstract class BaseApplication extends Application {

    public BaseApplication(int layoutWidthPixels, int layoutHeightPixels, int layoutDensity) {
        ApplicationConfig.init(layoutWidthPixels, layoutHeightPixels, layoutDensity);
    }

}
