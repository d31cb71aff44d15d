/*
 * Wraps Android runtime permission checks, permission requests and a fallback that sends the user
 * to this app's system settings page. Callers check a permission or a set, request the missing
 * ones with a request code that returns in the activity's permission-result callback, and after a
 * refusal call a show...SnackbarIfNeed method. When a permission is still denied and the system
 * reports no rationale to show, a snackbar with a Settings action opens the app details screen
 * through startActivityForResult. Below API 23 every check reports granted. No state is shared:
 * each method works from its arguments and the live permission state.
 */
package com.quanotra.cdrinstalltool;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class RuntimePermissionUtils {
    public static final String TAG = RuntimePermissionUtils.class.getSimpleName();
    /**
     * Passed straight to Snackbar.make as a custom duration, so it is read as milliseconds (3.5 s)
     * rather than as one of the Snackbar LENGTH_ constants.
     */
    public static final int SNACK_BAR_DURATION = 3500;
    // Request code used when launching the app settings screen.
    public static final int REQUEST_SETTINGS_RUNTIME_PERMISSION = 3001;

    //-- runtime permission
    public static final int REQ_LOCATION = 1100;
    /**
     * Each request code comes back in onRequestPermissionsResult and identifies which group was
     * asked for, so the codes must stay distinct from each other and from
     * REQUEST_SETTINGS_RUNTIME_PERMISSION.
     */
    public static final int REQ_STORAGE = 1000;
    public static final int REQ_CAMERA_AND_STORAGE = 1200;
    public static final int REQ_CONTACT = 1300;
    public static final int REQ_CONTACT_PHONE_STATE = 1500;
    public static final int REQ_CONTACT_SMS = 1400;
    public static final int REQ_CONTACT_PHONE_STATE_SMS = 1600;
    public static final int REQ_SMS = 1700;

    //-- startActivityForResult result code
    public static final int RESULT_DENIED_STORAGE = 20;
    public static final int RESULT_DENIED_CAMERA = 21;

    //-- location permission
    public static String getLocationLabel(PackageManager pkgMgr){
        // Coarse location stands in for the whole location group, so the label is that group's
        // label; null if the lookup fails.
        return getGroupLabel(pkgMgr, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean checkLocation(Context context){
        // Only coarse location is checked, so holding coarse without fine already counts as
        // granted here.
        return check(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestLocation(Activity activity){
        // Both location permissions go through the filtering overload, so only those not yet
        // granted reach the system dialog.
        request(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            }, REQ_LOCATION);
    }

    public static boolean showLocationSnackbarIfNeed(Activity activity){
        // Like checkLocation, the snackbar decision looks at coarse location alone.
        return showSnackbar(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    //-- storage permission
    public static boolean checkStorage(Context context){
        return check(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestStorage(Activity activity){
        request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQ_STORAGE);
    }

    /**
     * Call after a storage request returns: true means the permission is still denied with no
     * rationale and the settings snackbar was shown; false means it is granted or the system would
     * still explain it, so the caller may ask again.
     */
    public static boolean handleStorageResult(Activity activity){
        if(!check(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(shouldShowRationale){
                return false;
            }
            else{
                showSnackbar(activity);
                return true;
            }
        }
        return false;
    }

    //-- contact & phone permission
    public static void requestContactAndPhone(Activity activity){
        // If READ_CONTACTS is already granted, only READ_PHONE_STATE is requested, still under
        // REQ_CONTACT_PHONE_STATE.
        request(activity, new String[]{Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE}, REQ_CONTACT_PHONE_STATE);
    }

    public static boolean showContactAndPhoneSnackbarIfNeed(Activity activity){
        return showSnackbar(activity, new String[]{Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE});
    }

    //-- contact & sms permission
    public static void requestContactAndSms(Activity activity){
        request(activity, new String[]{Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS}, REQ_CONTACT_SMS);
    }

    public static boolean showContactAndSmsSnackbarIfNeed(Activity activity){
        return showSnackbar(activity, new String[]{Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS});
    }

    //-- contact & sms & phone permission
    public static void requestContactAndPhoneAndSms(Activity activity){
        request(activity, new String[]{Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS,
                Manifest.permission.READ_PHONE_STATE}, REQ_CONTACT_PHONE_STATE_SMS);
    }

    public static boolean showContactAndPhoneAndSmsSnackbarIfNeed(Activity activity){
        return showSnackbar(activity, new String[]{Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS,
                Manifest.permission.READ_PHONE_STATE});
    }

    //-- contact permission
    public static boolean checkContact(Context context){
        // A one-element array behaves the same as the single-String overload.
        return check(context, new String[]{Manifest.permission.READ_CONTACTS});
    }

    public static void requestContact(Activity activity){
        request(activity, new String[]{Manifest.permission.READ_CONTACTS}, REQ_CONTACT);
    }

    public static boolean showContactSnackbarIfNeed(Activity activity){
        return showSnackbar(activity, Manifest.permission.READ_CONTACTS);
    }

    //-- SMS permission
    public static void requestSms(Activity activity){
        request(activity, new String[]{Manifest.permission.SEND_SMS}, REQ_SMS);
    }

    public static boolean checkSms(Context context){
        return check(context, new String[]{Manifest.permission.SEND_SMS});
    }

    public static boolean showSmsSnackbarIfNeed(Activity activity){
        return showSnackbar(activity, Manifest.permission.SEND_SMS);
    }

    //----

    public static boolean check(Context context, String perm){
        // Before Marshmallow, manifest permissions are granted at install and cannot be checked at
        // runtime, so true is reported.
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }
        return (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(context, perm));
    }

    public static boolean check(Context context, String[] perms){
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }
        // Every permission must be granted; the first denied one returns false, and an empty array
        // returns true.
        for(String perm : perms){
            if(PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context, perm)){
                return false;
            }
        }
        return true;
    }

    public static void request(Activity activity, String perm, int reqCode){
        // Unlike the array overload, this asks even when the permission is already granted.
        ActivityCompat.requestPermissions(activity, new String[]{perm}, reqCode);
    }

    public static void request(Activity activity, String[] perms, int reqCode){
        // A null array requests nothing, and no result callback follows.
        if(perms == null){
            return;
        }
        ArrayList<String> needRequestPerms = new ArrayList<>();
        for(String perm : perms){
            if(!check(activity, perm)){
                needRequestPerms.add(perm);
            }
        }
        // When everything is already granted no request is made, so onRequestPermissionsResult
        // never arrives for reqCode and callers must not wait on it.
        if(needRequestPerms.size() > 0){
            String[] reqPerms = new String[needRequestPerms.size()];
            reqPerms = needRequestPerms.toArray(reqPerms);
            ActivityCompat.requestPermissions(activity, reqPerms, reqCode);
            needRequestPerms.clear();
        }
    }

    public static boolean showSnackbar(Activity activity, String perm){
        boolean checkPerm = check(activity, perm);
        if(!checkPerm){
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
            // Denied with no rationale: the settings snackbar is shown and true lets the caller
            // skip its own prompt; a denied permission that still has a rationale returns false.
            if(!shouldShowRationale){
                showSnackbar(activity);
                return true;
            }
        }
        return false;
    }

    /**
     * Runs only when at least one permission is missing. It stops at the first missing permission
     * whose rationale is false and shows the snackbar once; granted ones are passed over.
     */
    public static boolean showSnackbar(Activity activity, String[] perms){
        boolean checkPerm = check(activity, perms);
        if(!checkPerm){
            for(String perm : perms){
                // Example: READ_CONTACTS granted, SEND_SMS denied with rationale false gives
                // snackbar and true; if SEND_SMS's rationale is true, the loop ends and false is
                // returned.
                boolean shouldShowRationale = check(activity, perm) || ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
                if(!shouldShowRationale){
                    showSnackbar(activity);
                    return true;
                }
            }
        }
        return false;
    }

    public static void showSnackbar(Activity activity){
        // The snackbar hangs on the activity's content view; its Settings action launches the
        // details screen with REQUEST_SETTINGS_RUNTIME_PERMISSION.
        Snackbar.make(
                        activity.getWindow().getDecorView().findViewById(android.R.id.content),
                        R.string.snackbar_grant_perission,
                        SNACK_BAR_DURATION)
                .setAction(
                        R.string.label_settings,
                        getSettingsOnClickListener(activity)).show();
    }

    public static View.OnClickListener getSettingsOnClickListener(Activity activity){
        // The listener outlives the call inside the Snackbar, so only a weak reference is kept; if
        // the activity has been collected by click time, the click does nothing.
        WeakReference<Activity> weakActivity = new WeakReference<Activity>(activity);
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(weakActivity.get() != null){
                    launchAppSettings(weakActivity.get());
                }
            }
        };
    }

    // Launches application details in system settings. From system settings you can grant
    // the permissions required by this app.
    public static void launchAppSettings(Activity activity){
        Intent settingsIntent = new Intent();
        settingsIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI holding this app's package name selects this app's page in the details
        // settings screen.
        settingsIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The request code returns in onActivityResult when the user leaves settings, where
        // permissions can be checked again.
        activity.startActivityForResult(settingsIntent, REQUEST_SETTINGS_RUNTIME_PERMISSION);
    }

    /**
     * Resolves the permission to its group and returns that group's display label, or null when
     * either name is unknown; the failure is only logged.
     */
    public static String getGroupLabel(PackageManager pkgMgr, String permName){
        String retLabel = null;

        try {
            PermissionInfo permInfo = pkgMgr.getPermissionInfo(permName, 0);
            PermissionGroupInfo permGroupInfo = pkgMgr.getPermissionGroupInfo(permInfo.group, 0);

            // loadLabel gives a CharSequence, so String.valueOf turns it into a String.
            retLabel = String.valueOf(permGroupInfo.loadLabel(pkgMgr));

        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, e.toString());
        }

        return retLabel;
    }

    //-- settings launch with a custom request code
    private static void showSnackbar(Activity activity, int reqCode){
        // Same snackbar as the public one-argument version, but its Settings action starts
        // settings with the caller's reqCode.
        Snackbar.make(
                        activity.getWindow().getDecorView().findViewById(android.R.id.content),
                        R.string.snackbar_grant_perission,
                        SNACK_BAR_DURATION)
                .setAction(
                        R.string.label_settings,
                        getSettingsOnClickListener(activity, reqCode)).show();
    }

    /**
     * The captured reqCode is passed on at click time, so the activity's onActivityResult can tell
     * which flow opened settings.
     */
    public static View.OnClickListener getSettingsOnClickListener(Activity activity, int reqCode){
        WeakReference<Activity> weakActivity = new WeakReference<Activity>(activity);
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(weakActivity.get() != null){
                    launchAppSettings(weakActivity.get(), reqCode);
                }
            }
        };
    }

    // Launches application details in system settings. From system settings you can grant
    // the permissions required by this app.
    public static void launchAppSettings(Activity activity, int reqCode){
        Intent settingsIntent = new Intent();
        settingsIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settingsIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The caller's reqCode replaces REQUEST_SETTINGS_RUNTIME_PERMISSION as the result's
        // request code.
        activity.startActivityForResult(settingsIntent, reqCode);
    }
}
