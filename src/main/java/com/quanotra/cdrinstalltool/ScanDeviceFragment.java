/*
 * Lists nearby Bluetooth LE devices, lets the user pick one to pair with, then joins that device's
 * Wi-Fi hotspot and opens the dashcam page once the link is confirmed. A BluetoothLeService bound
 * in onCreate is handed to the view model, which does the scanning, pairing and GATT checks and
 * reports back through LiveData events that the view observers turn into dialogs, list updates and
 * Bluetooth-enable requests. Vendor info from a broadcast fills the model, serial, SSID and
 * password fields, and the Wi-Fi steps later read the SSID and password, so that info has to
 * arrive before a hotspot request. Joining runs on a WifiDirectThread that reports through
 * MainHandler into the shared Wi-Fi connection status, whose first true value opens the dashcam
 * page.
 */
package com.quanotra.cdrinstalltool;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.quanotra.base.app.BaseFragment;
import com.quanotra.base.util.LogUtils;
import com.quanotra.cdrinstalltool.bluetooth.BluetoothLeService;
import com.quanotra.cdrinstalltool.connection.WifiAdmin;
import com.quanotra.cdrinstalltool.connection.WifiDirectThread;
import com.quanotra.cdrinstalltool.connection.WifiUtils;
import com.quanotra.cdrinstalltool.databinding.FragmentScanDeviceBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** 裝置列表 */
public class ScanDeviceFragment extends BaseFragment<ScanDeviceViewModel, FragmentScanDeviceBinding> {

