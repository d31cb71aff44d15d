/*
 * Binds the search-dashcam screen to a SearchDashcamViewModel and a SearchDashcamListener, and
 * observes one LiveData, isLoading. Setting a variable or a change in isLoading ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits, re-reads
 * isLoading when needed and sets the loading group's visibility. Both buttons share one click
 * entry point, _internalCallbackOnClick, which forwards to the listener current at click time.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanotra.cdrinstalltool.R;

public class FragmentSearchDashcamBindingImpl extends FragmentSearchDashcamBinding implements com.quanotra.cdrinstalltool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id go to slots 4 to 12; slots 0 to 3 hold the buttons, the root and the
     * loading group, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.img_icon, 5);
        sViewsWithIds.put(R.id.txt_query_title, 6);
        sViewsWithIds.put(R.id.view_query_message, 7);
        sViewsWithIds.put(R.id.view_sub_message, 8);
        sViewsWithIds.put(R.id.txt_sub_message1, 9);
        sViewsWithIds.put(R.id.txt_sub_message2, 10);
        sViewsWithIds.put(R.id.view_loading, 11);
        sViewsWithIds.put(R.id.pb_loading, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * mCallback38 (source 1) is attached to btnLogout, and mCallback39 (source 2) to
     * btnSearchDashcam.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    /**
     * The array has 13 slots, 0 to 12, the highest index the private constructor reads being 12.
     */
    public FragmentSearchDashcamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 observable slot, used only by isLoading as localFieldId 0.
     */
    private FragmentSearchDashcamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            );
        this.btnLogout.setTag(null);
        this.btnSearchDashcam.setTag(null);
        this.clMain.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 1);
        mCallback39 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x8, the 'all' bit that both view-update masks in executeBindings include,
     * so the next pass attaches the click listeners and sets the loading visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 2 and 3 go to listener and view model; any other id returns false with no change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: listener, 3: viewModel
        if (2 == variableId) {
            setListener((com.quanotra.cdrinstalltool.SearchDashcamListener) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.quanotra.cdrinstalltool.SearchDashcamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is not in mask 0xd, so a listener change alone updates no view. Clicks still reach
     * the new listener because the callback reads mListener when it is invoked.
     */
    @Override
    public void setListener(@Nullable com.quanotra.cdrinstalltool.SearchDashcamListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in mask 0xd, so a new view model makes the next pass re-read isLoading and move
     * the slot 0 observer to that view model's LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.quanotra.cdrinstalltool.SearchDashcamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists; any other localFieldId returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for fieldId 0 and ignores other field ids.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears under the lock, so a change during the pass causes another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quanotra.cdrinstalltool.SearchDashcamListener listener = mListener;
        boolean viewModelIsLoading = false;
        com.quanotra.cdrinstalltool.SearchDashcamViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading1 = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;

        // 0xd covers isLoading, viewModel and all, and the inner test repeats the same mask.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null view model, slot 0 is registered with null and the loading state
                    // unboxes to false. For example, getValue() true gives viewModelIsLoading
                    // true, while null gives false.
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading1 = viewModel.getIsLoading();
                    }
                    updateLiveDataRegistration(0, viewModelIsLoading1);


                    if (viewModelIsLoading1 != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading1.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only when the 'all' bit is set; the constructor's invalidateAll sets it
            // once.
            this.btnLogout.setOnClickListener(mCallback38);
            this.btnSearchDashcam.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The Group mboundView3 is passed to ViewBindingAdapter.visibleGone with the unboxed
            // loading state.
            ViewBindingAdapter.visibleGone(this.mboundView3, viewModelIsLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 forwards to onLogoutClick and source 2 to onSearchDashcamClick; unknown ids do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.quanotra.cdrinstalltool.SearchDashcamListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                // The local copy of mListener is checked once, so a null listener turns the click
                // into a no-op even if another thread changes the field meanwhile.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onLogoutClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.quanotra.cdrinstalltool.SearchDashcamListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onSearchDashcamClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all
    flag mapping end*/
}
