/*
 * Holds the driver-location screen's state as LiveData: a loading flag (false), a left-driver flag
 * (true), a position-B flag (false) and a byte location value (0). It also holds two event
 * channels from LiveEventBus. The setters use setValue, so they must run on the main thread.
 * enterDashcamPage builds the navigation action and posts it on the next-page channel, so the
 * observing fragment does the navigation itself.
 */
package com.quanotra.cdrinstalltool;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.quanotra.base.lifecycle.BaseAndroidViewModel;

public class DriverLocationViewModel extends BaseAndroidViewModel {
    private final MutableLiveData<Boolean> mIsLoading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsLeftDriver = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> mIsPositionB = new MutableLiveData<>(false);
    private final MutableLiveData<Byte> mDriverLocationValue = new MutableLiveData<>((byte) 0x00);
    /**
     * The channel key is the class's string form plus the field name, so every instance of this
     * class gets the same LiveEventBus channel for that key.
     */
    private final Observable<String> mMessageEvent = LiveEventBus.get(getClass() + "mMessageEvent", String.class);
    private final Observable<NavDirections> mEnterNextPageEvent = LiveEventBus.get(getClass() + "mEnterNextPageEvent", NavDirections.class);

    /**
     * Scopes the view model to the fragment; repeated calls with the same fragment return the same
     * instance.
     */
    public static DriverLocationViewModel get(Fragment fragment) {
        return new ViewModelProvider(fragment).get(DriverLocationViewModel.class);
    }

    public DriverLocationViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> getIsLoading() {
        return mIsLoading;
    }

    public LiveData<Boolean> getIsLeftDriver() {
        return mIsLeftDriver;
    }

    public LiveData<Boolean> getIsPositionB() {
        return mIsPositionB;
    }

    public LiveData<Byte> getDriverLocationValue() {
        return mDriverLocationValue;
    }

    public Observable<String> getMessageEvent() {
        return mMessageEvent;
    }

    public Observable<NavDirections> getEnterNextPageEvent() {
        return mEnterNextPageEvent;
    }

    public void setIsLeftDriver(boolean isLeftDriver) {
        // LiveData.setValue throws when called off the main thread; use postValue from other
        // threads.
        mIsLeftDriver.setValue(isLeftDriver);
    }

    public void setIsPositionB(boolean isPositionB) {
        mIsPositionB.setValue(isPositionB);
    }

    public void setDriverLocationValue(byte driverLocationValue) {
        mDriverLocationValue.setValue(driverLocationValue);
    }

    /**
     * The request code is fixed at 0. A null vendorInfo throws NullPointerException, and a null
     * field in it makes the factory throw IllegalArgumentException before anything is posted.
     */
    public void enterDashcamPage(CdrVendorInfo vendorInfo) {
        NavDirections directions = DriverLocationFragmentDirections.actionDriverLocationToDashcam(0, vendorInfo.mModelName,
                vendorInfo.mSerialNumber, vendorInfo.mPlanType, vendorInfo.mSku);
        mEnterNextPageEvent.post(directions);
    }
}
