/*
 * Shows the device's live-view page in a WebView. onCreate takes the device IP address from the
 * arguments of the previous back stack entry, which is the camera screen. onViewCreated configures
 * the WebView, builds the URL from the HTTP prefix, that address and the live-view path, and loads
 * it. Any page navigation to a URL containing "index.html" is caught and turned into navigating
 * up.
 */
package com.quanotra.cdrinstalltool;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.quanotra.base.app.BaseFragment;
import com.quanotra.base.util.LogUtils;
import com.quanotra.cdrinstalltool.databinding.FragmentFlipCameraBinding;

public class FlipCameraFragment extends BaseFragment<FlipCameraViewModel, FragmentFlipCameraBinding> {
    /**
     * Set in onCreate and read in onViewCreated; the fragment lifecycle always runs onCreate
     * first.
     */
    private String mIpAddress;

    @Override
    protected FlipCameraViewModel initViewModel() {
        return FlipCameraViewModel.get(this);
    }

    @Override
    protected boolean initActionBarShown() {
        return true;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_flip_camera;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment has no arguments. The
        // address is read here so it is set before onViewCreated builds the URL: it is the camera
        // page's, the entry below this one.
        FlipCameraFragmentArgs.fromBundle(requireArguments());
        // getPreviousBackStackEntry returns null when this fragment is the first entry on the back
        // stack, and the following getArguments call would then throw NullPointerException.
        CameraFragmentArgs args = CameraFragmentArgs.fromBundle(
                NavHostFragment.findNavController(this).getPreviousBackStackEntry().getArguments());

        mIpAddress = args.getIpAddress();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = getBinding().liveViewUrl;
        // Renders the WebView through a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = webView.getSettings();
        // The three file-URL switches are off, so the page, which is loaded over HTTP, cannot open
        // local file URLs.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Pinch zoom works but the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Enables scripts, DOM storage and database storage for the page. Wide viewport with
        // overview mode fits the page width to the screen.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("shouldOverrideUrlLoading() url :" + url);

                // Returning to the device's index page means the live view is finished
                if (url.contains("index.html")) {
                    navigateUp();
                    return true;
                }
                return false;
            }
        });

        // The result is URL_PREFIX_HTTP + address + CDR_PHASE2_LIVE_VIEW with no separator added,
        // so the constants must carry any slashes. A null address is appended as the text "null".
        StringBuilder builder = new StringBuilder();
        builder.append(CdrUrl.URL_PREFIX_HTTP).append(mIpAddress);
        builder.append(CdrUrl.CDR_PHASE2_LIVE_VIEW);
        String url = builder.toString();
        LogUtils.d("url : " + url);
        webView.loadUrl(url);
        getBinding().setListener(new FlipCameraListener() {
            @Override
            public void onFlipTopDownClick(View v) {

            }

            @Override
            public void onFlipLeftRightClick(View v) {

            }

            @Override
            public void onDoneClick(View v) {

            }
        });
    }

    @Override
    protected ActionBar getSupportActionBar() {
        return ((AppCompatActivity) requireActivity()).getSupportActionBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private MainViewModel getMainViewModel() {
        return MainViewModel.get(this);
    }
}
