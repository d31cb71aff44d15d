/*
 * Runs a Wi-Fi connect attempt on a background thread and reports the outcome to a Handler as a
 * Boolean. run() first waits for the Wi-Fi radio to be enabled, then loops through connect
 * attempts through WifiAdmin using the SSID and password from setWifiInfo. It then polls the
 * connection info until the SSID matches and the state is OBTAINING_IPADDR. setWifiInfo and
 * setThreadEnable(true) must be called before start(), because run() ends at once while isRunning
 * is false. On API 29 and above, each attempt blocks in wait() on this thread object until another
 * thread calls notify, having first set the outcome through doWifiConnection.
 */
package com.quanotra.cdrinstalltool.connection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.quanotra.base.util.LogUtils;

public class WifiDirectThread  extends Thread {
    private static final String TAG = "WifiConnectionThread";

    private Activity mActivity;
    private Handler mHandler;

    private WifiAdmin mWifiAdmin;
    private WifiManager mWifiManager;

    private String mWifiSSID;
    private String mWifiPwd;

    private final String WIFI_STATUS_ON = "on";
    private final String WIFI_STATUS_OFF = "off";

    /**
     * Used twice: as the number of one-second polls after each connect attempt, and as the cap on
     * connect attempts.
     */
    private final int WIFI_DIRECTION_CONNECTION_MAX = 5;
    /**
     * Compared with connectCount only when the last observed state is not OBTAINING_IPADDR.
     */
    private final int WIFI_CONNECTION_RETRY_MAX = 60;

    /**
     * After isEnableWifi is seen, wifi_enable_count values 1 and 2 trigger the 10-second sleep and
     * the third does not.
     */
    private final int ENABLE_WIFI_COUNT_MAX = 3;
    private final int WAIT_TURN_ON_WIFI_TIME = 10 * 1000;

    private boolean isEnableWifi = false;
    /**
     * Becomes Message.what of the result message and is never changed here, so it stays 0.
     */
    private int mHandlerMsg = 0;
    /**
     * Read by every wait and connect loop in run(), so setThreadEnable(false) from another thread
     * makes them stop at their next check.
     */
    private volatile boolean isRunning = false;

    private boolean isConnected = false;

    /**
     * Read after wait() returns on API 29 and above; false ends the connect loop without a result,
     * so isConnected stays false.
     */
    private volatile boolean isDoingConnection = false;

