/*
 * Drives the dashcam page and the pages it opens through the real activity in Robolectric. Most
 * tests reach that page through dashcamPage, which calls PairingTest.pair and then waits for the
 * view model to hold the dashcam's address. A tap is then followed by waitForDestination, and the
 * result is checked in the WebView's last loaded URL, the action bar title, the navigation
 * arguments or the commands recorded by the DashcamDevice. The last test builds DashcamViewModel
 * instances without an activity, to check how plan types and SKUs map to labels and camera
 * arguments.
 */
package com.quanotra.cdrinstalltool;

import static com.quanotra.cdrinstalltool.TestApp.tap;
import static com.quanotra.cdrinstalltool.TestApp.waitForDestination;
import static com.quanotra.cdrinstalltool.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.navigation.NavDirections;

import com.jeremyliao.liveeventbus.core.Observable;
import com.quanotra.stubs.DashcamDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashcamPageTest {

    @After
    public void tearDown() {
        // Runs after every test, so each test starts from its own TestApp.start instead of reusing
        // an activity left open by an earlier test.
        TestApp.closeAll();
    }

    static String loadedUrl(MainActivity activity) {
        // Reads the URL last loaded into the live_view_url WebView through its Robolectric shadow;
        // this is the same view that the diagnostics, SIM and first-screen buttons fill.
        return shadowOf((WebView) activity.findViewById(R.id.live_view_url)).getLastLoadedUrl();
    }

    /** Paired, and the dashcam's address known from its BLE reply. */
    static MainActivity dashcamPage(DashcamDevice dashcam) throws Exception {
        MainActivity activity = PairingTest.pair(dashcam);
        DashcamViewModel viewModel = DashcamViewModel.get(TestApp.currentFragment(activity));
        // Pairing alone reaches the page before the BLE reply may have arrived, so this waits
        // until the address is set; the camera test reads that address back from the navigation
        // arguments.
        waitUntil("the dashcam's address", () -> DashcamDevice.IP_ADDRESS.equals(viewModel.getIpAddress().getValue()));
        return activity;
    }

    @Test
    public void diagnosticsAndSimCardOpenTheDashcamsPages() throws Exception {
        MainActivity activity = dashcamPage(PairingTest.dashcam());

        tap(activity, R.id.btn_diagnostics);
        waitForDestination(activity, R.id.webview_fragment);
        assertEquals("http://127.0.0.1:8080/health-check", loadedUrl(activity));
        assertEquals(activity.getString(R.string.label_diagnostics), activity.getSupportActionBar().getTitle());

        // Back must return to the dashcam page before the SIM button can be tapped there.
        activity.onBackPressed();
        waitForDestination(activity, R.id.dashcam_fragment);
        tap(activity, R.id.btn_sim);
        waitForDestination(activity, R.id.webview_fragment);
        assertEquals("http://127.0.0.1:8080/apn-setting", loadedUrl(activity));
        assertEquals(activity.getString(R.string.label_sim), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void offTheHotspotThePageWaitsForTheRejoin() throws Exception {
        DashcamDevice dashcam = PairingTest.dashcam();
        MainActivity activity = dashcamPage(dashcam);
        // The quoted SSID is the form Android gives for a connected network; the phone is now on a
        // network other than the dashcam's hotspot.
        dashcam.connectWifi("\"HomeWifi\"");

        tap(activity, R.id.btn_diagnostics);
        // Off the hotspot, the tap only shows the spinner and stays on the dashcam page, because
        // the web page waits for the rejoin.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(R.id.dashcam_fragment, TestApp.destination(activity));

        // Asked again, the dashcam's hotspot state starts the join; the user approves it.
        PairingTest.waitForSystemScreen(activity, Settings.ACTION_WIFI_ADD_NETWORKS);
        PairingTest.answerSystemScreen(activity, Settings.ACTION_WIFI_ADD_NETWORKS, Activity.RESULT_OK);
        waitForDestination(activity, R.id.webview_fragment);
        assertEquals("http://127.0.0.1:8080/health-check", loadedUrl(activity));
        // The spinner is hidden once the web page opens.
        assertEquals(View.GONE, activity.findViewById(R.id.pb_loading).getVisibility());
    }

    @Test
    public void cameraOpensWithTheDashcamsAddressAndCameras() throws Exception {
        MainActivity activity = dashcamPage(PairingTest.dashcam());
        tap(activity, R.id.btn_dashcam);
        waitForDestination(activity, R.id.camera_fragment);
        // The arguments come from the navigation back stack entry, which is the bundle the camera
        // screen itself reads.
        CameraFragmentArgs args = CameraFragmentArgs.fromBundle(TestApp.navController(activity).getCurrentBackStackEntry().getArguments());
        assertEquals(DashcamDevice.IP_ADDRESS, args.getIpAddress());
        assertTrue(args.getSingleCam());
        // These expected values match the last test's table: "Advanced" maps to the ADAS label,
        // and "T100-145" is a single-camera SKU, both as given in PairingTest.dashcam().
        assertEquals(activity.getString(R.string.label_adas), args.getAiDetection());
    }

    @Test
    public void installationCompleteAsksFirstThenTellsTheDashcam() throws Exception {
        DashcamDevice dashcam = PairingTest.dashcam();
        MainActivity activity = dashcamPage(dashcam);

        tap(activity, R.id.btn_installation_complete);
        // The negative button closes the dialog and sends nothing that leaves the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.id.dashcam_fragment, TestApp.destination(activity));

        // The count is taken after the cancel, so any write made then is not taken for the
        // confirm's command.
        int written = dashcam.received.size();
        tap(activity, R.id.btn_installation_complete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        waitForDestination(activity, R.id.search_dashcam_fragment);
        waitUntil("the command", () -> dashcam.received.size() > written);
        // The first write after the confirm is checked to be empty, and it may arrive after the
        // navigation, hence the waitUntil.
        assertEquals(0, dashcam.received.get(written).length);
    }

    @Test
    public void aLostLinkReturnsToLogin() throws Exception {
        DashcamDevice dashcam = PairingTest.dashcam();
        MainActivity activity = dashcamPage(dashcam);
        dashcam.dropLink();
        waitForDestination(activity, R.id.login_fragment);
    }

    @Test
    public void firstScreenOpensThePhaseOnePages() throws Exception {
        DashcamDevice dashcam = PairingTest.dashcam();
        // This test has no pairing: the DashcamDevice is installed into the application right
        // after the start, with all permissions already granted.
        MainActivity activity = TestApp.start(TestApp.ALL_PERMISSIONS);
        dashcam.install(activity.getApplication());
        // Nothing in the app leads here; the login screen's own action does.
        TestApp.navController(activity).navigate(LoginFragmentDirections.actionLoginToFirst());
        waitForDestination(activity, R.id.first_fragment);
        // The installation-complete button on this screen stays disabled, since no dashcam has
        // been paired.
        assertFalse(activity.findViewById(R.id.btn_installation_complete).isEnabled());

        tap(activity, R.id.btn_health_check);
        waitForDestination(activity, R.id.webview_fragment);
        assertEquals(CdrUrl.CDR_HEALTH_CHECK, loadedUrl(activity));
        // Pins the constant itself, so the check on the line above cannot pass with an empty or
        // changed URL.
        assertEquals("http://127.0.0.1:8080/health-check", CdrUrl.CDR_HEALTH_CHECK);
        assertEquals(activity.getString(R.string.string_health_check), activity.getSupportActionBar().getTitle());
        activity.onBackPressed();
        waitForDestination(activity, R.id.first_fragment);

        tap(activity, R.id.btn_live);
        waitForDestination(activity, R.id.webview_fragment);
        assertEquals(CdrUrl.CDR_LIVE_VIEW, loadedUrl(activity));
    }

    private static NavDirections cameraDirections(String sku) {
        // A view model built directly on the application, with no fragment, so its navigation
        // event is observed here instead of by a screen.
        DashcamViewModel viewModel = new DashcamViewModel(RuntimeEnvironment.getApplication());
        CdrVendorInfo info = new CdrVendorInfo();
        info.mSku = sku;
        info.mPlanType = "Pro";
        viewModel.setCdrVendorInfo(info);
        List<NavDirections> posted = new ArrayList<>();
        Observable<NavDirections> event = viewModel.getEnterNextPageEvent();
        // observeForever delivers events with no lifecycle owner; each posted direction is
        // collected in the list.
        event.observeForever(posted::add);
        viewModel.enterCameraPage(1);
        // The event is delivered on the main looper, so it must be idled before the list is read.
        shadowOf(RuntimeEnvironment.getApplication().getMainLooper()).idle();
        event.removeObserver(posted::add);
        // The last posted direction is the one enterCameraPage produced; this throws if nothing
        // was posted.
        return posted.get(posted.size() - 1);
    }

    @Test
    public void plansAiLabelsAndSkusMapAsTheDashcamPageShowsThem() {
        Application app = RuntimeEnvironment.getApplication();
        // Each row holds a plan type, the string resource names of the expected plan and AI
        // labels, and whether the disconnect alert shows; the inputs mix letter case, while "Gold"
        // and "" fall to the unknown label with the alert on.
        String[][] cases = {
                {"standard", "label_standard", "label_off", "false"},
                {"SUSPEND", "label_suspend", "label_off", "false"},
                {"Advanced", "label_advanced", "label_adas", "false"},
                {"pro", "label_pro", "label_adas_and_dms", "false"},
                {"Gold", "label_unknown", "label_off", "true"},
                {"", "label_unknown", "label_off", "true"},
        };
        for (String[] c : cases) {
            DashcamViewModel viewModel = new DashcamViewModel(app);
            CdrVendorInfo info = new CdrVendorInfo();
            info.mPlanType = c[0];
            viewModel.setCdrVendorInfo(info);
            // The resource names are turned into ids at run time, and the plan type is passed as
            // the assertion message, so a failure names the failing row.
            assertEquals(c[0], app.getString(app.getResources().getIdentifier(c[1], "string", app.getPackageName())), viewModel.getPlanType().getValue());
            assertEquals(c[0], app.getString(app.getResources().getIdentifier(c[2], "string", app.getPackageName())), viewModel.getAiDetection().getValue());
            assertEquals(c[0], Boolean.valueOf(c[3]), viewModel.getShowDisconnectAlert().getValue());
        }
        // A lower-case SKU with a trailing letter, and an SKU with another prefix, are still
        // single-camera; "T200-155" is the counter case.
        for (String sku : new String[]{"T100-145", "t100-145c", "X-165"}) {
            assertTrue(sku, cameraDirections(sku).getArguments().getBoolean("singleCam"));
        }
        assertFalse(cameraDirections("T200-155").getArguments().getBoolean("singleCam"));
    }
}
