/*
 * Stores the account and the last dashcam as plain strings in the application's SharedPreferences.
 * Each getter reads every key of its group and returns a new immutable value object. Each saver
 * writes all keys of its group in one editor and commits them with apply.
 */
package com.quanotra.cdrinstalltool;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The signed-in account and the last paired dashcam, kept in MainApplication's preferences. A
 * value never saved reads as "".
 */
public class SettingConfigs {

    /**
     * The dotted prefixes keep the two groups apart in one preferences file; renaming a key leaves
     * values stored under the old name unread.
     */
    private static final String KEY_EMAIL = "account.email";
    private static final String KEY_PASSWORD = "account.password";
    private static final String KEY_MODEL = "dashcam.model";
    private static final String KEY_SERIAL_NUMBER = "dashcam.serialNumber";
    private static final String KEY_PLAN_TYPE = "dashcam.planType";
    private static final String KEY_SKU = "dashcam.sku";

    private SettingConfigs() {
    }

    public static class Account {
        public final String email;
        public final String password;

        public Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    public static class Dashcam {
        public final String model;
        public final String serialNumber;
        public final String planType;
        public final String sku;

        public Dashcam(String model, String serialNumber, String planType, String sku) {
            this.model = model;
            this.serialNumber = serialNumber;
            this.planType = planType;
            this.sku = sku;
        }
    }

    public static Account getAccount(Application application) {
        SharedPreferences preferences = preferences(application);
        // Each key falls back to "" on its own, but saveAccount always writes both keys together.
        return new Account(preferences.getString(KEY_EMAIL, ""), preferences.getString(KEY_PASSWORD, ""));
    }

    public static void saveAccount(Application application, Account account) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getAccount right after sees the new values.
        preferences(application).edit()
                .putString(KEY_EMAIL, account.email)
                .putString(KEY_PASSWORD, account.password)
                .apply();
    }

    public static Dashcam getDashcam(Application application) {
        SharedPreferences preferences = preferences(application);
        return new Dashcam(preferences.getString(KEY_MODEL, ""),
                preferences.getString(KEY_SERIAL_NUMBER, ""),
                preferences.getString(KEY_PLAN_TYPE, ""),
                preferences.getString(KEY_SKU, ""));
    }

    public static void saveDashcam(Application application, Dashcam dashcam) {
        preferences(application).edit()
                .putString(KEY_MODEL, dashcam.model)
                .putString(KEY_SERIAL_NUMBER, dashcam.serialNumber)
                .putString(KEY_PLAN_TYPE, dashcam.planType)
                .putString(KEY_SKU, dashcam.sku)
                .apply();
    }

    /**
     * The cast requires the Application to be MainApplication; any other Application class throws
     * ClassCastException.
     */
    private static SharedPreferences preferences(Application application) {
        return ((MainApplication) application).getPreferences();
    }
}
