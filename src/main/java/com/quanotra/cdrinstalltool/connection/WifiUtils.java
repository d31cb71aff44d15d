/*
 * Static Wi-Fi helpers backed by one instance that holds the system WifiManager and
 * ConnectivityManager. getInstance must be called first; until then every static getter
 * dereferences a null instance and throws NullPointerException. The other methods read the current
 * SSID, BSSID and gateway address, disable the current network, and check whether Wi-Fi is enabled
 * and available.
 */
package com.quanotra.cdrinstalltool.connection;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.core.app.ActivityCompat;

import com.quanotra.base.util.LogUtils;

import java.util.List;

public class WifiUtils {

    private WifiManager wifiManager;
    private ConnectivityManager connectivityManager;

    /**
     * Set from the context given to the first getInstance call and later used for the permission
     * check in getWifiSSID.
     */
    private static Context mContext;
    private static WifiUtils mWifiUtils;
    private WifiUtils(Context context) {
        mContext = context;
        wifiManager = (WifiManager)
                context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Creates the instance only once; contexts passed in later calls are ignored, and nothing is
     * returned.
     */
    public static void getInstance(Context context) {
        if (mWifiUtils == null) {
            mWifiUtils = new WifiUtils(context);
        }
    }

    public static WifiManager getWifiManager() {
        return mWifiUtils.wifiManager;
    }

    public static ConnectivityManager getConnectivityManager() {
        return mWifiUtils.connectivityManager;
    }

    /**
     * Returns null without fine location permission or when no configured network has the current
     * network id, for example while not connected. An empty configured list falls back to the SSID
     * from WifiInfo.
     */
    public static String getWifiSSID() {
        WifiInfo wifiInfo =  getWifiManager().getConnectionInfo();
        LogUtils.d("getWifiSSID() wifiInfo : " + wifiInfo);
        int wifiId = wifiInfo.getNetworkId();
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        List<WifiConfiguration> wifiConfigurations =  getWifiManager().getConfiguredNetworks();
        if (wifiConfigurations == null) {
            return null;
        }
        if (wifiConfigurations.isEmpty()) {
            LogUtils.d("getWifiSSID() wifiInfo.getSSID() : " + wifiInfo.getSSID());
            return wifiInfo.getSSID();
        }
        for (WifiConfiguration wifi : wifiConfigurations) {
            if (wifi.networkId == wifiId) {
                return wifi.SSID;
            }
        }
        return null;
    }

    public static String getGatewayIP() {
        DhcpInfo dhcpInfo = getWifiManager().getDhcpInfo();
        if (dhcpInfo != null &&
                dhcpInfo.gateway != 0) {
            return WifiUtils.intToIp(dhcpInfo.gateway);
        } else {
            return null;
        }
    }

    public static String getWifiMac() {
        return getWifiManager().getConnectionInfo().getBSSID();
    }

    /**
     * Disables the saved network the device is currently on, by its network id.
     */
    public static boolean disableWifi() {
        WifiInfo wifiInfo = getWifiManager().getConnectionInfo();
        return getWifiManager().disableNetwork(wifiInfo.getNetworkId());
    }

    public static boolean isEnabled() {
        return getWifiManager().isWifiEnabled();
    }

    /**
     * Checks the radio first, so a disabled radio returns false without querying
     * ConnectivityManager.
     */
    public static boolean isAvailable() {
        if (!isEnabled()) {
            return false;
        }
        NetworkInfo networkInfo =
                getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && networkInfo.isAvailable();
    }

    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }
}
