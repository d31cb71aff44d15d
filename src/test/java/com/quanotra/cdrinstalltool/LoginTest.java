/*
 * Tests sign-in and the runtime permission flow of the login screen. The helpers build on each
 * other: signIn waits for the permission check before it fills the fields, and answerPermissions
 * replays the system's reply to every permission request started so far.
 * deniedBluetoothPermissions uses answerPermissions to reach the permissions dialog, and press
 * clicks one of its buttons and then idles the main looper. Tests start the app with all of
 * ALL_PERMISSIONS granted, with only a leading part of them, or with none, and then watch which
 * requests, dialogs and screens follow. The last test calls LoginViewModel directly to check the
 * input rules before any cloud call.
 */
package com.quanotra.cdrinstalltool;

import static com.quanotra.cdrinstalltool.TestApp.ALL_PERMISSIONS;
import static com.quanotra.cdrinstalltool.TestApp.EMAIL;
import static com.quanotra.cdrinstalltool.TestApp.PASSWORD;
import static com.quanotra.cdrinstalltool.TestApp.tap;
import static com.quanotra.cdrinstalltool.TestApp.waitForDestination;
import static com.quanotra.cdrinstalltool.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanotra.cloud.api.MiVueCloudApi;
import com.quanotra.stubs.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void tearDown() {
        // Runs after every test, so the next test begins from a fresh start of the activity.
        TestApp.closeAll();
    }

    static void signIn(MainActivity activity, String email, String password) {
        // The login screen's permission check runs first, as it does before a user has typed.
        waitUntil("the permission check", () -> Boolean.TRUE.equals(MainViewModel.get(activity).getAllPermissions().getValue()));
        // Each field is reached by tapping its parent row before its text is set, in the same
        // order a user would follow.
        tap(activity, R.id.parent_email);
        ((EditText) activity.findViewById(R.id.et_email)).setText(email);
        tap(activity, R.id.parent_password);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        tap(activity, R.id.login);
    }

    private static String shownText(MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // A hidden error view gives null, so tests can assert that an error is absent with an
        // equality check.
        return view.isShown() ? view.getText().toString() : null;
    }

    /** The system's answer to each permission request not yet answered, as a user's allow or deny gives it. */
    private static void answerPermissions(MainActivity activity, int result) {
        // All started requests are drained into a list first, because receiveResult can start new
        // requests, which must wait for a later call.
        List<Intent> requests = new ArrayList<>();
        for (ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
                started != null; started = shadowOf(activity).getNextStartedActivityForResult()) {
            requests.add(started.intent);
        }
        for (Intent request : requests) {
            // The permission names come from the request's own extra; the reply repeats them with
            // one result per name, using the extras the androidx permission contract reads.
            String[] permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] results = new int[permissions.length];
            Arrays.fill(results, result);
            // The reply's result code is always RESULT_OK; allow or deny is carried only in the
            // results array.
            shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        }
        // Idling runs the app's callbacks for the reply before the caller checks anything.
        shadowOf(activity.getMainLooper()).idle();
    }

    private static boolean lastRequestAsks(MainActivity activity, String permission) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the most recent request is looked at, so an earlier request for the same permission
        // does not count.
        return request != null && Arrays.asList(request.requestedPermissions).contains(permission);
    }

    private static androidx.appcompat.app.AlertDialog deniedBluetoothPermissions(MainActivity activity) {
        // The caller must have granted fewer than all the permissions, so that a Bluetooth scan
        // request is made; every pending request is then denied.
        waitUntil("the Bluetooth permission request", () -> lastRequestAsks(activity, Manifest.permission.BLUETOOTH_SCAN));
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        waitUntil("the permissions dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The cast holds because the app's permissions dialog is an androidx AlertDialog;
        // getButton is used by press.
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(androidx.appcompat.app.AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The click's work is posted to the main looper, which is idled so that its effects are
        // visible at once.
        shadowOf(dialog.getContext().getMainLooper()).idle();
    }

    @Test
    public void permissionsAskedAgainFromTheDialogLetTheAppGoOn() throws Exception {
        // Only the first four entries of ALL_PERMISSIONS are granted, which leaves the Bluetooth
        // scan request to be denied.
        MainActivity activity = TestApp.start(Arrays.copyOf(ALL_PERMISSIONS, 4));
        androidx.appcompat.app.AlertDialog dialog = deniedBluetoothPermissions(activity);
        assertFalse(Boolean.TRUE.equals(MainViewModel.get(activity).getAllPermissions().getValue()));

        // The last request is kept so the wait below can tell when the dialog's button has made a
        // new one.
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        waitUntil("the request again", () -> shadowOf(activity).getLastRequestedPermission() != first);
        // The permissions are granted in the shadow application before the reply, so any later
        // check by the app finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL_PERMISSIONS);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(MainViewModel.get(activity).getAllPermissions().getValue());
    }

    @Test
    public void grantedLocationGoesOnToTheBluetoothRequest() throws Exception {
        MainActivity activity = TestApp.start(Arrays.copyOf(ALL_PERMISSIONS, 2));
        // The host activity and the login screen ask at the same time: location refused.
        waitUntil("the location request", () -> lastRequestAsks(activity, Manifest.permission.ACCESS_FINE_LOCATION));
        // The pause lets the second of the two concurrent requests be started, and the idle runs
        // it, so the answer below replies to both.
        Thread.sleep(500);
        shadowOf(activity.getMainLooper()).idle();
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        waitUntil("the permissions dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Asked again from the dialog, location is granted: Bluetooth is asked for next.
        press((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Any started request shows that the positive button asked again; which request it was
        // does not matter here.
        waitUntil("the location request again", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Granting the first four entries covers location but leaves Bluetooth, so the next
        // request must be the Bluetooth one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Arrays.copyOf(ALL_PERMISSIONS, 4));
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        waitUntil("the Bluetooth permission request", () -> lastRequestAsks(activity, Manifest.permission.BLUETOOTH_SCAN));
    }

    @Test
    public void theSettingsSnackbarIsForADeniedPermissionTheSystemNoLongerAsksFor() throws Exception {
        MainActivity activity = TestApp.start(ALL_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Coarse location is denied both times; only the rationale flag changes, from true (no
        // snackbar) to false (snackbar).
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        assertFalse(RuntimePermissionUtils.showSnackbar(activity, location));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, false);
        assertTrue(RuntimePermissionUtils.showSnackbar(activity, location));
    }

    @Test
    public void permissionsDialogOpensTheAppSettingsOrExits() throws Exception {
        MainActivity activity = TestApp.start(Arrays.copyOf(ALL_PERMISSIONS, 4));
        // The neutral button opens the app's details screen in the system settings.
        press(deniedBluetoothPermissions(activity), DialogInterface.BUTTON_NEUTRAL);
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(started.intent.getAction()));
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());

        // Back from the settings still without the permissions: the dialog again, and Exit.
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null);
        waitUntil("the dialog again", () -> ShadowDialog.getLatestDialog().isShowing());
        press((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hostActivityAsksForMainViewModelsPermissions() throws Exception {
        MainActivity activity = TestApp.start();
        // The login screen asks too: each request is looked at as it is made.
        long end = System.currentTimeMillis() + 10_000;
        ShadowActivity.PermissionsRequest request = null;
        // The main looper runs one task at a time, so each request is seen before the next one
        // replaces it; the loop ends when the last request has code 200 or after 10 seconds.
        while ((request == null || request.requestCode != 200) && System.currentTimeMillis() < end) {
            if (!shadowOf(activity.getMainLooper()).isIdle()) {
                shadowOf(activity.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(10);
            }
            request = shadowOf(activity).getLastRequestedPermission();
        }
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void signInSavesTheAccountAndOpensTheSearchScreen() throws Exception {
        MainActivity activity = TestApp.start(ALL_PERMISSIONS);
        // The login button is disabled until the fields have been filled.
        assertFalse(activity.findViewById(R.id.login).isEnabled());
        // The password field shows its text only while "show" is on.
        tap(activity, R.id.parent_password);
        EditText password = activity.findViewById(R.id.et_password);
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        tap(activity, R.id.btn_visible);
        // With "show" on there is no transformation method, so the text is shown as typed; a
        // second tap puts the password masking back.
        assertEquals(null, password.getTransformationMethod());
        tap(activity, R.id.btn_visible);
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        signIn(activity, EMAIL, PASSWORD);
        waitForDestination(activity, R.id.search_dashcam_fragment);
        assertTrue(MiVueCloudApi.AUTH.isLoggedIn());
        // The account is saved after the navigation, so the check waits for it.
        waitUntil("the saved account", () -> EMAIL.equals(SettingConfigs.getAccount(activity.getApplication()).email));
        assertEquals(PASSWORD, SettingConfigs.getAccount(activity.getApplication()).password);

        // A new start passes the login screen by itself, with the saved account filled in.
        MainActivity again = TestApp.launch();
        assertEquals(EMAIL, ((EditText) again.findViewById(R.id.et_email)).getText().toString());
        waitForDestination(again, R.id.search_dashcam_fragment);
    }

    @Test
    public void signInErrorsShowUnderTheFields() throws Exception {
        MainActivity activity = TestApp.start(ALL_PERMISSIONS);
        String invalid = activity.getString(R.string.msg_email_or_pwd_invalid);

        signIn(activity, "not-an-email", PASSWORD);
        // A malformed email is caught locally: only the email error shows.
        assertEquals(invalid, shownText(activity, R.id.txt_error_email));
        assertEquals(null, shownText(activity, R.id.txt_error_password));

        ((EditText) activity.findViewById(R.id.et_email)).setText(EMAIL);
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong");
        tap(activity, R.id.login);
        // A wrong password is rejected by the cloud, so only the password error shows, after the
        // reply, and the login screen stays.
        waitUntil("the password error", () -> invalid.equals(shownText(activity, R.id.txt_error_password)));
        assertEquals(null, shownText(activity, R.id.txt_error_email));
        assertEquals(R.id.login_fragment, TestApp.destination(activity));
    }

    @Test
    public void searchOpensTheScanAndLogOutReturnsToLogin() throws Exception {
        MainActivity activity = TestApp.start(ALL_PERMISSIONS);
        signIn(activity, EMAIL, PASSWORD);
        waitForDestination(activity, R.id.search_dashcam_fragment);

        tap(activity, R.id.btn_search_dashcam);
        waitForDestination(activity, R.id.scan_device_fragment);
        activity.onBackPressed();
        waitForDestination(activity, R.id.search_dashcam_fragment);

        tap(activity, R.id.btn_logout);
        waitForDestination(activity, R.id.login_fragment);
        assertFalse(MiVueCloudApi.AUTH.isLoggedIn());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login).getVisibility());
    }

    @Test
    public void anUnreachableCloudShowsBothErrors() throws Exception {
        MainActivity activity = TestApp.start(ALL_PERMISSIONS);
        String invalid = activity.getString(R.string.msg_email_or_pwd_invalid);
        // The cloud server is restarted in finally, so later tests can reach it even if this one
        // fails.
        CloudServer.stop();
        try {
            signIn(activity, EMAIL, PASSWORD);
            // When the cloud cannot be reached, both fields show the same invalid message.
            waitUntil("both errors", () -> invalid.equals(shownText(activity, R.id.txt_error_password))
                    && invalid.equals(shownText(activity, R.id.txt_error_email)));
        } finally {
            CloudServer.start();
        }
    }

    @Test
    public void emailPatternAndEmptyPasswordAreCheckedBeforeTheCloud() {
        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
        // Each address lacks a full domain, has a space, or has nothing before the at sign, and
        // each sets the email error and returns false.
        for (String email : new String[]{"installer", "installer@example", "in staller@example.com", "@example.com"}) {
            assertFalse(email, viewModel.loginWithMio(email, PASSWORD));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_email_or_pwd_invalid),
                    viewModel.getEmailInvalidMessage().getValue());
        }
        // A valid email with an empty password clears the email error and sets only the password
        // error.
        assertFalse(viewModel.loginWithMio("first.last@mail.example.com", ""));
        assertEquals(null, viewModel.getEmailInvalidMessage().getValue());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_email_or_pwd_invalid),
                viewModel.getPasswordInvalidMessage().getValue());
        // Valid input returns true and sets the loading flag, which shows the request has gone on
        // to the cloud.
        assertTrue(viewModel.loginWithMio("first-last_1@mail.example.com", PASSWORD));
        assertEquals(null, viewModel.getPasswordInvalidMessage().getValue());
        assertTrue(viewModel.getIsLoading().getValue());
    }
}
