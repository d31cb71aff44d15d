/*
 * Runs the login screen. It routes the binding's clicks to LoginViewModel and mirrors that model's
 * state back into the views: error texts, password masking, permission requests, the permissions
 * dialog and navigation. onViewCreated registers every observer before calling init, so the
 * permission check that init fires after a delay always has a listener for its events. The
 * permission result, the settings return and the dialog buttons all feed back into
 * checkGeneralPermissions, and that loop repeats until the permissions are granted or the user
 * exits.
 */
package com.quanotra.cdrinstalltool;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.quanotra.base.app.BaseFragment;
import com.quanotra.base.util.PermissionUtils;
import com.quanotra.cdrinstalltool.databinding.FragmentLoginBinding;

public class LoginFragment extends BaseFragment<LoginViewModel, FragmentLoginBinding> {

    private static final int REQUEST_CODE_LOCATION_PERMISSIONS = 100;
    private static final int REQUEST_CODE_BLUETOOTH_PERMISSIONS = 101;
    /**
     * Tags the launch of the app-settings page so that onActivityResult can recognise the return
     * from it.
     */
    private static final int REQUEST_CODE_OPEN_SETTINGS = 102;

    @Override
    protected LoginViewModel initViewModel() {
        return LoginViewModel.get(this);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each edit click first switches the view model into edit mode for that field and then
        // focuses the field. The login click passes the email and password the binding supplies,
        // without reading the LiveData values here.
        getBinding().setListener(new LoginListener() {
            @Override
            public void onEmailEditClick(View view) {
                getViewModel().startEmailEdit();
                // delay so the EditText reliably receives focus
                view.postDelayed(() -> {
                    EditText etEmail = getBinding().etEmail;
                    etEmail.requestFocus();
                    showKeyboard(etEmail);
                }, 100);
            }

            @Override
            public void onPasswordEditClick(View view) {
                getViewModel().startPasswordEdit();
                view.postDelayed(() -> {
                    EditText etPassword = getBinding().etPassword;
                    etPassword.requestFocus();
                    showKeyboard(etPassword);
                }, 100);
            }

            @Override
            public void onPasswordVisibleClick(View view) {
                getViewModel().togglePasswordVisible();
            }

            @Override
            public void onLoginClick(View view, String email, String password) {
                getViewModel().loginWithMio(email, password);
            }
        });

        // Any non-null message, including an empty string, posts false to the main view model's
        // wait value and makes the error text visible. An empty string therefore shows an empty
        // error line, while null hides it.
        getViewModel().getEmailInvalidMessage().observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                getMainViewModel().getWait().post(false);
            }
            getBinding().txtErrorEmail.setVisibility(message == null ? View.GONE : View.VISIBLE);
            getBinding().txtErrorEmail.setText(message);
        });
        getViewModel().getPasswordInvalidMessage().observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                getMainViewModel().getWait().post(false);
            }
            getBinding().txtErrorPassword.setVisibility(message == null ? View.GONE : View.VISIBLE);
            getBinding().txtErrorPassword.setText(message);
        });
        // A null transformation shows the password as plain text, and a new
        // PasswordTransformationMethod masks it again.
        getViewModel().getIsPasswordVisible().observe(getViewLifecycleOwner(), isPasswordVisible -> {
            if (isPasswordVisible) {
                getBinding().etPassword.setTransformationMethod(null);
            } else {
                getBinding().etPassword.setTransformationMethod(new PasswordTransformationMethod());
            }
        });

        // Every permission request goes out under the location request code, the Bluetooth set
        // included, so onRequestPermissionsResult handles both sets in its single branch.
        getViewModel().getRequestPermissionsEvent()
                .observe(getViewLifecycleOwner(), permissions -> requestPermissions(permissions, REQUEST_CODE_LOCATION_PERMISSIONS));
        getViewModel().getShowPermissionsDialogEvent()
                .observe(getViewLifecycleOwner(), v -> showPermissionsDialog());
        // Navigation events carry NavDirections, for example actionLoginToSearchDashcam, and are
        // handed straight to the base class's navigate.
        getViewModel().getEnterNextPageEvent().observe(getViewLifecycleOwner(), this::navigate);

        // Starts the view model's 500 ms delayed permission check with auto-request turned on.
        getViewModel().init(getMainViewModel());

        // Prefills the fields with the account that LoginViewModel saves after a successful login.
        SettingConfigs.Account account = SettingConfigs.getAccount(requireActivity().getApplication());
        getViewModel().getEmail().setValue(account.email);
        getViewModel().getPassword().setValue(account.password);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSIONS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Once these are all granted, the Bluetooth ones that may follow are asked for
                // too. A refusal, or a request the system cut short with no permissions, shows
                // the dialog.
                boolean granted = permissions.length > 0
                        && PermissionUtils.getDeniedPermissions(requireContext(), permissions).length == 0;
                getViewModel().checkGeneralPermissions(granted, getMainViewModel());
            } else {
                getViewModel().checkGeneralPermissions(false, getMainViewModel());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is ignored, because the settings page gives no answer. The re-check without
        // auto-request shows the dialog again while anything is still denied.
        if (requestCode == REQUEST_CODE_OPEN_SETTINGS) {
            // returned from app settings, check the permissions again
            getViewModel().checkGeneralPermissions(false, getMainViewModel());
        }
    }

    private MainViewModel getMainViewModel() {
        return MainViewModel.get(this);
    }

    /**
     * The dialog cannot be cancelled, so the user must choose one of three buttons. Confirm
     * re-checks and asks the system again, Settings opens the app details page, and Exit finishes
     * the activity.
     */
    private void showPermissionsDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_require_permissions)
                .setMessage(R.string.msg_require_permissions)
                .setCancelable(false)
                .setPositiveButton(R.string.label_confirm, (dialog, which) -> getViewModel().checkGeneralPermissions(true, getMainViewModel()))
                .setNeutralButton(R.string.label_settings, (dialog, which) -> openAppSettingsPage())
                .setNegativeButton(R.string.label_exit, (dialog, which) -> requireActivity().finish())
                .show();
    }

    private void openAppSettingsPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI built from this app's package name makes the settings action open this
        // app's own details page.
        Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CODE_OPEN_SETTINGS);
    }

    @Override
    protected boolean initActionBarShown() {
        return false;
    }

    /**
     * Cancels at most one edit mode per call, checking email before password, and returns true
     * only when it cancelled one. The getValue calls can unbox safely because both values start as
     * false and are only ever set to true or false.
     */
    @Override
    protected boolean blockActionDownWhenEditTextUnfocus() {
        if (getViewModel().getIsEmailEditMode().getValue()) {
            getViewModel().cancelEmailEdit();
            return true;
        }

        if (getViewModel().getIsPasswordEditMode().getValue()) {
            getViewModel().cancelPasswordEdit();
            return true;
        }

        return false;
    }
}
