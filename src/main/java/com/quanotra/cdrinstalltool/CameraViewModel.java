/*
 * Keeps the camera screen's state in LiveData fields and sends messages and navigation requests
 * through two LiveEventBus channels. Views read state through the LiveData getters and change it
 * through setters that use setValue, so those setters must run on the main thread. The four
 * setCamN methods keep the per-camera selection flags and the shared camera index in step.
 * enterDriverLocationPage and enterFlipCameraPage build navigation actions and post them to the
 * page event channel. startStopLiveView sends an HTTP GET to the device through a Volley queue.
 */
package com.quanotra.cdrinstalltool;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.quanotra.base.lifecycle.BaseAndroidViewModel;
import com.quanotra.base.util.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CameraViewModel extends BaseAndroidViewModel {
    private final MutableLiveData<Boolean> mIsLoading;
    private final MutableLiveData<Boolean> mIsControlBarVisible;
    private final MutableLiveData<Boolean> mIsFullscreen;
    private final MutableLiveData<Boolean> mAiDetectionOnOff;
    private final MutableLiveData<Boolean> mShowOutwardCameraHint;
    private final MutableLiveData<Boolean> mShowRecordingDriverHint;
    private final MutableLiveData<Boolean> mShowDriverLocationHint;
    private final MutableLiveData<Boolean> mShowTviCameraHint;

    private final MutableLiveData<Boolean> mCameraUvcOnOff;
    private final MutableLiveData<Integer> mTviCamCount;
    private final MutableLiveData<String[]> mCameraLists;
    private final MutableLiveData<Boolean> mShowFullScreenButton;
    private final MutableLiveData<Integer> mCameraIndex;
    private final MutableLiveData<View> mTviCamera;
    private final MutableLiveData<String> mAiDetection;
    private final MutableLiveData<Boolean> mCam1Selected;
    private final MutableLiveData<Boolean> mCam2Selected;
    private final MutableLiveData<Boolean> mCam3Selected;
    private final MutableLiveData<Boolean> mCam4Selected;
    /**
     * Index of the selected numbered camera, 0 to 3; setCam1 to setCam4 write it together with the
     * four mCamNSelected flags.
     */
    private final MutableLiveData<Byte> mCamIndex;
    private final MutableLiveData<String[]> mTviCameraOnLists;

    /**
     * Looked up by key in LiveEventBus, so any code using the same key shares these channels.
     */
    @NonNull
    private final Observable<String> mMessageEvent;
    @NonNull
    private final Observable<NavDirections> mEnterNextPageEvent;

    public static CameraViewModel get(Fragment fragment) {
        // Scoped to the given fragment, so repeated calls for the same fragment return the same
        // instance while that fragment's ViewModel store lives.
        return new ViewModelProvider(fragment).get(CameraViewModel.class);
    }

    public CameraViewModel(Application application) {
        super(application);
        mIsLoading = new MutableLiveData<>(false);
        mIsControlBarVisible = new MutableLiveData<>(true);
        mIsFullscreen = new MutableLiveData<>(false);
        mAiDetectionOnOff = new MutableLiveData<>(true);
        mShowOutwardCameraHint = new MutableLiveData<>(true);
        mShowRecordingDriverHint = new MutableLiveData<>(false);
        mShowDriverLocationHint = new MutableLiveData<>(false);
        mShowTviCameraHint = new MutableLiveData<>(false);
        mCameraUvcOnOff = new MutableLiveData<>(false);
        mTviCamCount = new MutableLiveData<>(4);
        mCameraLists = new MutableLiveData<>(new String[]{});
        mShowFullScreenButton = new MutableLiveData<>(false);
        mCameraIndex = new MutableLiveData<>(0);
        mTviCamera = new MutableLiveData<>(null);
        // Has no initial value, so getValue returns null until setAiDetection runs or something
        // writes through getAiDetection.
        mAiDetection = new MutableLiveData<>();
        mCam1Selected = new MutableLiveData<>(false);
        mCam2Selected = new MutableLiveData<>(false);
        mCam3Selected = new MutableLiveData<>(false);
        mCam4Selected = new MutableLiveData<>(false);
        mCamIndex = new MutableLiveData<>((byte) 0);
        mTviCameraOnLists = new MutableLiveData<>(new String[]{});
        // The key joins the class's toString, such as "class
        // com.quanotra.cdrinstalltool.CameraViewModel", with the field name. Every instance of
        // this class therefore gets the same channel, and the two channels here never share a key.
        mMessageEvent = LiveEventBus.get(this.getClass() + "mMessageEvent", String.class);
        mEnterNextPageEvent = LiveEventBus.get(this.getClass() + "mEnterNextPageEvent", NavDirections.class);
    }

    public void setControlBarVisible(boolean visible) {
        mIsControlBarVisible.setValue(visible);
    }

    public void setFullscreen(boolean isFullscreen) {
        LogUtils.d("setFullscreen() isFullscreen : " + isFullscreen);
        mIsFullscreen.setValue(isFullscreen);
    }

    public LiveData<Boolean> getIsLoading() {
        return mIsLoading;
    }

    public LiveData<Boolean> getIsControlBarVisible() {
        return mIsControlBarVisible;
    }

    public LiveData<Boolean> getIsFullscreen() {
        return mIsFullscreen;
    }

    public LiveData<Boolean> getAiDetectionOnOff() {
        return mAiDetectionOnOff;
    }

    public LiveData<Boolean> getShowOutwardCameraHint() {
        return mShowOutwardCameraHint;
    }

    public LiveData<Boolean> getShowRecordingDriverHint() {
        return mShowRecordingDriverHint;
    }

    public LiveData<Boolean> getShowDriverLocationHint() {
        return mShowDriverLocationHint;
    }

    public LiveData<Boolean> getShowTviCameraHint() {
        return mShowTviCameraHint;
    }

    public LiveData<Boolean> getCam1Selected() {
        return mCam1Selected;
    }

    public LiveData<Boolean> getCam2Selected() {
        return mCam2Selected;
    }

    public LiveData<Boolean> getCam3Selected() {
        return mCam3Selected;
    }

    public LiveData<Boolean> getCam4Selected() {
        return mCam4Selected;
    }

    public LiveData<Byte> getCamIndex() {
        return mCamIndex;
    }

    public LiveData<Boolean> getCameraUvcOnOff() {
        return mCameraUvcOnOff;
    }

    public LiveData<Integer> getTviCamCount() {
        return mTviCamCount;
    }

    public LiveData<String[]> getCameraLists() {
        return mCameraLists;
    }

    public LiveData<Boolean> getShowFullScreenButton() {
        return mShowFullScreenButton;
    }

    public LiveData<Integer> getCameraIndex() {
        return mCameraIndex;
    }

    /**
     * These three getters return the mutable type, so callers can write to them directly as well
     * as through the setters.
     */
    public MutableLiveData<View> getTviCamera() {
        return mTviCamera;
    }

    public MutableLiveData<String> getAiDetection() {
        return mAiDetection;
    }

    public MutableLiveData<String[]> getTviCameraOnLists() {
        return mTviCameraOnLists;
    }

    @NonNull
    public Observable<String> getMessageEvent() {
        return mMessageEvent;
    }

    @NonNull
    public Observable<NavDirections> getEnterNextPageEvent() {
        return mEnterNextPageEvent;
    }

    public void setAiDetectionOnOff(boolean onOff) {
        mAiDetectionOnOff.setValue(onOff);
    }

    public void setShowFullScreenButton(boolean show) {
        mShowFullScreenButton.setValue(show);
    }

    public void setCameraIndex(int index) {
        mCameraIndex.setValue(index);
    }

    public void setTviCamCount(int count) {
        mTviCamCount.setValue(count);
    }

    public void setCameraLists(String[] list) {
        mCameraLists.setValue(list);
    }

    public void setCameraUvcValue(boolean onOff) {
        mCameraUvcOnOff.setValue(onOff);
    }

    public void setCameraUvcOnOff() {
        // Flips the current value. requireNonNull would throw on a null, but the constructor and
        // setCameraUvcValue only ever store a boolean.
        boolean value = Objects.requireNonNull(mCameraUvcOnOff.getValue());
        mCameraUvcOnOff.setValue(!value);
    }

    public void setCam1(boolean isSelected) {
        // The index is written first, then the chosen flag, then the others are cleared, so at
        // most one flag stays true. setValue notifies active observers at once, so index observers
        // see the new camera before the flags change. setCam1(false) leaves index 0 with all four
        // flags false.
        mCamIndex.setValue((byte) 0);
        mCam1Selected.setValue(isSelected);
        mCam2Selected.setValue(false);
        mCam3Selected.setValue(false);
        mCam4Selected.setValue(false);
    }

    public void setCam2(boolean isSelected) {
        mCamIndex.setValue((byte) 1);
        mCam2Selected.setValue(isSelected);
        mCam1Selected.setValue(false);
        mCam3Selected.setValue(false);
        mCam4Selected.setValue(false);
    }

    public void setCam3(boolean isSelected) {
        // Same pattern with index 2: setCam3(true) leaves index 2, camera 3 true and cameras 1, 2
        // and 4 false.
        mCamIndex.setValue((byte) 2);
        mCam3Selected.setValue(isSelected);
        mCam2Selected.setValue(false);
        mCam1Selected.setValue(false);
        mCam4Selected.setValue(false);
    }

    public void setCam4(boolean isSelected) {
        mCamIndex.setValue((byte) 3);
        mCam4Selected.setValue(isSelected);
        mCam2Selected.setValue(false);
        mCam3Selected.setValue(false);
        mCam1Selected.setValue(false);
    }

    public void setShowOutwardCameraHint(boolean show) {
        mShowOutwardCameraHint.setValue(show);
    }

    public void setShowRecordingDriverHint(boolean show) {
        mShowRecordingDriverHint.setValue(show);
    }

    public void setShowDriverLocationHint(boolean show) {
        mShowDriverLocationHint.setValue(show);
    }

    public void setShowTviCameraHint(boolean show) {
        mShowTviCameraHint.setValue(show);
    }

    public void setAiDetection(String aiDetection) {
        mAiDetection.setValue(aiDetection);
    }

    public void enterDriverLocationPage(int requestCode) {
        CameraFragmentDirections.ActionDashcamToDriverLocation action = CameraFragmentDirections.actionDashcamToDriverLocation(requestCode);
        // The ViewModel holds no NavController, so the action goes to the event channel; an
        // observer of getEnterNextPageEvent has to carry it out.
        mEnterNextPageEvent.post(action);
    }

    public void enterFlipCameraPage(int requestCode, int cameraIndex) {
        // cameraIndex travels as the action's indexCode argument.
        CameraFragmentDirections.ActionDashcamToFlipCamera action = CameraFragmentDirections.actionDashcamToFlipCamera(requestCode, cameraIndex);
        mEnterNextPageEvent.post(action);
    }

    public void startStopLiveView(String ipAddress) {
        LogUtils.d("startStopLiveView() ipAddress : " + ipAddress);
        // A zero-delay timer with observeOn moves the call onto the main thread, so this method
        // can be called from any thread; errors are logged through LogUtils.
        Completable.timer(0, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> stopLiveView(ipAddress), LogUtils::printStackTrace);
    }

    private void stopLiveView(String ipAddress) {
        // The prefix, the address and the path are joined with no separator added here, so the
        // constants and ipAddress must carry any slashes themselves.
        String url = CdrUrl.URL_PREFIX_HTTP + ipAddress + CdrUrl.CDR_PHASE2_STOP_LIVE_VIEW;
        LogUtils.d("stopLiveView url : " + url);
        // A fresh request queue is created on each call and tied to the application context, not
        // to a view. It is stopped once its one request has ended.
        RequestQueue queue = Volley.newRequestQueue(getApplication());
        queue.add(new StringRequest(Request.Method.GET, url,
                response -> {
                    LogUtils.d("stopLiveView response : " + response);
                    queue.stop();
                },
                error -> {
                    LogUtils.d("stopLiveView error : " + error);
                    queue.stop();
                }));
        queue.start();
    }
}
