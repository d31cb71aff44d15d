/*
 * Stand-in for the dashcam (a device, not to be had here) and for the phone's radios it is reached
 * through, played with Robolectric's Bluetooth and Wi-Fi shadows. Over BLE it advertises its name,
 * accepts the GATT connection, exposes the CDR service and characteristic, applies the set commands
 * to its state and answers every write with reply frames [opcode, 0, payload...]. An empty write
 * (a question the app leaves blank) is answered with its whole state; one while its hotspot is off
 * and already reported switches the hotspot on. The TVI commands [opcode, 0, tvi, camera] act on
 * the camera their last byte names; on/off toggles it. When the app asks to join the hotspot, the phone's
 * Wi-Fi joins it. Its web server answers on port 8080 of this machine, the address it reports
 * over BLE: small pages for the app's WebViews, and /stop-live, which it records. Its values come
 * from whoever builds it.
 */
package com.quanotra.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.quanotra.cdrinstalltool.bluetooth.SampleGattAttributes;

import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DashcamDevice {
    public static final String IP_ADDRESS = "127.0.0.1";

    public final String name;
    public final String address;
    public final String model;
    public final String serialNumber;
    public final String planType;
    public final String sku;
    public final String ssid;
    public final String password;

    /** Camera ids as the camera list reports them: 0 outward, 1 inward or TVI, 2 TVI, 3 UVC. */
    public List<Integer> cameraIds = new ArrayList<>(List.of(0, 1, 3, 2));
    /** 0 for two TVI cameras, anything else for four. */
    public byte tviCountCode = 1;
    /** false: it never answers a connection, as a dashcam out of reach. */
    public boolean answers = true;
    /** false: the phone cannot join its hotspot. */
    public boolean joinable = true;
    /** Whether the app should join its hotspot by hand (reported with the hotspot state). */
    public boolean refusesAutoConnect = false;

    public boolean hotspotOn;
    public byte uvc;
    public byte driverSide;
    public byte liveCamera;
    public final byte[] tviOn = {1, 1, 1, 1};
    public final int[] tviHorizontalFlips = new int[4];
    public final int[] tviVerticalFlips = new int[4];
    /** Every frame the app wrote, in order. */
    public final List<byte[]> received = Collections.synchronizedList(new ArrayList<>());

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Set<ConnectivityManager.NetworkCallback> mJoinedRequests = new HashSet<>();
    private Application mApplication;
    private BluetoothGatt mGatt;
    private BluetoothGattCallback mAppCallback;
    private BluetoothGattCharacteristic mCharacteristic;
    private boolean mHotspotReported;

    /** The paths the dashcam's web server was asked for, in order. */
    public static final List<String> WEB_REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer sWebServer;

    /** The dashcam's web server, once for all: a page a path, and an empty answer to /stop-live. */
    private static synchronized void startWebServer() throws IOException {
        if (sWebServer != null) {
            return;
        }
        sWebServer = HttpServer.create(new InetSocketAddress(IP_ADDRESS, 8080), 0);
        sWebServer.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            WEB_REQUESTS.add(path);
            byte[] page = (path.equals("/stop-live") ? "" : "<html><body><h1>Dashcam " + path + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length == 0 ? -1 : page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        sWebServer.start();
    }

    public DashcamDevice(String name, String address, String model, String serialNumber, String planType,
            String sku, String ssid, String password) {
        this.name = name;
        this.address = address;
        this.model = model;
        this.serialNumber = serialNumber;
        this.planType = planType;
        this.sku = sku;
        this.ssid = ssid;
        this.password = password;
    }

    /** Puts the dashcam in reach of the app's phone, with Bluetooth and Wi-Fi on. */
    public DashcamDevice install(Application application) throws IOException {
        startWebServer();
        mApplication = application;
        BluetoothAdapter adapter = adapter();
        shadowOf(adapter).setEnabled(true);
        wifiManager().setWifiEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> mHandler.post(() -> accept(gatt)));
        mHandler.post(this::watchWifiRequests);
        return this;
    }

    /** One advertisement, to every BLE scan that runs now. */
    public void advertise() {
        BluetoothDevice device = adapter().getRemoteDevice(address);
        ScanResult result = new ScanResult(device, null, -50, 0);
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter().getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The link drops, as when the dashcam goes out of reach. */
    public void dropLink() {
        mAppCallback.onConnectionStateChange(mGatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
    }

    private void accept(BluetoothGatt gatt) {
        if (!answers) {
            return;
        }
        mGatt = gatt;
        mHotspotReported = false;
        BluetoothGattService service = new BluetoothGattService(SampleGattAttributes.CDR_SERVICE_ID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mCharacteristic = new BluetoothGattCharacteristic(SampleGattAttributes.CDR_WRITE_CHARACTERISTIC_ID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        mCharacteristic.addDescriptor(new BluetoothGattDescriptor(SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(mCharacteristic);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(mCharacteristic);
        mAppCallback = shadowOf(gatt).getGattCallback();
        // The radio between the two: the app's writes reach the dashcam.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                mAppCallback.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                mAppCallback.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                mAppCallback.onCharacteristicWrite(gatt, characteristic, status);
                byte[] frame = characteristic.getValue().clone();
                mHandler.post(() -> onWrite(frame));
            }
        });
        shadowOf(gatt).notifyConnection(address);
    }

    private void onWrite(byte[] frame) {
        received.add(frame);
        if (frame.length == 0) {
            if (!hotspotOn && mHotspotReported) {
                hotspotOn = true;
            }
            sendState();
            return;
        }
        switch (frame[0]) {
            case 0x05:
                uvc = frame[2];
                reply(SampleGattAttributes.REPLY_CAMERA_SETTING_UVC, uvc);
                break;
            case 0x07:
                driverSide = frame[2];
                reply(SampleGattAttributes.REPLY_DRIVER_SIDE, driverSide);
                break;
            case 0x09:
                liveCamera = frame[2];
                reply(SampleGattAttributes.REPLY_SWITCH_CAMERA, liveCamera);
                break;
            case 0x0B:
                tviHorizontalFlips[frame[3] & 3]++;
                break;
            case 0x0C:
                tviVerticalFlips[frame[3] & 3]++;
                break;
            case 0x13:
                tviOn[frame[3] & 3] ^= 1;
                reply(SampleGattAttributes.REPLY_TVI_ON_OFF, tviOnCameras());
                break;
            default:
                break;
        }
    }

    /** The whole state, one reply frame a value. */
    private void sendState() {
        reply(SampleGattAttributes.REPLY_VENDOR_INFO, String.join("\n", model, serialNumber, planType, sku, ssid, password)
                .getBytes(StandardCharsets.UTF_8));
        reply(SampleGattAttributes.REPLY_HOTSPOT, (byte) (hotspotOn ? 1 : 0), (byte) (refusesAutoConnect ? 1 : 0));
        mHotspotReported = true;
        if (hotspotOn) {
            reply(SampleGattAttributes.REPLY_IP_ADDRESS, IP_ADDRESS.getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder cameras = new StringBuilder().append(cameraIds.size());
        cameraIds.forEach(id -> cameras.append(',').append(id));
        reply(SampleGattAttributes.REPLY_CAMERA_LIST, cameras.toString().getBytes(StandardCharsets.UTF_8));
        reply(SampleGattAttributes.REPLY_CAMERA_SETTING_UVC, uvc);
        reply(SampleGattAttributes.REPLY_TVI_COUNT, tviCountCode);
        reply(SampleGattAttributes.REPLY_DRIVER_SIDE, driverSide);
        reply(SampleGattAttributes.REPLY_TVI_ON_OFF, tviOnCameras());
    }

    private byte[] tviOnCameras() {
        ByteArrayOutputStream on = new ByteArrayOutputStream();
        for (int camera = 0; camera < tviOn.length; camera++) {
            if (tviOn[camera] == 1) {
                on.write(camera);
            }
        }
        return on.toByteArray();
    }

    private void reply(byte opcode, byte... payload) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(opcode);
        frame.write(0);
        frame.writeBytes(payload);
        byte[] bytes = frame.toByteArray();
        mHandler.post(() -> {
            mCharacteristic.setValue(bytes);
            mAppCallback.onCharacteristicChanged(mGatt, mCharacteristic);
        });
    }

    /** The phone's Wi-Fi: a request for the hotspot network is joined while the hotspot is on. */
    private void watchWifiRequests() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivityManager).getNetworkCallbacks())) {
            if (hotspotOn && joinable && mJoinedRequests.add(callback)) {
                joinHotspot();
                callback.onAvailable(ShadowNetwork.newInstance(1));
            }
        }
        mHandler.postDelayed(this::watchWifiRequests, 100);
    }

    /** The phone is on the hotspot, as after the user joined it in the Wi-Fi settings. */
    public void joinHotspot() {
        connectWifi("\"" + ssid + "\"");
    }

    /** The phone is on another network. */
    public void connectWifi(String quotedSsid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(quotedSsid);
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifiManager()).setConnectionInfo(info);
        ConnectivityManager connectivityManager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) mApplication.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    private WifiManager wifiManager() {
        return (WifiManager) mApplication.getSystemService(Context.WIFI_SERVICE);
    }
}
