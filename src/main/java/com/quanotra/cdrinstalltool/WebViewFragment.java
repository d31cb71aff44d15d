/*
 * Shows a dashcam page in a WebView. It reads the page URL and title from its arguments, puts the
 * title and an up arrow in the action bar, and loads the URL with scripts and DOM storage on. The
 * up arrow returns through navigateUp.
 */
package com.quanotra.cdrinstalltool;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanotra.base.app.BaseFragment;
import com.quanotra.cdrinstalltool.databinding.FragmentWebViewBinding;

/**
 * Shows one of the dashcam's web pages (diagnostics, SIM card settings) with its title in the
 * action bar.
 */
public class WebViewFragment extends BaseFragment<MainViewModel, FragmentWebViewBinding> {

    @Override
    protected MainViewModel initViewModel() {
        return MainViewModel.get(this);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected boolean initActionBarShown() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onOptionsItemSelected would not be called for the up arrow.
        setHasOptionsMenu(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fromBundle throws IllegalArgumentException when "urlView" or "title" is missing, so this
        // page must be reached with both.
        WebViewFragmentArgs args = WebViewFragmentArgs.fromBundle(requireArguments());

        requireSupportActionBar().setTitle(args.getTitle());
        requireSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebSettings settings = getBinding().liveViewUrl.getSettings();
        // These settings are applied before loadUrl, so the first page load already runs with
        // scripts and DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        getBinding().liveViewUrl.setWebViewClient(new WebViewClient());
        getBinding().liveViewUrl.loadUrl(args.getUrlView());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the up arrow enabled in onViewCreated.
        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
