/*
 * Bottom-anchored dialog with two flip buttons, an on/off switch and a close button, each
 * forwarded to one RotateSettingListener. It opens and closes in the same sheet cycle as
 * SettingListItemDialog: show posts an expanding sync, the close button posts a collapsing one,
 * and the collapse callback dismisses the dialog 100 ms later. The flip buttons leave the sheet
 * open. The switch gets its state and its listener only through setTviCameraSwitch, and
 * setTviCameraClickable can block taps on it.
 */
package com.quanotra.cdrinstalltool.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanotra.base.util.LogUtils;
import com.quanotra.cdrinstalltool.R;

public class TviRotateSettingDialog extends AlertDialog {

    private View mContentView;

    private FrameLayout mRootView;

    private BottomSheetBehavior<FrameLayout> mBottomSheetBehavior;

    private boolean mExpandOnNextSync = true;

    /**
     * Called by every button and by the switch with no null check, so it must be set before the
     * user can tap anything.
     */
    private RotateSettingListener mDialogListener;

    private CardView mFlipLeftRight;

    private CardView mFlipTopDown;

    private SwitchCompat mSwitch;

    private Button mClose;

    public TviRotateSettingDialog setRotateSettingListener(RotateSettingListener listener) {
        mDialogListener = listener;
        return this;
    }

    public TviRotateSettingDialog(Context context) {
        super(context);
        init();
    }

    public TviRotateSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public TviRotateSettingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A dim amount of zero leaves whatever is behind the dialog undarkened.
        getWindow().setDimAmount(0.0f);
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.view_tvi_rotate_setting_dialog, null);
        mRootView = mContentView.findViewById(R.id.cl_main);
        mClose = mContentView.findViewById(R.id.bt_close);
        mClose.setOnClickListener(v -> {
                    // Posted before onClose, so the collapse and the dismiss follow 100 ms later
                    // regardless of what onClose does.
                    v.postDelayed(() -> syncBottomSheetBehavior(), 100);
                    mDialogListener.onClose(v);
                }
        );
        mFlipLeftRight = mContentView.findViewById(R.id.btn_flip_left_right);
        // Flip taps only notify the listener, and the sheet stays expanded.
        mFlipLeftRight.setOnClickListener(v -> {
            mDialogListener.onFlipLeftRight(v);
        });
        mFlipTopDown = mContentView.findViewById(R.id.btn_flip_top_down);
        mFlipTopDown.setOnClickListener(v -> {
            mDialogListener.onFlipTopDown(v);
        });
        // No listener is attached here; setTviCameraSwitch attaches one.
        mSwitch = mContentView.findViewById(R.id.btn_on_off);
        setView(mContentView);

        mBottomSheetBehavior = BottomSheetBehavior.from(mRootView);
        mBottomSheetBehavior.setSaveFlags(BottomSheetBehavior.SAVE_ALL);
        // With peek height 0, a collapsed sheet shows nothing, so the callback below treats
        // collapse as closing.
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.postDelayed(() -> dismiss(), 100);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setTviCameraSwitch(boolean onOff) {
        LogUtils.d("setTviCameraSwitch() mSwitch : " + mSwitch + ", onOff : " + onOff);
        if (mSwitch != null) {
            // The state is set before this call's listener is attached, so the first call reports
            // nothing. On later calls the previous listener is still in place and reports any
            // change that setChecked makes.
            mSwitch.setChecked(onOff);
            mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> mDialogListener.onSwitchOnOff(buttonView, isChecked));
        }
    }

    public void setTviCameraClickable(boolean clickable) {
        LogUtils.d("setTviCameraSwitch() mSwitch : " + mSwitch + ", clickable : " + clickable);
        if (mSwitch != null) {
            // Only blocks taps; setTviCameraSwitch can still change the checked state.
            mSwitch.setClickable(clickable);
        }
    }

    public void show() {
        super.show();
        // Delayed until after layout so the sheet slides up from peek height 0. A sheet still
        // expanded, as back leaves it, stays up, and the next sync collapses it.
        mExpandOnNextSync = mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED;
        if (mExpandOnNextSync) {
            mContentView.postDelayed(() -> syncBottomSheetBehavior(), 100);
        }
    }

    /**
     * Each call that acts flips mExpandOnNextSync. From show the sheet expands and the flag
     * becomes false, then the close button's call collapses it, sets the flag back to true and
     * dismisses the dialog.
     */
    public void syncBottomSheetBehavior() {
        if (!mExpandOnNextSync) {
            // If the sheet is not expanded, this only resets the peek height and keeps the flag,
            // so the next call still tries to collapse.
            mBottomSheetBehavior.setPeekHeight(0);
            if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                mExpandOnNextSync = true;
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else {
            if (mExpandOnNextSync && mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                mExpandOnNextSync = false;
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public interface RotateSettingListener {
        void onFlipLeftRight(View v);
        void onFlipTopDown(View v);
        void onSwitchOnOff(CompoundButton buttonView, boolean isChecked);
        void onClose(View v);
    }
}
