/*
 * Drives the search screen through a loading flag and two bus events. enterScanDevicePage posts
 * the directions for the scan screen at once. logout runs the cloud logout request on an IO
 * thread, then on the main thread clears the loading flag and posts the logout event.
 * SearchDashcamFragment observes both events and performs the navigation, so this class never
 * touches the navigation controller itself. The request's subscription is registered through
 * addDisposable.
 */
package com.quanotra.cdrinstalltool;

import android.app.Application;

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
import com.quanotra.cloud.api.MiVueCloudApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The search-dashcam screen: on to the BLE scan, or log out of the cloud and back to login.
 */
public class SearchDashcamViewModel extends BaseAndroidViewModel {

    /**
     * Starts false and is true only while the logout request is in flight.
     */
    private final MutableLiveData<Boolean> mIsLoading = new MutableLiveData<>(false);
    /**
     * Channel keys are the runtime class's string form plus the field name, so every instance of
     * this class shares the same two channels.
     */
    private final Observable<NavDirections> mEnterNextPageEvent = LiveEventBus.get(getClass() + "mEnterNextPageEvent", NavDirections.class);
    private final Observable<Void> mLogoutEvent = LiveEventBus.get(getClass() + "mLogoutEvent", Void.class);

    public static SearchDashcamViewModel get(Fragment fragment) {
        return new ViewModelProvider(fragment).get(SearchDashcamViewModel.class);
    }

    public SearchDashcamViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getIsLoading() {
        return mIsLoading;
    }

    public Observable<NavDirections> getEnterNextPageEvent() {
        return mEnterNextPageEvent;
    }

    public Observable<Void> getLogoutEvent() {
        return mLogoutEvent;
    }

    public void enterScanDevicePage() {
        mEnterNextPageEvent.post(SearchDashcamFragmentDirections.actionSearchDashcamToScanDevice());
    }

    /**
     * AuthApi.logout clears the token whether the server answers or not, so either way ends
     * signed out.
     */
    public void logout() {
        mIsLoading.setValue(true);
        // The request runs on an IO thread and the result is handled on the main thread, because
        // setValue may only be called there.
        addDisposable(MiVueCloudApi.AUTH.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mIsLoading.setValue(false);
                    mLogoutEvent.post(null);
                }, throwable -> {
                    LogUtils.printStackTrace(throwable);
                    mIsLoading.setValue(false);
                    mLogoutEvent.post(null);
                }));
    }
}
