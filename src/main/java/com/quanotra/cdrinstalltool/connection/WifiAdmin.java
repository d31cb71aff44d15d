package com.quanotra.cdrinstalltool.connection;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.quanotra.base.util.LogUtils;

/**
 * The phone's Wi-Fi as the pairing flow uses it: its state and current network, and joining the
 * dashcam's hotspot.
 */
public class WifiAdmin {

    private final WifiManager mWifiManager;
    private final ConnectivityManager mConnectivityManager;

    public WifiAdmin(Activity activity) {
        mWifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** One of WifiManager.WIFI_STATE_*. */
    public int checkState() {
        return mWifiManager.getWifiState();
    }

    @SuppressWarnings("deprecation")
    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    /** The current network's SSID as the system gives it (often in quotes), or "" without one. */
    public String getSSID() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        String ssid = wifiInfo == null ? null : wifiInfo.getSSID();
        return ssid == null ? "" : ssid;
    }

    public String getBSSID() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        return wifiInfo == null ? null : wifiInfo.getBSSID();
    }

    public String getGatewayIP() {
        return WifiUtils.getGatewayIP();
    }

    /**
     * Up to API 28: adds the WPA network and asks the system to join it.
     */
    @SuppressWarnings("deprecation")
    public boolean directConnectWifi(String ssid, String password) {
        WifiConfiguration configuration = new WifiConfiguration();
        configuration.SSID = "\"" + ssid + "\"";
        configuration.preSharedKey = "\"" + password + "\"";
        configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        int networkId = mWifiManager.addNetwork(configuration);
        LogUtils.d("directConnectWifi() networkId : " + networkId);
        return networkId != -1 && mWifiManager.enableNetwork(networkId, true);
    }

    /**
     * API 29 and up: requests the hotspot through a network specifier. The answer comes later:
     * the thread gets doWifiConnection(joined) and is woken from its wait().
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public boolean directSpecifierWifi(String ssid, String password, WifiDirectThread thread) {
        WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                .setSsid(ssid)
                .setWpa2Passphrase(password)
                .build();
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build();
        mConnectivityManager.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mConnectivityManager.bindProcessToNetwork(network);
                answer(thread, true);
            }

            @Override
            public void onUnavailable() {
                answer(thread, false);
            }
        });
        return true;
    }

    private static void answer(WifiDirectThread thread, boolean joined) {
        synchronized (thread) {
            thread.doWifiConnection(joined);
            thread.notify();
        }
    }
}
