/*
 * Drives a Bluetooth LE scan-and-connect screen. About 500 ms after construction it checks
 * location permissions, then, on Android 12 and later, Bluetooth scan and connect permissions;
 * only when both pass does it read the adapter and scanner and post whether Bluetooth is enabled.
 * The screen then starts a 10 s scan whose callback collects named devices into a LiveData list,
 * and connects to the selected device through a BluetoothLeService held in LiveData. After service
 * discovery it finds the CDR GATT service, enables notifications and writes commands after short
 * timer delays. Results reach the UI through LiveData fields and LiveEventBus channels, so
 * setBluetoothLeService must run before any method that reads the service.
 */
package com.quanotra.cdrinstalltool;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.quanotra.base.lifecycle.BaseAndroidViewModel;
import com.quanotra.base.util.LogUtils;
import com.quanotra.base.util.PermissionUtils;
import com.quanotra.cdrinstalltool.bluetooth.BluetoothLeService;
import com.quanotra.cdrinstalltool.bluetooth.SampleGattAttributes;
import com.quanotra.cdrinstalltool.bluetooth.Utility;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Instances come from get(), which routes the BluetoothManager through Factory because the
 * constructor needs more than the Application.
 */
public class ScanDeviceViewModel extends BaseAndroidViewModel {

    /**
     * Checked first by checkGeneralPermissions; any denied entry stops the flow before the
     * Bluetooth permission check runs.
     */
    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Checked only on Android 12 (API S) and later, where scanning and connecting need these
     * runtime grants.
     */
    private static final String[] REQUIRED_BLE_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    /**
     * ViewModelProvider returns the instance already stored for this fragment if there is one, so
     * on later calls the Factory, and the BluetoothManager passed here, are not used.
     */
    public static ScanDeviceViewModel get(Fragment fragment, BluetoothManager bluetoothManager) {
        Factory factory = new Factory(
                fragment.requireActivity().getApplication(),
                bluetoothManager
        );
        return new ViewModelProvider(fragment, factory).get(ScanDeviceViewModel.class);
    }

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;
    /**
     * Created lazily with the no-argument Handler constructor, which binds to the calling thread's
     * Looper, so startScanning must run on a looper thread such as main.
     */
    private Handler mHandlerScanning;
    /**
     * True from the moment a scan is set up until stopScanning runs; the timeout runnable reads it
     * to decide whether it still has to stop the scan.
     */
    private boolean mScanning;
    /**
     * Scan timeout in milliseconds: 10000 ms is 10 seconds.
     */
    private final long SCAN_PERIOD = 10000;
    /**
     * Set to null by stopScanning, so the next scan builds a fresh SampleScanCallback with an
     * empty device list.
     */
    private ScanCallback mScanCallback;

    /**
     * Reassigned on every checkGattServices call: cleared first, then set to the first CDR service
     * found.
     */
    private BluetoothGattService mGattService;
    /**
     * Filled from the CDR service by checkGattServices; writeDataToDevice writes only while
     * mGattCharacteristic_File_TX is non-null.
     */
    private BluetoothGattCharacteristic mGattCharacteristic_Control, mGattCharacteristic_ANCS, mGattCharacteristic_File_TX;

    private final MutableLiveData<Boolean> mIsLoading;
    private final MutableLiveData<Boolean> mIsScanning;
    private final MutableLiveData<BluetoothManager> mBluetoothManager;
    private final MutableLiveData<BluetoothLeService> mBluetoothLeService;
    private final MutableLiveData<List<BluetoothDevice>> mBluetoothDeviceLists;
    private final MutableLiveData<Boolean> mIsBluetoothConnected;
    private final MutableLiveData<Boolean> mIsBluetoothDiscovered;
    private final MutableLiveData<ScanDeviceAdapter.Item> mSelectedItem;
    private final MutableLiveData<Boolean> mAddDeviceResult;
    private final MutableLiveData<Boolean> mCdrHotspotStatus;
    private final MutableLiveData<CdrVendorInfo> mCdrVendorInfo;
    private final MutableLiveData<Boolean> mManualConnected;
    private final MutableLiveData<String> mWifiSSID;
    private final MutableLiveData<String> mWifiPwd;

