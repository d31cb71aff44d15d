/*
 * Hosts the app's toolbar and links the BLE service to MainViewModel. On create it binds
 * BluetoothLeService, and once the binder arrives the service and the view model get references to
 * each other, so decoded replies can reach the view model and the view model can drive the
 * service. The activity then turns view model events into platform actions: permission requests, a
 * permission snackbar, the GATT check once notifications are ready, and the loading bar. Unbinding
 * in onDestroy ends the link that onCreate started.
 */
package com.quanotra.cdrinstalltool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.quanotra.base.app.BaseActivity;
import com.quanotra.cdrinstalltool.bluetooth.BluetoothLeService;
import com.quanotra.cdrinstalltool.connection.WifiUtils;
import com.quanotra.cdrinstalltool.databinding.ActivityMainBinding;

/**
 * Hosts the navigation graph under the toolbar, keeps the BLE service bound for the view models,
 * asks for MainViewModel's permissions and shows its waiting state.
 */
public class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> {

    /**
     * Lets onRequestPermissionsResult tell this activity's own permission request from any other.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 200;

    /**
     * On connect both sides get a reference; on an unexpected disconnect only the view model's
     * reference is cleared.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            BluetoothLeService bluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            bluetoothLeService.setMainViewModel(getViewModel());
            getViewModel().setBluetoothLeService(bluetoothLeService);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            getViewModel().setBluetoothLeService(null);
        }
    };

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_main;
    }

    @NonNull
    @Override
    protected MainViewModel initViewModel() {
        return MainViewModel.get(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(getBinding().toolbar);
        // Called only for its side effect of creating the instance with this context; the returned
        // object is not kept.
        WifiUtils.getInstance(this);
        // BIND_AUTO_CREATE starts the service if needed, and the binding lasts until onDestroy.
        bindService(new Intent(this, BluetoothLeService.class), mServiceConnection, Context.BIND_AUTO_CREATE);

        getViewModel().getRequestPermissionsEvent().observe(this,
                permissions -> ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS));
        getViewModel().getShowPermissionsDialogEvent().observe(this, v -> RuntimePermissionUtils.showSnackbar(this));
        // The service posts true after a successful service discovery and false on disconnection;
        // only true starts the GATT check.
        getViewModel().getBluetoothNotify().observe(this, notify -> {
            if (notify) {
                getViewModel().startCheckGattServices();
            }
        });
        getViewModel().getWait().observe(this,
                wait -> getBinding().pbLoading.setVisibility(wait ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read here; the view model checks the permissions again itself.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            getViewModel().checkGeneralPermissions(false);
        }
    }

    @Override
    protected void onDestroy() {
        // When the last client unbinds, the service's onUnbind closes its GATT link.
        unbindService(mServiceConnection);
        super.onDestroy();
    }
}
