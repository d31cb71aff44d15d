/*
 * Shows a list of selectable settings in a bottom-anchored dialog whose content opens and closes
 * as a bottom sheet. init builds the view, the list adapter, a hidden done button and the sheet
 * behavior, and callers then chain setSettingListItems and setItemListener before show. show posts
 * a sync that expands the sheet. The next sync, posted by an item tap or the done button,
 * collapses the sheet, and the sheet callback turns that collapse into dismiss 100 ms later.
 * Tapping an item reports it to the listener and marks it selected by index before the list
 * redraws.
 */
package com.quanotra.cdrinstalltool.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanotra.base.widget.BaseViewHolder;
import com.quanotra.cdrinstalltool.R;

import java.util.List;

public class SettingListItemDialog extends AlertDialog {

    /**
     * Set only through setSettingListItems, and read on every count and bind, so it must be set
     * before the list lays out.
     */
    private List<SettingListItem> mItems;

    private SettingListItemListener mListener;

    private View mContentView;

    private RecyclerView mRvMain;

    private InternalAdapter mInternalAdapter;

    private FrameLayout mRootView;

    private Button mPositive;

    private BottomSheetBehavior<FrameLayout> mBottomSheetBehavior;

    /**
     * Sets the direction of the next sync: true expands the sheet and false collapses it, and each
     * sync that acts flips the value.
     */
    private boolean mExpandOnNextSync = true;

    private SettingDialogListener mDialogListener;

    public SettingListItemDialog setSettingDialogListener(SettingDialogListener listener) {
        mDialogListener = listener;
        return this;
    }

    public SettingListItemDialog(Context context) {
        super(context);
        init();
    }

    public SettingListItemDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public SettingListItemDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.view_setting_list_item_dialog, null);
        mRvMain = mContentView.findViewById(R.id.rv_main);
        mRootView = mContentView.findViewById(R.id.cl_main);
        mInternalAdapter = new InternalAdapter(this);
        mRvMain.setAdapter(mInternalAdapter);
        mPositive = mContentView.findViewById(R.id.bt_done);
        // Starts hidden, and this class never shows it again.
        mPositive.setVisibility(View.GONE);
        mPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before the listener runs, so the collapse still follows 100 ms later
                // whatever the listener does.
                v.postDelayed(() -> syncBottomSheetBehavior(), 100);
                if (mDialogListener != null) {
                    mDialogListener.onPositiveButton(v);
                }
            }
        });
        setView(mContentView);

        mBottomSheetBehavior = BottomSheetBehavior.from(mRootView);
        // Peek height, hideable and the other sheet settings are restored along with the state.
        mBottomSheetBehavior.setSaveFlags(BottomSheetBehavior.SAVE_ALL);
        // With peek height 0, a collapsed sheet shows nothing, so the callback below treats
        // collapse as closing.
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Any collapse, whether from a sync or from the user dragging the sheet down,
                    // dismisses the dialog 100 ms later.
                    bottomSheet.postDelayed(() -> dismiss(), 100);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) { }
        });

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void show() {
        super.show();
        // The sheet starts collapsed at peek height 0. The delayed sync runs after layout and
        // slides the sheet up. A sheet still expanded, as back leaves it, stays up, and the next
        // sync collapses it.
        mExpandOnNextSync = mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED;
        if (mExpandOnNextSync) {
            mContentView.postDelayed(() -> syncBottomSheetBehavior(), 100);
        }
    }

    /**
     * Trace from show: the sheet is collapsed with the flag true, so the sheet expands and the
     * flag becomes false. A later tap's sync then sees the sheet expanded, sets the flag to true
     * and collapses the sheet, which dismisses the dialog.
     */
    public void syncBottomSheetBehavior() {
        // If the sheet is not expanded, this only resets the peek height and keeps the flag, so
        // the next call still tries to collapse.
        if (!mExpandOnNextSync) {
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

    public SettingListItemDialog setSettingListItems(List<SettingListItem> items) {
        mItems = items;
        // Keeps the caller's list object itself, so later edits to it appear on the next refresh.
        mInternalAdapter.notifyDataSetChanged();
        return this;
    }

    public SettingListItemDialog setItemListener(SettingListItemListener listener) {
        mListener = listener;
        return this;
    }

    private static class ViewHolder extends BaseViewHolder {

        /**
         * Field initializers run after super(parent, layoutId) returns, so the row layout's first
         * child must be the title TextView and its second child the selection marker.
         */
        TextView title = (TextView) ((ViewGroup) itemView).getChildAt(0);

        View select = ((ViewGroup) itemView).getChildAt(1);

        SettingListItemDialog dialog;

        public ViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId, SettingListItemDialog dialog) {
            super(parent, layoutId);
            this.dialog = dialog;
        }

        public void updateViewHolder(SettingListItem settingListItem, SettingListItemListener listener) {
            // The click listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener(v -> {
                listener.onItemClick(v, settingListItem);
                // Runs 100 ms after the listener has updated the selection. After show's expand,
                // this sync collapses the sheet and so dismisses the dialog.
                v.postDelayed(() -> dialog.syncBottomSheetBehavior(), 100);
            });

            title.setText(settingListItem.title);
            select.setVisibility(settingListItem.selected ? View.VISIBLE : View.GONE);
        }
    }

    private class InternalAdapter extends RecyclerView.Adapter<ViewHolder> {

        private SettingListItemDialog mDialog;

        public InternalAdapter(SettingListItemDialog dialog) {
            mDialog = dialog;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(parent, R.layout.adapter_device_setting_list_item_dialog, mDialog);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SettingListItem item = mItems.get(position);
            holder.updateViewHolder(item, (view, settingListItem) -> {
                if (mListener != null) {
                    mListener.onItemClick(view, settingListItem);
                }
                // Selection goes by index, not by object: with items at indices 0, 1 and 2,
                // tapping index 1 gives false, true, false, and any other item with index 1 would
                // be selected too.
                for (SettingListItem listItem : mItems) {
                    listItem.setSelected(listItem.index == settingListItem.index);
                }
                // Redraws every row, so the old marker is hidden as the new one is shown.
                mInternalAdapter.notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    public static class SettingListItem {

        public final int index;
        public final String title;
        public boolean selected;

        public SettingListItem(int index, String title, boolean selected) {
            this.index = index;
            this.title = title;
            this.selected = selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return "index : " + index + ", title : " + title + ", selected : " + selected;
        }
    }

    public interface SettingListItemListener {
        void onItemClick(View v, SettingListItem item);
    }

    public interface SettingDialogListener {
        void onPositiveButton(View v);
    }
}
