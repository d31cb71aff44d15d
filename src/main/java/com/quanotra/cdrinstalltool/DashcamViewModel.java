/*
 * Holds what the dashcam screen shows for a connected camera and turns user actions into
 * navigation requests. setCdrVendorInfo takes the vendor record and derives the model, serial
 * number, a localized plan label, an AI detection label and whether to show the disconnect alert.
 * The camera IP arrives separately through a broadcast event observed from construction. The
 * enter*Page methods build NavDirections from that state and post them on an event channel, where
 * an observer of getEnterNextPageEvent can act on them. The camera and web view methods read the
 * stored IP and vendor info, so those should be set first.
 */
package com.quanotra.cdrinstalltool;

import android.Manifest;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.quanotra.base.lifecycle.BaseAndroidViewModel;
import com.quanotra.base.util.LogUtils;

import java.util.Objects;

public class DashcamViewModel extends BaseAndroidViewModel {
    /**
     * Raw plan names from the vendor record, matched without regard to case in setCdrVendorInfo.
     */
    public static final String PLAN_TYPE_STANDARD = "Standard";
    public static final String PLAN_TYPE_ADVANCED = "Advanced";
    public static final String PLAN_TYPE_PRO = "Pro";
    public static final String PLAN_TYPE_SUSPEND = "Suspend";

    /**
     * Scoped to the given fragment, so repeated calls with the same fragment return the same
     * instance while that fragment's store lives.
     */
    public static DashcamViewModel get(Fragment fragment) {
        return new ViewModelProvider(fragment).get(DashcamViewModel.class);
    }

    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private static final String[] REQUIRED_BLE_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    /**
     * Every LiveData starts non-null (an empty String or a new CdrVendorInfo), and the
     * requireNonNull calls in the enter*Page methods depend on that before any data arrives.
     */
    private final MutableLiveData<String> mModel = new MutableLiveData<String>("");
    private final MutableLiveData<String> mSerialNumber = new MutableLiveData<String>("");
    private final MutableLiveData<String> mPlanType = new MutableLiveData<String>("");
    private final MutableLiveData<String> mAiDetection = new MutableLiveData<String>("");
    private final MutableLiveData<CdrVendorInfo> mCdrVendorInfo = new MutableLiveData<CdrVendorInfo>(new CdrVendorInfo());
    private final MutableLiveData<String> mIpAddress = new MutableLiveData<String>("");
    private final MutableLiveData<Boolean> mShowDisconnectAlert = new MutableLiveData<Boolean>(false);

    /**
     * The channel key is built from the class plus a fixed suffix, so all instances of this view
     * model share the same two channels.
     */
    private final Observable<String> mMessageEvent = LiveEventBus.get(this.getClass() + "mMessageEvent", String.class);
    private final Observable<NavDirections> mEnterNextPageEvent = LiveEventBus.get(this.getClass() + "mEnterNextPageEvent", NavDirections.class);

    public DashcamViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    private void init() {
        // Observed with this view model as lifecycle owner; each event replaces the stored IP that
        // the camera and web view pages later read.
        BroadcastManager.actionIpAddressEvent().observe(this, ipAddress -> {
            LogUtils.d("actionIpAddressEvent() ipAddress : " + ipAddress);
            mIpAddress.setValue(ipAddress);
        });
    }

