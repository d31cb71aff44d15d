/*
 * Holds the login screen's state and logic: field values, edit modes, validation messages, the
 * permission check flow and the cloud login call. One-shot events (permission request, permissions
 * dialog, next page) go out through LiveEventBus channels that LoginFragment observes. The
 * permission flow checks the base permissions first and, on Android S and later, the Bluetooth
 * pair next. Both the permission path and a successful login end in enterSearchDashcamPage, which
 * navigates only when the cloud AUTH API reports a logged-in session.
 */
package com.quanotra.cdrinstalltool;

import android.Manifest;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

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
import com.quanotra.base.util.PermissionUtils;
import com.quanotra.cloud.api.MiVueCloudApi;
import com.quanotra.cloud.api.exception.CloudException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LoginViewModel extends BaseAndroidViewModel {

    /**
     * Base set. It is always checked before the Bluetooth set.
     */
    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * Checked only on Android S and later, and only once every base permission is granted.
     */
    private static final String[] REQUIRED_SDK_31_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
    };

    /**
     * Install-wide identifier from MainApplication, sent with every login request.
     */
    private final String mUuid;

    private final MutableLiveData<Boolean> mIsEmailEditMode;
    private final MutableLiveData<Boolean> mIsPasswordEditMode;
    private final MutableLiveData<String> mEmail;
    private final MutableLiveData<String> mPassword;
    private final MutableLiveData<Boolean> mIsPasswordVisible;
    private final MutableLiveData<String> mEmailInvalidMessage;
    private final MutableLiveData<String> mPasswordInvalidMessage;
    private final MutableLiveData<Boolean> mIsLoading;

    /**
     * Each channel is keyed by this class plus the field name, so every LoginViewModel instance
     * posts to and reads from the same channel.
     */
    private final Observable<String[]> mRequestPermissionsEvent;
    private final Observable<Void> mShowPermissionsDialogEvent;
    private final Observable<NavDirections> mEnterNextPageEvent;

    /**
     * Scoped to the fragment, so the same instance, with its LiveData state, survives
     * configuration changes.
     */
    public static LoginViewModel get(Fragment fragment) {
        return new ViewModelProvider(fragment).get(LoginViewModel.class);
    }

    public LoginViewModel(@NonNull Application application) {
        super(application);
        // The cast requires the application to be MainApplication.
        mUuid = ((MainApplication) application).getUuid();
        mIsEmailEditMode = new MutableLiveData<>(false);
        mIsPasswordEditMode = new MutableLiveData<>(false);
        mEmail = new MutableLiveData<>("");
        mPassword = new MutableLiveData<>("");
        mIsPasswordVisible = new MutableLiveData<>(false);

        mEmailInvalidMessage = new MutableLiveData<>(null);
        mPasswordInvalidMessage = new MutableLiveData<>(null);

        mIsLoading = new MutableLiveData<>(false);

        mRequestPermissionsEvent = LiveEventBus.get(getClass() + "mRequestPermissionsEvent", String[].class);
        mShowPermissionsDialogEvent = LiveEventBus.get(getClass() + "mShowPermissionsDialogEvent", Void.class);
        mEnterNextPageEvent = LiveEventBus.get(getClass() + "mEnterNextPageEvent", NavDirections.class);
    }

    /**
     * Waits 500 ms, then checks the permissions on the main thread with auto-request on. Errors
     * are only logged, and the timer is handed to addDisposable.
     */
    public void init(MainViewModel mainViewModel) {
        // check the permissions after a short delay
        addDisposable(Completable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> checkGeneralPermissions(true, mainViewModel), LogUtils::printStackTrace));
    }

    public LiveData<Boolean> getIsEmailEditMode() {
        return mIsEmailEditMode;
    }

    public LiveData<Boolean> getIsPasswordEditMode() {
        return mIsPasswordEditMode;
    }

    public MutableLiveData<String> getEmail() {
        return mEmail;
    }

    public MutableLiveData<String> getPassword() {
        return mPassword;
    }

    public LiveData<Boolean> getIsPasswordVisible() {
        return mIsPasswordVisible;
    }

    public LiveData<String> getEmailInvalidMessage() {
        return mEmailInvalidMessage;
    }

    public LiveData<String> getPasswordInvalidMessage() {
        return mPasswordInvalidMessage;
    }

    public LiveData<Boolean> getIsLoading() {
        return mIsLoading;
    }

    public Observable<NavDirections> getEnterNextPageEvent() {
        return mEnterNextPageEvent;
    }

    public Observable<String[]> getRequestPermissionsEvent() {
        return mRequestPermissionsEvent;
    }

    public Observable<Void> getShowPermissionsDialogEvent() {
        return mShowPermissionsDialogEvent;
    }

    /**
     * Denied base permissions go to the fragment either as a request (autoRequire) or as the
     * dialog. Once none are denied, Android S and later moves on to the Bluetooth check; older
     * versions set allPermissions to true and try to navigate. Example: on S with location granted
     * and both Bluetooth permissions missing, autoRequire true posts those two names for a
     * request.
     */
    public void checkGeneralPermissions(boolean autoRequire, MainViewModel mainViewModel) {
        String[] permissions = PermissionUtils.getDeniedPermissions(getApplication(), REQUIRED_SDK_PERMISSIONS);
        if (permissions.length != 0) {
            if (autoRequire) {
                mRequestPermissionsEvent.post(permissions);
            } else {
                mShowPermissionsDialogEvent.post(null);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                LogUtils.d("checkPermissions() getAllPermissions()");
                checkBluetoothPermissions(autoRequire, mainViewModel);
            } else {
                mainViewModel.getAllPermissions().setValue(true);
                enterSearchDashcamPage();
            }
        }
    }

    /**
     * Same request-or-dialog choice as the base check. Only when both Bluetooth permissions are
     * granted does it mark all permissions granted and try to navigate.
     */
    public void checkBluetoothPermissions(boolean autoRequire, MainViewModel mainViewModel) {
        String[] permissions = PermissionUtils.getDeniedPermissions(getApplication(), REQUIRED_SDK_31_PERMISSIONS);
        if (permissions.length != 0) {
            if (autoRequire) {
                mRequestPermissionsEvent.post(permissions);
            } else {
                mShowPermissionsDialogEvent.post(null);
            }
        } else {
            mainViewModel.getAllPermissions().setValue(true);
            enterSearchDashcamPage();
        }
    }

    /**
     * The email is validated first; an invalid email returns false and leaves the password message
     * as it was. Returning true only means the request started. The outcome arrives later, through
     * the loading flag, the error messages and navigation.
     */
    public boolean loginWithMio(String email, String password) {
        if (!isEmailValid(email)) {
            mEmailInvalidMessage.setValue(getString(R.string.msg_email_or_pwd_invalid));
            return false;
        } else {
            mEmailInvalidMessage.setValue(null);
        }

        if (TextUtils.isEmpty(password)) {
            mPasswordInvalidMessage.setValue(getString(R.string.msg_email_or_pwd_invalid));
            return false;
        } else {
            mPasswordInvalidMessage.setValue(null);
        }

        mIsLoading.setValue(true);
        // The request runs on the io scheduler and its result is observed on the main thread,
        // which LiveData.setValue requires.
        addDisposable(MiVueCloudApi.AUTH.loginWithMio(email, password, mUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.d("AUTH.loginWithMio: " + result.toString());

                    mIsLoading.setValue(false);
                    // The navigation event is posted before the account is saved. The account that
                    // is saved is the one LoginFragment prefills on its next start.
                    enterSearchDashcamPage();

                    // save account
                    SettingConfigs.Account account = new SettingConfigs.Account(email, password);
                    SettingConfigs.saveAccount(getApplication(), account);
                }, throwable -> {
                    LogUtils.d("AUTH throwable : " + throwable.getMessage());
                    LogUtils.printStackTrace(throwable);

                    mIsLoading.setValue(false);
                    handleLoginThrowable(throwable);
                }));

        return true;
    }

    /**
     * The first branch needs a CloudException whose message equals the exact literal; any other
     * wording falls through to the last branch.
     */
    private void handleLoginThrowable(Throwable throwable) {
        if (throwable instanceof CloudException && Objects.equals(throwable.getMessage(), "authorize failed ")) {
            LogUtils.d("AUTH throwable : " + throwable.getMessage());
            // use same message show at login error view
            mPasswordInvalidMessage.setValue(getString(R.string.msg_email_or_pwd_invalid));
        } else if (throwable instanceof UnknownHostException) {
            // use same message show at login error view
            mEmailInvalidMessage.setValue("");
            mPasswordInvalidMessage.setValue("");
            Toast.makeText(getApplication(), throwable.getMessage(), Toast.LENGTH_LONG).show();

            // other errors
        } else {
            LogUtils.d("AUTH throwable : " + throwable.getMessage());
            mEmailInvalidMessage.setValue(getString(R.string.msg_email_or_pwd_invalid));
            mPasswordInvalidMessage.setValue(getString(R.string.msg_email_or_pwd_invalid));
        }
    }

    /**
     * Relies on the value never being null; it starts as false.
     */
    public void togglePasswordVisible() {
        //noinspection ConstantConditions
        mIsPasswordVisible.setValue(!mIsPasswordVisible.getValue());
    }

    public void startEmailEdit() {
        mIsEmailEditMode.setValue(true);
    }

    public void cancelEmailEdit() {
        mIsEmailEditMode.setValue(false);
    }

    public void startPasswordEdit() {
        mIsPasswordEditMode.setValue(true);
    }

    public void cancelPasswordEdit() {
        mIsPasswordEditMode.setValue(false);
    }

    private boolean isEmailValid(String email) {
        String emailRegex = "^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$";
        return email.matches(emailRegex);
    }

    /**
     * Posts nothing when not logged in. The permission path on its own therefore only leaves the
     * page if a session already exists.
     */
    public void enterSearchDashcamPage() {
        LogUtils.d("enterSearchDashcamPage() isLoggedIn() : " + MiVueCloudApi.AUTH.isLoggedIn());
        if (MiVueCloudApi.AUTH.isLoggedIn()) {
            NavDirections directions = LoginFragmentDirections.actionLoginToSearchDashcam();
            mEnterNextPageEvent.post(directions);
        }
    }
}
