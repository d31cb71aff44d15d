/*
 * Stand-in for what the Android system and the phone give the app and that Robolectric leaves
 * out: a phone with Bluetooth LE, and the BLE service that MainActivity binds, created and handed
 * to the activity. Each start is a new app process: process-wide singletons that Robolectric keeps
 * from one test to the next are dropped.
 */
package com.quanotra.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.lifecycle.ViewModelProvider;

import com.quanotra.cdrinstalltool.bluetooth.BluetoothLeService;
import com.quanotra.cdrinstalltool.connection.WifiUtils;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public final class AndroidHost {
    private AndroidHost() {
    }

    /** Declares the BLE feature and makes bindService(BluetoothLeService) connect. */
    public static BluetoothLeService prepare(Application application) {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WifiUtils.class, "mWifiUtils", null);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, BluetoothLeService.class), service.onBind(new Intent()));
        return service;
    }
}
