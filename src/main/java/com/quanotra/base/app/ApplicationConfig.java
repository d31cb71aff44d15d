/*
 * Holds one process-wide set of design layout width, height and density that layout fitting reads.
 * init replaces the instance and get returns it, both locked on the class. get throws when init
 * has not run, except inside an IDE layout preview, where it stores a fixed default instead.
 */
package com.quanotra.base.app;

import android.content.Context;
import android.view.View;

public final class ApplicationConfig {
    private static ApplicationConfig sInstance;

    private final int mLayoutWidthPixels;
    private final int mLayoutHeightPixels;
    private final int mLayoutDensity;

    public static void init(int layoutWidthPixels, int layoutHeightPixels, int layoutDensity) {
        synchronized (ApplicationConfig.class) {
            sInstance = new ApplicationConfig(layoutWidthPixels, layoutHeightPixels, layoutDensity);
        }
    }

    public static ApplicationConfig get(Context context) {
        synchronized (ApplicationConfig.class) {
            ApplicationConfig instance = sInstance;
            if (instance == null) {
                View view = new View(context);
                if (view.isInEditMode()) { // Preview on IDE.
                    // In preview the defaults 1920 by 1080 at density 420 are also stored, so
                    // later calls return the same object.
                    return sInstance = new ApplicationConfig(1920, 1080, 420);
                } else {
                    throw new IllegalStateException("Need use BaseApplication in AndroidManifest.xml");
                }
            }
            return instance;
        }
    }

    private ApplicationConfig(int layoutWidthPixels, int layoutHeightPixels, int layoutDensity) {
        mLayoutWidthPixels = layoutWidthPixels;
        mLayoutHeightPixels = layoutHeightPixels;
        mLayoutDensity = layoutDensity;
    }

    public int getLayoutWidthPixels() {
        return mLayoutWidthPixels;
    }

    public int getLayoutHeightPixels() {
        return mLayoutHeightPixels;
    }

    public int getLayoutDensity() {
        return mLayoutDensity;
    }
}
