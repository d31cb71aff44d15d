/*
 * Application class that sets up crash reporting, the cloud API, event bus logging and private
 * preferences in onCreate. It provides a per-install UUID that it generates once and then
 * persists. As its own activity lifecycle callback, it counts started activities and posts app
 * foreground and background events through BroadcastManager, while ignoring the stop and start
 * that a configuration change causes.
 */
package com.quanotra.cdrinstalltool;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quanotra.base.app.BaseApplication;
import com.quanotra.base.util.LogUtils;
import com.quanotra.cloud.api.MiVueCloudApi;

import java.util.UUID;

public class MainApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * The layout width, height and density below are passed unchanged to the BaseApplication
     * constructor.
     */
    private static final int LAYOUT_WIDTH_PIXELS = 1080;
    private static final int LAYOUT_HEIGHT_PIXELS = 1920;
    private static final int LAYOUT_DENSITY = 480;

    private static final String DATABASE_NAME = "local.sp";
    private static final String KEY_UUID = "uuid";

    private SharedPreferences mPreferences;
    /**
     * Number of activities started but not yet stopped.
     */
    private int activityReferences = 0;
    /**
     * Recorded at each stop and read at the next start, so a rotation does not post a background
     * event followed by a foreground event. Trace for a single rotating activity: the stop sets
     * the flag true and the count to 0, and the start brings the count to 1; neither posts.
     */
    private boolean isActivityChangingConfigurations = false;

    public MainApplication() {
        super(LAYOUT_WIDTH_PIXELS, LAYOUT_HEIGHT_PIXELS, LAYOUT_DENSITY);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(this);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        MiVueCloudApi.init(this);
        LiveEventBus.config().enableLogger(false);

        // Stays null until this line runs, which is why getPreferences throws when it is called
        // earlier.
        mPreferences = getSharedPreferences(DATABASE_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        if (mPreferences != null) {
            return mPreferences;
        }
        throw new IllegalStateException("getPreferences() must be called after onCreate().");
    }

    /**
     * The first call generates a random UUID and stores it with apply(); later calls read the same
     * value back from the preferences.
     */
    public String getUuid() {
        SharedPreferences preferences = getPreferences();
        String uuid = preferences.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Pre-increment: the foreground event fires only on the transition from 0 to 1 started
        // activities.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            // App enters foreground
            BroadcastManager.actionAppForegroundEvent().post(null);
        }
        LogUtils.i("----onActivityStarted() activityReferences : " + activityReferences +
                ", isActivityChangingConfigurations : " + isActivityChangingConfigurations);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Pre-decrement: the background event fires only when the count drops to 0 and the
        // stopping activity is not changing configuration.
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            // App enters background
            BroadcastManager.actionAppBackgroundEvent().post(null);
        }
        LogUtils.i("----onActivityStopped() activityReferences : " + activityReferences +
                ", isActivityChangingConfigurations : " + isActivityChangingConfigurations);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
