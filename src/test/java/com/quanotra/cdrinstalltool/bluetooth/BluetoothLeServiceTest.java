/*
 * Feeds byte frames straight into BluetoothLeService.onReply and checks what each opcode
 * publishes, either on a BroadcastManager event or on a MainViewModel channel. Each test records
 * the streams it expects before sending, and every reply idles the main looper so posted values
 * arrive before the asserts. Frames are built as an opcode byte, a second byte left at zero, then
 * the payload. Further tests cover the two outcomes of the hotspot reply, the filter for repeated
 * frames and the rejection of short or truncated frames.
 */
package com.quanotra.cdrinstalltool.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jeremyliao.liveeventbus.core.Observable;
import com.quanotra.cdrinstalltool.BroadcastManager;
import com.quanotra.cdrinstalltool.CdrVendorInfo;
import com.quanotra.cdrinstalltool.MainViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The dashcam's reply frames, each decoded into the event or channel its screen listens on. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothLeServiceTest {
    private BluetoothLeService mService;
    private MainViewModel mMainViewModel;

    @Before
    public void setUp() {
        // Robolectric builds the service so onCreate runs, and a fresh view model is handed to it,
        // so its channels start empty for each test.
        mService = Robolectric.buildService(BluetoothLeService.class).create().get();
        mMainViewModel = new MainViewModel(RuntimeEnvironment.getApplication());
        mService.setMainViewModel(mMainViewModel);
    }

    /**
     * The observer is never removed, so the list keeps filling for the rest of the test; values
     * show up only after posted main-looper work has run.
     */
    private static <T> List<T> record(Observable<T> observable) {
        List<T> values = new ArrayList<>();
        observable.observeForever(values::add);
        return values;
    }

    private void reply(int opcode, byte... payload) {
        // Frame layout: index 0 holds the opcode, index 1 stays zero, and the payload starts at
        // index 2; for example, reply(0x05, 1) sends {5, 0, 1}.
        byte[] frame = new byte[payload.length + 2];
        frame[0] = (byte) opcode;
        System.arraycopy(payload, 0, frame, 2, payload.length);
        mService.onReply(frame);
        // Idling runs whatever onReply posted to the main looper, so the recorded lists are
        // complete when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachReplyReachesItsEvent() {
        List<CdrVendorInfo> vendorInfo = record(BroadcastManager.actionCdrVendorInfoEvent());
        List<String> ssids = record(mMainViewModel.getWifiSsid());
        List<String> passwords = record(mMainViewModel.getWifiPwd());
        List<String> ips = record(BroadcastManager.actionIpAddressEvent());
        List<String> cameras = record(BroadcastManager.actionCameraListEvent());
        List<Byte> uvc = record(BroadcastManager.actionGetCameraSettingUvc());
        List<Byte> tviCount = record(BroadcastManager.actionGetTviCountEvent());
        List<Byte> driverSide = record(BroadcastManager.actionGetDriverSideEvent());
        List<String> tviOnOff = record(BroadcastManager.actionGetTviOnOffEvent());
        List<String> switched = record(BroadcastManager.actionSwitchCamEvent());

        // The payload holds six newline-separated fields; the test checks fields two to four on
        // the vendor info and fields five and six on the Wi-Fi SSID and password channels.
        reply(0x01, "T100\nSN1\nPro\nT100-165\nCDR-#1\nsecret12".getBytes(StandardCharsets.UTF_8));
        assertEquals("SN1", vendorInfo.get(0).mSerialNumber);
        assertEquals("Pro", vendorInfo.get(0).mPlanType);
        assertEquals("T100-165", vendorInfo.get(0).mSku);
        assertEquals(List.of("CDR-#1"), ssids);
        assertEquals(List.of("secret12"), passwords);

        reply(0x03, "127.0.0.1".getBytes(StandardCharsets.UTF_8));
        reply(0x04, "3,0,3,1".getBytes(StandardCharsets.UTF_8));
        reply(0x05, (byte) 1);
        reply(0x06, (byte) 0);
        reply(0x07, (byte) 3);
        reply(0x09, (byte) 2);
        // One 0x13 reply feeds two events: the bytes 0, 2, 3 come out as the text "0,2,3" on the
        // TVI on/off event and as "02" on the switch event.
        reply(0x13, (byte) 0, (byte) 2, (byte) 3);
        assertEquals(List.of("127.0.0.1"), ips);
        assertEquals(List.of("3,0,3,1"), cameras);
        assertEquals(List.of((byte) 1), uvc);
        assertEquals(List.of((byte) 0), tviCount);
        assertEquals(List.of((byte) 3), driverSide);
        assertEquals(List.of("02"), switched);
        assertEquals(List.of("0,2,3"), tviOnOff);
    }

    @Test
    public void hotspotOffAsksForTheSwitchAndOnStartsTheWifiJoin() {
        List<Boolean> switchHotspot = record(mMainViewModel.getSwitchHotspot());
        List<Void> startWifiConnect = record(mMainViewModel.getStartWifiConnect());
        List<Boolean> autoConnect = record(mMainViewModel.getWifiAutoConnect());

        // With payload 0,0 the hotspot switch is requested and no Wi-Fi join starts; with payload
        // 1,1 the join starts once and auto-connect is set to true.
        reply(0x02, (byte) 0, (byte) 0);
        assertEquals(List.of(true), switchHotspot);
        assertEquals(0, startWifiConnect.size());

        reply(0x02, (byte) 1, (byte) 1);
        assertEquals(1, startWifiConnect.size());
        assertEquals(List.of(true), autoConnect);
    }

    @Test
    public void aRepeatedReplyIsDroppedUntilItsTimeIsOver() {
        List<Byte> tviCount = record(BroadcastManager.actionGetTviCountEvent());
        // The second identical frame falls inside the repeat window and is dropped, while the next
        // frame differs in payload and counts as new.
        reply(0x06, (byte) 1);
        reply(0x06, (byte) 1);
        assertEquals(1, tviCount.size());
        reply(0x06, (byte) 0);
        assertEquals(2, tviCount.size());

        // Advancing the main-looper clock by the window lets the same frame through again, so the
        // window is measured on that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BluetoothLeService.REPEATED_REPLY_MILLIS));
        reply(0x06, (byte) 0);
        assertEquals(3, tviCount.size());
    }

    @Test
    public void shortAndIncompleteFramesAreIgnored() {
        List<CdrVendorInfo> vendorInfo = record(BroadcastManager.actionCdrVendorInfoEvent());
        List<Byte> uvc = record(BroadcastManager.actionGetCameraSettingUvc());
        // A one-byte frame lacks the second header byte, reply(0x05) sends two bytes and no value,
        // and the vendor frame carries only two of its six fields; none of them publishes
        // anything.
        mService.onReply(new byte[]{0x05});
        reply(0x05);
        reply(0x01, "T100\nSN1".getBytes(StandardCharsets.UTF_8));
        assertEquals(0, uvc.size());
        assertEquals(0, vendorInfo.size());
    }
}
