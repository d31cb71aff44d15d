/*
 * Keeps Bluetooth state shared across the app in one lazily created instance: callers reach it
 * through getInstance, one screen stores the found devices or the chosen GATT service, and another
 * reads them back. Values are held by reference and start out null.
 */
package com.quanotra.cdrinstalltool;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;

import java.util.List;

public class CdrBluetoothManager
{

    private static CdrBluetoothManager mInstance = null;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private List<BluetoothDevice> mBluetoothDevices;
    private BluetoothLeScanner mBluetoothLeScanner;
    private ScanCallback mScanCallback;
    private final long SCAN_PERIOD = 10000;
    private BluetoothGattService mGattService;
    private BluetoothGattCharacteristic mGattCharacteristic_File_TX;
    private BluetoothGattCharacteristic mGattCharacteristic_Control;
    private BluetoothGattCharacteristic mGattCharacteristic_ANCS;


    /**
     * Creates the object on the first call and returns that same object on every later call, which
     * is what lets separate callers see each other's stored values.
     */
    public static CdrBluetoothManager getInstance()
    {
        if(null == mInstance)
        {
            mInstance = new CdrBluetoothManager();
        }

        return mInstance;
    }

    public void setBluetoothDeviceList(List<BluetoothDevice> bluetoothDevices)
    {
        mBluetoothDevices = bluetoothDevices;
    }

    /**
     * Returns null until setBluetoothDeviceList has been called.
     */
    public List<BluetoothDevice> getBluetoothDevices()
    {
        return mBluetoothDevices;
    }

    public void setBluetoothGattService(BluetoothGattService gattService)
    {
        mGattService = gattService;
    }

    public BluetoothGattService getBluetoothGattService()
    {
        return mGattService;
    }
}
