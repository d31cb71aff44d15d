/*
 * Binds the driver-location screen: it maps the inflated views, wires five click callbacks to a
 * DriverLocationListener, and pushes two Boolean LiveData values from DriverLocationViewModel into
 * button check states and an image. Setters and LiveData observers only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose bits are set. Click callbacks read mListener at click time, so a listener change
 * needs no view update, and the constructor ends with invalidateAll so the first pass installs the
 * click listeners.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanotra.cdrinstalltool.R;

/**
 * Implements OnClickListener.Listener so each callback object built in the constructor can hand a
 * click back to _internalCallbackOnClick together with its own source id.
 */
public class FragmentDriverLocationBindingImpl extends FragmentDriverLocationBinding implements com.quanotra.cdrinstalltool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression but are still exposed as fields are found by id;
        // the values 7 to 10 are their slots in the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_where_driver_in_cabin, 7);
        sViewsWithIds.put(R.id.cabin_radio_group, 8);
        sViewsWithIds.put(R.id.view_where_install_recording_driver, 9);
        sViewsWithIds.put(R.id.install_radio_group, 10);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public FragmentDriverLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array: tagged views at 0 to 6 and the
        // id-mapped views at 7 to 10, which the private constructor casts in the order the base
        // class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDriverLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching LiveData slots 0 (isPositionB)
        // and 1 (isLeftDriver) used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views, before setRootTag marks the
        // root as belonging to this binding.
        this.btnDone.setTag(null);
        this.installButtonA.setTag(null);
        this.installButtonB.setTag(null);
        this.radioButton.setTag(null);
        this.radioButton2.setTag(null);
        this.svRoot.setTag(null);
        this.viewDriverLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 4);
        // Source ids tie each callback to one case in _internalCallbackOnClick: 1 left driver, 2
        // right driver, 3 side A, 4 side B, 5 done; executeBindings attaches them to radioButton,
        // radioButton2, installButtonA, installButtonB and btnDone in that order.
        mCallback6 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x10, which every mask in executeBindings includes, so the first pass
        // recomputes all LiveData-driven views and also attaches the click listeners, which no
        // other bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any earlier bits, including the all-ones
                // starting value; 0x10 alone is enough to force a full refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 2 and 3 are the only ones handled; any other id leaves state untouched and
        // returns false so the caller can tell the variable was not recognised.
        boolean variableSet = true;
        // 2: listener, 3: viewModel
        if (2 == variableId) {
            // A value of the wrong type fails this cast with ClassCastException rather than being
            // ignored.
            setListener((com.quanotra.cdrinstalltool.DriverLocationListener) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.quanotra.cdrinstalltool.DriverLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.quanotra.cdrinstalltool.DriverLocationListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is in none of the masks tested in executeBindings, so a listener change
            // alone redraws nothing; clicks pick up the new listener because
            // _internalCallbackOnClick reads mListener each time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.quanotra.cdrinstalltool.DriverLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside both 0x19 and 0x1a, so a new view model re-reads and re-observes
            // both LiveData fields; with a null view model both reads stay null and every bound
            // button falls back to false.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isPositionB, 1 for
        // isLeftDriver; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPositionB((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLeftDriver((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPositionB(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPositionB, int fieldId) {
        // fieldId 0 denotes a whole-value change, which is how a LiveData reports updates; any
        // other id is ignored and no bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLeftDriver(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLeftDriver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsLeftDriverGetValue = null;
        android.graphics.drawable.Drawable viewModelIsLeftDriverViewDriverLocationAndroidxAppcompatContentResResDrawableIcLeftDriverLocationViewModelIsLeftDriverViewDriverLocationAndroidxAppcompatContentResResDrawableIcRightDriverLocation = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPositionB = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLeftDriver = null;
        com.quanotra.cdrinstalltool.DriverLocationListener listener = mListener;
        com.quanotra.cdrinstalltool.DriverLocationViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLeftDriverGet = false;
        boolean viewModelIsLeftDriverGetValue1 = false;
        boolean viewModelIsPositionBGetValue = false;
        boolean viewModelIsPositionBGetValueJavaLangBooleanFalseViewModelIsPositionBGetValue = false;
        java.lang.Boolean viewModelIsPositionBGetValue1 = null;

        // 0x1b covers both LiveData bits, the view-model bit and the full-refresh bit; the
        // listener bit 0x4 is left out because nothing computed here depends on it.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: only isPositionB changed, so dirtyFlags is 0x1; 0x1 & 0x19 is nonzero and
            // 0x1 & 0x1a is zero, so only the install buttons are recomputed and set.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPositionB
                        viewModelIsPositionB = viewModel.getIsPositionB();
                    }
                // Observes the view model's current isPositionB in slot 0, replacing any earlier
                // registration; passing null drops the observation.
                updateLiveDataRegistration(0, viewModelIsPositionB);


                if (viewModelIsPositionB != null) {
                    // read viewModel.isPositionB.getValue()
                    viewModelIsPositionBGetValue1 = viewModelIsPositionB.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPositionB.getValue())
                    viewModelIsPositionBGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPositionBGetValue1);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPositionB.getValue())
                    viewModelIsPositionBGetValueJavaLangBooleanFalseViewModelIsPositionBGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsPositionBGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLeftDriver
                        viewModelIsLeftDriver = viewModel.getIsLeftDriver();
                    }
                updateLiveDataRegistration(1, viewModelIsLeftDriver);


                if (viewModelIsLeftDriver != null) {
                    // read viewModel.isLeftDriver.getValue()
                    viewModelIsLeftDriverGetValue = viewModelIsLeftDriver.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLeftDriver.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLeftDriverGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLeftDriverGetValue);

                // Bits 0x40 and 0x20 are added only to this local copy to record which drawable
                // branch is taken; they never reach mDirtyFlags. The drawable is resolved through
                // AppCompatResources with the image view's own context.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLeftDriverGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLeftDriver.getValue())
                    viewModelIsLeftDriverGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsLeftDriverGet);

                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLeftDriver.getValue())) ? (R.drawable.ic_left_driver_location) : (R.drawable.ic_right_driver_location)
                    viewModelIsLeftDriverViewDriverLocationAndroidxAppcompatContentResResDrawableIcLeftDriverLocationViewModelIsLeftDriverViewDriverLocationAndroidxAppcompatContentResResDrawableIcRightDriverLocation = androidx.appcompat.content.res.AppCompatResources.getDrawable(viewDriverLocation.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLeftDriverGet) ? (com.quanotra.cdrinstalltool.R.drawable.ic_left_driver_location) : (com.quanotra.cdrinstalltool.R.drawable.ic_right_driver_location)));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Click listeners are attached only during a full refresh; since the callbacks look up
            // mListener when clicked, they never need re-attaching.
            this.btnDone.setOnClickListener(mCallback9);
            this.installButtonA.setOnClickListener(mCallback7);
            this.installButtonB.setOnClickListener(mCallback8);
            this.radioButton.setOnClickListener(mCallback5);
            this.radioButton2.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both radio buttons are set on every update with opposite values, so exactly one ends
            // up checked; a null isLeftDriver unboxes to false, which checks radioButton2 and
            // shows ic_right_driver_location.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLeftDriverGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton2, viewModelIsLeftDriverGetValue1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.viewDriverLocation, viewModelIsLeftDriverViewDriverLocationAndroidxAppcompatContentResResDrawableIcLeftDriverLocationViewModelIsLeftDriverViewDriverLocationAndroidxAppcompatContentResResDrawableIcRightDriverLocation);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // installButtonA receives the negation of isPositionB and installButtonB the value
            // itself; a null or false isPositionB therefore checks A and clears B.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.installButtonA, viewModelIsPositionBGetValueJavaLangBooleanFalseViewModelIsPositionBGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.installButtonB, viewModelIsPositionBGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.quanotra.cdrinstalltool.DriverLocationListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // mListener is copied to a local once, so a concurrent setListener cannot null it between
        // this check and the call; with no listener set, clicks do nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            switch (sourceId) {
                case 1:
                    listener.onLeftDriverClick(callbackArg_0);
                    break;
                case 2:
                    listener.onRightDriverClick(callbackArg_0);
                    break;
                case 3:
                    listener.onDriverSideAClick(callbackArg_0);
                    break;
                case 4:
                    listener.onDriverSideBClick(callbackArg_0);
                    break;
                case 5:
                    listener.onDoneClick(callbackArg_0);
                    break;
                // Ids outside 1 to 5 are ignored.
                default:
                    break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
