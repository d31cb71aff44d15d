/*
 * Bound service that owns the app's one GATT client. A client calls initialize, then connect.
 * Connection and discovery callbacks arrive off the main thread, so the view model is updated with
 * postValue and post. Each notified frame goes through onReply, which drops short or recently
 * repeated frames and dispatches the rest by opcode. The notification subscription is made through
 * enableNotifications after discovery has succeeded.
 */
package com.quanotra.cdrinstalltool.bluetooth;

import static com.quanotra.cdrinstalltool.bluetooth.SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import com.quanotra.base.util.LogUtils;
import com.quanotra.cdrinstalltool.BroadcastManager;
import com.quanotra.cdrinstalltool.CdrVendorInfo;
import com.quanotra.cdrinstalltool.MainViewModel;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The GATT link to the dashcam. Connection and service discovery reach MainViewModel's
 * bluetoothConnected and bluetoothNotify, and every notified reply frame is decoded into the
 * BroadcastManager events and MainViewModel's channels.
 */
@SuppressLint("MissingPermission")
public class BluetoothLeService extends Service {

    /**
     * The dashcam answers every request with its whole state, and some replies make a screen ask
     * again; a frame equal to the last one of its opcode within this time is therefore dropped.
     */
    static final long REPEATED_REPLY_MILLIS = 2000L;

