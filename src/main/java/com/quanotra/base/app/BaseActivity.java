/*
 * Builds a view model and a data-binding content view in onCreate, scales the bound root with
 * LayoutFitUtils using the sizes from ApplicationConfig, and binds the view model as the viewModel
 * variable. Back presses and new intents are handed to the BaseFragments found by walking the
 * support fragment tree. A touch down outside a focused EditText hides the keyboard and clears
 * focus. The getters throw instead of returning null when used before onCreate.
 */
package com.quanotra.base.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.quanotra.base.BR;
import com.quanotra.base.util.LayoutFitUtils;

public abstract class BaseActivity<VM extends ViewModel, VDB extends ViewDataBinding> extends AppCompatActivity {
    private VM mViewModel;
    private VDB mBinding;
    private LayoutFitUtils mLayoutFitUtils;

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the content view so it can be bound right after inflation.
        mViewModel = initViewModel();

        Integer layoutId = getLayoutId();
        if (layoutId != null) {
            mBinding = DataBindingUtil.setContentView(this, layoutId);
        }

        // Throws IllegalStateException unless BaseApplication has called init, except in an IDE
        // preview.
        ApplicationConfig config = ApplicationConfig.get(this);
        mLayoutFitUtils = new LayoutFitUtils(this, config.getLayoutWidthPixels(), config.getLayoutHeightPixels(), config.getLayoutDensity(), getLayoutScaleMode());

        if(mBinding != null) {
            mLayoutFitUtils.fitDpSpView(mBinding.getRoot());

            if(mViewModel != null) {
                // setVariable returns false and binds nothing when the layout declares no variable
                // named viewModel.
                mBinding.setVariable(BR.viewModel,mViewModel);
            }

            // Lets LiveData used in binding expressions update the views while this activity is
            // started.
            mBinding.setLifecycleOwner(this);
        }

    }

    @Nullable
    protected abstract Integer getLayoutId();

    @NonNull
    protected abstract VM initViewModel();

    protected LayoutFitUtils.ScaleMode getLayoutScaleMode() {
        return LayoutFitUtils.ScaleMode.PORTRAIT_WIDTH;
    }

    @NonNull
    protected VM getViewModel() {
        if(mViewModel == null) {
            throw new IllegalStateException("getViewModel() must be called after onCreate() and initViewModel() cannot return null.");
        }

        return mViewModel;
    }

    @NonNull
    protected VDB getBinding() {
        if(mBinding == null) {
            throw new IllegalStateException("getBinding() must be called after onCreate() and getLayoutId() cannot return null.");
        }

        return mBinding;
    }

    @NonNull
    protected LayoutFitUtils getLayoutFitUtils() {
        if(mLayoutFitUtils == null) {
            throw new IllegalStateException("getLayoutFitUtils() must be called after onCreate().");
        }

        return mLayoutFitUtils;
    }

    @Override
    public void onBackPressed() {
        // Fragments are asked depth-first, each parent before its children; the first that returns
        // true consumes the press and the rest are not asked.
        if (BaseFragment.blockWhileTrue(getSupportFragmentManager(), BaseFragment::onBackPressed)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent == null) return;

        BaseFragment.notifyAll(getSupportFragmentManager(), fragment -> fragment.onNewIntent(intent));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN with an EditText focused is examined; any other event goes straight to
        // normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();

            if (view instanceof EditText
                    && touchOutsideOfView(view, ev)) {

                hideKeyboard();
                // Touch-mode focusability is turned off around clearFocus so focus is not handed
                // straight back to this EditText, then restored so a later tap can focus it again.
                view.setFocusableInTouchMode(false);
                view.clearFocus();
                view.setFocusableInTouchMode(true);

                // Returning true swallows the down event, so the tap that closed the keyboard
                // never reaches the view under it.
                if (BaseFragment.blockWhileTrue(getSupportFragmentManager(), BaseFragment::blockActionDownWhenEditTextUnfocus)) {
                    return true;
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares raw screen coordinates with the view's on-screen box, edges inclusive: at location
     * (100, 200) with width 300, rawX 400 is inside and 401 is outside.
     */
    private boolean touchOutsideOfView(View view, MotionEvent event) {
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        return event.getRawX() < left
                || event.getRawX() > left + view.getWidth()
                || event.getRawY() < top
                || event.getRawY() > top + view.getHeight();
    }

    /**
     * Does nothing if the input service, the focused view or its window token is missing.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            View focusView = getCurrentFocus();
            if (focusView != null) {
                IBinder windowToken = focusView.getWindowToken();
                if (windowToken != null) {
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }
    }
}
