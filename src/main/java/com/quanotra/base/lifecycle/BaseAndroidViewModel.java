/*
 * Base ViewModel that is also its own LifecycleOwner: its registry reaches RESUMED during
 * construction and DESTROYED when the ViewModel is cleared, so observers tied to it stay active
 * while the ViewModel lives. Subclasses hand RxJava subscriptions to addDisposable, and onCleared
 * disposes them together. The string helpers resolve resources through the Application rather than
 * an Activity.
 */
package com.quanotra.base.lifecycle;

import android.app.Application;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseAndroidViewModel extends AndroidViewModel
        implements LifecycleOwner {

    /**
     * Set up in the field initializer, which runs before the constructor body, so the events sent
     * there have a registry to reach.
     */
    private final LifecycleRegistry mLifecycleRegistry =
            new LifecycleRegistry(this);

    private CompositeDisposable mCompositeDisposable;

    public BaseAndroidViewModel(@NonNull Application application) {
        super(application);
        // If RxJava is absent at runtime the container stays null; addDisposable and onCleared
        // check for that, and disposables are then ignored.
        try {
            mCompositeDisposable = new CompositeDisposable();
        } catch (NoClassDefFoundError error) {
            // do nothing
        }

        // Moves the registry from INITIALIZED through CREATED and STARTED to RESUMED.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @CallSuper
    @Override
    protected void onCleared() {
        // Walks back to DESTROYED before disposing; an override that skips super leaves both the
        // lifecycle and the subscriptions live.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

        if (mCompositeDisposable != null)
            mCompositeDisposable.dispose();
    }

    protected void addDisposable(@NonNull Disposable disposable) {
        if (mCompositeDisposable != null)
            mCompositeDisposable.add(disposable);
    }

    public String getString(@StringRes int resId) {
        return getApplication().getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return getApplication().getString(resId, formatArgs);
    }
}