    /**
     * Works only for clients in the same process, as MainActivity is.
     */
    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();
    /**
     * For each opcode, this map holds a copy of the last frame and mLastReplyTimes holds its
     * uptime; both change only when a frame is not dropped as a repeat.
     */
    private final Map<Byte, byte[]> mLastReplies = new HashMap<>();
    private final Map<Byte, Long> mLastReplyTimes = new HashMap<>();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private String mBluetoothDeviceAddress;
    /**
     * Null until setMainViewModel is called, and every use checks for null. Replies decoded before
     * then still reach BroadcastManager but not the view model.
     */
    private MainViewModel mMainViewModel;

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            LogUtils.d("onConnectionStateChange() status : " + status + ", newState : " + newState);
            // Discovery is started only after the link is up; its outcome arrives in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                postConnected(true);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                postConnected(false);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogUtils.d("onServicesDiscovered() status : " + status);
            // A failed discovery posts nothing, so bluetoothNotify stays false and MainActivity
            // never starts the GATT check.
            if (status == BluetoothGatt.GATT_SUCCESS && mMainViewModel != null) {
                mMainViewModel.getBluetoothNotify().postValue(true);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onReply(characteristic.getValue());
        }
    };

    /** The channels that the decoded replies go to. */
    public void setMainViewModel(MainViewModel mainViewModel) {
        mMainViewModel = mainViewModel;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Closing here releases the GATT client once the last client has unbound.
        close();
        return super.onUnbind(intent);
    }

    /**
     * Safe to call more than once because the adapter is fetched only the first time. Returns
     * false when there is no BluetoothManager or no adapter.
     */
    public boolean initialize() {
        if (mBluetoothAdapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                LogUtils.e("Unable to initialize BluetoothManager.");
                return false;
            }
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        return mBluetoothAdapter != null;
    }

    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            LogUtils.w("BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // Reconnecting to the same address reuses the existing GATT object and returns its own
        // result; the stored replies are kept.
        if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            return mBluetoothGatt.connect();
        }
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // autoConnect is false, so this is a direct connection attempt.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        mBluetoothDeviceAddress = address;
        // Clearing only the frames is enough to let the first frames on the new link through: with
        // no stored frame, Arrays.equals fails even if an old time is still stored.
        mLastReplies.clear();
        return true;
    }

    /**
     * The GATT object is kept, so connect with the same address can reuse it; close is what
     * releases it.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        // With the address cleared, the next connect builds a new GATT object even for the same
        // device.
        mBluetoothDeviceAddress = null;
    }

    public List<BluetoothGattService> getSupportedGattServices() {
        // Null before any connect and after close.
        return mBluetoothGatt == null ? null : mBluetoothGatt.getServices();
    }

    /**
     * A null characteristic (one the dashcam does not have) is skipped.
     */
    public void enableNotifications(BluetoothGattCharacteristic characteristic, boolean enable) {
        if (mBluetoothGatt == null || characteristic == null) {
            return;
        }
        mBluetoothGatt.setCharacteristicNotification(characteristic, enable);
        // Notifications need both the local registration above and a write of the standard client
        // configuration descriptor to the dashcam. A characteristic without that descriptor gets
        // only the local registration.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt == null) {
            LogUtils.w("BluetoothGatt not initialized");
            return;
        }
        // The caller must set the characteristic's value first; this only queues the write, and
        // its boolean result is not returned.
        mBluetoothGatt.writeCharacteristic(characteristic);
    }

    private void postConnected(boolean connected) {
        if (mMainViewModel != null) {
            mMainViewModel.getBluetoothConnected().postValue(connected);
            if (!connected) {
                // Disconnection also resets bluetoothNotify, so a new connection has to be
                // discovered again before MainActivity starts the GATT check.
                mMainViewModel.getBluetoothNotify().postValue(false);
            }
        }
    }

    /**
     * Decodes one reply frame [opcode, 0, payload...].
     */
    void onReply(byte[] frame) {
        LogUtils.d("onReply() frame : " + Utility.PrintBytesToHexString(frame));
        // A frame shorter than 2 bytes has no room for the opcode and the byte after it, so it is
        // dropped before the repeat check.
        if (frame == null || frame.length < 2 || isRepeated(frame)) {
            return;
        }
        // Byte 1 is skipped without being checked. For example, [0x06, 0, 0x00] gives payload
        // [0x00].
        byte[] payload = Arrays.copyOfRange(frame, 2, frame.length);
        String text = new String(payload, StandardCharsets.UTF_8);
        switch (frame[0]) {
            case SampleGattAttributes.REPLY_VENDOR_INFO:
                // The -1 limit keeps trailing empty fields: "M\nS\nP\nK\nssid\n" splits into 6
                // fields with an empty password and is accepted, while without -1 it would give 5
                // and be rejected.
                String[] fields = text.split("\n", -1);
                // With fewer than 6 fields the whole reply is dropped; fields after the sixth are
                // ignored.
                if (fields.length < 6) {
                    LogUtils.e("onReply() vendor info has " + fields.length + " fields");
                    return;
                }
                CdrVendorInfo info = new CdrVendorInfo();
                info.mModelName = fields[0];
                info.mSerialNumber = fields[1];
                info.mPlanType = fields[2];
                info.mSku = fields[3];
                info.mWifiSsid = fields[4];
                info.mWifiPwd = fields[5];
                BroadcastManager.actionCdrVendorInfoEvent().post(info);
                if (mMainViewModel != null) {
                    mMainViewModel.getWifiSsid().post(info.mWifiSsid);
                    mMainViewModel.getWifiPwd().post(info.mWifiPwd);
                }
                break;
            case SampleGattAttributes.REPLY_HOTSPOT:
                // Needs both bytes; a one-byte payload, or no view model yet, leaves the reply
                // unhandled.
                if (mMainViewModel == null || payload.length < 2) {
                    return;
                }
                if (payload[0] == 0) {
                    // the hotspot is off: the app switches it on
                    mMainViewModel.getSwitchHotspot().post(true);
                } else {
                    // The auto-connect flag is posted before the connect request, so listeners of
                    // startWifiConnect can already see it.
                    mMainViewModel.getWifiAutoConnect().post(payload[1] == 1);
                    mMainViewModel.getStartWifiConnect().post(null);
                }
                break;
            case SampleGattAttributes.REPLY_IP_ADDRESS:
                BroadcastManager.actionIpAddressEvent().post(text);
                break;
            case SampleGattAttributes.REPLY_CAMERA_LIST:
                BroadcastManager.actionCameraListEvent().post(text);
                break;
            case SampleGattAttributes.REPLY_CAMERA_SETTING_UVC:
                // These single-value replies use only the first payload byte; an empty payload
                // posts nothing.
                if (payload.length > 0) {
                    BroadcastManager.actionGetCameraSettingUvc().post(payload[0]);
                }
                break;
            case SampleGattAttributes.REPLY_TVI_COUNT:
                if (payload.length > 0) {
                    BroadcastManager.actionGetTviCountEvent().post(payload[0]);
                }
                break;
            case SampleGattAttributes.REPLY_DRIVER_SIDE:
                if (payload.length > 0) {
                    BroadcastManager.actionGetDriverSideEvent().post(payload[0]);
                }
                break;
            case SampleGattAttributes.REPLY_SWITCH_CAMERA:
                // The camera index goes out as the hex text of the payload bytes, not as a number.
                BroadcastManager.actionSwitchCamEvent().post(Utility.PrintBytesToHexString(payload));
                break;
            case SampleGattAttributes.REPLY_TVI_ON_OFF:
                // Joins the payload bytes with commas, e.g. [0, 2, 3] becomes "0,2,3"; an empty
                // payload posts "".
                StringBuilder states = new StringBuilder();
                for (byte state : payload) {
                    states.append(states.length() > 0 ? "," : "").append(state);
                }
                BroadcastManager.actionGetTviOnOffEvent().post(states.toString());
                break;
            default:
                // An unknown opcode is only logged, though its frame has already been stored for
                // the repeat check.
                LogUtils.w("onReply() unknown opcode " + frame[0]);
        }
    }

    /**
     * A frame is a repeat only if it equals the stored frame for its opcode and arrived within
     * REPEATED_REPLY_MILLIS of the stored time. Repeats do not refresh that time. For example,
     * identical frames at 1000, 2500 and 3100 ms: the one at 2500 is dropped (1500 < 2000), and
     * the one at 3100 passes (2100 ≥ 2000). uptimeMillis only moves forward, so clock changes do
     * not affect this.
     */
    private boolean isRepeated(byte[] frame) {
        long now = SystemClock.uptimeMillis();
        byte opcode = frame[0];
        Long lastTime = mLastReplyTimes.get(opcode);
        boolean repeated = Arrays.equals(mLastReplies.get(opcode), frame)
                && lastTime != null && now - lastTime < REPEATED_REPLY_MILLIS;
        if (!repeated) {
            // A copy is stored so later changes to the caller's array cannot alter the comparison.
            mLastReplies.put(opcode, frame.clone());
            mLastReplyTimes.put(opcode, now);
        }
        return repeated;
    }
}
