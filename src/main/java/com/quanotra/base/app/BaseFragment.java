/*
 * Base fragment for Navigation-hosted screens that combines data binding, layout fitting, optional
 * orientation handling and a request/result exchange between destinations. A fragment opened with
 * a "requestCode" argument seeds the previous back stack entry's SavedStateHandle with that code
 * and RESULT_CANCELED; setResult overwrites the code and data there, and when the caller starts
 * again its onStart removes them and calls onFragmentResult, which also passes them on to child
 * BaseFragments. navigate and navigateUp calls made while not resumed are queued and replayed in
 * onResume. The static tree walkers let BaseActivity reach every BaseFragment, nested ones
 * included.
 */
package com.quanotra.base.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.quanotra.base.BR;
import com.quanotra.base.util.LayoutFitUtils;
import com.quanotra.base.util.OrientationUtils;

import java.util.ArrayList;

public abstract class BaseFragment<VM extends ViewModel, VDB extends ViewDataBinding> extends Fragment {

    /**
     * Used by notifyAll, which calls it on every BaseFragment in the tree.
     */
    interface FragmentCallback {
        void onFragment(BaseFragment<?, ?> fragment);
    }

    /**
     * Returning true stops blockWhileTrue from asking any further fragment.
     */
    interface FragmentBlockCallback {
        boolean onFragment(BaseFragment<?, ?> fragment);
    }

    public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;
    public static final int RESULT_OK = Activity.RESULT_OK;
    
    // Result codes passed to setResult() and navigateUp().

    private static final String KEY_REQUEST_CODE = "requestCode";
    /**
     * Seeded with RESULT_CANCELED, so going back without setResult reports a cancel to the caller.
     */
    private static final String KEY_RESULT_CODE = "resultCode";
    /**
     * Holds the Bundle passed to setResult, which may be null.
     */
    private static final String KEY_RESULT_DATA = "resultData";

    /**
     * Recurses into each fragment's child manager even when the fragment is not a BaseFragment, so
     * nested BaseFragments are reached too.
     */
    static void notifyAll(FragmentManager fragmentManager, FragmentCallback callback) {

        for (Fragment fragment : fragmentManager.getFragments()) {

            if (fragment instanceof BaseFragment) {
                callback.onFragment((BaseFragment<?, ?>) fragment);
            }

            notifyAll(fragment.getChildFragmentManager(), callback);
        }
    }

