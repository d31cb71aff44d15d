/*
 * Drives the camera page against a DashcamDevice from the stubs package, whose fields change as
 * the app's commands reach it. Each test reaches the camera page through the dashcam page, acts as
 * a user would, and then waits until both the screen and the device's fields show the result. The
 * helpers open the action bar's camera list dialog and pick or read its rows by their visible
 * titles. TestApp.closeAll runs after every test.
 */
package com.quanotra.cdrinstalltool;

import static com.quanotra.cdrinstalltool.TestApp.tap;
import static com.quanotra.cdrinstalltool.TestApp.waitForDestination;
import static com.quanotra.cdrinstalltool.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanotra.cdrinstalltool.widget.SettingListItemDialog;
import com.quanotra.cdrinstalltool.widget.TviRotateSettingDialog;
import com.quanotra.stubs.DashcamDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CameraPageTest {

    @After
    public void tearDown() {
        TestApp.closeAll();
    }

    /**
     * Reuses DashcamPageTest's route to the dashcam page, then taps the dashcam button and waits
     * until navigation reaches the camera destination.
     */
    static MainActivity cameraPage(DashcamDevice dashcam) throws Exception {
        MainActivity activity = DashcamPageTest.dashcamPage(dashcam);
        tap(activity, R.id.btn_dashcam);
        waitForDestination(activity, R.id.camera_fragment);
        return activity;
    }

    /**
     * The action bar uses a custom view whose title names the camera being shown; the helpers wait
     * for it to be non-empty before using the camera list.
     */
    static TextView title(MainActivity activity) {
        return (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.title);
    }

    @Test
    public void liveViewLoadsAndStopsWhenLeft() throws Exception {
        DashcamDevice dashcam = PairingTest.dashcam();
        MainActivity activity = cameraPage(dashcam);
        // The live view is a page loaded from the dashcam into the page's WebView.
        assertEquals("http://127.0.0.1:8080/live-view-native", DashcamPageTest.loadedUrl(activity));
        WebView webView = activity.findViewById(R.id.live_view_url);
        // Cleared so that the next check sees only the requests made by leaving the page.
        DashcamDevice.WEB_REQUESTS.clear();
        activity.onBackPressed();
        waitForDestination(activity, R.id.dashcam_fragment);
        waitUntil("/stop-live", () -> DashcamDevice.WEB_REQUESTS.contains("/stop-live"));
        // The request queue of that one call stops once the call has ended.
        waitUntil("the stop-live queue stopped", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread instanceof com.android.volley.NetworkDispatcher));

        // The live page going back to the dashcam's index closes the camera page too.
        tap(activity, R.id.btn_dashcam);
        waitForDestination(activity, R.id.camera_fragment);
        WebView again = activity.findViewById(R.id.live_view_url);
        // A URL that differs only in its fragment returns false and stays in the WebView. Any
        // other page of the dashcam returns true, and the app takes over and leaves the camera
        // page.
        assertFalse(shadowOf(again).getWebViewClient().shouldOverrideUrlLoading(again, "http://127.0.0.1:8080/live-view-native#1"));
        assertTrue(shadowOf(again).getWebViewClient().shouldOverrideUrlLoading(again, "http://127.0.0.1:8080/index.html"));
        waitForDestination(activity, R.id.dashcam_fragment);

        // So does the app going to the background.
        tap(activity, R.id.btn_dashcam);
        waitForDestination(activity, R.id.camera_fragment);
        TestApp.background();
        TestApp.foreground();
        waitForDestination(activity, R.id.dashcam_fragment);
    }

    /**
     * A second dashcam profile that the tests use for the inward camera, the TVI buttons and the
     * hints. PairingTest.dashcam() gives the single-camera one.
     */
    static DashcamDevice dualCamDashcam() {
        return new DashcamDevice("CDR-T200 9B10", "00:11:22:33:44:66", "T200", "SN0100", "Pro", "T200-155",
                "CDR-#9B10", "hotspot-pass");
    }

    /** Taps the action bar title and picks the camera with that title from the list. */
    static void chooseCamera(MainActivity activity, int titleId) {
        // Waits for the title first, so there is a list to open.
        waitUntil("the camera list", () -> title(activity).getText().length() > 0);
        activity.getSupportActionBar().getCustomView().performClick();
        // Half a second of looper time lets the dialog open and its RecyclerView lay out its rows,
        // since only laid-out rows exist as children.
        shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_main);
        String title = activity.getString(titleId);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The first child of each row is its title text.
            if (((TextView) ((android.view.ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText().toString().equals(title)) {
                rows.getChildAt(i).performClick();
                shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                return;
            }
        }
        // Fails here and names the missing title, instead of letting the test go on with the wrong
        // camera.
        throw new AssertionError("no " + title + " in the camera list");
    }

    /**
     * Opens the list as chooseCamera does, but reads every laid-out row's title in order, then
     * dismisses the dialog so the page is left as it was.
     */
    static java.util.List<String> cameraList(MainActivity activity) {
        waitUntil("the camera list", () -> title(activity).getText().length() > 0);
        activity.getSupportActionBar().getCustomView().performClick();
        shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_main);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) ((android.view.ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        ShadowDialog.getLatestDialog().dismiss();
        return titles;
    }

    @Test
    public void choosingACameraSwitchesTheLiveViewAndItsHints() throws Exception {
        DashcamDevice dashcam = dualCamDashcam();
        MainActivity activity = cameraPage(dashcam);
        waitUntil("the camera list", () -> title(activity).getText().length() > 0);
        // The outward camera is shown first, together with its adjustment hint.
        assertEquals(activity.getString(R.string.label_outward_camera), title(activity).getText().toString());
        assertTrue(activity.findViewById(R.id.view_adjust_outward_camera_hint).isShown());

        chooseCamera(activity, R.string.label_inward_camera);
        assertEquals(activity.getString(R.string.label_inward_camera), title(activity).getText().toString());
        // The dashcam records the live camera as 1 once the switch command reaches it.
        waitUntil("the switch command", () -> dashcam.liveCamera == 1);
        // The inward camera shows the driver-location entry in place of the outward hint.
        assertTrue(activity.findViewById(R.id.view_driver_location).isShown());
        assertFalse(activity.findViewById(R.id.view_adjust_outward_camera_hint).isShown());
    }

    @Test
    public void uvcRecordingDriverShowsWhatTheDashcamReports() throws Exception {
        // The recording-driver switch is a single-camera dashcam's with ADAS and DMS.
        DashcamDevice dashcam = new DashcamDevice("CDR-T100 5C33", "00:11:22:33:44:77", "T100", "SN0007", "Pro",
                "T100-165", "CDR-#5C33", "hotspot-pass");
        // The dashcam reports UVC as on, so the switch has to come up checked from that report
        // alone.
        dashcam.uvc = 1;
        MainActivity activity = cameraPage(dashcam);
        chooseCamera(activity, R.string.label_uvc_camera);
        android.widget.CompoundButton uvcSwitch = activity.findViewById(R.id.sw_setting);
        waitUntil("the reported UVC state", uvcSwitch::isChecked);

        tap(activity, R.id.sw_setting);
        // Checks both sides: the device's value drops to 0 and the switch reads off.
        waitUntil("the UVC command", () -> dashcam.uvc == 0);
        waitUntil("the reported UVC state", () -> !uvcSwitch.isChecked());
    }

    @Test
    public void tviCamerasFlipAndTurnOffOnTheDashcam() throws Exception {
        DashcamDevice dashcam = dualCamDashcam();
        MainActivity activity = cameraPage(dashcam);
        chooseCamera(activity, R.string.label_tvi_camera);
        for (int id : new int[]{R.id.btn_cam_1, R.id.btn_cam_2, R.id.btn_cam_3, R.id.btn_cam_4}) {
            // All four TVI camera buttons are shown for this model.
            assertTrue(activity.findViewById(id).isShown());
        }

        // Camera 2 is index 1 in the dashcam's per-camera arrays.
        tap(activity, R.id.btn_cam_2);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.CompoundButton onOff = dialog.findViewById(R.id.btn_on_off);
        // The switch opens checked, matching the dashcam's state for that camera.
        assertTrue(onOff.isChecked());
        dialog.findViewById(R.id.btn_flip_left_right).performClick();
        dialog.findViewById(R.id.btn_flip_top_down).performClick();
        // Each flip button sets its own flag for camera 2 on the device.
        waitUntil("the flips", () -> dashcam.tviHorizontalFlips[1] == 1 && dashcam.tviVerticalFlips[1] == 1);

        onOff.performClick();
        waitUntil("camera 2 off", () -> dashcam.tviOn[1] == 0);
        waitUntil("the switch usable again", onOff::isClickable);
        dialog.dismiss();
        // idle() runs the work queued by the dismissal before the button is tapped again.
        shadowOf(activity.getMainLooper()).idle();

        // Opened again, the switch shows what the dashcam reported.
        tap(activity, R.id.btn_cam_2);
        assertFalse(((android.widget.CompoundButton) ShadowDialog.getLatestDialog().findViewById(R.id.btn_on_off)).isChecked());
    }

    @Test
    public void scaleButtonsTurnThePageToFullscreenAndBack() throws Exception {
        MainActivity activity = cameraPage(dualCamDashcam());
        waitUntil("the scale button", () -> activity.findViewById(R.id.btn_scale).isShown());
        // The request alone does not change the configuration under Robolectric, so TestApp.rotate
        // applies the matching rotation afterwards.
        tap(activity, R.id.btn_scale);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        TestApp.rotate("+land");
        // In landscape the page goes fullscreen: both the action bar and the top view are hidden.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertFalse(activity.findViewById(R.id.view_top).isShown());

        // The second tap leads back, and in portrait both come back.
        tap(activity, R.id.btn_scale);
        TestApp.rotate("+port");
        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue(activity.findViewById(R.id.view_top).isShown());
    }

    @Test
    public void driverLocationSendsTheChosenSideAndReturnsToTheDashcam() throws Exception {
        DashcamDevice dashcam = dualCamDashcam();
        // Code 3 should show as the right side at position B.
        dashcam.driverSide = 3;
        MainActivity activity = cameraPage(dashcam);
        chooseCamera(activity, R.string.label_inward_camera);
        tap(activity, R.id.view_driver_location);
        waitForDestination(activity, R.id.driver_location_fragment);
        android.widget.RadioButton right = activity.findViewById(R.id.radioButton2);
        android.widget.RadioButton positionB = activity.findViewById(R.id.install_button_b);
        waitUntil("the reported side", () -> right.isChecked() && positionB.isChecked());
        // Each driver-side code as the page shows it: left for 0 and 1, position B for 1 and 3.
        android.widget.RadioButton left = activity.findViewById(R.id.radioButton);
        android.widget.RadioButton positionA = activity.findViewById(R.id.install_button_a);
        // Each code is posted as if the dashcam had reported it, and the buttons update once the
        // looper runs. For example, 2 shows as the right side at position A.
        for (byte code = 0; code < 4; code++) {
            BroadcastManager.actionGetDriverSideEvent().post(code);
            shadowOf(activity.getMainLooper()).idle();
            assertEquals("code " + code, code < 2, left.isChecked());
            assertEquals("code " + code, code % 2 == 1, positionB.isChecked());
            assertEquals("code " + code, code % 2 == 0, positionA.isChecked());
            // Done now would send the reported code back.
            assertEquals("code " + code, code, (byte) DriverLocationViewModel.get(TestApp.currentFragment(activity)).getDriverLocationValue().getValue());
        }

        // Left together with B is code 1, the value the dashcam should then record.
        tap(activity, R.id.radioButton);
        tap(activity, R.id.install_button_b);
        tap(activity, R.id.btn_done);
        waitUntil("the driver-side command", () -> dashcam.driverSide == 1);
        waitForDestination(activity, R.id.dashcam_fragment);
        // The dashcam page is opened again with the same serial number and plan type, so it is
        // back on the same dashcam.
        DashcamFragmentArgs args = DashcamFragmentArgs.fromBundle(TestApp.navController(activity).getCurrentBackStackEntry().getArguments());
        assertEquals(dashcam.serialNumber, args.getSerialNumber());
        assertEquals(dashcam.planType, args.getPlanType());
    }

    @Test
    public void aSettingSheetClosedBySwipeOrBackComesUpWhenShownAgain() throws Exception {
        // The dialogs need only an activity, so the test starts the app without opening any
        // dashcam.
        MainActivity activity = TestApp.start(TestApp.ALL_PERMISSIONS);
        // Both dialogs hold a bottom sheet on the view with id cl_main and go through the same
        // checks.
        android.app.Dialog[] dialogs = {
                new SettingListItemDialog(activity).setSettingListItems(new java.util.ArrayList<>()),
                new TviRotateSettingDialog(activity)};
        // One second of looper time lets each sheet settle before its state is read.
        java.time.Duration settle = java.time.Duration.ofSeconds(1);
        for (android.app.Dialog dialog : dialogs) {
            dialog.show();
            BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(dialog.findViewById(R.id.cl_main));
            shadowOf(activity.getMainLooper()).idleFor(settle);
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
            // Swiped down: the sheet collapses and the dialog goes.
            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            shadowOf(activity.getMainLooper()).idleFor(settle);
            // A collapse counts as a swipe away, so the dialog closes instead of staying in the
            // collapsed state.
            assertFalse(dialog.isShowing());
            dialog.show();
            shadowOf(activity.getMainLooper()).idleFor(settle);
            // Shown again, the sheet opens expanded, not in the collapsed state it was left in.
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
            // Back: the dialog goes with the sheet still expanded.
            dialog.onBackPressed();
            shadowOf(activity.getMainLooper()).idleFor(settle);
            assertFalse(dialog.isShowing());
            dialog.show();
            shadowOf(activity.getMainLooper()).idleFor(settle);
            assertTrue(dialog.isShowing());
            // Closed by back, the sheet was still expanded and comes up expanded again.
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
            dialog.dismiss();
        }
    }

    @Test
    public void flipCameraOpensWithItsOwnLayoutAndTheLiveView() throws Exception {
        MainActivity activity = cameraPage(dualCamDashcam());
        // Nothing in the app leads here; the camera page's own action does.
        TestApp.navController(activity).navigate(CameraFragmentDirections.actionDashcamToFlipCamera(101, 2));
        waitForDestination(activity, R.id.flip_camera_fragment);
        assertTrue(activity.findViewById(R.id.btn_flip_left_right).isShown());
        assertTrue(activity.findViewById(R.id.btn_done).isShown());
        // The flip page loads the same live view page as the camera page.
        assertEquals("http://127.0.0.1:8080/live-view-native", DashcamPageTest.loadedUrl(activity));
    }

    @Test
    public void cameraListsAndTviButtonsFollowTheDashcamsModel() throws Exception {
        DashcamDevice single = PairingTest.dashcam();
        // This dashcam reports four camera ids, 0 to 3, and TVI count code 0.
        single.cameraIds = new java.util.ArrayList<>(java.util.List.of(0, 1, 2, 3));
        single.tviCountCode = 0;
        MainActivity activity = cameraPage(single);
        // A single-camera dashcam has no inward camera: id 1 is its TVI camera, id 2 nothing.
        assertEquals(java.util.List.of(activity.getString(R.string.label_outward_camera),
                activity.getString(R.string.label_tvi_camera), activity.getString(R.string.label_uvc_camera)), cameraList(activity));
        chooseCamera(activity, R.string.label_tvi_camera);
        // With count code 0, button 2 is shown while buttons 3 and 4 stay hidden.
        assertTrue(activity.findViewById(R.id.btn_cam_2).isShown());
        assertFalse(activity.findViewById(R.id.btn_cam_3).isShown());
        assertFalse(activity.findViewById(R.id.btn_cam_4).isShown());
    }
}