    private final Observable<Boolean> mRequestBluetoothScanEvent;
    private final Observable<Boolean> mRequestBluetoothPairEvent;
    private final Observable<String> mMessageEvent;
    private final Observable<String> mBoundDeviceMessageEvent;
    private final Observable<String[]> mRequestPermissionsEvent;
    private final Observable<Void> mShowPermissionsDialogEvent;
    private final Observable<NavDirections> mEnterNextPageEvent;
    private final Observable<Void> mResetItemListEvent;
    private final Observable<Void> mStartWifiConnect;
    private final Observable<Boolean> mWifiConnectionStatus;

    private CompositeDisposable mPairDeviceDisposable;

    public ScanDeviceViewModel(Application application, BluetoothManager bluetoothManager) {
        super(application);
        mIsLoading = new MutableLiveData<>(false);
        // Starts true, so the screen shows a scanning state before any scan has run; the timeout
        // runnable switches it to false.
        mIsScanning = new MutableLiveData<>(true);
        mBluetoothManager = new MutableLiveData<>(bluetoothManager);
        // Stays null until setBluetoothLeService; every method that reads it through
        // requireNonNull throws NullPointerException before then.
        mBluetoothLeService = new MutableLiveData<>(null);
        mBluetoothDeviceLists = new MutableLiveData<>(new ArrayList<>());
        mIsBluetoothConnected = new MutableLiveData<>(false);
        mIsBluetoothDiscovered = new MutableLiveData<>(false);
        mSelectedItem = new MutableLiveData<>();
        mAddDeviceResult = new MutableLiveData<>(false);
        mCdrHotspotStatus = new MutableLiveData<>(false);
        mCdrVendorInfo = new MutableLiveData<>(new CdrVendorInfo());
        mManualConnected = new MutableLiveData<>();
        mWifiSSID = new MutableLiveData<>();
        mWifiPwd = new MutableLiveData<>();
        // Each channel key is the class name plus the field name, so all instances of this class
        // post to and observe the same bus channels.
        mRequestBluetoothScanEvent = LiveEventBus.get(getClass() + "mRequestBluetoothScanEvent", Boolean.class);
        mRequestBluetoothPairEvent = LiveEventBus.get(getClass() + "mRequestBluetoothPairEvent", Boolean.class);
        mMessageEvent = LiveEventBus.get(getClass() + "mMessageEvent", String.class);
        mBoundDeviceMessageEvent = LiveEventBus.get(getClass() + "mBoundDeviceMessageEvent", String.class);
        mRequestPermissionsEvent = LiveEventBus.get(getClass() + "mRequestPermissionsEvent", String[].class);
        mShowPermissionsDialogEvent = LiveEventBus.get(getClass() + "mShowPermissionsDialogEvent", Void.class);
        mEnterNextPageEvent = LiveEventBus.get(getClass() + "mEnterNextPageEvent", NavDirections.class);
        mResetItemListEvent = LiveEventBus.get(getClass() + "mResetItemListEvent", Void.class);
        mStartWifiConnect = LiveEventBus.get(getClass() + "mStartWifiConnect", Void.class);
        mWifiConnectionStatus = LiveEventBus.get(getClass() + "mWifiConnectionStatus", Boolean.class);
        // Schedules the first permission check; the constructor itself touches no Bluetooth API.
        init();
        try {
            // Kept apart from the base disposables so cancelTimer can clear the pairing timer
            // alone; if the class fails to load, the field stays null and the timer methods do
            // nothing.
            mPairDeviceDisposable = new CompositeDisposable();
        } catch (NoClassDefFoundError ignore) {
        }
    }

