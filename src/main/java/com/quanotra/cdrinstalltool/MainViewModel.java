/*
 * Shared Android ViewModel that controls a Bluetooth LE device from the UI. It checks runtime
 * permissions, finds one GATT service and its write characteristic, and sends short byte commands
 * to that characteristic after fixed delays. Callers get the activity-scoped instance through
 * get(), hand it a BluetoothLeService with setBluetoothLeService(), and then call
 * startCheckGattServices(); until that finds the characteristic, writeDataToDevice() does nothing.
 * Each start* method schedules its command on the main thread with an RxJava timer, and UI state
 * is exposed as MutableLiveData and LiveEventBus channels. It also sets up logging to a per-day
 * file under the app's external files directory.
 */
package com.quanotra.cdrinstalltool;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.quanotra.cdrinstalltool.bluetooth.SampleGattAttributes.CDR_SERVICE_ID;
import static com.quanotra.cdrinstalltool.bluetooth.SampleGattAttributes.CDR_WRITE_CHARACTERISTIC_ID;
import static com.quanotra.cdrinstalltool.bluetooth.Utility.PrintBytesToHexString;
import static io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread;
import static java.lang.String.format;
import static java.util.Objects.requireNonNull;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.quanotra.base.lifecycle.BaseAndroidViewModel;
import com.quanotra.base.util.LogUtils;
import com.quanotra.base.util.PermissionUtils;
import com.quanotra.cdrinstalltool.bluetooth.BluetoothLeService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Holds the connection state and GATT handles found by checkGattServices, so every command method
 * depends on that lookup having run first on the same instance.
 */
public class MainViewModel extends BaseAndroidViewModel {
    private final MutableLiveData<Boolean> mAllPermissions = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mBluetoothConnected = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mBluetoothNotify = new MutableLiveData<>();
    /**
     * These two start with a value (false and null), while the other LiveData fields stay unset
     * until something posts to them.
     */
    private final MutableLiveData<Boolean> mCdrHotspotStatus = new MutableLiveData<>(false);
    private final MutableLiveData<BluetoothLeService> mBluetoothLeService = new MutableLiveData<>(null);
    /**
     * Each channel key is the class's toString() plus a suffix, so these events are kept apart
     * from bus channels keyed by other classes.
     */
    private final Observable<Boolean> mSwitchHotspot = LiveEventBus.get(getClass() + "mSwitchHotspot", Boolean.class);
    private final Observable<Boolean> mWifiConnectionStatus = LiveEventBus.get(getClass() + "mWifiConnectionStatus", Boolean.class);
    private final Observable<Void> mStartWifiConnect = LiveEventBus.get(getClass() + "mStartWifiConnect", Void.class);
    private final Observable<Void> mInstallationComplete = LiveEventBus.get(getClass() + "mInstallationComplete", Void.class);
    private final Observable<Boolean> mWait = LiveEventBus.get(getClass() + "mWait", Boolean.class);
    private final Observable<Boolean> mWifiAutoConnect = LiveEventBus.get(getClass() + "mWifiAutoConnect", Boolean.class);
    private final Observable<String> mWifiSsid = LiveEventBus.get(getClass() + "mWifiSsid", String.class);
    private final Observable<String> mWifiPwd = LiveEventBus.get(getClass() + "", String.class);
    private final Observable<Void> mResetVendorInfo = LiveEventBus.get(getClass() + "mResetVendorInfo", Void.class);
    private final Observable<String[]> mRequestPermissionsEvent = LiveEventBus.get(getClass() + "mRequestPermissionsEvent", String[].class);
    private final Observable<Void> mShowPermissionsDialogEvent = LiveEventBus.get(getClass() + "mShowPermissionsDialogEvent", Void.class);
    /**
     * Kept apart from addDisposable so the wait-dialog timeout can be cleared or disposed on its
     * own; stays null when the constructor catches NoClassDefFoundError, and every method that
     * uses it checks for null first.
     */
    private CompositeDisposable mWaitDialogTimer;
    /**
     * Filled only by checkGattServices; the service field is never reset there, so a service found
     * by an earlier call is kept if a later list lacks it.
     */
    private BluetoothGattService mGattService;
    private BluetoothGattCharacteristic mGattCharacteristic_Control;
    private BluetoothGattCharacteristic mGattCharacteristic_ANCS;
    private BluetoothGattCharacteristic mGattCharacteristic_File_TX;
    /**
     * Passed to PermissionUtils.getDeniedPermissions; checkStoragePermissions uses the storage
     * pair and checkGeneralPermissions uses the location pair.
     */
    private static final String[] REQUIRE_STORAGE_PERMISSIONS = new String[]{
            WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE
    };
    private static final String[] REQUIRE_GENERAL_PERMISSIONS = new String[]{
            ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION
    };
    public static MainViewModel get(@NonNull FragmentActivity activity) {
        return new ViewModelProvider(activity).get(MainViewModel.class);
    }

