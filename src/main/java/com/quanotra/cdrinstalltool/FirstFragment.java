/*
 * Wires the home screen's buttons and mirrors connection state into its own view model. Three
 * buttons open one of the dashcam's pages through openPage. The complete button starts
 * installation complete on MainViewModel, and the settings button leaves the app for the system
 * Wi-Fi screen. Four MainViewModel values are copied into FirstViewModel for as long as the view
 * lives, so the layout binds only to FirstViewModel.
 */
package com.quanotra.cdrinstalltool;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.navigation.NavDirections;

import com.quanotra.base.app.BaseFragment;
import com.quanotra.cdrinstalltool.databinding.FragmentFirstBinding;

/**
 * The phase-1 home: the dashcam's own web pages (CdrUrl's first group), installation complete over
 * BLE and the Wi-Fi settings for a manual connection.
 */
public class FirstFragment extends BaseFragment<FirstViewModel, FragmentFirstBinding> {

    /**
     * Every page opened from here carries this same code under "requestCode", whichever button
     * opened it.
     */
    private static final int REQUEST_CODE_OPEN_WEBVIEW = 300;

    @Override
    protected FirstViewModel initViewModel() {
        return FirstViewModel.get(this);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    protected boolean initActionBarShown() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().setListener(new FirstViewListener() {
            @Override
            public void onCompleteClick(View view) {
                getMainViewModel().startInstallationComplete();
            }

            @Override
            public void onHealthCheckClick(View view) {
                openPage(CdrUrl.CDR_HEALTH_CHECK, R.string.string_health_check);
            }

            @Override
            public void onLiveViewClick(View view) {
                openPage(CdrUrl.CDR_LIVE_VIEW, R.string.string_live_view);
            }

            @Override
            public void onAiSettingsClick(View view) {
                openPage(CdrUrl.CDR_AI_SETTING, R.string.string_ai_setting);
            }

            @Override
            public void onSettingClick(View view) {
                // Hands off to the system Wi-Fi settings screen; no result is awaited and nothing
                // here reacts on return.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }

            @Override
            public void onApnSettingsClick(View view) {
                openPage(CdrUrl.CDR_APN_SETTING, R.string.string_apn_setting);
            }
        });
        // These observers are tied to the view's lifecycle, so they stop when the view is
        // destroyed and are registered again when it is recreated.
        getMainViewModel().getWifiSsid().observe(getViewLifecycleOwner(), getViewModel().getWifiSsid()::setValue);
        getMainViewModel().getWifiPwd().observe(getViewLifecycleOwner(), getViewModel().getWifiPwd()::setValue);
        // The hotspot reply posts true here when its second payload byte is 1, so FirstViewModel's
        // manualConnected turns true exactly when the dashcam refuses auto connect.
        getMainViewModel().getWifiAutoConnect().observe(getViewLifecycleOwner(), getViewModel().getManualConnected()::setValue);
        getMainViewModel().getBluetoothConnected().observe(getViewLifecycleOwner(), getViewModel().getBluetoothConnected()::setValue);
    }

    /**
     * Opens a page of the dashcam on webview_fragment, through the first → webview action.
     */
    private void openPage(String url, @StringRes int title) {
        // The keys must match what WebViewFragmentArgs.fromBundle looks up; a missing "urlView" or
        // "title" makes the web view page throw when it opens. The title is resolved to text here
        // because the page reads it as a string.
        Bundle arguments = new Bundle();
        arguments.putInt("requestCode", REQUEST_CODE_OPEN_WEBVIEW);
        arguments.putString("urlView", url);
        arguments.putString("title", getString(title));
        // Only the action id is taken from the generated directions; the arguments come from the
        // hand-built bundle returned below.
        int actionId = FirstFragmentDirections.actionFirstToWebview().getActionId();
        navigate(new NavDirections() {
            @Override
            public int getActionId() {
                return actionId;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                return arguments;
            }
        });
    }

    private MainViewModel getMainViewModel() {
        return MainViewModel.get(this);
    }
}
