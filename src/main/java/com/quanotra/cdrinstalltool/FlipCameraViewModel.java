/*
 * Holds the flip-camera screen's loading flag, which starts false and is exposed read-only, and
 * two LiveEventBus channels for messages and next-page navigation. get returns the instance scoped
 * to the given fragment.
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

public class FlipCameraViewModel extends BaseAndroidViewModel {
    private final MutableLiveData<Boolean> mIsLoading = new MutableLiveData<>(false);
    /**
     * Keys combine the class's string form and the field name, so every instance of this class
     * gets the same channel for each key.
     */
    private final Observable<String> mMessageEvent = LiveEventBus.get(getClass() + "mMessageEvent", String.class);
    private final Observable<NavDirections> mEnterNextPageEvent = LiveEventBus.get(getClass() + "mEnterNextPageEvent", NavDirections.class);

    public static FlipCameraViewModel get(Fragment fragment) {
        return new ViewModelProvider(fragment).get(FlipCameraViewModel.class);
    }

    public FlipCameraViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> getIsLoading() {
        return mIsLoading;
    }

    public Observable<String> getMessageEvent() {
        return mMessageEvent;
    }

    public Observable<NavDirections> getEnterNextPageEvent() {
        return mEnterNextPageEvent;
    }
}
