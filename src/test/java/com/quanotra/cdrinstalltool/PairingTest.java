/*
 * Covers the path from the Bluetooth scan to the dashcam page, and the ways it stops. openScanWith
 * signs in, waits for the scan and makes the DashcamDevice advertise until it is listed. pair goes
 * on from there: it taps the row, waits for the vendor info and the hotspot, and approves the
 * system's add-network screen. waitForSystemScreen and answerSystemScreen read and answer the
 * activities the app started for a result, and DashcamPageTest reuses them. The flags set on the
 * DashcamDevice before the scan (joinable, answers, refusesAutoConnect) choose which failure path
 * each test takes.
 */
package com.quanotra.cdrinstalltool;

import static com.quanotra.cdrinstalltool.TestApp.ALL_PERMISSIONS;
import static com.quanotra.cdrinstalltool.TestApp.waitForDestination;
import static com.quanotra.cdrinstalltool.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanotra.cdrinstalltool.connection.WifiDirectThread;
import com.quanotra.stubs.DashcamDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PairingTest {

    @After
    public void tearDown() {
        // Runs after every test, so each test starts from its own activity.
        TestApp.closeAll();
    }

    static DashcamDevice dashcam() {
        // DashcamPageTest relies on these fixed values, comparing the address reply with
        // DashcamDevice.IP_ADDRESS and the camera arguments with the labels for "Advanced" and
        // "T100-145".
        return new DashcamDevice("CDR-T100 7A21", "00:11:22:33:44:55", "T100", "SN0042", "Advanced", "T100-145",
                "CDR-#7A21", "hotspot-pass");
    }

    /** Signs in and opens the scan screen, with the dashcam in reach; returns when it is listed. */
    static MainActivity openScanWith(DashcamDevice dashcam) throws Exception {
        MainActivity activity = TestApp.start(ALL_PERMISSIONS);
        // The DashcamDevice is installed into the application before sign-in, so it is in reach
        // when the scan starts.
        dashcam.install(activity.getApplication());
        LoginTest.signIn(activity, TestApp.EMAIL, TestApp.PASSWORD);
        waitForDestination(activity, R.id.search_dashcam_fragment);
        return openScanWith(dashcam, activity);
    }

    /** From the search screen: "search", and the dashcam listed. */
    static MainActivity openScanWith(DashcamDevice dashcam, MainActivity activity) {
        TestApp.tap(activity, R.id.btn_search_dashcam);
        waitForDestination(activity, R.id.scan_device_fragment);
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        // Advertising waits until a scan callback is registered on the LE scanner, so the scan is
        // listening when the dashcam is announced.
        waitUntil("the scan", () -> !shadowOf(manager.getAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        dashcam.advertise();
        // Exactly one row is expected, for the single advertising dashcam.
        waitUntil("the dashcam in the list", () -> rows(activity).getChildCount() == 1);
        return activity;
    }

    static RecyclerView rows(MainActivity activity) {
        return activity.findViewById(R.id.rv_main);
    }

    /** Waits until the app has opened that system screen for a result. */
    static void waitForSystemScreen(MainActivity activity, String action) {
        // The next started intent is only peeked at here, so answerSystemScreen can still take it.
        waitUntil(action, () -> shadowOf(activity).peekNextStartedActivityForResult() != null
                && action.equals(shadowOf(activity).peekNextStartedActivityForResult().intent.getAction()));
    }

    /** The system screen that the app opened for a result, answered as the user would. */
    static void answerSystemScreen(MainActivity activity, String action, int resultCode) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (!action.equals(started.intent.getAction()));
        shadowOf(activity).receiveResult(started.intent, resultCode, null);
    }

    /** From the scan screen to the dashcam page, as the pairing job runs. */
    static MainActivity pair(DashcamDevice dashcam) throws Exception {
        MainActivity activity = openScanWith(dashcam);
        assertEquals(dashcam.name, ((TextView) activity.findViewById(R.id.list_dev_name)).getText().toString());
        assertEquals(dashcam.address, ((TextView) activity.findViewById(R.id.list_dev_addr)).getText().toString());

        rows(activity).getChildAt(0).performClick();
        // Tapping the row starts the pairing job; the SSID label fills only once the dashcam's
        // vendor info has arrived.
        waitUntil("the vendor info", () -> ((TextView) activity.findViewById(R.id.txt_ssid)).getText().toString().contains(dashcam.ssid));
        assertEquals("Wifi Password : " + dashcam.password, ((TextView) activity.findViewById(R.id.txt_pwd)).getText().toString());

        waitUntil("the hotspot", () -> dashcam.hotspotOn);
        // The join request is awaited only after the DashcamDevice reports its hotspot on, and
        // approving it moves the app to the dashcam page.
        waitForSystemScreen(activity, Settings.ACTION_WIFI_ADD_NETWORKS);
        answerSystemScreen(activity, Settings.ACTION_WIFI_ADD_NETWORKS, Activity.RESULT_OK);
        waitForDestination(activity, R.id.dashcam_fragment);
        return activity;
    }

    @Test
    public void pairingJoinsTheHotspotAndOpensTheDashcamPage() throws Exception {
        DashcamDevice dashcam = dashcam();
        MainActivity activity = pair(dashcam);

        // The latest toast confirms the hotspot join, and the page's arguments and saved settings
        // carry the same dashcam values.
        assertEquals(activity.getString(R.string.string_hotspot_connected), ShadowToast.getTextOfLatestToast());
        DashcamFragmentArgs args = DashcamFragmentArgs.fromBundle(
                TestApp.navController(activity).getCurrentBackStackEntry().getArguments());
        assertEquals(dashcam.model, args.getModel());
        assertEquals(dashcam.serialNumber, args.getSerialNumber());
        assertEquals(dashcam.planType, args.getPlanType());
        assertEquals(dashcam.sku, args.getSku());
        SettingConfigs.Dashcam kept = SettingConfigs.getDashcam(activity.getApplication());
        assertEquals(dashcam.serialNumber, kept.serialNumber);
        assertEquals(dashcam.sku, kept.sku);
        assertTrue(MainViewModel.get(activity).getBluetoothConnected().getValue());
    }

    @Test
    public void backOnTheScanScreenTheHotspotIsAskedForOnce() throws Exception {
        DashcamDevice dashcam = dashcam();
        MainActivity activity = pair(dashcam);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForDestination(activity, R.id.scan_device_fragment);
        // The empty loop drains every pending started intent, so the count below sees only those
        // made after the post.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
        // Posting to the Wi-Fi connect event a second time, back on the scan screen, must still
        // start just one add-network request.
        MainViewModel.get(activity).getStartWifiConnect().post(null);
        shadowOf(activity.getMainLooper()).idle();
        int asks = 0;
        for (ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
                started != null; started = shadowOf(activity).getNextStartedActivityForResult()) {
            asks += Settings.ACTION_WIFI_ADD_NETWORKS.equals(started.intent.getAction()) ? 1 : 0;
        }
        assertEquals(1, asks);
    }

    private static long joinThreads() {
        // Counts live WifiDirectThread instances across the whole JVM, so it is zero only once
        // every join thread has ended.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof WifiDirectThread).count();
    }

    @Test
    public void leavingTheScanScreenStopsTheHotspotJoin() throws Exception {
        DashcamDevice dashcam = dashcam();
        // With joinable off, the join never finishes on its own and is still running when the
        // screen is left.
        dashcam.joinable = false;
        MainActivity activity = openScanWith(dashcam);
        rows(activity).getChildAt(0).performClick();
        waitForSystemScreen(activity, Settings.ACTION_WIFI_ADD_NETWORKS);
        answerSystemScreen(activity, Settings.ACTION_WIFI_ADD_NETWORKS, Activity.RESULT_OK);
        waitUntil("the join", () -> joinThreads() > 0);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForDestination(activity, R.id.search_dashcam_fragment);
        // Leaving for the search screen must end the join thread.
        waitUntil("the join stopped", () -> joinThreads() == 0);
    }

    @Test
    public void aHotspotSwitchNeedsTheBluetoothLink() throws Exception {
        MainActivity activity = openScanWith(dashcam());
        // The row was never tapped, so there is no Bluetooth link: the switch request is refused
        // with a toast, and the hotspot status stays false.
        MainViewModel.get(activity).getSwitchHotspot().post(true);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("BLE is not connected.", ShadowToast.getTextOfLatestToast());
        assertFalse(MainViewModel.get(activity).getCdrHotspotStatus().getValue());
    }

    @Test
    public void manualConnectionCountsOnlyTheDashcamsHotspot() throws Exception {
        DashcamDevice dashcam = dashcam();
        // With auto-connect refused, the app falls back to the manual button and its toast.
        dashcam.refusesAutoConnect = true;
        MainActivity activity = openScanWith(dashcam);
        rows(activity).getChildAt(0).performClick();
        waitUntil("the manual button", () -> activity.findViewById(R.id.btn_manual).isShown());
        assertEquals("Please use manual connection", ShadowToast.getTextOfLatestToast());
        // The automatic add-network screen is cancelled, so only the manual path remains.
        answerSystemScreen(activity, Settings.ACTION_WIFI_ADD_NETWORKS, Activity.RESULT_CANCELED);

        // Another network: still on the scan screen.
        TestApp.tap(activity, R.id.btn_manual);
        // The phone joins another network, and the settings screen then returns.
        dashcam.connectWifi("\"HomeWifi\"");
        answerSystemScreen(activity, Settings.ACTION_WIFI_SETTINGS, Activity.RESULT_CANCELED);
        // The main looper clock is moved 5 seconds ahead, so any delayed check has run before the
        // test asserts that the scan screen stays.
        shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(R.id.scan_device_fragment, TestApp.destination(activity));

        // The dashcam's hotspot, joined by hand.
        TestApp.tap(activity, R.id.btn_manual);
        // Joining the dashcam's own hotspot by hand is what moves the app to the dashcam page.
        dashcam.joinHotspot();
        answerSystemScreen(activity, Settings.ACTION_WIFI_SETTINGS, Activity.RESULT_CANCELED);
        waitForDestination(activity, R.id.dashcam_fragment);
    }

    @Test
    public void bluetoothOffIsTurnedOnBeforeTheScan() throws Exception {
        MainActivity activity = TestApp.start(ALL_PERMISSIONS);
        dashcam().install(activity.getApplication());
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        // With the adapter off, the search must ask to turn Bluetooth on, and no scan callback may
        // be registered yet.
        shadowOf(manager.getAdapter()).setEnabled(false);
        LoginTest.signIn(activity, TestApp.EMAIL, TestApp.PASSWORD);
        waitForDestination(activity, R.id.search_dashcam_fragment);
        TestApp.tap(activity, R.id.btn_search_dashcam);
        waitForSystemScreen(activity, BluetoothAdapter.ACTION_REQUEST_ENABLE);
        assertTrue(shadowOf(manager.getAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());

        // The adapter is turned on before the request is answered, so the scan that follows the OK
        // can start.
        shadowOf(manager.getAdapter()).setEnabled(true);
        answerSystemScreen(activity, BluetoothAdapter.ACTION_REQUEST_ENABLE, Activity.RESULT_OK);
        waitUntil("the scan", () -> !shadowOf(manager.getAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void aDashcamThatNeverAnswersIsReleasedByThePairingTimer() throws Exception {
        DashcamDevice dashcam = dashcam();
        // With answers off, the dashcam stays silent after the tap, and only the pairing timer
        // ends the wait.
        dashcam.answers = false;
        MainActivity activity = openScanWith(dashcam);
        rows(activity).getChildAt(0).performClick();
        waitUntil("the waiting row", () -> rows(activity).getChildAt(0).findViewById(R.id.pb_loading).isShown());

        // An explicit limit of 40 is passed, because the row's spinner clears only when the
        // pairing timer fires; the row is then enabled again, and the scan screen stays.
        waitUntil("the list reset", 40, () -> !rows(activity).getChildAt(0).findViewById(R.id.pb_loading).isShown());
        assertTrue(rows(activity).getChildAt(0).isEnabled());
        assertEquals(R.id.scan_device_fragment, TestApp.destination(activity));
    }
}