    public WifiDirectThread(Activity activity, Handler handler) {
        mActivity = activity;
        mHandler = handler;
        mWifiAdmin = new WifiAdmin(activity);
        mWifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Both values must be non-empty, or each connect attempt returns false without reaching
     * WifiAdmin.
     */
    public void setWifiInfo(String wifiSSID, String wifiPwd){
        mWifiSSID = wifiSSID;
        mWifiPwd = wifiPwd;
    }

    public void setThreadEnable(boolean isEnable) {
        isRunning = isEnable;
    }

    /**
     * Used below API 29, where the connect call returns without blocking this thread.
     */
    private boolean doDirectConnectWifi(){
        String wifiSSID = mWifiSSID;
        String wifiPwd = mWifiPwd;
        LogUtils.d("after doDirectConnectWifi() ssid = " + wifiSSID);
        if(!TextUtils.isEmpty(wifiSSID) && !TextUtils.isEmpty(wifiPwd)){
            return mWifiAdmin.directConnectWifi(wifiSSID,wifiPwd);
        }
        return false;
    }

    /**
     * Passes this thread object to WifiAdmin; it is the same monitor that run() waits on right
     * after this call.
     */
    private boolean doDirectSpecifierWifi(){
        String wifiSSID = mWifiSSID;
        String wifiPwd = mWifiPwd;
        LogUtils.d("after doDirectSpecifierWifi() ssid = " + wifiSSID);
        if(!TextUtils.isEmpty(wifiSSID) && !TextUtils.isEmpty(wifiPwd)){
            return mWifiAdmin.directSpecifierWifi(wifiSSID,wifiPwd, this);
        }
        return false;
    }

    public void doWifiConnection(boolean flag) {
        isDoingConnection = flag;
    }

    @Override
    public void run() {

        LogUtils.d("WifiConnectionThread start run()");

        // From API 29, apps cannot switch Wi-Fi on themselves, so only the system Wi-Fi panel is
        // shown and the user must enable it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            if (mWifiAdmin.checkState() == WifiManager.WIFI_STATE_DISABLED) {
                Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                mActivity.startActivity(panelIntent);
            }

            // Wait for Wi-Fi to be enabled
            int wait_count = 0;
            while (mWifiAdmin.checkState() != WifiManager.WIFI_STATE_ENABLED
                    && !this.isInterrupted() && isRunning) {
                LogUtils.d(TAG + " run() mWifiAdmin.checkState() : " + mWifiAdmin.checkState());
                try {
                    // Catching the interrupt clears the flag, so it is set again and the loop
                    // ends.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    interrupt();
                }
                // wait_count is checked before it is incremented, so the loop gives up after the
                // 21st one-second sleep, about 21 seconds.
                if (wait_count == 20) { //  wait for 20 seconds
                    LogUtils.d(TAG + " mWifiAdmin.checkState() : " + mWifiAdmin.checkState());
                    break;
                }
                wait_count++;
            }
        }else{
            // Below API 29: Wi-Fi is opened directly. There is no time limit; the loop ends only
            // on enabled state, an interrupt or isRunning turning false.
            while (mWifiAdmin.checkState() != WifiManager.WIFI_STATE_ENABLED
                    && !this.isInterrupted() && isRunning) {
                LogUtils.d(TAG + " run() mWifiAdmin.checkState() : " + mWifiAdmin.checkState());

                if (mWifiAdmin.checkState() == WifiManager.WIFI_STATE_DISABLED) {
                    mWifiAdmin.openWifi();
                }

                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    interrupt();
                }
            }
        }

        // The do/while(false) block lets each break jump straight to the handler message below.
        do {
            // If Wi-Fi is still not enabled after the wait, no attempt is made and false is
            // reported.
            if (mWifiAdmin.checkState() != WifiManager.WIFI_STATE_ENABLED)
                break;
            if (!isRunning)
                break;
            int connectCount = 0;
            int wifi_enable_count = 0;
            try {
                while (!this.isInterrupted() && isRunning) {
                    LogUtils.d(TAG + " isEnableWifi : " + isEnableWifi + ", wifi_enable_count : " + wifi_enable_count);
                    if (isEnableWifi) {
                        isEnableWifi = false;
                        wifi_enable_count++;
                        if (wifi_enable_count < ENABLE_WIFI_COUNT_MAX) {
                            LogUtils.d(TAG + " sleep " + WAIT_TURN_ON_WIFI_TIME + " msecs");
                            sleep(WAIT_TURN_ON_WIFI_TIME);
                        }
                    }
                    String wifiMac = mWifiAdmin.getBSSID();
                    // Quotes are stripped so the value can be compared with mWifiSSID as the
                    // caller passed it.
                    String ssid = mWifiAdmin.getSSID().replace("\"", "");
                    LogUtils.d(TAG + " ssid : " + ssid + ", bssid : " + wifiMac);
                    LogUtils.d(TAG + " getDhcpInfo : " + mWifiManager.getDhcpInfo());
                    WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                    SupplicantState supState = wifiInfo.getSupplicantState();
                    NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(supState);
                    LogUtils.d(TAG + " NetworkInfo state : " + state);
                    // check whether the IP address is being obtained
                    if (state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                        LogUtils.d(TAG + " compare : " + ssid.equals(mWifiSSID));
                        if (ssid.equals(mWifiSSID)) {
                            isConnected = true;
                            break;
                        }
                    }
                    boolean isDirectConnectOK = false;
                    LogUtils.d(TAG + " Build.VERSION.SDK_INT : " + Build.VERSION.SDK_INT);
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                        isDirectConnectOK = doDirectConnectWifi();
                    }else{
                        // wait() needs this monitor held; it has no timeout, so the thread stays
                        // blocked until notified, and an interrupt ends the whole loop through the
                        // catch below.
                        synchronized(this) {
                            isDirectConnectOK = doDirectSpecifierWifi();
                            this.wait();
                        }

                        LogUtils.i("isDoingConnection : " + isDoingConnection);
                        if (!isDoingConnection)
                            break;
                    }

                    connectCount++;
                    LogUtils.i("test count : " + connectCount);
                    LogUtils.i("do connect wifi again ok : " + isDirectConnectOK);
                    // wait until the wifi info is ready
                    int c = 0;
                    // Runs only after a successful call and polls once a second while the BSSID is
                    // all zeros or the SSID differs. For example, five straight zero BSSIDs bring
                    // c to 5 and end it after about 5 seconds.
                    while (isDirectConnectOK && c < WIFI_DIRECTION_CONNECTION_MAX) {
                        wifiMac = mWifiAdmin.getBSSID();
                        ssid = mWifiAdmin.getSSID().replace("\"", "");
                        wifiInfo = mWifiManager.getConnectionInfo();
                        supState = wifiInfo.getSupplicantState();
                        state = WifiInfo.getDetailedStateOf(supState);
                        LogUtils.i("ssid : " + ssid + ", bssid : " + wifiMac + ", c : " + c + ", state : " + state);
                        if (wifiMac != null && wifiMac.equals("00:00:00:00:00:00")) {
                            sleep(1000L);
                            c++;
                        } else if (ssid == null || !ssid.equals(mWifiSSID)) {
                            sleep(1000L);
                            c++;
                        } else {
                            break;
                        }
                    }

                    wifiMac = mWifiAdmin.getBSSID();
                    String gwIp = mWifiAdmin.getGatewayIP();
                    ssid = mWifiAdmin.getSSID().replace("\"", "");
                    LogUtils.d("sendKeepAlive wifiMac : " + wifiMac);
                    LogUtils.d("sendKeepAlive getGatewayIP : " + gwIp);
                    LogUtils.d("sendKeepAlive ssid : " + ssid);
                    // state comes from the last poll, or from before the attempt if polling did
                    // not run because the call returned false.
                    if (state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                        if (ssid.equals(mWifiSSID)) {
                            isConnected = true;
                            break;
                        }
                    } else {
                        if (connectCount == WIFI_CONNECTION_RETRY_MAX) {
                            LogUtils.i("failed count : " + connectCount);
                            isConnected = false;
                            break;
                        }
                    }
                    // Gives up after 5 connect attempts, once the last one is checked too.
                    if (connectCount == WIFI_DIRECTION_CONNECTION_MAX) {
                        LogUtils.d(TAG + " directConnectWifi failed count : " + connectCount);
                        break;
                    }
                }
            } catch (InterruptedException e) {
                LogUtils.i("InterruptedException() e : " + e.toString());
            }
        } while (false);
        // Sent on every path, including failure and early exit; msg.obj holds isConnected
        // autoboxed as a Boolean.
        if (mHandler != null) {
            LogUtils.d("isConnected : " + isConnected);
            Message msg = new Message();
            msg.obj = isConnected;
            msg.what = this.mHandlerMsg;
            mHandler.sendMessage(msg);
            LogUtils.i("sendMessage() mHandlerMsg : " + mHandlerMsg);
        }
    }
}
