/*
 * Plain stand-in for Firebase Crashlytics, a crash-reporting service that is not rebuilt here. It
 * only keeps the collection switch that the app sets; nothing is sent anywhere.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics sInstance = new FirebaseCrashlytics();
    private boolean mCollectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return sInstance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        mCollectionEnabled = enabled;
    }
}
