/*
 * Keeps an activity's requested orientation in step with the system auto-rotate setting and with a
 * portrait or landscape orientation the app forces. While the activity is resumed, a content
 * observer on the auto-rotate setting checks the state again on each change. With auto-rotate off
 * it locks the current orientation; with it on it either lets the sensor choose or, for a forced
 * orientation, starts an orientation listener. That listener waits until the device is physically
 * held in the forced orientation, then clears the force flag, hands control back to the sensor and
 * stops itself. The force flags and both listeners are state shared across these callbacks, and
 * the lifecycle methods must follow the activity's own order.
 */
package com.quanotra.base.util;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * You can call {@link OrientationUtils} by followings:
 *
 * - onCreate(Activity activity)
 * - onResume(Activity activity)
 * - onPause(Activity activity)
 * - onDestroy(Activity activity)
 */
@SuppressWarnings("JavadocBlankLines")
public class OrientationUtils {

    /**
     * Set by setPortrait or setLandscape and cleared once the device reaches that orientation; the
     * setters keep at most one of the two true.
     */
    private boolean mForcePortrait = false;
    private boolean mForceLandscape = false;
    /**
     * Requested orientation recorded in onCreate, which onDestroy restores.
     */
    private int mInitialOrientation;

    /**
     * Non-null only while running; the null checks in the start methods prevent a second
     * registration.
     */
    private OrientationEventListener mOrientationEventListener;
    private ContentObserver mRotationObserver;

    public void onCreate(Activity activity) {
        mInitialOrientation = activity.getRequestedOrientation();
    }

    /**
     * The rotation-setting observer and the orientation listener run only while the activity is
     * resumed. The observer's first check starts the orientation listener again for a forced
     * orientation.
     */
    public void onResume(Activity activity) {
        startRotationSettingListener(activity);
    }

    public void onPause(Activity activity) {
        stopRotationSettingListener(activity);
        stopOrientationListener();
    }

    public void onDestroy(Activity activity) {
        setOrientation(activity, mInitialOrientation);
    }

    public boolean isPortrait(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public boolean isLandscape(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Locks to sensor portrait at once. With auto-rotate on, the listener later releases the lock
     * once the device is held upright, so the user can rotate again. With auto-rotate off the lock
     * stays until the setting changes.
     */
    public void setPortrait(Activity activity) {
        mForcePortrait = true;
        mForceLandscape = false;
        setOrientation(activity, SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        if (isRotationOn(activity)) {
            startOrientationListener(activity);
        }
    }

    public void setLandscape(Activity activity) {
        mForceLandscape = true;
        mForcePortrait = false;
        setOrientation(activity, SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        if (isRotationOn(activity)) {
            startOrientationListener(activity);
        }
    }

    /**
     * Skips the request when the activity already asks for this orientation.
     */
    private void setOrientation(Activity activity, int orientation) {
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * A missing setting counts as off.
     */
    private boolean isRotationOn(Context context) {
        boolean rotationOn = false;
        try {
            if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                rotationOn = true;
            }
        } catch (Settings.SettingNotFoundException ignored) {}
        return rotationOn;
    }

    private void startRotationSettingListener(Activity activity) {
        if (mRotationObserver != null) {
            return;
        }

        // Runs on the main looper for each change of the setting, and once directly when the
        // observer is created.
        Runnable checkRunnable = () -> {

            if (isRotationOn(activity)) {
                if (mForcePortrait || mForceLandscape) {
                    // Watch the physical rotation until the device reaches the forced orientation
                    startOrientationListener(activity);
                } else {
                    setOrientation(activity, SCREEN_ORIENTATION_SENSOR);
                }
            } else {
                stopOrientationListener();

                // Auto rotation is off: keep the current orientation
                if (isLandscape(activity)) {
                    setOrientation(activity, SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    setOrientation(activity, SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }
        };

        ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                checkRunnable.run();
            }
        };

        // Run immediately when we first create the observer.
        checkRunnable.run();
        mRotationObserver = observer;

        Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
        ContentResolver resolver = activity.getContentResolver();
        resolver.registerContentObserver(uri, false, observer);
    }

    private void stopRotationSettingListener(Context context) {
        ContentObserver observer = mRotationObserver;
        // The field is cleared before unregistering, so a later startRotationSettingListener
        // creates and registers a new observer.
        mRotationObserver = null;
        if (observer != null) {
            ContentResolver resolver = context.getContentResolver();
            resolver.unregisterContentObserver(observer);
        }
    }

    private void startOrientationListener(Activity activity) {
        if (mOrientationEventListener != null) {
            return;
        }

        mOrientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                boolean isTargetReached = false;
                if (mForcePortrait) {
                    // Degrees run clockwise from 0 for upright: bands within 30 degrees of 0 or
                    // 180 count as portrait, and 60 to 120 or 240 to 300 count as landscape. The
                    // unknown value -1, reported for a device lying flat, matches no band.
                    // Example: 340 reaches portrait, while 45 matches neither band and the
                    // listener keeps waiting.
                    if ((orientation >= 0 && orientation <= 30) || (orientation >= 330) || (orientation >= 150 && orientation <= 210)) {
                        mForcePortrait = false;
                        isTargetReached = true;
                    }
                } else if (mForceLandscape) {
                    if ((orientation >= 60 && orientation <= 120) || (orientation >= 240 && orientation <= 300)) {
                        mForceLandscape = false;
                        isTargetReached = true;
                    }
                }

                if (isTargetReached) {
                    // If auto-rotate was turned off in the meantime, the forced lock stays and
                    // only the listener stops.
                    if (isRotationOn(activity)) {
                        // Go back into auto rotate mode now that the device has reached the forced orientation
                        setOrientation(activity, SCREEN_ORIENTATION_SENSOR);
                    }

                    // The listener starts again only through setPortrait, setLandscape or the
                    // observer's check.
                    stopOrientationListener();
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void stopOrientationListener() {
        OrientationEventListener listener = mOrientationEventListener;
        mOrientationEventListener = null;
        if (listener != null) {
            listener.disable();
        }
    }
}