    /**
     * cdrVendorInfo must be non-null, because its fields are read straight after it is stored.
     */
    public void setCdrVendorInfo(CdrVendorInfo cdrVendorInfo) {
        LogUtils.d("setCdrVendorInfo() cdrVendorInfo : " + cdrVendorInfo);
        mCdrVendorInfo.setValue(cdrVendorInfo);

        mModel.setValue(cdrVendorInfo.mModelName);
        mSerialNumber.setValue(cdrVendorInfo.mSerialNumber);
        // Empty or unrecognised plans map to "unknown". The raw plan is matched case-insensitively
        // against the fixed English names, and the result is always one of the label resources.
        if (TextUtils.isEmpty(cdrVendorInfo.mPlanType)) {
            mPlanType.setValue(getString(R.string.label_unknown));
        } else if (!TextUtils.isEmpty(cdrVendorInfo.mPlanType) && cdrVendorInfo.mPlanType.equalsIgnoreCase(PLAN_TYPE_STANDARD)) {
            mPlanType.setValue(getString(R.string.label_standard));
        } else if (!TextUtils.isEmpty(cdrVendorInfo.mPlanType) && cdrVendorInfo.mPlanType.equalsIgnoreCase(PLAN_TYPE_SUSPEND)) {
            mPlanType.setValue(getString(R.string.label_suspend));
        } else if (!TextUtils.isEmpty(cdrVendorInfo.mPlanType) && cdrVendorInfo.mPlanType.equalsIgnoreCase(PLAN_TYPE_ADVANCED)) {
            mPlanType.setValue(getString(R.string.label_advanced));
        } else if (!TextUtils.isEmpty(cdrVendorInfo.mPlanType) && cdrVendorInfo.mPlanType.equalsIgnoreCase(PLAN_TYPE_PRO)) {
            mPlanType.setValue(getString(R.string.label_pro));
        } else {
            mPlanType.setValue(getString(R.string.label_unknown));
        }
        // Standard gives off, Advanced gives ADAS, and Pro gives ADAS and DMS; Suspend, empty and
        // unrecognised plans give off. For example "PRO" gives the Pro plan label and the ADAS and
        // DMS label.
        if (TextUtils.isEmpty(cdrVendorInfo.mPlanType)) {
            mAiDetection.setValue(getString(R.string.label_off));
        } else if (cdrVendorInfo.mPlanType != null && cdrVendorInfo.mPlanType.equalsIgnoreCase(PLAN_TYPE_STANDARD)) {
            mAiDetection.setValue(getString(R.string.label_off));
        } else if (cdrVendorInfo.mPlanType != null && cdrVendorInfo.mPlanType.equalsIgnoreCase(PLAN_TYPE_ADVANCED)) {
            mAiDetection.setValue(getString(R.string.label_adas));
        } else if (cdrVendorInfo.mPlanType != null && cdrVendorInfo.mPlanType.equalsIgnoreCase(PLAN_TYPE_PRO)) {
            mAiDetection.setValue(getString(R.string.label_adas_and_dms));
        } else {
            mAiDetection.setValue(getString(R.string.label_off));
        }

        // Each branch above sets a plan label, so requireNonNull passes. The alert shows exactly
        // when that label is the unknown one: "Basic" shows it, and "Suspend" does not.
        String planValue = Objects.requireNonNull(mPlanType.getValue());
        boolean isDisconnect = planValue.equals(getString(R.string.label_unknown));
        mShowDisconnectAlert.setValue(isDisconnect);
    }

    public LiveData<CdrVendorInfo> getCdrVendorInfo() {
        return mCdrVendorInfo;
    }

    public LiveData<String> getModel() {
        return mModel;
    }

    public LiveData<String> getSerialNumber() {
        return mSerialNumber;
    }

    public LiveData<String> getPlanType() {
        return mPlanType;
    }

    public LiveData<String> getAiDetection() {
        return mAiDetection;
    }

    public LiveData<String> getIpAddress() {
        return mIpAddress;
    }

    public LiveData<Boolean> getShowDisconnectAlert() {
        return mShowDisconnectAlert;
    }

    public Observable<String> getMessageEvent() {
        return mMessageEvent;
    }

    public Observable<NavDirections> getEnterNextPageEvent() {
        return mEnterNextPageEvent;
    }

    public void enterLoginPage() {
        // Builds the directions and posts them instead of navigating here; the observer of the
        // event channel carries out the move.
        NavDirections navDirections = DashcamFragmentDirections.actionDashcamToLogin();
        mEnterNextPageEvent.post(navDirections);
    }

    public void enterSearchPage() {
        NavDirections navDirections = DashcamFragmentDirections.actionDashcamToSearch();
        mEnterNextPageEvent.post(navDirections);
    }

    public void enterCameraPage(int requestCode) {
        String ipAddress = Objects.requireNonNull(mIpAddress.getValue());
        CdrVendorInfo cdrVendorInfo = Objects.requireNonNull(mCdrVendorInfo.getValue());
        LogUtils.d("enterCameraPage() cdrVendorInfo : " + cdrVendorInfo);
        // Single-camera when the upper-cased SKU contains "145" or "165" anywhere, e.g. "abc-165x"
        // becomes "ABC-165X" and gives true, while "X200" gives false; mSku must be non-null.
        boolean isSingleCam = cdrVendorInfo.mSku.toUpperCase().contains("145") || cdrVendorInfo.mSku.toUpperCase().contains("145C") || cdrVendorInfo.mSku.toUpperCase().contains("165");
        LogUtils.d("enterCameraPage() isSingleCam : " + isSingleCam);
        // Passes the localized AI detection label derived in setCdrVendorInfo, not the raw plan
        // name.
        String aiDetection = Objects.requireNonNull(mAiDetection.getValue());

        NavDirections navDirections = DashcamFragmentDirections.actionDashcamToCamera(requestCode, ipAddress, isSingleCam, aiDetection);
        mEnterNextPageEvent.post(navDirections);
    }

    public void enterWebViewPage(int requestCode, String path, String title) {
        String ipAddress = Objects.requireNonNull(mIpAddress.getValue());
        // Joins the prefix, the IP and path with no separator added, so path must bring any
        // leading separator it needs.
        NavDirections navDirections = DashcamFragmentDirections.actionDashcamToWebview(requestCode, CdrUrl.URL_PREFIX_HTTP + ipAddress + path, title);
        mEnterNextPageEvent.post(navDirections);
    }
}
