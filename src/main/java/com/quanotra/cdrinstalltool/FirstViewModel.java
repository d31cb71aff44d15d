/*
 * Checks runtime permissions for the first screen and reports the outcome through LiveData and two
 * event channels. Half a second after construction it runs the general check with requesting
 * enabled. If any of the four general permissions is denied, it posts the denied names to be
 * requested, or posts a dialog event when isRequest is false. Otherwise, on Android S (API 31) and
 * later, it runs the same steps for the two Bluetooth permissions. allPermissions becomes true
 * only when every required permission is granted. The class also holds Bluetooth and manual
 * connection flags and a Wi-Fi SSID and password for the screen to bind.
 */
package com.quanotra.cdrinstalltool;

import android.Manifest;
import android.app.Application;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.quanotra.base.lifecycle.BaseAndroidViewModel;
import com.quanotra.base.util.LogUtils;
import com.quanotra.base.util.PermissionUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

import java.util.concurrent.TimeUnit;

public class FirstViewModel extends BaseAndroidViewModel {
    /**
     * Checked on every Android version.
     */
    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Checked only on S and later, where these Bluetooth permissions are requested at runtime.
     */
    private static final String[] REQUIRED_SDK_31_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    /**
     * Has no initial value, so it stays null until every check passes; this class never sets it to
     * false.
     */
    private final MutableLiveData<Boolean> mAllPermissions = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mBluetoothConnected = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mManualConnected = new MutableLiveData<>();
    private final MutableLiveData<String> mWifiSSID = new MutableLiveData<>();
    private final MutableLiveData<String> mWifiPwd = new MutableLiveData<>();

    /**
     * Carries the array of still-denied permission names; the key is built from the class name, so
     * all instances share the channel.
     */
    private final Observable<String[]> mRequestPermissionsEvent = LiveEventBus.get(getClass() + "mRequestPermissionsEvent", String[].class);
    private final Observable<Void> mShowPermissionsDialogEvent = LiveEventBus.get(getClass() + "mShowPermissionsDialogEvent", Void.class);

    public static FirstViewModel get(FirstFragment fragment) {
        return new ViewModelProvider(fragment).get(FirstViewModel.class);
    }

    public FirstViewModel(Application application) {
        super(application);
        init();
    }

    /**
     * Completable.timer fires on RxJava's computation scheduler. observeOn moves the callback to
     * the main thread, which checkGeneralPermissions needs because it may call LiveData.setValue.
     * Errors are only logged. Each call schedules one more check.
     */
    public void init() {
        // Run the first permission check shortly after creation, on the main thread
        addDisposable(Completable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> checkGeneralPermissions(true), LogUtils::printStackTrace));
    }

    public MutableLiveData<Boolean> getAllPermissions() {
        return mAllPermissions;
    }

    public Observable<String[]> getRequestPermissionsEvent() {
        return mRequestPermissionsEvent;
    }

    public Observable<Void> getShowPermissionsDialogEvent() {
        return mShowPermissionsDialogEvent;
    }

    /**
     * isRequest picks the outcome for denied permissions: true posts them for requesting, false
     * posts the dialog event. Example: only ACCESS_FINE_LOCATION denied with isRequest true posts
     * a one-element array, and the Bluetooth check is not reached.
     */
    public void checkGeneralPermissions(boolean isRequest) {
        String[] deniedPermissions = PermissionUtils.getDeniedPermissions(getApplication(), REQUIRED_SDK_PERMISSIONS);
        if (deniedPermissions.length != 0) {
            if (isRequest) {
                mRequestPermissionsEvent.post(deniedPermissions);
            } else {
                // The dialog event has type Void, so its payload is null.
                mShowPermissionsDialogEvent.post(null);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                LogUtils.d("checkPermissions() getAllPermissions()");
                // Below S the Bluetooth permissions are not checked at all.
                checkBluetoothPermissions(isRequest);
            } else {
                getAllPermissions().setValue(true);
            }
        }
    }

    /**
     * Follows the same request-or-dialog rule as the general check. It is reached from
     * checkGeneralPermissions only after every general permission is granted.
     */
    public void checkBluetoothPermissions(boolean isRequest) {
        String[] deniedPermissions = PermissionUtils.getDeniedPermissions(getApplication(), REQUIRED_SDK_31_PERMISSIONS);
        if (deniedPermissions.length != 0) {
            if (isRequest) {
                mRequestPermissionsEvent.post(deniedPermissions);
            } else {
                mShowPermissionsDialogEvent.post(null);
            }
        } else {
            // Must run on the main thread, as the timer path in init ensures.
            getAllPermissions().setValue(true);
        }
    }

    public MutableLiveData<Boolean> getBluetoothConnected() {
        return mBluetoothConnected;
    }

    public MutableLiveData<Boolean> getManualConnected() {
        return mManualConnected;
    }

    public MutableLiveData<String> getWifiSsid() {
        return mWifiSSID;
    }

    public MutableLiveData<String> getWifiPwd() {
        return mWifiPwd;
    }

}