    /**
     * Scoped to the host activity rather than the fragment, so fragments and their activity share
     * the same instance and its GATT state.
     */
    public static MainViewModel get(@NonNull Fragment fragment) {
        return new ViewModelProvider(fragment.requireActivity()).get(MainViewModel.class);
    }

    public MainViewModel(@NonNull Application application) {
        super(application);
        init();
        // If CompositeDisposable cannot be loaded, the field is set to null and cancelWaitDialog,
        // removeTimer and clearDisposable turn into no-ops.
        try {
            mWaitDialogTimer = new CompositeDisposable();
        } catch (NoClassDefFoundError error) {
            mWaitDialogTimer = null;
        }
    }

    /**
     * Configures logging at once, then checks location permissions 500 ms later on the main
     * thread, asking for them (true) rather than posting the dialog event.
     */
    @SuppressLint("CheckResult")
    private void init() {
        initLogFile();
        addDisposable(Completable.timer(500L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(() -> {
            checkGeneralPermissions(true);
        }, LogUtils::printStackTrace));
    }

    /**
     * When nothing is denied, nothing is posted. Otherwise, with requestPermissions true the
     * denied names go out on mRequestPermissionsEvent so an observer can request them; with false
     * only mShowPermissionsDialogEvent is posted. Example: if only ACCESS_COARSE_LOCATION is
     * denied and the flag is true, a one-element array is posted.
     */
    public void checkGeneralPermissions(boolean requestPermissions) {
        String[] deniedPermissions = PermissionUtils.getDeniedPermissions(getApplication(), REQUIRE_GENERAL_PERMISSIONS);
        LogUtils.d(format("checkGeneralPermissions() deniedPermissions : %s, requestPermissions : %s", Arrays.toString(deniedPermissions), requestPermissions));
        if (deniedPermissions.length != 0) {
            if (requestPermissions) {
                mRequestPermissionsEvent.post(deniedPermissions);
            } else {
                mShowPermissionsDialogEvent.post(null);
            }
        }
    }

    /**
     * Same branching as checkGeneralPermissions, except that when both storage permissions are
     * granted it runs initLogFile again, so logging is reconfigured with the same settings.
     */
    public void checkStoragePermissions(boolean requestPermissions) {
        String[] deniedPermissions = PermissionUtils.getDeniedPermissions(getApplication(), REQUIRE_STORAGE_PERMISSIONS);
        LogUtils.d(format("checkStoragePermissions() deniedPermissions : %s, requestPermissions : %s", Arrays.toString(deniedPermissions), requestPermissions));
        if (deniedPermissions.length != 0) {
            if (requestPermissions) {
                mRequestPermissionsEvent.post(deniedPermissions);
            } else {
                mShowPermissionsDialogEvent.post(null);
            }
        } else {
            initLogFile();
        }
    }

    public MutableLiveData<Boolean> getAllPermissions() {
        return mAllPermissions;
    }

    public MutableLiveData<Boolean> getBluetoothConnected() {
        return mBluetoothConnected;
    }

    public MutableLiveData<Boolean> getBluetoothNotify() {
        return mBluetoothNotify;
    }

    public MutableLiveData<Boolean> getCdrHotspotStatus() {
        return mCdrHotspotStatus;
    }

    public MutableLiveData<BluetoothLeService> getBluetoothLeService() {
        return mBluetoothLeService;
    }

    public Observable<Boolean> getSwitchHotspot() {
        return mSwitchHotspot;
    }

    public Observable<Boolean> getWifiConnectionStatus() {
        return mWifiConnectionStatus;
    }

    public Observable<Void> getStartWifiConnect() {
        return mStartWifiConnect;
    }

    public Observable<Void> getInstallationComplete() {
        return mInstallationComplete;
    }

    public Observable<Boolean> getWait() {
        return mWait;
    }

    public Observable<Boolean> getWifiAutoConnect() {
        return mWifiAutoConnect;
    }

    public Observable<String> getWifiSsid() {
        return mWifiSsid;
    }

    public Observable<String> getWifiPwd() {
        return mWifiPwd;
    }

    public Observable<Void> getResetVendorInfo() {
        return mResetVendorInfo;
    }

    public Observable<String[]> getRequestPermissionsEvent() {
        return mRequestPermissionsEvent;
    }

    public Observable<Void> getShowPermissionsDialogEvent() {
        return mShowPermissionsDialogEvent;
    }

    /**
     * Returns the service UUID only when a service matching CDR_SERVICE_ID is known and its write
     * characteristic exists; returns null for a null list, a missing service or a missing
     * characteristic. As a side effect it stores the service and characteristic fields that every
     * later write uses.
     */
    private UUID checkGattServices(List<BluetoothGattService> gattServicesList) {
        LogUtils.d("checkGattServices()");
        if (gattServicesList == null) {
            LogUtils.e("displayGattServices: null list");
            return null;
        }

        // Stops at the first service whose UUID matches, so if the list holds the same UUID twice,
        // the first entry wins.
        for (int i = 0; i < gattServicesList.size(); i++) {
            LogUtils.d("gattServicesList.get(i).getUuid() : " + gattServicesList.get(i).getUuid());
            if (gattServicesList.get(i).getUuid().equals(CDR_SERVICE_ID)) {
                mGattService = gattServicesList.get(i);
                LogUtils.d("Find supported service CDR_SERVICE_ID");
                break;
            }
        }
        if (mGattService != null) {
            if (mGattService.getUuid().equals(CDR_SERVICE_ID)) {
                // The control and file-transfer fields are both looked up with the same
                // characteristic UUID.
                mGattCharacteristic_Control = mGattService.getCharacteristic(CDR_WRITE_CHARACTERISTIC_ID);
                mGattCharacteristic_File_TX = mGattService.getCharacteristic(CDR_WRITE_CHARACTERISTIC_ID);
                LogUtils.d("mGattCharacteristic_Control : " + mGattCharacteristic_Control);
                LogUtils.d("mGattCharacteristic_File_TX : " + mGattCharacteristic_File_TX);
                if (mGattCharacteristic_Control != null && mGattCharacteristic_File_TX != null) {
                    return mGattService.getUuid();
                } else {
                    LogUtils.e("No supported characteristic existed.");
                }
            } else {
                LogUtils.e("Supported service existed but contain error CHARACTERISTIC ID");
            }
        } else {
            LogUtils.e("No supported service existed.");
        }
        return null;
    }

    /**
     * Throws NullPointerException through requireNonNull when no BluetoothLeService has been set.
     */
    private void setNotifications(BluetoothGattCharacteristic gattCharacteristic, boolean enable) {
        BluetoothLeService bluetoothLeService = getBluetoothLeService().getValue();
        requireNonNull(bluetoothLeService);
        bluetoothLeService.enableNotifications(gattCharacteristic, enable);
    }

    /**
     * Sets the payload on the characteristic object and then asks the service to write it; the
     * order matters because the write sends whatever value the characteristic holds at that
     * moment.
     */
    private void setWriteByte(BluetoothGattCharacteristic gattCharacteristic, byte[] data) {
        BluetoothLeService bluetoothLeService = getBluetoothLeService().getValue();
        requireNonNull(bluetoothLeService);
        gattCharacteristic.setValue(data);
        bluetoothLeService.writeCharacteristic(gattCharacteristic);
    }

    /**
     * Uses setValue, so it must be called on the main thread; startCheckGattServices and every
     * write read this value back.
     */
    public void setBluetoothLeService(BluetoothLeService bluetoothLeService) {
        mBluetoothLeService.setValue(bluetoothLeService);
    }

    private void getVendorInfo() {
        LogUtils.d("getVendorInfo()");
        writeDataToDevice(new byte[]{});
    }

    private void switchCdrHotspot(boolean enable) {
        LogUtils.d("switchCdrHotspot()");
        byte[] data = new byte[]{};
        LogUtils.d("switchCdrHotspot() data : " + PrintBytesToHexString(data));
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

    private void setCameraSettingUvc(byte value) {
        LogUtils.d("setCameraSettingUvc() value : " + value);
        // A three-byte frame of two fixed leading bytes followed by the caller's value; for
        // example, value 1 sends {5, 0, 1}.
        writeDataToDevice(new byte[]{5, 0, value});
    }

    private void getAiSettingDriverSide() {
        LogUtils.d("getAiSettingDriverSide()");
        writeDataToDevice(new byte[]{});
    }

    private void setAiSettingDriverSide(byte value) {
        LogUtils.d("setAiSettingDriverSide() value : " + value);
        writeDataToDevice(new byte[]{7, 0, value});
    }

    private void setSwitchLiveViewCam(byte camId) {
        LogUtils.d("getSwitchLiveViewCam() camId : " + camId);
        writeDataToDevice(new byte[]{9, 0, camId});
    }

    private void getTviCamCount() {
        LogUtils.d("");
        writeDataToDevice(new byte[]{});
    }

    private void setTviCamHorizon(byte tviIndex, byte cameraIndex) {
        LogUtils.d("setTviCamHorizon() tviIndex : " + tviIndex + ", camera index : " + cameraIndex);
        // A four-byte frame of two fixed bytes followed by the TVI index and the camera index; for
        // example, (2, 3) sends {11, 0, 2, 3}.
        writeDataToDevice(new byte[]{11, 0, tviIndex, cameraIndex});
    }

    private void setTviCamVertical(byte tviIndex, byte cameraIndex) {
        LogUtils.d("setTviCamVertical() tviIndex : " + tviIndex + ", camera index : " + cameraIndex);
        writeDataToDevice(new byte[]{12, 0, tviIndex, cameraIndex});
    }

    private void getTviCamOnOff() {
        LogUtils.d("");
        writeDataToDevice(new byte[]{});
    }

    private void setTviCamOnOff(byte tviIndex, byte state) {
        LogUtils.d("setTviCamVertical() tviIndex : " + tviIndex);
        writeDataToDevice(new byte[]{19, 0, tviIndex, state});
    }

    private void getCameraList() {
        LogUtils.d("getCameraList()");
        writeDataToDevice(new byte[]{});
    }

    private void getIpAddress() {
        LogUtils.d("getIpAddress()");
        writeDataToDevice(new byte[]{});
    }

    /**
     * Writes go to the file-transfer characteristic; before a successful startCheckGattServices
     * that field is null and the call only logs and returns.
     */
    public void writeDataToDevice(byte[] data) {
        LogUtils.d("writeDataToDevice() mGattCharacteristic_File_TX : " + mGattCharacteristic_File_TX);
        if (mGattCharacteristic_File_TX != null) {
            setWriteByte(mGattCharacteristic_File_TX, data);
        }
    }

    /**
     * Requires setBluetoothLeService to have been called, or requireNonNull throws. When the
     * expected service is found, it turns on notifications for the control and ANCS characteristic
     * fields and then starts the vendor-info request.
     */
    public void startCheckGattServices() {
        BluetoothLeService bluetoothLeService = getBluetoothLeService().getValue();
        requireNonNull(bluetoothLeService);
        UUID connectedServiceUuid = checkGattServices(bluetoothLeService.getSupportedGattServices());
        LogUtils.d("onReceive: connectedServiceUuid : " + connectedServiceUuid);
        if (connectedServiceUuid != null && connectedServiceUuid.equals(CDR_SERVICE_ID)) {
            setNotifications(mGattCharacteristic_Control, true);
            setNotifications(mGattCharacteristic_ANCS, true);
            startGetVendorInfo();
        }
    }

    /**
     * Posts the reset event at once, then sends the vendor-info request 2000 ms later, so
     * observers can clear old vendor data before a reply can arrive.
     */
    @SuppressLint("CheckResult")
    public void startGetVendorInfo() {
        mResetVendorInfo.post(null);
        addDisposable(Completable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(this::getVendorInfo, LogUtils::printStackTrace));
    }

    /**
     * Delays differ by command (100 to 2000 ms here); each command is scheduled on its own, so two
     * start* calls made close together can reach the device in the order of their timers, not the
     * order of the calls.
     */
    @SuppressLint("CheckResult")
    public void startSwitchHotspot(boolean enable) {
        addDisposable(Completable.timer(300L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(() -> switchCdrHotspot(enable), LogUtils::printStackTrace));
    }

    @SuppressLint("CheckResult")
    public void startInstallationComplete() {
        addDisposable(Completable.timer(500L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(this::installationComplete, LogUtils::printStackTrace));
    }

    @SuppressLint("CheckResult")
    public void startGetIpAddress() {
        addDisposable(Completable.timer(100L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(this::getIpAddress, LogUtils::printStackTrace));
    }

    @SuppressLint("CheckResult")
    public void startGetCameraList() {
        addDisposable(Completable.timer(500L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(this::getCameraList, LogUtils::printStackTrace));
    }

    @SuppressLint("CheckResult")
    public void startSetSwitchLiveViewCam(byte camId) {
        addDisposable(Completable.timer(500L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(() -> setSwitchLiveViewCam(camId), LogUtils::printStackTrace));
    }

    @SuppressLint("CheckResult")
    public void startGetCameraSettingUvc() {
        addDisposable(Completable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(this::getCameraSettingUvc, LogUtils::printStackTrace));
    }

    @SuppressLint("CheckResult")
    public void startSetCameraSettingUvc(byte value) {
        addDisposable(Completable.timer(500L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(() -> setCameraSettingUvc(value), LogUtils::printStackTrace));
    }

    @SuppressLint("CheckResult")
    public void startSetDriverSide(byte driverSide) {
        addDisposable(Completable.timer(500L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(() -> setAiSettingDriverSide(driverSide), LogUtils::printStackTrace));
    }

    @SuppressLint("CheckResult")
    public void startGetDriverSide() {
        addDisposable(Completable.timer(200L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(this::getAiSettingDriverSide, LogUtils::printStackTrace));
    }

    @SuppressLint("CheckResult")
    public void startGetTviCamCount() {
        addDisposable(Completable.timer(200L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(this::getTviCamCount, LogUtils::printStackTrace));
    }

    @SuppressLint("CheckResult")
    public void startSetTviCamHorizon(byte tviIndex, byte cameraIndex) {
        addDisposable(Completable.timer(100L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(() -> setTviCamHorizon(tviIndex, cameraIndex), LogUtils::printStackTrace));
    }

    @SuppressLint("CheckResult")
    public void startSetTviCamVertical(byte tviIndex, byte cameraIndex) {
        addDisposable(Completable.timer(200L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(() -> setTviCamVertical(tviIndex, cameraIndex), LogUtils::printStackTrace));
    }

    /**
     * Uses the longest delay among these getters, 1200 ms, and has no CheckResult suppression,
     * unlike the other start* methods.
     */
    public void startGetCameraTviCamOnOff() {
        addDisposable(Completable.timer(1200L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(this::getTviCamOnOff, LogUtils::printStackTrace));
    }

    public void startSetCameraTviCamOnOff(byte tviIndex, byte state) {
        addDisposable(Completable.timer(200L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(() -> setTviCamOnOff(tviIndex, state), LogUtils::printStackTrace));
    }

    /**
     * Each call adds a further 30000 ms timer that posts false to mWait, so three calls post false
     * three times unless removeTimer runs first.
     */
    @SuppressLint("CheckResult")
    public void cancelWaitDialog() {
        if (mWaitDialogTimer != null) {
            LogUtils.d("cancelWaitDialog()");
            mWaitDialogTimer.add(Completable.timer(30000L, TimeUnit.MILLISECONDS).observeOn(mainThread()).subscribe(() -> {
                mWait.post(false);
            }, LogUtils::printStackTrace));
        }
    }

    /**
     * clear() disposes the pending timeouts but leaves the container usable, so cancelWaitDialog
     * can schedule new ones afterward.
     */
    public void removeTimer() {
        if (mWaitDialogTimer != null) {
            LogUtils.d("removeTimer()");
            mWaitDialogTimer.clear();
        }
    }

    /**
     * dispose() is final: RxJava disposes anything added to a disposed CompositeDisposable right
     * away, so cancelWaitDialog timers added later never fire.
     */
    public void clearDisposable() {
        if (mWaitDialogTimer != null) {
            LogUtils.d("clearDisposable()");
            mWaitDialogTimer.dispose();
        }
    }

    public void initLogFile() {
        // Turns on console logging without borders and uses the app name as the tag prefix.
        com.apkfuns.logutils.LogUtils.getLogConfig().configAllowLog(true)// 是否打印log
                .configShowBorders(false)// 是否显示边框
                .configTagPrefix(getString(R.string.app_name));
        // Logs go to a cache folder inside the app-specific external files directory.
        String path = getApplication().getExternalFilesDir(null).getAbsolutePath() + "/cache";
        LogUtils.d("path : " + path);
        File file = new File(path);
        if (!file.exists()) {
            LogUtils.d(file.mkdirs() + "");
        }
        // If something exists at the path but is a plain file, it is deleted and a directory is
        // created in its place so the log engine has a folder to write into.
        if (file.exists()) {
            if (!file.isDirectory()) {
                LogUtils.d("file.delete() ok : " + file.delete());
                LogUtils.d(file.mkdirs() + "");
            }
        }
        // Enables file logging into that folder with one file per day, named from the yyyyMMdd
        // date pattern with a .txt suffix, written through LogFileEngineFactory.
        com.apkfuns.logutils.LogUtils.getLog2FileConfig()
                /* 是否开启日志记录 */
                .configLog2FileEnable(true)
                /* 日志文件存储路径 */
                .configLog2FilePath(path)
                /* 生成的日志文件的名称 */
                .configLog2FileNameFormat("%d{yyyyMMdd}.txt")
                .configLogFileEngine(new LogFileEngineFactory());
    }
}
