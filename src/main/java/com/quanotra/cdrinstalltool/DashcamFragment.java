/*
 * Shows the home screen for one camera, turning its navigation arguments into a CdrVendorInfo for
 * DashcamViewModel. The camera, diagnostics and SIM buttons each record the pressed view and check
 * the phone's Wi-Fi SSID: on the camera's network they open their page at once, otherwise they
 * show a wait state and ask MainViewModel for vendor info, and the Wi-Fi status observer opens the
 * recorded page when a connection is reported. A false Bluetooth status returns to the login page,
 * and the completion dialog reports installation complete before going to the search page.
 */
package com.quanotra.cdrinstalltool;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.quanotra.base.app.BaseFragment;
import com.quanotra.base.util.LogUtils;
import com.quanotra.cdrinstalltool.connection.WifiAdmin;
import com.quanotra.cdrinstalltool.databinding.FragmentDashcamBinding;

public class DashcamFragment extends BaseFragment<DashcamViewModel, FragmentDashcamBinding>
{
    private static final int REQUEST_CODE_OPEN_CAMERA = 100;
    private static final int REQUEST_CODE_OPEN_DIAGNOSTICS = 101;
    private static final int REQUEST_CODE_OPEN_SIM_CARD = 102;
    /**
     * Filled in onCreate from the navigation arguments and handed to the view model in
     * onViewCreated; the Wi-Fi SSID and password fields keep their empty defaults.
     */
    private final CdrVendorInfo mCdrVendorInfo = new CdrVendorInfo();
    /**
     * The page button pressed most recently; the Wi-Fi status observer reads its id to open that
     * page once the camera's network is reported connected.
     */
    private View mClickView;

    @Override
    protected DashcamViewModel initViewModel() {
        return DashcamViewModel.get(this);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_dashcam;
    }

    @Override
    protected boolean initActionBarShown() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // fromBundle throws IllegalArgumentException if any of the five arguments is missing or a
        // string is null, so the fragment cannot start without them; requestCode is read but not
        // copied into mCdrVendorInfo.
        DashcamFragmentArgs dashcamFragmentArgs = DashcamFragmentArgs.fromBundle(requireArguments());

        mCdrVendorInfo.mModelName = dashcamFragmentArgs.getModel();
        mCdrVendorInfo.mSerialNumber = dashcamFragmentArgs.getSerialNumber();
        mCdrVendorInfo.mPlanType = dashcamFragmentArgs.getPlanType();
        mCdrVendorInfo.mSku = dashcamFragmentArgs.getSku();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LogUtils.d("onViewCreated()");

