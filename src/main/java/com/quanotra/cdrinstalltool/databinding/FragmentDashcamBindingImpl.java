/*
 * Applies a DashcamViewModel and a DashcamListener to the fragment_dashcam views through a bit set
 * of dirty flags. Each setter or LiveData change sets a bit and requests a rebind. executeBindings
 * later reads and clears all bits in one locked step and refreshes only the views whose inputs
 * changed. Four TextViews show the view model's model, serial number, plan type and AI detection
 * strings, and the disconnect panel's visibility follows showDisconnectAlert. Four buttons share
 * one click path: each holds an OnClickListener carrying a source id that _internalCallbackOnClick
 * maps to a listener method, reading mListener only at click time.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanotra.cdrinstalltool.R;

public class FragmentDashcamBindingImpl extends FragmentDashcamBinding implements com.quanotra.cdrinstalltool.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is what reaches mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10 through 18 of the bindings array. Slots 0 to 9, which this
        // list does not name, hold the root, the four text views, the disconnect panel and the
        // four buttons, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_dashcam_info, 10);
        sViewsWithIds.put(R.id.view_dashcam_cell, 11);
        sViewsWithIds.put(R.id.view_dashcam, 12);
        sViewsWithIds.put(R.id.txt_dashcam, 13);
        sViewsWithIds.put(R.id.view_diagnostic, 14);
        sViewsWithIds.put(R.id.txt_diagnostic, 15);
        sViewsWithIds.put(R.id.view_sim, 16);
        sViewsWithIds.put(R.id.txt_simcard, 17);
        sViewsWithIds.put(R.id.barrier1, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Text views in slots 1 to 4 show model, serial number, plan type and AI detection
     * respectively; only executeBindings writes them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listener
    private final android.view.View.OnClickListener mCallback4;
    // listener
    private final android.view.View.OnClickListener mCallback2;
    // listener
    private final android.view.View.OnClickListener mCallback3;
    // listener
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the root's view tree into a 19-slot array (indices 0 to 18) before delegating, so every
     * cast in the private constructor can index it directly.
     */
    public FragmentDashcamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDashcamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData fields, matching local field ids 0 to 4 in
        // onFieldChange and executeBindings. Each cast pairs a slot with a superclass field in
        // parameter order; for example, slot 5 becomes viewDashcamDisconnect and slot 9 becomes
        // btnInstallationComplete.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            );
        // Clears the tags on the ten views at slots 0 to 9 once they are held in fields.
        this.btnDashcam.setTag(null);
        this.btnDiagnostics.setTag(null);
        this.btnInstallationComplete.setTag(null);
        this.btnSim.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.viewDashcamDisconnect.setTag(null);
        // Tags the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback4 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 4);
        // Each callback carries a source id: 1 for btnDashcam, 2 for btnDiagnostics, 3 for btnSim
        // and 4 for btnInstallationComplete, as attached in executeBindings and dispatched in
        // _internalCallbackOnClick.
        mCallback2 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 1);
        // Runs last, after the callbacks exist, because the first rebind attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone is enough, because every update mask in
                // executeBindings contains 0x80, so all text, visibility and click-listener steps
                // run on the next pass. During construction this replaces the field's all-ones
                // initial value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a listener-only change (0x20) that no view
        // update tests.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is listener and 3 is viewModel. Any other id returns false and changes
     * nothing, and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2: listener
        if (2 == variableId) {
            setListener((com.quanotra.cdrinstalltool.DashcamListener) variable);
        }
        // variable id 3: viewModel
        else if (3 == variableId) {
            setViewModel((com.quanotra.cdrinstalltool.DashcamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new listener takes effect at the next click, because _internalCallbackOnClick reads
     * mListener then. Flag 0x20 lies outside mask 0xdf and every later mask, so executeBindings
     * updates no view for it.
     */
    public void setListener(@Nullable com.quanotra.cdrinstalltool.DashcamListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of property id 2 before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Setting a view model, even null, sets 0x40, which every update mask includes. The next pass
     * therefore re-reads all five LiveData objects and re-registers them. With a null view model,
     * every text is set to null and the disconnect flag becomes false.
     */
    public void setViewModel(@Nullable com.quanotra.cdrinstalltool.DashcamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones passed to updateLiveDataRegistration: 0 serialNumber, 1
        // model, 2 planType, 3 showDisconnectAlert, 4 aiDetection. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSerialNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelModel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPlanType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDisconnectAlert((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAiDetection((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property changed
    private boolean onChangeViewModelSerialNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelSerialNumber, int fieldId) {
        // Only fieldId 0, a change to the LiveData value as a whole, sets bit 0x1 and returns
        // true. The four handlers below follow the same pattern with 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModel(androidx.lifecycle.LiveData<java.lang.String> ViewModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlanType(androidx.lifecycle.LiveData<java.lang.String> ViewModelPlanType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDisconnectAlert(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowDisconnectAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAiDetection(androidx.lifecycle.LiveData<java.lang.String> ViewModelAiDetection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSerialNumberGetValue = null;
        boolean viewModelShowDisconnectAlertGetValue = false;
        com.quanotra.cdrinstalltool.DashcamListener listener = mListener;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowDisconnectAlert = null;
        java.lang.Boolean viewModelShowDisconnectAlertGetValueJavaLangBooleanViewModelShowDisconnectAlertGetValue = null;
        java.lang.String viewModelAiDetectionGetValue = null;
        com.quanotra.cdrinstalltool.DashcamViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAiDetection = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSerialNumber = null;
        java.lang.String viewModelPlanTypeGetValue = null;
        java.lang.String viewModelModelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPlanType = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelModel = null;

        // 0xdf is every bit except the listener's 0x20, so a listener-only change skips all view
        // model reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each block runs when its own LiveData bit, the view model bit 0x40 or the
            // full-rebind bit 0x80 is set; for example, 0xc1 is 0x80 | 0x40 | 0x1 for
            // serialNumber.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serialNumber
                        viewModelSerialNumber = viewModel.getSerialNumber();
                    }
                    // Called even when the LiveData is null, so slot 0 always tracks whatever the
                    // current view model returns.
                    updateLiveDataRegistration(0, viewModelSerialNumber);


                    if (viewModelSerialNumber != null) {
                        // read viewModel.serialNumber.getValue()
                        viewModelSerialNumberGetValue = viewModelSerialNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                    }
                    updateLiveDataRegistration(1, viewModelModel);


                    if (viewModelModel != null) {
                        // read viewModel.model.getValue()
                        viewModelModelGetValue = viewModelModel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.planType
                        viewModelPlanType = viewModel.getPlanType();
                    }
                    updateLiveDataRegistration(2, viewModelPlanType);


                    if (viewModelPlanType != null) {
                        // read viewModel.planType.getValue()
                        viewModelPlanTypeGetValue = viewModelPlanType.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDisconnectAlert
                        viewModelShowDisconnectAlert = viewModel.getShowDisconnectAlert();
                    }
                    updateLiveDataRegistration(3, viewModelShowDisconnectAlert);


                    // A null LiveData or a null value leaves the Boolean null, and safeUnbox turns
                    // that into false.
                    if (viewModelShowDisconnectAlert != null) {
                        // read viewModel.showDisconnectAlert.getValue()
                        viewModelShowDisconnectAlertGetValueJavaLangBooleanViewModelShowDisconnectAlertGetValue = viewModelShowDisconnectAlert.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDisconnectAlert.getValue())
                viewModelShowDisconnectAlertGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDisconnectAlertGetValueJavaLangBooleanViewModelShowDisconnectAlertGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aiDetection
                        viewModelAiDetection = viewModel.getAiDetection();
                    }
                    updateLiveDataRegistration(4, viewModelAiDetection);


                    if (viewModelAiDetection != null) {
                        // read viewModel.aiDetection.getValue()
                        viewModelAiDetectionGetValue = viewModelAiDetection.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Click listeners are attached only when 0x80 is set, as it is after invalidateAll
            // from the constructor. A later listener change needs no reattachment, because the
            // callbacks read mListener.
            this.btnDashcam.setOnClickListener(mCallback1);
            this.btnDiagnostics.setOnClickListener(mCallback2);
            this.btnInstallationComplete.setOnClickListener(mCallback4);
            this.btnSim.setOnClickListener(mCallback3);
        }
        // Each view update repeats the mask of its read block, so a text view is written only in a
        // pass that just read its value; a null value is passed straight to setText.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelModelGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSerialNumberGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPlanTypeGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAiDetectionGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The unboxed boolean, false when there is no view model or value, is passed to
            // ViewBindingAdapter.visibleGone together with the disconnect panel.
            ViewBindingAdapter.visibleGone(this.viewDashcamDisconnect, viewModelShowDisconnectAlertGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.quanotra.cdrinstalltool.DashcamListener listener = mListener;
        // Copying mListener into a local means a listener replaced on another thread between the
        // null check and the call cannot change which object is called. With no listener, a click
        // does nothing.
        boolean listenerJavaLangObjectNull = false;



        // sourceId is the number given to each callback in the constructor; an id outside 1 to 4
        // matches no case and does nothing.
        switch(sourceId) {
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // listener.onInstallCompleteClick(() ->callbackArg_0)
                if (listenerJavaLangObjectNull) {


                    listener.onInstallCompleteClick((android.view.View) callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // listener.onDiagnosticsClick(() ->callbackArg_0)
                if (listenerJavaLangObjectNull) {


                    listener.onDiagnosticsClick((android.view.View) callbackArg_0);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // listener.onSimCardClick(() ->callbackArg_0)
                if (listenerJavaLangObjectNull) {


                    listener.onSimCardClick((android.view.View) callbackArg_0);
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // listener.onCameraClick(() ->callbackArg_0)
                if (listenerJavaLangObjectNull) {


                    listener.onCameraClick((android.view.View) callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.serialNumber
        flag 1 (0x2L): viewModel.model
        flag 2 (0x4L): viewModel.planType
        flag 3 (0x8L): viewModel.showDisconnectAlert
        flag 4 (0x10L): viewModel.aiDetection
        flag 5 (0x20L): listener
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