    /**
     * Same depth-first order as notifyAll but stops at the first true: with host A holding child
     * B, if A returns false and B true, later siblings of A are never asked.
     */
    static boolean blockWhileTrue(FragmentManager fragmentManager, FragmentBlockCallback callback) {

        for (Fragment fragment : fragmentManager.getFragments()) {

            if (fragment instanceof BaseFragment) {
                if (callback.onFragment((BaseFragment<?, ?>) fragment)) {
                    return true;
                }
            }

            if (blockWhileTrue(fragment.getChildFragmentManager(), callback)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Navigation actions queued while not resumed; onResume runs them once and then clears the
     * list.
     */
    private final ArrayList<Runnable> mPauseRunnableList = new ArrayList<>();

    private VM mViewModel;
    private VDB mBinding;
    private LayoutFitUtils mLayoutFitUtils;
    private OrientationUtils mOrientationUtils;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // The code is written to the previous entry, the destination that navigated here, because
        // that is where its own onStart later reads it back.
        if (arguments != null && arguments.containsKey(KEY_REQUEST_CODE)) {
            NavController navController = getNavController();
            NavBackStackEntry previousBackStackEntry = navController.getPreviousBackStackEntry();
            if (previousBackStackEntry != null) {
                SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();

                // Stored as the raw argument object; onStart casts it to Integer, so the argument
                // must be an int.
                savedStateHandle.set(KEY_REQUEST_CODE, arguments.get(KEY_REQUEST_CODE));
                savedStateHandle.set(KEY_RESULT_CODE, RESULT_CANCELED);

            }
        }

        // Read only here, so isScreenRotatable must already return true by onCreate for
        // getOrientationUtils to work.
        mOrientationUtils = isScreenRotatable() ? new OrientationUtils() : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireSupportActionBar throws unless the host AppCompatActivity has a support action
        // bar, and visibility is reapplied on every onCreateView.
        boolean showActionBar = initActionBarShown();

        ActionBar actionBar = requireSupportActionBar();

        if (showActionBar && !actionBar.isShowing()) {
            actionBar.show();
        } else if (!showActionBar && actionBar.isShowing()) {
            actionBar.hide();
        }

        // Runs on every onCreateView, including when the view is rebuilt after returning from the
        // back stack.
        mViewModel = initViewModel();

        if (getLayoutId() != null) {
            // attachToParent is false because the fragment manager adds the returned view to the
            // container itself.
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        }

        ApplicationConfig config = ApplicationConfig.get(requireContext());

        mLayoutFitUtils = new LayoutFitUtils(requireContext(), config.getLayoutWidthPixels(), config.getLayoutHeightPixels(), config.getLayoutDensity(), getLayoutScaleMode());

        if (mOrientationUtils != null) {
            mOrientationUtils.onCreate(requireActivity());
        }

        // Returning null leaves the fragment without a view, and then onViewCreated is not called.
        return mBinding != null ? mLayoutFitUtils.fitDpSpView(mBinding.getRoot()) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (mBinding != null) {
            if (mViewModel != null) {
                mBinding.setVariable(BR.viewModel, mViewModel);
            }

            // The view's lifecycle owner is used, not the fragment, so bindings stop observing
            // once the view is destroyed while the fragment waits on the back stack.
            mBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
    }

    @CallSuper
    @Override
    public void onStart() {
        // findNavController throws IllegalStateException outside a NavHostFragment, so every
        // BaseFragment must be hosted by Navigation since this runs on each start.
        NavController navController = getNavController();

        NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
        if (currentBackStackEntry != null) {
            SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();

            // Reads this fragment's own entry, where a destination it opened left its result;
            // removing the keys delivers each result once.
            Integer requestCode = (Integer) savedStateHandle.remove(KEY_REQUEST_CODE);
            if (requestCode != null) {
                // The request code is already removed, so if no result code is present nothing is
                // delivered and the pair is discarded.
                Integer resultCode = (Integer) savedStateHandle.remove(KEY_RESULT_CODE);
                if (resultCode != null) {
                    // Null when the result was set without data.
                    Bundle resultData = (Bundle) savedStateHandle.remove(KEY_RESULT_DATA);

                    onFragmentResult(requestCode, resultCode, resultData);
                }
            }
        }

        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Replays navigation deferred by navigate or navigateUp.
        for (Runnable runnable : mPauseRunnableList) {
            runnable.run();
        }

        mPauseRunnableList.clear();

        if (mOrientationUtils != null) {
            mOrientationUtils.onResume(requireActivity());
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        if (mOrientationUtils != null) {
            mOrientationUtils.onPause(requireActivity());
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mOrientationUtils != null) {
            // Released when the view goes, pairing with the onCreate call made in onCreateView.
            mOrientationUtils.onDestroy(requireActivity());
        }

        super.onDestroyView();
    }

    @Nullable
    protected abstract Integer getLayoutId();

    /**
     * True shows the support action bar, false hides it; asked on each onCreateView.
     */
    protected abstract boolean initActionBarShown();

    @NonNull
    protected abstract VM initViewModel();

    protected LayoutFitUtils.ScaleMode getLayoutScaleMode() {
        return LayoutFitUtils.ScaleMode.PORTRAIT_WIDTH;
    }

    /*
     * Declarative Values
     */
    protected boolean isScreenRotatable() {
        // Must already hold its final value when onCreate runs, since that is the only place it is
        // read.
        return false;
    }

    /**
     * Return true to consume the back press; BaseActivity stops at the first fragment that does.
     */
    protected boolean onBackPressed() {
        return false;
    }

    /**
     * Called on every BaseFragment in the activity when a non-null intent arrives.
     */
    protected void onNewIntent(Intent intent) {
    }

    /**
     * Return true to swallow the ACTION_DOWN that just unfocused an EditText, so it does not reach
     * the view under the finger.
     */
    protected boolean blockActionDownWhenEditTextUnfocus() {
        return false;
    }

    @NonNull
    protected VM getViewModel() {
        if(mViewModel == null) {
            throw new IllegalStateException("getViewModel() must be called after onCreateView() and initViewModel() cannot return null.");
        }

        return mViewModel;
    }

    @NonNull
    protected VDB getBinding() {
        if(mBinding == null) {
            throw new IllegalStateException("getBinding() must be called after onCreateView() and getLayoutId() cannot return null.");
        }

        return mBinding;
    }

    @NonNull
    protected LayoutFitUtils getLayoutFitUtils() {
        if(mLayoutFitUtils == null) {
            throw new IllegalStateException("getLayoutFitUtils() must be called after onCreateView().");
        }

        return mLayoutFitUtils;
    }

    @NonNull
    protected OrientationUtils getOrientationUtils() {
        // Null unless isScreenRotatable returned true during onCreate.
        if (mOrientationUtils == null) {
            throw new IllegalStateException("Need override isScreenRotatable() and return true before onCreate()");
        }
        return mOrientationUtils;
    }

    @NonNull
    private NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }

    @NonNull
    protected ActionBar requireSupportActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            throw new IllegalStateException("Parent Activity need setSupportActionBar().");
        }

        return actionBar;
    }

    protected ActionBar getSupportActionBar() {
        // The cast throws ClassCastException when the host activity is not an AppCompatActivity.
        return  ((AppCompatActivity) requireActivity()).getSupportActionBar();
    }

    protected void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    protected void setResult(int resultCode, Bundle data) {
        NavController navController = getNavController();
        NavBackStackEntry previousBackStackEntry = navController.getPreviousBackStackEntry();
        if (previousBackStackEntry != null) {
            SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
            // Succeeds only while the caller's entry still holds a request code, that is when this
            // fragment was opened with a requestCode argument; otherwise it throws.
            if (savedStateHandle.contains(KEY_REQUEST_CODE)) {
                savedStateHandle.set(KEY_RESULT_CODE, resultCode);
                savedStateHandle.set(KEY_RESULT_DATA, data);
                return;
            }
        }

        throw new IllegalStateException("Arguments key \"" + KEY_REQUEST_CODE + "\" not found.");
    }

    /**
     * When not resumed the call is queued and re-entered from onResume, which checks isResumed
     * again.
     */
    protected void navigate(NavDirections directions) {
        if (isResumed()) {
            getNavController().navigate(directions);
        } else {
            mPauseRunnableList.add(() -> navigate(directions));
        }
    }

    protected void navigateUp(int resultCode) {
        navigateUp(resultCode, null);
    }

    protected void navigateUp(int resultCode, Bundle data) {
        // setResult runs first and may throw, so a result is stored at once even when the
        // navigation itself is deferred.
        setResult(resultCode, data);
        navigateUp();
    }

    protected void navigateUp() {
        if (isResumed()) {
            getNavController().navigateUp();
        } else {
            // Deferred the same way as navigate.
            mPauseRunnableList.add(this::navigateUp);
        }
    }

    protected void showKeyboard(View view) {

        InputMethodManager inputMethodManager =
                (InputMethodManager) requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    /**
     * Same as the activity version, using the activity's currently focused view; any missing piece
     * makes it a no-op.
     */
    protected void hideKeyboard() {

        InputMethodManager inputMethodManager =
                (InputMethodManager) requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            View focusView = requireActivity().getCurrentFocus();
            if (focusView != null) {
                IBinder windowToken = focusView.getWindowToken();
                if (windowToken != null) {
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }
    }

    /**
     * The default passes every result on to direct child BaseFragments, each of which passes it
     * further down; an override that skips super stops that forwarding.
     */
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment<?, ?>) fragment).onFragmentResult(requestCode, resultCode, data);
            }
        }
    }
}
