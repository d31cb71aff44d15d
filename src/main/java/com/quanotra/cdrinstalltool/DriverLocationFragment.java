/*
 * Screen where the driver side (left or right) and position (A or B) are chosen and held in the
 * view model as two flags plus a one-byte code from 0 to 3. On view creation it asks MainViewModel
 * for the current side and decodes the reply into the flags. An observer on the left-driver flag
 * then re-encodes the byte, while the A and B buttons write it directly. Done passes the byte to
 * MainViewModel.startSetDriverSide and hands a CdrVendorInfo, built from stored dashcam settings,
 * to the view model. Messages and navigation return as LiveData events observed here.
 */
package com.quanotra.cdrinstalltool;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.google.android.material.snackbar.Snackbar;
import com.quanotra.base.app.BaseFragment;
import com.quanotra.base.util.LogUtils;
import com.quanotra.cdrinstalltool.databinding.FragmentDriverLocationBinding;

import java.util.Objects;

public class DriverLocationFragment extends BaseFragment<DriverLocationViewModel, FragmentDriverLocationBinding> {

    @Nullable
    @Override
    protected DriverLocationViewModel initViewModel() {
        return DriverLocationViewModel.get(this);
    }

    @Nullable
    @Override
    protected Integer getLayoutId() {
        // DataBinderMapperImpl maps this layout to FragmentDriverLocationBindingImpl, which is
        // what the FragmentDriverLocationBinding type parameter expects.
        return R.layout.fragment_driver_location;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDisplayOptions with a single flag replaces all display options, so only the title
        // stays on. The up arrow is then switched off explicitly as well.
        requireSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
        requireSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    protected boolean initActionBarShown() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().setListener(new DriverLocationListener() {
            @Override
            public void onLeftDriverClick(View v) {
                // Only the side flag changes here, and the side observer turns it into the byte:
                // left gives 0 and right gives 2.
                getViewModel().setIsPositionB(false);
                getViewModel().setIsLeftDriver(true);
            }

            @Override
            public void onRightDriverClick(View v) {
                getViewModel().setIsPositionB(false);
                getViewModel().setIsLeftDriver(false);
            }

            @Override
            public void onDriverSideAClick(View v) {
                // Position A keeps the current side and writes the code directly: left gives 0 and
                // right gives 2. requireNonNull throws if no side has been set yet by a click or
                // by a device reply.
                getViewModel().setIsPositionB(false);
                Boolean isLeftDriver = getViewModel().getIsLeftDriver().getValue();
                Objects.requireNonNull(isLeftDriver);
                byte result = (byte) (!isLeftDriver ? 2 : 0);
                getViewModel().setDriverLocationValue(result);
            }

            @Override
            public void onDriverSideBClick(View v) {
                // Position B gives 1 for a left driver and 3 for a right driver, for example right
                // plus B writes 3.
                getViewModel().setIsPositionB(true);
                Boolean isLeftDriver = getViewModel().getIsLeftDriver().getValue();
                Objects.requireNonNull(isLeftDriver);
                byte result = (byte) (!isLeftDriver ? 3 : 1);
                getViewModel().setDriverLocationValue(result);
            }

            @Override
            public void onDoneClick(View v) {
                // Throws NullPointerException if Done is pressed before any code has been set. The
                // byte is passed on before the vendor info is built, so the set request starts
                // regardless of what the stored settings hold.
                byte result = Objects.requireNonNull(getViewModel().getDriverLocationValue().getValue());
                getMainViewModel().startSetDriverSide(result);

                // The model, serial number, plan type and SKU come from the stored dashcam
                // settings, not from this screen.
                SettingConfigs.Dashcam dashcam = SettingConfigs.getDashcam(requireActivity().getApplication());
                CdrVendorInfo cdrVendorInfo = new CdrVendorInfo();
                cdrVendorInfo.mModelName = dashcam.model;
                cdrVendorInfo.mSerialNumber = dashcam.serialNumber;
                cdrVendorInfo.mPlanType = dashcam.planType;
                cdrVendorInfo.mSku = dashcam.sku;
                LogUtils.d("onDoneClick() cdrVendorInfo : " + cdrVendorInfo);
                getViewModel().enterDashcamPage(cdrVendorInfo);
            }
        });

        // Listen change value
        getMainViewModel().startGetDriverSide();
        // Decodes the same 0 to 3 byte: 0 and 1 mean left driver, and 1 and 3 mean position B.
        // Position B is set first, so the side observer below encodes both.
        BroadcastManager.actionGetDriverSideEvent().observe(getViewLifecycleOwner(), result -> {
            LogUtils.d("actionGetDriverSideEvent() result : " + result);
            getViewModel().setIsPositionB(result == 1 || result == 3);
            getViewModel().setIsLeftDriver(result == 0 || result == 1);
        });
        // The reply to a set request is only logged; the screen's flags and byte are not touched
        // by it.
        BroadcastManager.actionSetDriverSideEvent().observe(getViewLifecycleOwner(), result -> {
            LogUtils.d("actionSetDriverSideEvent() result : " + result);
        });
        // Every left or right update, including one from the device event above, encodes the side
        // with the current position: 0 or 2 for A, 1 or 3 for B. The side buttons clear B first.
        getViewModel().getIsLeftDriver().observe(getViewLifecycleOwner(), result -> getViewModel().setDriverLocationValue(
                (byte) ((result ? 0 : 2) + (Boolean.TRUE.equals(getViewModel().getIsPositionB().getValue()) ? 1 : 0))));

        // Snack bar event
        getViewModel().getMessageEvent().observe(getViewLifecycleOwner(), text ->
                Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT).show());

        // Navigation event
        getViewModel().getEnterNextPageEvent().observe(getViewLifecycleOwner(), directions ->
                navigate(directions));
    }

    /**
     * Looked up on every call rather than kept in a field.
     */
    private MainViewModel getMainViewModel() {
        return MainViewModel.get(this);
    }
}
