/*
 * Returns, in input order, the given permissions that the app does not currently hold according to
 * ContextCompat, or an empty array when all of them are granted; a duplicated input permission
 * appears as often in the result.
 */
package com.quanotra.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        String[] deniedPermissionArrays = new String[deniedPermissions.size()];
        deniedPermissions.toArray(deniedPermissionArrays);
        return deniedPermissionArrays;
    }
}