  /** 連線熱點 */
  private final static int WIFI_CONNECT_REQUEST_CODE = 100;
  /** 設定頁面 */
  private final static int REQUEST_CODE_OPEN_SETTINGS = 101;
  /** 設定頁面 */
  private final static int REQUEST_CODE_SETTING = 103;
  /** 檢查權限 */
  private final static int REQUEST_CODE_CHECK_PERMISSIONS = 100;
  /**
   * Some request codes share a value (111 here, and 100 above). Permission results and activity
   * results arrive in different callbacks, so the two uses of 100 are still told apart.
   */
  private final static int WIFI_SETTING_REQUEST_CODE = 111;
  private final static int REQUEST_CODE_PAIR_BLUETOOTH = 111;
  private final static int REQUEST_CODE_SCAN_BLUETOOTH = 112;
  private static final int REQUEST_CODE_OPEN_DASHCAM = 200;
  /**
   * The last hotspot connection state acted on. Repeated values of the same state are ignored, so
   * the toast and the dashcam navigation happen once per change.
   */
  private boolean isConnectedHotspotWifi = false;
  /**
   * The last Bluetooth notify state seen. resetDeviceData clears it, so the next device's first
   * true value starts the GATT service check again.
   */
  private boolean mNotify = false;
  /**
   * Hands the bound service's instance to the view model, and clears it on disconnect so the view
   * model no longer holds a dead service.
   */
  private final ServiceConnection mServiceConnection =
      new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
          LogUtils.d("onServiceConnected");
          getViewModel()
              .setBluetoothLeService(((BluetoothLeService.LocalBinder) service).getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
          LogUtils.d("onServiceDisconnected");
          getViewModel().setBluetoothLeService(null);
        }
      };
  private ScanDeviceAdapter mScanDeviceAdapter;
  /**
   * Filled by the vendor-info broadcast and cleared when a new device is picked. The SSID and
   * password are the credentials used for every hotspot join.
   */
  private String mModelName = "";
  private String mSerialNumber = "";
  private String mWifiSsid = "";
  private String mWifiPwd = "";
  private int retryCount = 0;
  private String mWifiType = "WPA";
  /**
   * Non-null only while a join attempt runs. startWifiConnection checks for null, so a second
   * request does nothing until stopWifiConnection clears this.
   */
  private WifiDirectThread mWifiDirectThread;
  /**
   * Created in onCreate only after the service is bound, so onDestroy can use it to tell whether
   * unbinding is needed.
   */
  private MainHandler mHandler;

  @Override
  protected ScanDeviceViewModel initViewModel() {
    BluetoothManager bluetoothManager =
        (BluetoothManager) requireContext().getSystemService(Context.BLUETOOTH_SERVICE);
    return ScanDeviceViewModel.get(this, bluetoothManager);
  }

  @Override
  protected Integer getLayoutId() {
    return R.layout.fragment_scan_device;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Without BLE the fragment leaves before binding the service or creating the handler and
    // adapter.
    if (!requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
      LogUtils.d("BLE is not supported on this device.");
      navigateUp();
      return;
    }
    requireContext().bindService(new Intent(requireContext(), BluetoothLeService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
    mHandler = new MainHandler(this);
    mScanDeviceAdapter =
        new ScanDeviceAdapter(
            (view, item) -> {
              // A tap counts only on an idle row. Once a row is picked it becomes waiting and the
              // others are disabled, so further taps are ignored until resetItemList clears them.
              if (!item.waiting && !item.selected) {
                // Any earlier device's data and Bluetooth session are dropped before the new one
                // is selected and its pairing timer starts.
                resetDeviceData();
                getViewModel().disconnectBluetoothService();
                getViewModel().closeBluetoothService();
                getViewModel().pairDeviceTimer();
                getViewModel().setSelectedItem(item);
                getViewModel().startCheckBluetooth();
                List<ScanDeviceAdapter.Item> currentList = mScanDeviceAdapter.getCurrentList();
                for (ScanDeviceAdapter.Item listItem : currentList) {
                  // Row indexes are list positions, as the device-list observer builds them, so
                  // this finds the tapped row even though the rows are compared by index.
                  if (listItem.index == item.index) {
                    listItem.setWaiting(true);
                    listItem.setEnabled(true);
                  } else {
                    listItem.setEnabled(false);
                  }
                }
                // The rows are changed in place, not replaced, so the whole list is redrawn to
                // show the new states.
                mScanDeviceAdapter.notifyDataSetChanged();
              }
            });
    // Observed once for the fragment's whole life, so that the dashcam page above it in the back
    // stack can ask for the hotspot again.
    getMainViewModel()
        .getStartWifiConnect()
        .observe(
            this,
            x -> {
              LogUtils.e("getStartWifiConnect() ssid : " + mWifiSsid);
              startGoConnectionWifi();
            });
  }

  @Override
  public void onViewCreated(@NonNull View view, final @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    LogUtils.d("onViewCreated()");
    getBinding()
        .setListener(
            new ScanDeviceListener() {

              @Override
              public void onScanClick(View view) {
                // When Bluetooth is off, the system enable prompt is shown, and a RESULT_OK reply
                // under the scan request code starts the scan from onActivityResult.
                if (getViewModel().isBluetoothEnable()) {
                  getViewModel().startScanning();
                } else {
                  enableBluetooth(REQUEST_CODE_SCAN_BLUETOOTH);
                }
              }

              @Override
              public void onSettingClick(View view) {
                // When the user returns from the system Wi-Fi settings, the REQUEST_CODE_SETTING
                // branch of onActivityResult checks the SSID they joined.
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_CODE_SETTING);
              }
            });
    getBinding().rvMain.setAdapter(mScanDeviceAdapter);
    getViewModel()
        .getRequestBluetoothScanEvent()
        .observe(
            getViewLifecycleOwner(),
            enable -> {
              LogUtils.d("getRequestBluetoothScanEvent() enable : " + enable);
              if (enable) {
                getViewModel().startScanning();
              } else {
                enableBluetooth(REQUEST_CODE_SCAN_BLUETOOTH);
              }
            });
    getViewModel()
        .getRequestBluetoothPairEvent()
        .observe(
            getViewLifecycleOwner(),
            enable -> {
              LogUtils.d("getRequestBluetoothPairEvent() enable : " + enable);
              if (enable) {
                getViewModel().startPairBluetooth();
              } else {
                enableBluetooth(REQUEST_CODE_PAIR_BLUETOOTH);
              }
            });
    getViewModel()
        .getBluetoothDeviceLists()
        .observe(
            getViewLifecycleOwner(),
            bluetoothDevices -> {
              LogUtils.d("getBluetoothDeviceLists() bluetoothDevices : " + bluetoothDevices);
              List<ScanDeviceAdapter.Item> items = new ArrayList<>();
              for (BluetoothDevice device : bluetoothDevices) {
                // Each row's index is the list size before it is added, so three devices get
                // indexes 0, 1 and 2, matching their positions.
                items.add(new ScanDeviceAdapter.Item(items.size(), device, true, false, false));
              }
              mScanDeviceAdapter.submitList(items);
              mScanDeviceAdapter.notifyDataSetChanged();
            });
    getViewModel()
        .getAddDeviceResult()
        .observe(
            getViewLifecycleOwner(),
            aBoolean -> {
              LogUtils.d("getAddDeviceResult() aBoolean : " + aBoolean);
              if (aBoolean) {
                showAddDeviceDialog(mModelName, mSerialNumber, mSerialNumber);
              }
            });
    getViewModel()
        .getBoundDeviceMessageEvent()
        .observe(
            getViewLifecycleOwner(),
            message -> {
              LogUtils.d("getBoundDeviceMessageEvent() message : " + message);
              if (message != null) {
                showDuplicateDialog();
              }
            });
    getViewModel().getIsBleConnected().observe(getViewLifecycleOwner(), aBoolean -> {
      LogUtils.e("getIsBleConnected() connected : " + aBoolean);
    });
    getMainViewModel().getBluetoothNotify().observe(getViewLifecycleOwner(), aBoolean -> {
      LogUtils.d("getBluetoothNotify() notify : " + aBoolean + ", mNotify : " + mNotify);
      // Only a change of state counts. A repeated true does not run the GATT check a second time.
      if (mNotify != aBoolean) {
        mNotify = aBoolean;
        if (mNotify) {
          getViewModel().startCheckGattServices();
        }
      }
    });
    getMainViewModel().getSwitchHotspot().observe(getViewLifecycleOwner(), aBoolean -> {
      LogUtils.d("getSwitchHotspot() aBoolean : " + aBoolean);
      // The connected flag is copied from the main view model each time, so the check uses the
      // latest state.
      getViewModel().setBluetoothConnected(Boolean.TRUE.equals(getMainViewModel().getBluetoothConnected().getValue()));
      // With no BLE link, the hotspot status is left untouched and no switch command is sent.
      if (!getViewModel().isBluetoothConnected()) {
        Toast.makeText(requireActivity(), "BLE is not connected.", Toast.LENGTH_LONG).show();
        return;
      }
      getMainViewModel().getCdrHotspotStatus().setValue(aBoolean);
      getViewModel().startSwitchHotspot();
    });
    getMainViewModel().getWifiConnectionStatus().observe(getViewLifecycleOwner(), aBoolean -> {
      LogUtils.d("getWifiConnectionStatus() aBoolean : " + aBoolean);
      if (isConnectedHotspotWifi == aBoolean) return;
      LogUtils.d("getWifiConnectionStatus() aBoolean : " + aBoolean + ", isConnectedHotspotWifi : " + isConnectedHotspotWifi);
      isConnectedHotspotWifi = aBoolean;
      Toast.makeText(requireActivity(), isConnectedHotspotWifi ? R.string.string_hotspot_connected : R.string.string_hotspot_disconnected, Toast.LENGTH_LONG).show();
      if (aBoolean) {
        // Clears the waiting state and opens the dashcam page. Because of the check above, this
        // runs only when the state goes from false to true.
        getMainViewModel().getWait().post(false);
        getViewModel().enterDashcamPage(REQUEST_CODE_OPEN_DASHCAM);
      }
    });
    BroadcastManager.actionCdrVendorInfoEvent().observe(getViewLifecycleOwner(), cdrVendorInfo -> {
      LogUtils.d("actionCdrVendorInfoEvent() cdrVendorInfo : " + cdrVendorInfo);
      getViewModel().setCdrVendorInfo(cdrVendorInfo);
      // These values feed the later hotspot join. An empty SSID or password stays empty until this
      // event arrives.
      mModelName = cdrVendorInfo.mModelName;
      mSerialNumber = cdrVendorInfo.mSerialNumber;
      mWifiSsid = cdrVendorInfo.mWifiSsid;
      mWifiPwd = cdrVendorInfo.mWifiPwd;
    });
    // Uses any service the main view model already holds, so the view model has one before the
    // local binding completes.
    getViewModel().setBluetoothLeService(getMainViewModel().getBluetoothLeService().getValue());
    getViewModel().getResetItemListEvent().observe(getViewLifecycleOwner(), view1 -> resetItemList());
    getViewModel().getRequestPermissionsEvent().observe(getViewLifecycleOwner(), s -> requestPermissions(s, REQUEST_CODE_CHECK_PERMISSIONS));
    getViewModel().getShowPermissionsDialogEvent().observe(getViewLifecycleOwner(), view1 -> showPermissionsDialog());
    getViewModel().getEnterNextPageEvent().observe(getViewLifecycleOwner(), this::navigate);
    getMainViewModel().getWifiAutoConnect().observe(getViewLifecycleOwner(), aBoolean -> {
      getViewModel().getManualConnected().setValue(aBoolean);
      LogUtils.d("getWifiAutoConnect() aBoolean : " + aBoolean);
      if (aBoolean) {
        Toast.makeText(getContext(), "Please use manual connection", Toast.LENGTH_LONG).show();
      }
    });
    getMainViewModel().getWifiSsid().observe(getViewLifecycleOwner(), s -> {
      // Empty values are skipped, so the last shown SSID or password stays on screen.
      if (!TextUtils.isEmpty(s)) {
        getViewModel().getWifiSsid().setValue("Wifi SSID : " + s);
      }
    });
    getMainViewModel().getWifiPwd().observe(getViewLifecycleOwner(), s -> {
      if (!TextUtils.isEmpty(s)) {
        getViewModel().getWifiPwd().setValue("Wifi Password : " + s);
      }
    });
  }


  public MainViewModel getMainViewModel() {
    return MainViewModel.get(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Scanning is tied to the view. A Wi-Fi join in progress is stopped only in onDestroy.
    getViewModel().stopScanning();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The Wi-Fi connect thread may outlive the view, for the dashcam page's rejoin, but not the
    // fragment.
    stopWifiConnection();
    // A null handler means onCreate returned early without binding, so there is nothing to unbind.
    if (mHandler != null) {
      requireContext().unbindService(mServiceConnection);
    }
  }

  private void showPermissionsDialog() {
    new AlertDialog.Builder(requireContext())
        .setTitle(R.string.title_require_permissions)
        .setMessage(R.string.msg_require_permissions)
        .setCancelable(false)
        .setPositiveButton(R.string.label_confirm, (dialog, which) -> getViewModel().checkGeneralPermissions(true))
        .setNeutralButton(R.string.label_settings, (dialog, which) -> openAppSettingsPage())
        .setNegativeButton(R.string.label_exit, (dialog, which) -> navigateUp())
        .show();
  }

  private void enableBluetooth(final int code) {
    LogUtils.d("enableBluetooth");
    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), code);
  }

  private void openAppSettingsPage() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // A package URI makes the settings screen open this app's details page rather than a list.
    Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
    intent.setData(uri);
    startActivityForResult(intent, REQUEST_CODE_OPEN_SETTINGS);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtils.i("onActivityResult() requestCode : " + requestCode + ", resultCode : " + resultCode + ", data : " + data);
    if (requestCode == REQUEST_CODE_PAIR_BLUETOOTH) {
      if (resultCode == Activity.RESULT_OK) {
        getViewModel().startPairBluetooth();
      }
    } else if (requestCode == REQUEST_CODE_SCAN_BLUETOOTH) {
      if (resultCode == Activity.RESULT_OK) {
        getViewModel().startScanning();
      }
    } else if (requestCode == WIFI_CONNECT_REQUEST_CODE) {
      // Reached after the add-networks screen on newer Android, or after a permission-free reply
      // under the same code. On OK the join thread starts.
      if (resultCode == Activity.RESULT_OK) {
        startConnectionWifi();
      }
    } else if (requestCode == REQUEST_CODE_SETTING) {
      LogUtils.i("WifiUtils.isAvailable() : " + WifiUtils.isAvailable());
      if (WifiUtils.isAvailable()) {
        String ssid = WifiUtils.getWifiSSID();
        LogUtils.i("getWifiSSID : " + ssid);
        // Only an SSID containing "CDR-#" is treated as the dashcam hotspot. The wait state is
        // shown and a connected status is posted with a delay of 3000, which later opens the
        // dashcam page. Any other SSID clears the wait state.
        if (ssid != null && ssid.contains("CDR-#")) {
          LogUtils.i("getWifiSSID : " + ssid);
          getMainViewModel().getWait().post(true);
          getMainViewModel().getWifiConnectionStatus().postDelay(true, 3000);
        } else {
          getMainViewModel().getWait().post(false);
        }
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, int[] grantResults) {
    if (requestCode == REQUEST_CODE_CHECK_PERMISSIONS) {
      boolean grant = true;
      // An empty grantResults leaves grant true, so the flow continues as granted.
      for (int result : grantResults) {
        // The loop stops at the first denied result, so one denial among several grants leaves
        // grant false.
        grant = result == PackageManager.PERMISSION_GRANTED;
        if (!grant) {
          break;
        }
      }
      LogUtils.d("onRequestPermissionsResult grant : " + grant);
      if (!grant) {
        showPermissionsDialog();
        return;
      }
      // All granted, so the view model goes on with its permission check without the re-prompt
      // flag.
      getViewModel().checkGeneralPermissions(false);
    }
  }

  @Override
  protected boolean initActionBarShown() {
    return true;
  }

  private void resetItemList() {
    LogUtils.d("resetItemList()");
    getViewModel().stopScanning();
    // Stops the scan and the pairing timer, then returns every row to its idle state so a new
    // device can be tapped.
    getViewModel().cancelTimer();
    List<ScanDeviceAdapter.Item> currentList = mScanDeviceAdapter.getCurrentList();
    for (ScanDeviceAdapter.Item item : currentList) {
      item.reset();
    }
    mScanDeviceAdapter.notifyDataSetChanged();
  }

  private void resetDeviceData() {
    LogUtils.d("resetDeviceData()");
    mNotify = false;
    mModelName = "";
    mSerialNumber = "";
    mWifiSsid = "";
    mWifiPwd = "";
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      navigateUp();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void showDuplicateDialog() {

  }

  private void showAddDeviceDialog(
      final String modelName, final String deviceId, final String serialNumber) {

  }

  //----start gogo connect wifi --------------
  private void startGoConnectionWifi() {
    LogUtils.d("onClick() Build.VERSION.SDK_INT : " + Build.VERSION.SDK_INT);
    // Up to Android 10 this goes straight to the join thread. Newer versions first submit a WPA2
    // network suggestion and show the system add-networks screen, whose result returns under
    // WIFI_CONNECT_REQUEST_CODE.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
      startConnectionWifi();
    } else {
      try {
        WifiManager wifiManager =
            (WifiManager)
                requireActivity()
                    .getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
        WifiNetworkSuggestion wifiNetworkSuggestion =
            new WifiNetworkSuggestion.Builder()
                .setSsid(mWifiSsid)
                .setWpa2Passphrase(mWifiPwd)
                .build();
        final List<WifiNetworkSuggestion> list = new ArrayList<>();
        list.add(wifiNetworkSuggestion);
        int status = wifiManager.addNetworkSuggestions(list);
        LogUtils.d("showConnectWifiDialog() status : " + status);
        // If the app is barred from suggestions, nothing more happens here. For any other status
        // the add-networks screen is still shown.
        if (status != WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_APP_DISALLOWED) {
          Intent intent = new Intent(Settings.ACTION_WIFI_ADD_NETWORKS);
          intent.putParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, (ArrayList<? extends Parcelable>) list);
          startActivityForResult(intent, WIFI_CONNECT_REQUEST_CODE);
        }
      } catch (Exception e) {
        LogUtils.e("Exception : " + e.toString());
        e.printStackTrace();
        Toast.makeText(requireActivity(), "Wi-Fi connection failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  private void startConnectionWifi() {
    LogUtils.i("startConnectionWifi Build.VERSION.SDK_INT : " + Build.VERSION.SDK_INT);
    // Only below Android 10 is the system Wi-Fi screen opened as well. On Android 10 itself the
    // thread is started alone.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
    startWifiConnection();
  }

  private void startWifiConnection() {
    LogUtils.d("startWifiConnection() ssid : " + mWifiSsid);
    if (mWifiDirectThread == null) {
      // The thread gets the credentials as they are now, so later vendor-info updates do not reach
      // a thread that is already running.
      mWifiDirectThread = new WifiDirectThread(requireActivity(), mHandler);
      mWifiDirectThread.setThreadEnable(true);
      mWifiDirectThread.setWifiInfo(mWifiSsid, mWifiPwd);
      mWifiDirectThread.start();
    }
  }

  private void stopWifiConnection() {
    LogUtils.d("stopWifiConnection()");
    if (mWifiDirectThread != null) {
      // The enable flag is cleared and the thread interrupted, so it can stop whether it is
      // looping or blocked. Nulling the field lets a later request start a new thread.
      mWifiDirectThread.setThreadEnable(false);
      mWifiDirectThread.interrupt();
      mWifiDirectThread = null;
    }
  }

  /**
   * Runs on the thread that created it, here the one running onCreate. The weak reference lets a
   * destroyed fragment be collected while messages are still queued.
   */
  private static class MainHandler extends Handler {

    WeakReference<ScanDeviceFragment> mRef;

    public MainHandler(final ScanDeviceFragment fragment) {
      mRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      ScanDeviceFragment fragment = mRef.get();
      if (fragment == null) {
        return;
      }
      // msg.obj is expected to be a Boolean. Each result ends the join thread, whatever the
      // outcome.
      final boolean connected = (boolean) msg.obj;
      fragment.stopWifiConnection();
      LogUtils.d("handleMessage() connected : " + connected);
      // Only success is passed on, as a delayed connected status that opens the dashcam page. A
      // failed join stops the thread without changing any status.
      if (connected) {
        String message =
            "Connect Result : "
                + connected
                + "\nssid : "
                + new WifiAdmin(fragment.requireActivity()).getSSID();
        LogUtils.d("Scan result : " + message);
        fragment.getMainViewModel().getWifiConnectionStatus().postDelay(connected, 3000);
      }
    }
  }
}
