/*
 * Connects the search screen's two buttons to SearchDashcamViewModel and turns its events into
 * navigation. The view model decides where to go, and the fragment only forwards the NavDirections
 * it posts or pops back on logout. The action bar stays hidden on this screen.
 */
package com.quanotra.cdrinstalltool;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanotra.base.app.BaseFragment;
import com.quanotra.cdrinstalltool.databinding.FragmentSearchDashcamBinding;

/**
 * Entry of the pairing flow after sign-in: "search" opens the BLE scan, "log out" returns to the
 * login screen below it.
 */
public class SearchDashcamFragment extends BaseFragment<SearchDashcamViewModel, FragmentSearchDashcamBinding> {

    @Override
    protected SearchDashcamViewModel initViewModel() {
        return SearchDashcamViewModel.get(this);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_search_dashcam;
    }

    @Override
    protected boolean initActionBarShown() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().setListener(new SearchDashcamListener() {
            @Override
            public void onLogoutClick(View view) {
                getViewModel().logout();
            }

            @Override
            public void onSearchDashcamClick(View view) {
                getViewModel().enterScanDevicePage();
            }
        });

        // The view model posts the scan-device action through this event; the fragment passes it
        // to navigate unchanged.
        getViewModel().getEnterNextPageEvent().observe(getViewLifecycleOwner(), this::navigate);
        // The logout event carries null; only its arrival matters, and it pops back to the screen
        // below.
        getViewModel().getLogoutEvent().observe(getViewLifecycleOwner(), v -> navigateUp());
    }
}
