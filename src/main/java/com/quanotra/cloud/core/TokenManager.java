/*
 * Process-wide holder of the login token, backed by SharedPreferences. init() must be called once
 * before getInstance(); the constructor loads any saved token into memory, getToken formats it for
 * an Authorization header, and setToken and clearToken update memory and storage together.
 */
package com.quanotra.cloud.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanotra.cloud.api.exception.CloudException;

public class TokenManager {

    private static TokenManager sInstance;

    public static void init(Context context) {
        // Keeping the application context avoids holding on to an Activity; a second init()
        // replaces the instance and reloads the stored token.
        sInstance = new TokenManager(context.getApplicationContext());
    }

    public static TokenManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("getInstance() must be called after init().");
        }
        return sInstance;
    }

    private static final String DATABASE_NAME = "server.sp";
    private static final String KEY_TOKEN = "token";

    private final SharedPreferences mPreferences;

    private String mToken;

    private TokenManager(Context context) {
        mPreferences = context.getSharedPreferences(DATABASE_NAME, Context.MODE_PRIVATE);
        mToken = mPreferences.getString(KEY_TOKEN, null);
    }

    public String getToken() throws CloudException {
        if (mToken == null) {
            throw new CloudException("please login first.", "E10002");
        }
        // E.g. a stored "abc" is returned as "Bearer abc".
        return "Bearer " + mToken;
    }

    @SuppressWarnings("WeakerAccess")
    void setToken(String token) {
        mToken = token;
        // apply() writes to disk asynchronously, while the in-memory field takes effect
        // immediately.
        mPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    @SuppressWarnings("unused")
    public void clearToken() {
        mToken = null;
        mPreferences.edit().remove(KEY_TOKEN).apply();
    }
}