        requireSupportActionBar().setTitle(R.string.label_home);
        requireSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // setDisplayOptions replaces every display option with title only, which also clears the
        // home-as-up flag set on the line above.
        requireSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);

        getBinding().setListener(new DashcamListener() {
            @Override
            public void onCameraClick(View view)
            {
                mClickView = view;

                LogUtils.d("onCameraClick()");

                // A true result means the phone is not on the camera's network; navigation is then
                // left to the Wi-Fi status observer, which replays this click.
                if(checkWifiSsidName())
                    return;

                getViewModel().enterCameraPage(REQUEST_CODE_OPEN_CAMERA);
            }

            @Override
            public void onDiagnosticsClick(View view)
            {
                mClickView = view;

                if(checkWifiSsidName())
                    return;

                getViewModel().enterWebViewPage(
                        REQUEST_CODE_OPEN_DIAGNOSTICS,
                        CdrUrl.CDR_PHASE2_HEALTH_CHECK,
                        getString(R.string.label_diagnostics));
            }

            @Override
            public void onSimCardClick(View view)
            {
                mClickView = view;

                if(checkWifiSsidName())
                    return;

                getViewModel().enterWebViewPage(
                        REQUEST_CODE_OPEN_SIM_CARD,
                        CdrUrl.CDR_PHASE2_APN_SETTING,
                        getString(R.string.label_sim));
            }

            @Override
            public void onInstallCompleteClick(View view)
            {
                showCompleteDialog();
            }
        });

        // IP lookup starts on every view creation and again whenever the hotspot switch reports
        // true.
        getMainViewModel().startGetIpAddress();

        getMainViewModel().getBluetoothConnected().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                LogUtils.d("getBluetoothConnected() connected : " + aBoolean);

                // LiveData hands a newly attached observer the value it already holds, so a stored
                // false also sends the user to the login page right after the view is created.
                if(!aBoolean)
                {
                    getViewModel().enterLoginPage();
                }
            }
        });

        getMainViewModel().getWifiConnectionStatus().observe(getViewLifecycleOwner(), aBoolean -> {
            LogUtils.d("DashcamFragment getWifiConnectionStatus() aBoolean : " + aBoolean);

            if(aBoolean)
            {
                getMainViewModel().getWait().post(false);

                if(null != mClickView)
                {
                    // The three branches repeat the click handlers' request codes, URLs and
                    // titles; a new page button needs a branch here too or its deferred click is
                    // dropped.
                    if(mClickView.getId() == R.id.btn_dashcam)
                    {
                        getViewModel().enterCameraPage(REQUEST_CODE_OPEN_CAMERA);
                    }
                    else if(mClickView.getId() == R.id.btn_diagnostics)
                    {
                        getViewModel().enterWebViewPage(
                                REQUEST_CODE_OPEN_DIAGNOSTICS,
                                CdrUrl.CDR_PHASE2_HEALTH_CHECK,
                                getString(R.string.label_diagnostics));
                    }
                    else if(mClickView.getId() == R.id.btn_sim)
                    {
                        getViewModel().enterWebViewPage(
                                REQUEST_CODE_OPEN_SIM_CARD,
                                CdrUrl.CDR_PHASE2_APN_SETTING,
                                getString(R.string.label_sim));
                    }
                }
            }
        });

        getMainViewModel().getSwitchHotspot().observe(getViewLifecycleOwner(), aBoolean -> {
            LogUtils.d("getSwitchHotspot() aBoolean : " + aBoolean);

            // setValue is allowed here because LiveData observers run on the main thread.
            getMainViewModel().getCdrHotspotStatus().setValue(aBoolean);

            if(aBoolean)
            {
                getMainViewModel().startGetIpAddress();
            }

        });

        getViewModel().setCdrVendorInfo(mCdrVendorInfo);
        getViewModel().getMessageEvent().observe(getViewLifecycleOwner(), message ->
                Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show());
        getViewModel().getEnterNextPageEvent().observe(getViewLifecycleOwner(), this::navigate);
    }

    private MainViewModel getMainViewModel()
    {
        return MainViewModel.get(DashcamFragment.this);

    }

    /**
     * Strips double quotes from the SSID, then returns false when it contains either of the two
     * names below, letting the caller go on; otherwise it shows the wait state, asks for vendor
     * info again and returns true. Example: a quoted "CDR-#12" becomes CDR-#12 and passes.
     */
    private boolean checkWifiSsidName()
    {
        String ssid = new WifiAdmin(requireActivity()).getSSID();
        ssid = ssid.replace("\"", "");

        LogUtils.d("onNavigateToWebViewFragment() ssid : " + ssid);

        /*
            ssid is CDR-# -> do nothing
            ssid is Mio MiSentry -> do nothing
            otherwise -> show waiting and request the vendor info again
         */

        if(ssid.contains("CDR-#") || ssid.contains("Mio MiSentry"))
        {
            return false;
        }
        else
        {
            // post queues the value for the main thread instead of setting it at once.
            getMainViewModel().getWait().post(true);

            getMainViewModel().startGetVendorInfo();

            return true;
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    private void showCompleteDialog()
    {
        View view = getLayoutInflater().inflate(R.layout.dialog_installation_complete, null);

        Button positiveButton = view.findViewById(R.id.btn_positive);
        Button negativeButton = view.findViewById(R.id.btn_negative);

        // Not cancelable, so only the two buttons inside the custom view close the dialog; the
        // listeners are set after show because they need the returned dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                .setView(view)
                .setCancelable(false)
                .show();

        positiveButton.setOnClickListener(v -> {
            if (null != alertDialog)
            {
                alertDialog.dismiss();
            }

            getMainViewModel().startInstallationComplete();
            getViewModel().enterSearchPage();

        });

        negativeButton.setOnClickListener(v -> {
            if (null != alertDialog)
            {
                alertDialog.dismiss();
            }
        });

    }
}
