/*
 * Shows a device's live camera stream in a WebView, addressed by the IP passed in the navigation
 * arguments, and lets the user switch between the device's cameras and adjust TVI cameras. On
 * start it asks the main view model for the TVI camera count and the UVC setting. The count event
 * stores 2 or 4 and requests the camera list. The list event is split and stored, which drives the
 * list observer that rebuilds the action-bar picker and re-selects the current camera. A TVI
 * rotate dialog is opened from the four camera buttons, and its on/off switch is re-enabled when
 * the TVI on/off list comes back. mSettingListItems, mTviIndex and mTviRotateSettingDialog are
 * shared between these callbacks.
 */
package com.quanotra.cdrinstalltool;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.quanotra.base.app.BaseFragment;
import com.quanotra.base.util.LogUtils;
import com.quanotra.base.util.OrientationUtils;
import com.quanotra.cdrinstalltool.databinding.FragmentCameraBinding;
import com.quanotra.cdrinstalltool.widget.SettingListItemDialog;
import com.quanotra.cdrinstalltool.widget.TviRotateSettingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class CameraFragment extends BaseFragment<CameraViewModel, FragmentCameraBinding> {
    /**
     * Passed to enterDriverLocationPage when the driver-location hint is tapped.
     */
    private static final int REQUEST_CODE_OPEN_DRIVER_LOCATION = 100;
    private static final int REQUEST_CODE_OPEN_FLIP_CAMERA = 101;

    private String mIpAddress;
    /**
     * Set only when a TVI entry is picked in the camera dialog, and sent as the first argument of
     * every flip and TVI on/off command; stays 0 until then.
     */
    private byte mTviIndex = 0x00;
    /**
     * Compared against the label_adas and label_adas_and_dms strings to decide whether AI
     * detection is shown for the selected camera.
     */
    private String mAiDetection;
    /**
     * Changes the id mapping of the camera list: a single-camera device has no inward id and
     * treats id 1 as the TVI camera.
     */
    private boolean mIsSingleCam;
    /**
     * Starts true, so a first connected status is ignored and only a change is acted on; a change
     * to false leaves the screen.
     */
    private boolean isConnectedHotspotWifi = true;

    /**
     * Rebuilt from each non-empty camera list. While empty, tapping the title requests the list
     * again instead of opening the picker.
     */
    private final List<SettingListItemDialog.SettingListItem> mSettingListItems = new ArrayList<>();

    /**
     * Non-null only while the rotate dialog exists; it is cleared on dismiss, so the next
     * camera-button click builds a fresh dialog.
     */
    private TviRotateSettingDialog mTviRotateSettingDialog;

    /**
     * Action-bar title; it shows the selected camera and is also read to decide whether the
     * full-screen button is shown.
     */
    private TextView mTitle;

    @Override
    protected CameraViewModel initViewModel() {
        return CameraViewModel.get(this);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    protected boolean isScreenRotatable() {
        return true;
    }

    @Override
    protected boolean initActionBarShown() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was started without arguments, so the IP, camera
        // mode and AI setting are always set before the view is built.
        CameraFragmentArgs camera = CameraFragmentArgs.fromBundle(requireArguments());
        mIpAddress = camera.getIpAddress();
        mIsSingleCam = camera.getSingleCam();
        mAiDetection = camera.getAiDetection();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View actionBarView = getLayoutInflater().inflate(R.layout.view_camera_action_bar, null);
        actionBarView.setOnClickListener((v) -> {
            LogUtils.d("actionBarTitle : ");
            LogUtils.d("actionBarTitle mSettingListItems.size() : " + mSettingListItems.size());
            // No list has arrived yet, so ask the device again; the picker opens on a later tap
            // once the list observer has filled the items.
            if(mSettingListItems.size() == 0){
                getMainViewModel().startGetCameraList();
            } else {
                new SettingListItemDialog(requireContext())
                        .setSettingListItems(mSettingListItems)
                        .setItemListener((dialog, item) -> {
                            // The TVI observer returns on null, so this clears the last clicked
                            // camera button without reopening the rotate dialog.
                            getViewModel().getTviCamera().setValue(null);

                            LogUtils.d("Item1 : " + item);

                            mTitle.setText(item.title);


                            // The device is told to switch streams first; the branches below only
                            // adjust hints and flags for the chosen camera.
                            getMainViewModel().startSetSwitchLiveViewCam((byte) item.index);

                            // Branches are chosen by matching the item title against the same
                            // string resources used to build the list. For example, the outward
                            // camera gets AI detection when the setting is ADAS or ADAS and DMS.
                            if (item.title.equals(getString(R.string.label_outward_camera))) {
                                getViewModel().setAiDetectionOnOff(
                                        mAiDetection.equals(getString(R.string.label_adas)) || mAiDetection.equals(getString(R.string.label_adas_and_dms)));
                                getViewModel().setShowFullScreenButton(true);
                                getViewModel().setShowOutwardCameraHint(true);
                                getViewModel().setShowRecordingDriverHint(false);
                                getViewModel().setShowDriverLocationHint(false);
                                getViewModel().setShowTviCameraHint(false);
                            } else if (item.title.equals(getString(R.string.label_inward_camera))) {
                                getViewModel().setAiDetectionOnOff(mAiDetection.equals(getString(R.string.label_adas_and_dms)));
                                getViewModel().setShowFullScreenButton(true);
                                getViewModel().setShowOutwardCameraHint(false);
                                getViewModel().setShowRecordingDriverHint(false);
                                getViewModel().setShowDriverLocationHint(true);
                                getViewModel().setShowTviCameraHint(false);
                            } else if (item.title.equals(getString(R.string.label_uvc_camera))) {
                                // The UVC camera shows AI detection and the recording-driver hint
                                // only on a single-camera device with ADAS and DMS. Its
                                // driver-location hint follows the single-camera flag alone.
                                getViewModel().setAiDetectionOnOff(mAiDetection.equals(getString(R.string.label_adas_and_dms)) && mIsSingleCam);
                                getMainViewModel().startGetCameraSettingUvc();
                                getViewModel().setShowFullScreenButton(true);
                                getViewModel().setShowOutwardCameraHint(false);
                                getViewModel().setShowRecordingDriverHint(mAiDetection.equals(getString(R.string.label_adas_and_dms)) && mIsSingleCam);
                                getViewModel().setShowDriverLocationHint(mIsSingleCam);
                                getViewModel().setShowTviCameraHint(false);
                            } else {
                                // Any other title is a TVI camera: its index is kept for later
                                // flip and on/off commands, and the on/off list is refreshed.
                                mTviIndex = (byte) item.index;
                                getMainViewModel().startGetCameraTviCamOnOff();
                                getViewModel().setAiDetectionOnOff(false);
                                getViewModel().setShowFullScreenButton(false);
                                getViewModel().setShowOutwardCameraHint(false);
                                getViewModel().setShowRecordingDriverHint(false);
                                getViewModel().setShowDriverLocationHint(false);
                                getViewModel().setShowTviCameraHint(true);
                                // Returning here skips setCameraIndex, so the stored camera index
                                // keeps its previous value while a TVI camera is shown.
                                return;
                            }

                            getViewModel().setCameraIndex(item.index);
                        })
                        .setSettingDialogListener(dialog -> {
                        }).show();
            }
        });
        mTitle = actionBarView.findViewById(R.id.title);
        // The custom view replaces the default title, so the action bar shows mTitle and the back
        // arrow only.
        requireSupportActionBar().setCustomView(actionBarView);
        requireSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        requireSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView liveViewUrl = getBinding().liveViewUrl;
        liveViewUrl.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = liveViewUrl.getSettings();
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        liveViewUrl.setWebChromeClient(new WebChromeClient());
        liveViewUrl.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("shouldOverrideUrlLoading() url :" + url);
                // A navigation to any URL containing index.html closes this screen instead of
                // loading it; every other URL loads in the WebView.
                if(url.contains("index.html")) {
                    navigateUp();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The stream URL is the HTTP prefix, then the device IP, then the live-view path.
        String url = CdrUrl.URL_PREFIX_HTTP + mIpAddress + CdrUrl.CDR_PHASE2_LIVE_VIEW;
        LogUtils.d("url : " + url);
        liveViewUrl.loadUrl(url);

        getBinding().setListener(new CameraListener() {
            @Override
            public void onScaleClick(View view) {
                OrientationUtils orientationUtils = getOrientationUtils();
                // Only the requested orientation is flipped here; onConfigurationChanged then
                // switches full screen and the action bar.
                if (orientationUtils.isLandscape(requireContext())) {
                    orientationUtils.setPortrait(requireActivity());
                } else {
                    orientationUtils.setLandscape(requireActivity());
                }
            }

            @Override
            public void onDriverLocationClick(View view) {
                LogUtils.d("onDriverLocationClick()");
                getViewModel().enterDriverLocationPage(REQUEST_CODE_OPEN_DRIVER_LOCATION);
            }

            @Override
            public void onCameraUvcClick(View view) {
                // The view model toggles the flag first, so the value read back is the new state,
                // sent to the device as 1 for on and 0 for off.
                getViewModel().setCameraUvcOnOff();
                boolean onOff = getViewModel().getCameraUvcOnOff().getValue();
                LogUtils.d("getCameraUvcOnOff() onOff : " + onOff);
                getMainViewModel().startSetCameraSettingUvc((byte) (onOff ? 1 : 0));
            }

            @Override
            public void onCamera1Click(View view) {
                // All four camera buttons push their own view. The TVI observer tells them apart
                // by identity with the binding's buttons.
                getViewModel().getTviCamera().setValue(view);
            }

            @Override
            public void onCamera2Click(View view) {
                getViewModel().getTviCamera().setValue(view);
            }

            @Override
            public void onCamera3Click(View view) {
                getViewModel().getTviCamera().setValue(view);
            }

            @Override
            public void onCamera4Click(View view) {
                getViewModel().getTviCamera().setValue(view);
            }

            @Override
            public void onFlipLeftRightClick(View view) {
                // The view model's camera index is paired with mTviIndex, so a flip before any TVI
                // pick targets TVI index 0.
                byte cameraIndex = getViewModel().getCamIndex().getValue();
                getMainViewModel().startSetTviCamHorizon(mTviIndex, cameraIndex);
            }

            @Override
            public void onFlipTopDownClick(View view) {
                byte cameraIndex = getViewModel().getCamIndex().getValue();
                getMainViewModel().startSetTviCamVertical(mTviIndex, cameraIndex);
            }
        });

        getViewModel().getTviCamera().observe(getViewLifecycleOwner(), (cameraView) -> {
            if (cameraView == null) {
                return;
            }

            // Marks the clicked button as selected. The dismiss listener clears the same button,
            // because it closes over this cameraView.
            if (Objects.equals(cameraView, getBinding().btnCam1)) {
                getViewModel().setCam1(true);
            } else if (Objects.equals(cameraView, getBinding().btnCam2)) {
                getViewModel().setCam2(true);
            } else if (Objects.equals(cameraView, getBinding().btnCam3)) {
                getViewModel().setCam3(true);
            } else if (Objects.equals(cameraView, getBinding().btnCam4)) {
                getViewModel().setCam4(true);
            }

            byte cameraIndex = getViewModel().getCamIndex().getValue();
            LogUtils.d("getTviCamera() cameraIndex : " + cameraIndex);

            // The switch is on when the list contains the camera index as text. For example, index
            // 2 with a list of "1","2" turns it on.
            String[] tviCameraOnOff = getViewModel().getTviCameraOnLists().getValue();
            LogUtils.d("getTviCamera() cameraIndex : " + Arrays.toString(tviCameraOnOff));
            LogUtils.d("getTviCamera() onOff : " + Arrays.asList(tviCameraOnOff).contains(String.valueOf(cameraIndex)));

            // Only one rotate dialog at a time. While it is showing, further button clicks update
            // the selection but do not rebuild or re-sync it.
            if (mTviRotateSettingDialog == null) {
                mTviRotateSettingDialog = new TviRotateSettingDialog(requireActivity())
                        .setRotateSettingListener(new TviRotateSettingDialog.RotateSettingListener() {
                            @Override
                            public void onFlipLeftRight(View view) {
                                byte cameraIndex = getViewModel().getCamIndex().getValue();
                                getMainViewModel().startSetTviCamHorizon(mTviIndex, cameraIndex);
                            }

                            @Override
                            public void onFlipTopDown(View view) {
                                byte cameraIndex = getViewModel().getCamIndex().getValue();
                                getMainViewModel().startSetTviCamVertical(mTviIndex, cameraIndex);
                            }

                            @Override
                            public void onSwitchOnOff(CompoundButton buttonView, boolean isChecked) {
                                // The switch stays disabled until the TVI on/off event arrives and
                                // re-enables it, so the user cannot toggle twice before the device
                                // answers.
                                mTviRotateSettingDialog.setTviCameraClickable(false);
                                byte cameraIndex = getViewModel().getCamIndex().getValue();
                                LogUtils.d("onSwitchOnOff() cameraIndex : " + cameraIndex);
                                // The set request is followed by a get, so the new on/off list
                                // reaches the switch state through the on/off event.
                                getMainViewModel().startSetCameraTviCamOnOff(mTviIndex, cameraIndex);
                                getMainViewModel().startGetCameraTviCamOnOff();
                            }

                            @Override
                            public void onClose(View view) {

                            }
                        });
                mTviRotateSettingDialog.setTviCameraSwitch(Arrays.asList(tviCameraOnOff).contains(String.valueOf(cameraIndex)));
                mTviRotateSettingDialog.setOnDismissListener(dialog -> {
                    LogUtils.d("mTviRotateSettingDialog setOnDismissListener()");
                    if (Objects.equals(cameraView, getBinding().btnCam1)) {
                        getViewModel().setCam1(false);
                    } else if (Objects.equals(cameraView, getBinding().btnCam2)) {
                        getViewModel().setCam2(false);
                    } else if (Objects.equals(cameraView, getBinding().btnCam3)) {
                        getViewModel().setCam3(false);
                    } else if (Objects.equals(cameraView, getBinding().btnCam4)) {
                        getViewModel().setCam4(false);
                    }
                    // Cleared after the selection is undone, so the next camera-button click opens
                    // a new dialog with a freshly computed switch state.
                    mTviRotateSettingDialog = null;
                });
                mTviRotateSettingDialog.show();
            }
        });

        getViewModel().getCameraLists().observe(getViewLifecycleOwner(), (cameraLists) -> {
            LogUtils.d("getCameraLists() cameraLists : " + Arrays.toString(cameraLists));
            // With no entries at all, the list is requested again instead of rebuilding the
            // picker.
            if(cameraLists.length == 0) {
                getMainViewModel().startGetCameraList();
            } else {
                // A single-camera device has no inward camera; its TVI camera takes id 1
                byte dms, tvi;
                if(mIsSingleCam) {
                    dms = -1;
                    tvi = 1;
                } else {
                    dms = 1;
                    tvi = 2;
                }

                // First entry is the number of camera ids that follow
                int count = Integer.parseInt(cameraLists[0]);
                mSettingListItems.clear();

                // The outward and UVC ids are fixed at 0 and 3 on every device; only the inward
                // and TVI ids depend on the single-camera flag.
                int outward = 0;
                int uvc = 3;

                getViewModel().setShowFullScreenButton(true);

                // The entry whose id equals the current index is checked and its title is put into
                // the action bar.
                int cameraIndex = getViewModel().getCameraIndex().getValue();
                // The count is capped by the array length, so a count larger than the entries sent
                // cannot index past the end. For example, "2","0","1" on a single-camera device
                // gives outward (type 0) and TVI (type 1).
                for (int i = 1; i <= count && i < cameraLists.length; i++) {
                    int result = Integer.parseInt(cameraLists[i]);
                    boolean checked = result == cameraIndex;
                    String title;
                    byte camType;

                    if (result == outward) {
                        title = getString(R.string.label_outward_camera);
                        camType = 0;
                    } else if (result == dms) {
                        title = getString(R.string.label_inward_camera);
                        camType = 1;
                    } else if (result == uvc) {
                        title = getString(R.string.label_uvc_camera);
                        camType = 3;
                    } else if (result == tvi){
                        // The TVI title is formatted with the stored count, which the count event
                        // sets to 2 or 4.
                        int tviCount = getViewModel().getTviCamCount().getValue();
                        title = String.format(getString(R.string.label_tvi_camera), tviCount);
                        camType = (mIsSingleCam ? (byte) 1 : (byte) 2);
                    } else {
                        // Ids that match none of the known cameras are left out of the picker.
                        continue;
                    }

                    if (checked) {
                        mTitle.setText(title);
                    }
                    mSettingListItems.add(new SettingListItemDialog.SettingListItem(camType, title, checked));
                }

                // The full-screen button is hidden when the resulting title is a TVI camera.
                getViewModel().setShowFullScreenButton(!mTitle.getText().toString().contains(getString(R.string.label_tvi_camera)));
                // The current index is sent to the device again and stored again, which also
                // re-runs the camera-index observer.
                getMainViewModel().startSetSwitchLiveViewCam((byte) cameraIndex);
                getViewModel().setCameraIndex((byte) cameraIndex);
            }
        });

        getMainViewModel().getWifiConnectionStatus().observe(getViewLifecycleOwner(), aBoolean -> {
            LogUtils.d("CameraFragment getWifiConnectionStatus() aBoolean : " + aBoolean + ", isConnectedHotspotWifi : "+ isConnectedHotspotWifi);
            if(isConnectedHotspotWifi == aBoolean) {
                return;
            }

            isConnectedHotspotWifi = aBoolean;

            LogUtils.d("CameraFragment getWifiConnectionStatus() aBoolean : " + aBoolean + ", isConnectedHotspotWifi : "+ isConnectedHotspotWifi);

            // Only a change to disconnected leaves the screen; reconnecting just updates the
            // stored state.
            if (!aBoolean) {
                navigateUp();
            }
        });

        getViewModel().getCameraIndex().observe(getViewLifecycleOwner(), index -> {
            // Index 0 is the outward camera. Any other index uses the inward AI label, and on a
            // multi-camera device only index 1 can turn AI detection on.
            if (index == 0) {
                getViewModel().setAiDetectionOnOff(mAiDetection.equals(getString(R.string.label_adas)) || mAiDetection.equals(getString(R.string.label_adas_and_dms)));
                getViewModel().setAiDetection(getString(R.string.label_outward_ai_detection_on));
            } else {
                if(mIsSingleCam) {
                    getViewModel().setAiDetectionOnOff(mAiDetection.equals(getString(R.string.label_adas_and_dms)));
                    getViewModel().setAiDetection(getString(R.string.label_inward_ai_detection_on));
                } else {
                    getViewModel().setAiDetectionOnOff(mAiDetection.equals(getString(R.string.label_adas_and_dms)) && index == 1);
                    getViewModel().setAiDetection(getString(R.string.label_inward_ai_detection_on));
                }
            }
        });

        getViewModel().getEnterNextPageEvent().observe(getViewLifecycleOwner(), this::navigate);

        // Starts the load chain: the TVI-count event requests the camera list, and the list event
        // stores it and asks for the TVI on/off list.
        getMainViewModel().startGetTviCamCount();
        getMainViewModel().startGetCameraSettingUvc();

        BroadcastManager.actionCameraListEvent().observe(getViewLifecycleOwner(), (String lists) -> {
            LogUtils.d("actionCameraListEvent() lists : " + lists);
            // The device sends a comma-separated list. Storing it triggers the camera-list
            // observer above, and the TVI on/off list is requested right after.
            String[] cameraLists = lists.split(",");
            getViewModel().setCameraLists(cameraLists);
            getMainViewModel().startGetCameraTviCamOnOff();
        });
        BroadcastManager.actionAppBackgroundEvent().observe(getViewLifecycleOwner(), (aVoid) -> {
            LogUtils.d("actionAppBackgroundEvent()");
            navigateUp();
        });
        BroadcastManager.actionGetCameraSettingUvc().observe(getViewLifecycleOwner(), (Byte result) -> {
            LogUtils.d("actionGetCameraSettingUvc() result : " + result);
            // A result of 1 means UVC is on; any other value is treated as off.
            getViewModel().setCameraUvcValue(result == 1);
        });
        BroadcastManager.actionSetCameraSettingUvc().observe(getViewLifecycleOwner(), result -> {
            LogUtils.d("actionSetCameraSettingUvc() result : " + result);

        });
        BroadcastManager.actionSwitchCamEvent().observe(getViewLifecycleOwner(), result -> {
            LogUtils.d("actionSwitchCamEvent() result : " + result);

        });
        BroadcastManager.actionGetTviCountEvent().observe(getViewLifecycleOwner(), (Byte count) -> {
            LogUtils.d("actionGetTviCountEvent() count : " + count);
            // A count byte of 0 means 2 TVI cameras and any other value means 4. The camera list
            // is fetched only after this, so TVI titles use the right count.
            getViewModel().setTviCamCount(count == 0 ? 2 : 4);
            getMainViewModel().startGetCameraList();
        });
        BroadcastManager.actionGetTviOnOffEvent().observe(getViewLifecycleOwner(), (String result) -> {
            LogUtils.d("actionGetTviOnOffEvent() lists : " + result);
            // The stored list feeds the switch state the next time a rotate dialog is built. An
            // open dialog only has its switch re-enabled here.
            String[] lists = result.split(",");
            getViewModel().getTviCameraOnLists().setValue(lists);
            if(mTviRotateSettingDialog != null) {
                mTviRotateSettingDialog.setTviCameraClickable(true);
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActionBar actionBar = requireSupportActionBar();
        LogUtils.d("onConfigurationChanged() actionBar : " + actionBar);
        // Landscape hides the status bar and action bar and flags full screen; any other
        // orientation restores both.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            actionBar.hide();
            getViewModel().setFullscreen(true);
        } else {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            actionBar.show();
            getViewModel().setFullscreen(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Asks the device to stop the live view for this IP each time the view is torn down. Any
        // open rotate dialog is then dismissed so it does not outlive the view.
        getViewModel().startStopLiveView(mIpAddress);
        super.onDestroyView();
        LogUtils.d("onDestroyView()");

        if(mTviRotateSettingDialog != null) {
            mTviRotateSettingDialog.dismiss();
        }
    }

    /**
     * The main view model sends the device commands, while this fragment's own view model keeps
     * the screen state.
     */
    private MainViewModel getMainViewModel() {
        return MainViewModel.get(this);
    }
}
