/*
 * Stand-in for what the Android system does for the app at start and that Robolectric leaves out:
 * it creates the BLE service that MainActivity binds and hands its binder to the activity.
 */
package com.quanotra.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.quanotra.cdrinstalltool.bluetooth.BluetoothLeService;

import org.robolectric.Robolectric;

public final class AndroidHost {
    private AndroidHost() {
    }

    /** Makes bindService(BluetoothLeService) connect, as the system would. */
    public static BluetoothLeService prepareServices(Application application) {
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, BluetoothLeService.class), service.onBind(new Intent()));
        return service;
    }
}