    /**
     * Waits 500 ms, then runs the check on the main thread with requestPermissions true, so denied
     * permissions are requested rather than shown as a dialog; errors are only logged.
     */
    private void init() {
        addDisposable(Completable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> checkGeneralPermissions(true), LogUtils::printStackTrace)
        );
    }

    public LiveData<Boolean> getIsLoading() {
        return mIsLoading;
    }

    public LiveData<Boolean> getIsScanning() {
        return mIsScanning;
    }

    public LiveData<Boolean> getIsBleConnected() {
        return mIsBluetoothConnected;
    }

    public LiveData<Boolean> getIsBleDiscovered() {
        return mIsBluetoothDiscovered;
    }

    public LiveData<BluetoothManager> getBluetoothManager() {
        return mBluetoothManager;
    }

    public LiveData<List<BluetoothDevice>> getBluetoothDeviceLists() {
        return mBluetoothDeviceLists;
    }

    public LiveData<ScanDeviceAdapter.Item> getSelectedItem() {
        return mSelectedItem;
    }

    public LiveData<Boolean> getAddDeviceResult() {
        return mAddDeviceResult;
    }

    public LiveData<Boolean> getCdrHotspotStatus() {
        return mCdrHotspotStatus;
    }

    public LiveData<CdrVendorInfo> getCdrVendorInfo() {
        return mCdrVendorInfo;
    }

    /**
     * Returned as mutable so the screen can write the manual-connection flag, SSID and password
     * directly.
     */
    public MutableLiveData<Boolean> getManualConnected() {
        return mManualConnected;
    }

    public MutableLiveData<String> getWifiSsid() {
        return mWifiSSID;
    }

    public MutableLiveData<String> getWifiPwd() {
        return mWifiPwd;
    }

    public Observable<String> getMessageEvent() {
        return mMessageEvent;
    }

    public Observable<String> getBoundDeviceMessageEvent() {
        return mBoundDeviceMessageEvent;
    }

    public Observable<String[]> getRequestPermissionsEvent() {
        return mRequestPermissionsEvent;
    }

    public Observable<Void> getShowPermissionsDialogEvent() {
        return mShowPermissionsDialogEvent;
    }

    public Observable<Boolean> getRequestBluetoothScanEvent() {
        return mRequestBluetoothScanEvent;
    }

    public Observable<Boolean> getRequestBluetoothPairEvent() {
        return mRequestBluetoothPairEvent;
    }

    public Observable<NavDirections> getEnterNextPageEvent() {
        return mEnterNextPageEvent;
    }

    public Observable<Void> getResetItemListEvent() {
        return mResetItemListEvent;
    }

    public Observable<Void> getStartWifiConnect() {
        return mStartWifiConnect;
    }

    public Observable<Boolean> getWifiConnectionStatus() {
        return mWifiConnectionStatus;
    }

    public void addNewDevice(String mac) {
        mIsLoading.setValue(true);
    }

    public void resetAddDeviceResult() {
        mAddDeviceResult.setValue(false);
    }

    /**
     * cancelTimer runs first, so repeated calls keep a single 30000 ms (30 s) countdown. When it
     * fires on the main thread, a null value is posted to mResetItemListEvent. startScanning calls
     * this at the start of every scan attempt.
     */
    public void pairDeviceTimer() {
        cancelTimer();
        if (mPairDeviceDisposable != null) {
            LogUtils.d("pairDeviceTimer()");
            mPairDeviceDisposable.add(Completable.timer(30000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                                LogUtils.d("pairDeviceTimer() mResetItemListEvent");
                                mResetItemListEvent.post(null);
                            },
                            LogUtils::printStackTrace));
        }
    }

    /**
     * clear() disposes pending timers but leaves the container usable. After destroyDisposable's
     * dispose(), any timer added later is disposed at once, so pairDeviceTimer no longer fires.
     */
    public void cancelTimer() {
        LogUtils.d("cancelTimer()");
        if (mPairDeviceDisposable != null)
            mPairDeviceDisposable.clear();
    }

    public void destroyDisposable() {
        if (mPairDeviceDisposable != null)
            mPairDeviceDisposable.dispose();
    }

    /**
     * Clears the connected flag before disconnecting, so startScanning and startPairBluetooth stop
     * treating the device as connected; throws if no service was set.
     */
    public void disconnectBluetoothService() {
        setBluetoothConnected(false);
        BluetoothLeService service = Objects.requireNonNull(mBluetoothLeService.getValue());
        LogUtils.d("disconnectBluetoothService");
        service.disconnect();
    }

    /**
     * Unlike disconnectBluetoothService, this leaves mIsBluetoothConnected unchanged.
     */
    public void closeBluetoothService() {
        BluetoothLeService service = Objects.requireNonNull(mBluetoothLeService.getValue());
        LogUtils.d("closeBluetoothService");
        service.close();
    }

    /**
     * When any location permission is denied, requestPermissions true posts the denied array for
     * the screen to request, and false posts the dialog event instead. When all are granted, the
     * Bluetooth check runs, and initBLE follows only if that check passes too.
     */
    public void checkGeneralPermissions(boolean requestPermissions) {
        String[] deniedPermissions = PermissionUtils.getDeniedPermissions(getApplication(), REQUIRED_SDK_PERMISSIONS);
        LogUtils.d("checkGeneralPermissions() deniedPermissions.length : " + deniedPermissions.length + ", requestPermissions : " + requestPermissions);
        if (deniedPermissions.length != 0) {
            if (!requestPermissions) {
                mShowPermissionsDialogEvent.post(null);
            } else {
                mRequestPermissionsEvent.post(deniedPermissions);
            }
        } else {
            // A false result means checkBluetoothPermissions has already posted a request or
            // dialog event, so nothing more is done here.
            if (!checkBluetoothPermissions(requestPermissions)) {
                LogUtils.d("checkPermissions() getAllPermissions()");
            } else {
                initBLE();
            }
        }
    }

    /**
     * Below Android 12 this returns true without checking anything. Every call with a denied
     * permission posts an event, including calls from stopScanning, startScanning and each scan
     * result.
     */
    public boolean checkBluetoothPermissions(boolean requestPermissions) {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] deniedPermissions = PermissionUtils.getDeniedPermissions(getApplication(), REQUIRED_BLE_PERMISSIONS);
            if (deniedPermissions.length != 0) {
                if (!requestPermissions) {
                    mShowPermissionsDialogEvent.post(null);
                } else {
                    mRequestPermissionsEvent.post(deniedPermissions);
                }
            }
            result = deniedPermissions.length == 0;
        }
        return result;
    }

    /**
     * Needs a non-null BluetoothManager. A null adapter means the device has no Bluetooth: the
     * method returns early, leaves the scanner unset and posts no scan event.
     */
    private void initBLE() {
        LogUtils.d("");
        BluetoothManager bluetoothManager = Objects.requireNonNull(mBluetoothManager.getValue());
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            LogUtils.d("Bluetooth is not supported on the device.");
            return;
        }
        mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        // Posts the adapter's enabled state on the scan channel, so the screen can ask to turn
        // Bluetooth on or start a scan.
        mRequestBluetoothScanEvent.post(isBluetoothEnable());
    }

    public void setBluetoothConnected(boolean value) {
        mIsBluetoothConnected.setValue(value);
    }

    /**
     * requireNonNull holds because the LiveData starts at false and is only ever set from a
     * primitive boolean.
     */
    public boolean isBluetoothConnected() {
        return Objects.requireNonNull(mIsBluetoothConnected.getValue());
    }

    /**
     * Reads mBluetoothAdapter, which initBLE must have set first.
     */
    public boolean isBluetoothEnable() {
        return mBluetoothAdapter.isEnabled();
    }

    public void setBluetoothLeService(BluetoothLeService service) {
        LogUtils.d("setBluetoothLeService() service : " + service);
        mBluetoothLeService.setValue(service);
    }

    /**
     * Same enabled check as initBLE, but posted on the pair channel, so the screen can tell a
     * pairing request from a scan request.
     */
    public void startCheckBluetooth() {
        LogUtils.d("startBLEService() bt searching---startBLE---");
        mRequestBluetoothPairEvent.post(isBluetoothEnable());
    }

    /**
     * Call after the service reports discovered services. A CDR UUID from checkGattServices means
     * both looked-up characteristics exist; notifications are then enabled on the control and ANCS
     * characteristics, and the vendor info request is scheduled 2 s later.
     */
    public void startCheckGattServices() {
        BluetoothLeService service = Objects.requireNonNull(mBluetoothLeService.getValue());
        UUID connectedServiceUuid = checkGattServices(service.getSupportedGattServices());
        LogUtils.d("onReceive: connectedServiceUuid : " + connectedServiceUuid);
        if (connectedServiceUuid != null && connectedServiceUuid.equals(SampleGattAttributes.CDR_SERVICE_ID)) {
            setNotifications(mGattCharacteristic_Control, true);
            setNotifications(mGattCharacteristic_ANCS, true);
            startGetVendorInfo();
        }
    }

    /**
     * Waits 2000 ms on the main thread before writing the vendor info request; errors are only
     * logged.
     */
    public void startGetVendorInfo() {
        addDisposable(Completable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getVendorInfo, LogUtils::printStackTrace));
    }

    /**
     * Sets the hotspot status true at once, 500 ms before the command is written, so the UI shows
     * the request rather than a reply from the device.
     */
    public void startSwitchHotspot() {
        mCdrHotspotStatus.setValue(true);
        addDisposable(Completable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> switchCdrHotspot(true), LogUtils::printStackTrace));
    }

    /**
     * Waits 500 ms on the main thread, then writes the installation-complete command.
     */
    public void startInstallationComplete() {
        addDisposable(Completable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::installationComplete, LogUtils::printStackTrace));
    }

    private void setNotifications(BluetoothGattCharacteristic characteristic, boolean enabled) {
        BluetoothLeService service = Objects.requireNonNull(mBluetoothLeService.getValue());
        service.enableNotifications(characteristic, enabled);
    }

    /**
     * Stores the bytes on the characteristic object before handing it to the service for writing;
     * throws if no service was set.
     */
    private void setWriteByte(BluetoothGattCharacteristic characteristic, byte[] data) {
        BluetoothLeService service = Objects.requireNonNull(mBluetoothLeService.getValue());
        characteristic.setValue(data);
        service.writeCharacteristic(characteristic);
    }

    /**
     * When no CDR characteristic has been found (no services checked yet, or the lookup failed),
     * the write is skipped and only logged.
     */
    public void writeDataToDevice(byte[] data) {
        LogUtils.d("writeDataToDevice() mGattCharacteristic_File_TX : " + mGattCharacteristic_File_TX);
        if (mGattCharacteristic_File_TX != null)
            setWriteByte(mGattCharacteristic_File_TX, data);
    }

    private void getVendorInfo() {
        LogUtils.d("getVendorInfo()");
        writeDataToDevice(new byte[]{});
    }

    private void switchCdrHotspot(boolean isOn) {
        LogUtils.d("switchCdrHotspot()");
        byte[] data = new byte[]{};
        LogUtils.d("switchCdrHotspot() data : " + Utility.PrintBytesToHexString(data));
        writeDataToDevice(data);
    }

    private void installationComplete() {
        LogUtils.d("installationComplete()");
        writeDataToDevice(new byte[]{});
    }

    private void getCameraSettingUvc() {
        LogUtils.d("getCameraSettingUvc()");
        writeDataToDevice(new byte[]{});
    }

    /**
     * Sends three bytes: two fixed leading bytes, then the caller's value.
     */
    private void setCameraSettingUvc(byte value) {
        LogUtils.d("setCameraSettingUvc() value : " + value);
        writeDataToDevice(new byte[]{0x05, 0x00, value});
    }

    private void getAiSettingDriverSide() {
        LogUtils.d("getAiSettingDriverSide()");
        writeDataToDevice(new byte[]{});
    }

    /**
     * Same three-byte layout as setCameraSettingUvc, with a different fixed first byte.
     */
    private void setAiSettingDriverSide(byte value) {
        LogUtils.d("setAiSettingDriverSide() value : " + value);
        writeDataToDevice(new byte[]{0x07, 0x00, value});
    }

    /**
     * Returns false without scanning when already connected or when Bluetooth permissions are
     * denied. Returns true when a scan starts or one is already running. Each call restarts the
     * pairing timer and re-reads the scanner from the adapter.
     */
    public boolean startScanning() {
        LogUtils.d("startScanning() isBleConnected : " + isBluetoothConnected());
        if (isBluetoothConnected())
            return false;
        pairDeviceTimer();
        mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        // A new scan is set up only when there is no callback or no scan running; otherwise the
        // call just logs and returns true.
        if (mScanCallback == null || !mScanning) {
            LogUtils.d("Starting Lollipop+ Scanning");
            mIsScanning.setValue(true);
            if (mHandlerScanning == null)
                mHandlerScanning = new Handler();
            // Drops any pending timeout from an earlier scan, so only one 10 s stop is ever
            // scheduled.
            mHandlerScanning.removeCallbacksAndMessages(null);
            // Stop scanning after SCAN_PERIOD
            mHandlerScanning.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsScanning.setValue(false);
                    LogUtils.d("mHandlerScanning() mScanning : " + mScanning);
                    // False here means stopScanning already ran before the timeout, so there is
                    // nothing left to stop.
                    if (!mScanning) {
                        LogUtils.d("Activity already finish()");
                        return;
                    } else {
                        stopScanning();
                        List<BluetoothDevice> deviceList = Objects.requireNonNull(mBluetoothDeviceLists.getValue());
                        if (deviceList.size() > 0) {
                            LogUtils.d("Found " + deviceList.size() + " devices.");
                        } else {
                            LogUtils.d("No devices found.");
                        }
                    }
                }
            }, SCAN_PERIOD);

            if (mScanCallback == null) {
                mScanCallback = new SampleScanCallback();
            }
            // Set before the permission check, so after a denial the pending timeout still sees
            // true and calls stopScanning.
            mScanning = true;
            if (!checkBluetoothPermissions(true)) {
                return false;
            }
            // The single criteria-free filter plus balanced mode reports every advertising device
            // at moderate power.
            mBluetoothLeScanner.startScan(buildScanFilters(), buildScanSettings(), mScanCallback);
        } else {
            LogUtils.d("Scanning already started.");
        }
        return true;
    }

    /**
     * With permissions denied it returns before clearing anything, so the callback and flag keep
     * their values. Otherwise it stops the scan and drops the callback; mBluetoothDeviceLists
     * keeps the old list until the next callback adds its first device.
     */
    public void stopScanning() {
        LogUtils.d("Stopping Lollipop+ Scanning mBluetoothLeScanner : " + mBluetoothLeScanner);
        if (mBluetoothLeScanner != null) {
            if (!checkBluetoothPermissions(true)) {
                return;
            }
            mBluetoothLeScanner.stopScan(mScanCallback);
        }
        mScanCallback = null;
        mScanning = false;
    }

    public void setSelectedItem(ScanDeviceAdapter.Item item) {
        mSelectedItem.setValue(item);
    }

    /**
     * Does nothing when already connected. Otherwise it needs both a selected item and a service,
     * or it throws. If initialize() returns false it logs and stops; else it connects by the
     * device's MAC address. The connected flag is not set here.
     */
    public void startPairBluetooth() {
        LogUtils.d("startPairBluetooth() isBluetoothConnected : " + isBluetoothConnected());
        if (isBluetoothConnected()) {
            LogUtils.d("startPairBluetooth() connectDeviceWithMac--have been connected~");
            return;
        }
        ScanDeviceAdapter.Item item = Objects.requireNonNull(mSelectedItem.getValue());
        BluetoothDevice device = item.device;
        BluetoothLeService service = Objects.requireNonNull(mBluetoothLeService.getValue());
        LogUtils.d("startPairBluetooth() service : " + service);
        LogUtils.d("onServiceConnected(): connect to addr = " + device);
        if (!service.initialize()) {
            LogUtils.e("Unable to initialize Bluetooth");
            return;
        }
        service.connect(device.getAddress());
    }

    /**
     * A ScanFilter built with no criteria matches every device, so the name check in
     * SampleScanCallback is the only selection.
     */
    private List<ScanFilter> buildScanFilters() {
        List<ScanFilter> scanFilters = new ArrayList<>();
        scanFilters.add(new ScanFilter.Builder().build());
        return scanFilters;
    }

    private ScanSettings buildScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
        return builder.build();
    }

    /**
     * Returns the CDR service UUID only when the list is non-null, contains a service with that
     * UUID and both characteristic lookups succeed; every other case returns null. The first
     * matching service wins.
     */
    private UUID checkGattServices(List<BluetoothGattService> gattServicesList) {
        LogUtils.d("checkGattServices()");
        mGattService = null;
        if (gattServicesList == null) {
            LogUtils.e("displayGattServices: null list");
            return null;
        }

        for (int i = 0; i < gattServicesList.size(); i++) {
            LogUtils.d("gattServicesList.get(i).getUuid() : " + gattServicesList.get(i).getUuid());
            if (gattServicesList.get(i).getUuid().equals(SampleGattAttributes.CDR_SERVICE_ID)) {
                mGattService = gattServicesList.get(i);
                LogUtils.d("Find supported service CDR_SERVICE_ID");
                break;
            }
        }
        if (mGattService == null) {
            LogUtils.e("No supported service existed.");
            return null;
        }

        if (mGattService.getUuid().equals(SampleGattAttributes.CDR_SERVICE_ID)) {
            mGattCharacteristic_Control = mGattService.getCharacteristic(SampleGattAttributes.CDR_WRITE_CHARACTERISTIC_ID);
            mGattCharacteristic_File_TX = mGattService.getCharacteristic(SampleGattAttributes.CDR_WRITE_CHARACTERISTIC_ID);
            LogUtils.d("mGattCharacteristic_Control : " + mGattCharacteristic_Control);
            LogUtils.d("mGattCharacteristic_File_TX : " + mGattCharacteristic_File_TX);
            // A null from either lookup still leaves mGattService set, but the caller gets null
            // and enables nothing.
            if (mGattCharacteristic_Control == null || mGattCharacteristic_File_TX == null) {
                LogUtils.e("No supported characteristic existed.");
                return null;
            }
            return mGattService.getUuid();
        } else {
            LogUtils.e("Supported service existed but contain error CHARACTERISTIC ID");
            return null;
        }
    }

    /**
     * Replaces the whole info object; enterDashcamPage reads its four fields later.
     */
    public void setCdrVendorInfo(CdrVendorInfo info) {
        mCdrVendorInfo.setValue(info);
    }

    /**
     * Saves model name, serial number, plan type and SKU through SettingConfigs before posting the
     * navigation direction, so the next page can rely on the stored copy. Throws if the vendor
     * info LiveData holds null.
     */
    public void enterDashcamPage(int currentId) {
        CdrVendorInfo cdrVendorInfo = Objects.requireNonNull(mCdrVendorInfo.getValue());
        String modelName = cdrVendorInfo.mModelName;
        String serialNumber = cdrVendorInfo.mSerialNumber;
        String planType = cdrVendorInfo.mPlanType;
        String sku = cdrVendorInfo.mSku;
        SettingConfigs.Dashcam dashcam = new SettingConfigs.Dashcam(modelName, serialNumber, planType, sku);
        SettingConfigs.saveDashcam(getApplication(), dashcam);
        //send dashcam info
        NavDirections direction = ScanDeviceFragmentDirections.
                actionScanDashcamToDashcam(currentId, modelName, serialNumber, planType, sku);
        mEnterNextPageEvent.post(direction);
    }

    public void enterInitDevicePage(String modelName, String planType, String sku) {
    }

    /**
     * create ignores modelClass and always builds a ScanDeviceViewModel, so the unchecked cast is
     * correct only when that class is requested.
     */
    @SuppressWarnings("unchecked")
    private static class Factory extends ViewModelProvider.AndroidViewModelFactory {

        private final Application application;
        private final BluetoothManager bluetoothManager;

        Factory(Application application, BluetoothManager bluetoothManager) {
            super(application);
            this.application = application;
            this.bluetoothManager = bluetoothManager;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ScanDeviceViewModel(application, bluetoothManager);
        }
    }

    /**
     * Each instance keeps its own device list, so a new callback, created after stopScanning
     * cleared the old one, starts empty.
     */
    private class SampleScanCallback extends ScanCallback {

        /**
         * The same ArrayList instance is set into LiveData on every addition, so observers receive
         * one reference that keeps growing.
         */
        ArrayList<BluetoothDevice> mDevices = new ArrayList<>();

        /**
         * Only logged; with the default report delay of zero, results arrive through onScanResult
         * instead.
         */
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            LogUtils.d("onBatchScanResults");
        }

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            super.onScanResult(callbackType, result);
            final BluetoothDevice device = result.getDevice();

            // Checked before getName, which needs BLUETOOTH_CONNECT on Android 12 and later; a
            // denial also posts a permission event for every result received.
            if (!checkBluetoothPermissions(true)) {
                return;
            }

            String name = device.getName();
            // Only named devices matching the expected prefix are listed
            if ((name != null) && (name.length() > 0) && !(name.equals("null"))) {
                if ((name.length() >= 7) && (name.startsWith("")) || (name.length() >= 7) && name.startsWith("")) {
                    String deviceDetail = "Find bluetoothDevice: addr = " + device.getAddress() + "; (" + name + ")";

                    LogUtils.d("addDevice() " + deviceDetail);

                    // BluetoothDevice equality compares addresses, so repeated advertisements from
                    // one device add it only once and do not re-set the LiveData.
                    if (!mDevices.contains(device)) {
                        mDevices.add(device);
                        mBluetoothDeviceLists.setValue(mDevices);
                    }
                }
            }
        }

        /**
         * Failures are not reported to the UI; the 10 s timeout still runs and resets the scanning
         * state.
         */
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    }
}
