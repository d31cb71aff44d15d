/*
 * Binds the camera screen's views to a CameraViewModel's LiveData fields and routes clicks to a
 * CameraListener. Setting the view model or listener, or a change in any observed LiveData, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * re-reads only the affected LiveData, keeps an observer on each in slots 0 to 13, and updates
 * visibility, selection, text, the switch and a button background. Three hint views are shown only
 * while aiDetectionOnOff is true. The constructor ends with invalidateAll, so the first pass also
 * attaches nine click callbacks that _internalCallbackOnClick turns into listener calls by source
 * number.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.quanotra.cdrinstalltool.R;

/**
 * Implementing the callback Listener interface lets each click callback object hand its click back
 * to _internalCallbackOnClick together with its source number.
 */
public class FragmentCameraBindingImpl extends FragmentCameraBinding implements com.quanotra.cdrinstalltool.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 20 to 26 of the bindings array; those views are found by id and carry
     * no expression of their own.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the indexes the private constructor reads, such as
        // bindings[20] for the WebRTC container.
        sViewsWithIds.put(R.id.rt_view_webrtc, 20);
        sViewsWithIds.put(R.id.view_webrtc, 21);
        sViewsWithIds.put(R.id.live_view_url, 22);
        sViewsWithIds.put(R.id.line_horizontal, 23);
        sViewsWithIds.put(R.id.view_control_bar, 24);
        sViewsWithIds.put(R.id.view_live_view, 25);
        sViewsWithIds.put(R.id.view_click_video_flip, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView fields hold views that have bindings but no field of their own in the parent
     * binding type.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    /**
     * Button whose background switches between the fullscreen and unfullscreen drawables and whose
     * click also reaches onScaleClick.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * TextView whose text is set once, from an HTML-formatted string resource, during the first
     * binding pass.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each callback field is built in the constructor with a source number, and the field name's
     * digits are that number plus 22, e.g. mCallback23 carries 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback28;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback29;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;

    /**
     * Public entry point: mapBindings walks the inflated tree under root and fills an array of 27
     * view slots, 0 to 26, before the private constructor assigns them.
     */
    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 must cover the highest slot in use, 26 from sViewsWithIds; slots 0 to 19 come from
        // views the layout marks for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * bindings is the array from mapBindings; each index read here must hold the view type it is
     * cast to, or the cast fails at construction.
     */
    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of LiveData observer slots, matching the localFieldId cases 0 to 13 in
        // onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 14
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.webkit.WebView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            );
        // Clearing the tags once the views are captured removes the markers mapBindings used to
        // locate them, so they no longer hold binding data.
        this.btnCam1.setTag(null);
        this.btnCam2.setTag(null);
        this.btnCam3.setTag(null);
        this.btnCam4.setTag(null);
        this.btnScale.setTag(null);
        this.divid.setTag(null);
        // Root layout in slot 0; like the other mboundView fields it is assigned here because the
        // parent constructor does not take it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rtViewAiDetection.setTag(null);
        this.swSetting.setTag(null);
        this.txtAdjustInwardCameraHint.setTag(null);
        this.txtAdjustUvcCameraHint.setTag(null);
        this.viewAdjustOutwardCameraHint.setTag(null);
        this.viewBottomPanel.setTag(null);
        this.viewDriverLocation.setTag(null);
        this.viewRecordDriver.setTag(null);
        this.viewTviCamera.setTag(null);
        // Attaches this binding to the root view so library lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback27 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 5);
        // Each callback gets a distinct source number from 1 to 9; together with mCallback27 (5)
        // above, these are the case labels in _internalCallbackOnClick, so a number changed here
        // must change there too.
        mCallback23 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 8);
        mCallback28 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 6);
        mCallback24 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 9);
        mCallback25 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 3);
        mCallback29 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 7);
        mCallback26 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 4);
        // Sets only bit 16 and requests a rebind; because every mask tested against the incoming
        // bits in executeBindings includes 0x10000, the first pass refreshes every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 16 by itself already selects every block, so any
                // bits pending from earlier are covered.
                mDirtyFlags = 0x10000L;
        }
        // The rebind is asynchronous, so views keep their old state until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including listener bit 14, even though
            // executeBindings updates no view for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the binding library; variableSet reports whether this layout declares
     * the given variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the listener and id 3 the view model, the same ids their setters pass to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setListener((com.quanotra.cdrinstalltool.CameraListener) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.quanotra.cdrinstalltool.CameraViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported as false, leaving the caller to decide what to
            // do.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.quanotra.cdrinstalltool.CameraListener Listener) {
        // The listener is stored before the bit is set; clicks read mListener when they happen, so
        // no view needs rebinding for it and no mask in executeBindings tests 0x4000.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.quanotra.cdrinstalltool.CameraViewModel ViewModel) {
        // Replacing the view model sets bit 15, which is part of every LiveData block's mask, so
        // the next pass re-reads every LiveData from the new instance and moves each observer onto
        // it; with null, all values fall back to false, 0 or null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each handler turns slot n
        // into dirty bit 1 << n, e.g. slot 8, tviCamCount, sets 0x100.
        switch (localFieldId) {
            case 0 :
                // The cast follows the type registered in that slot; slot 13 alone holds a
                // MutableLiveData of String rather than a Boolean or Integer LiveData.
                return onChangeViewModelCam1Selected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAiDetectionOnOff((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCameraUvcOnOff((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowTviCameraHint((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCam2Selected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowDriverLocationHint((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsFullscreen((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCam3Selected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelTviCamCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelShowOutwardCameraHint((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelShowRecordingDriverHint((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelCam4Selected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelShowFullScreenButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelAiDetection((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 13 changes no bits and returns false, so no rebind follows from it.
        return false;
    }
    /**
     * Each onChange handler follows the same pattern: only fieldId 0 marks the slot's bit and
     * returns true, which asks for a rebind; any other fieldId returns false and changes nothing.
     */
    private boolean onChangeViewModelCam1Selected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCam1Selected, int fieldId) {
        // Bits are set under the same lock executeBindings uses to take and clear them, so a
        // change arriving during a pass survives into the next one.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAiDetectionOnOff(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAiDetectionOnOff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraUvcOnOff(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCameraUvcOnOff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTviCameraHint(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowTviCameraHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCam2Selected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCam2Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDriverLocationHint(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowDriverLocationHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFullscreen(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCam3Selected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCam3Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only Integer slot; its value decides which camera buttons are shown, not just a single
     * flag.
     */
    private boolean onChangeViewModelTviCamCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTviCamCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOutwardCameraHint(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowOutwardCameraHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRecordingDriverHint(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowRecordingDriverHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCam4Selected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCam4Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFullScreenButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowFullScreenButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Its value reaches the text of mboundView2 without unboxing, so null stays null.
     */
    private boolean onChangeViewModelAiDetection(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAiDetection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied to a local and cleared under the lock, so later changes start a fresh
        // set for the next pass while this pass works only on the snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass uses one consistent listener and view model,
        // even if a setter runs meanwhile.
        com.quanotra.cdrinstalltool.CameraListener listener = mListener;
        com.quanotra.cdrinstalltool.CameraViewModel viewModel = mViewModel;
        // Declared outside the blocks because two separate blocks read showRecordingDriverHint and
        // the second reuses the first one's result.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRecordingDriverHint = null;
        java.lang.Boolean viewModelShowRecordingDriverHintGetValue = null;
        java.lang.String viewModelAiDetectionGetValue = null;
        android.graphics.drawable.Drawable viewModelIsFullscreenDrawable = null;
        // Defaults matter: a block that is skipped leaves its value false or null, and the
        // matching view update is skipped by the same mask.
        boolean viewModelIsFullscreenNotBoolean = false;
        boolean viewModelCam1SelectedGetValueBoolean = false;
        boolean viewModelCam2SelectedGetValueBoolean = false;
        boolean viewModelCam3SelectedGetValueBoolean = false;
        boolean viewModelCam4SelectedGetValueBoolean = false;
        boolean viewModelAiDetectionOnOffGetValueBoolean = false;
        boolean viewModelCameraUvcOnOffGetValueBoolean = false;
        boolean viewModelShowTviCameraHintGetValueBoolean = false;
        boolean viewModelShowFullScreenButtonGetValueBoolean = false;
        boolean viewModelShowRecordingDriverHintGetValueBoolean = false;
        boolean viewModelShowDriverLocationHintGetValueBoolean = false;
        boolean viewModelShowOutwardCameraHintGetValueBoolean = false;
        boolean viewModelTviCamCountInt4 = false;
        boolean viewModelTviCamCountIntGreaterThanOrEqual2 = false;

        // 0x1bfff covers LiveData bits 0 to 13 plus bits 15 and 16 but not listener bit 14, so a
        // listener-only change skips all of the reading work.
        if ((dirtyFlags & 0x1bfffL) != 0) {
            // Each read block tests its own LiveData bit together with 0x8000 (view model) and
            // 0x10000 (full refresh), e.g. 0x18001 for cam1Selected at bit 0.
            if ((dirtyFlags & 0x18001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCam1Selected = null;
                if (viewModel != null) {
                    // read viewModel.cam1Selected
                    viewModelCam1Selected = viewModel.getCam1Selected();
                }
                // Registers, or re-registers, the observer for slot 0 on the current LiveData so
                // its later changes come back through onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelCam1Selected);
                // safeUnbox maps a null LiveData or a null value to false.
                viewModelCam1SelectedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCam1Selected != null ? viewModelCam1Selected.getValue() : null);
            }
            // 0x18622 adds the bits of showRecordingDriverHint (0x400), showOutwardCameraHint
            // (0x200) and showDriverLocationHint (0x20), so aiDetectionOnOff is re-read whenever
            // any of those hints changes, because each hint's visibility depends on both.
            if ((dirtyFlags & 0x18622L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAiDetectionOnOff = null;
                if (viewModel != null) {
                    // read viewModel.aiDetectionOnOff
                    viewModelAiDetectionOnOff = viewModel.getAiDetectionOnOff();
                }
                updateLiveDataRegistration(1, viewModelAiDetectionOnOff);
                viewModelAiDetectionOnOffGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAiDetectionOnOff != null ? viewModelAiDetectionOnOff.getValue() : null);
                // Records the branch of the recording-hint condition: bit 18 (0x40000) when
                // detection is on, bit 17 when off; only bit 18 is tested later, to read the hint.
                // Example: only 0x400 dirty and detection on gives bit 18, so the hint is read at
                // the later block.
                if((dirtyFlags & 0x18402L) != 0) {
                    if(viewModelAiDetectionOnOffGetValueBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Same pattern for the outward hint, keyed on 0x200: bit 22 when detection is on,
                // so showOutwardCameraHint is read only then. Example: only 0x200 dirty skips the
                // checks at 0x18402 and 0x18022, leaving the other hints alone.
                if((dirtyFlags & 0x18202L) != 0) {
                    if(viewModelAiDetectionOnOffGetValueBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Same pattern for the driver-location hint, keyed on 0x20: bit 24 when detection
                // is on; when off, bit 23 is set and the hint is never read, so its value stays
                // false.
                if((dirtyFlags & 0x18022L) != 0) {
                    if(viewModelAiDetectionOnOffGetValueBoolean) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // UV camera switch state; null becomes false, which unchecks the switch.
            if ((dirtyFlags & 0x18004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCameraUvcOnOff = null;
                if (viewModel != null) {
                    // read viewModel.cameraUvcOnOff
                    viewModelCameraUvcOnOff = viewModel.getCameraUvcOnOff();
                }
                updateLiveDataRegistration(2, viewModelCameraUvcOnOff);
                viewModelCameraUvcOnOffGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCameraUvcOnOff != null ? viewModelCameraUvcOnOff.getValue() : null);
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowTviCameraHint = null;
                if (viewModel != null) {
                    // read viewModel.showTviCameraHint
                    viewModelShowTviCameraHint = viewModel.getShowTviCameraHint();
                }
                updateLiveDataRegistration(3, viewModelShowTviCameraHint);
                viewModelShowTviCameraHintGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTviCameraHint != null ? viewModelShowTviCameraHint.getValue() : null);
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCam2Selected = null;
                if (viewModel != null) {
                    // read viewModel.cam2Selected
                    viewModelCam2Selected = viewModel.getCam2Selected();
                }
                updateLiveDataRegistration(4, viewModelCam2Selected);
                viewModelCam2SelectedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCam2Selected != null ? viewModelCam2Selected.getValue() : null);
            }
            // isFullscreen drives three views at once: the button background, the group
            // mboundView3 and viewBottomPanel.
            if ((dirtyFlags & 0x18040L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFullscreen = null;
                if (viewModel != null) {
                    // read viewModel.isFullscreen
                    viewModelIsFullscreen = viewModel.getIsFullscreen();
                }
                updateLiveDataRegistration(6, viewModelIsFullscreen);
                boolean viewModelIsFullscreenGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFullscreen != null ? viewModelIsFullscreen.getValue() : null);
                // Records which drawable branch was taken, bit 20 for true and bit 19 for false.
                if(viewModelIsFullscreenGetValueBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // read viewModel.isFullscreen ? @drawable/bt_video_player_unfullscreen : @drawable/bt_video_player_fullscreen
                if (viewModelIsFullscreenGetValueBoolean) {
                    // The drawable is resolved from the button's own context, so it follows that
                    // view's theme and resources.
                    viewModelIsFullscreenDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.bt_video_player_unfullscreen);
                }
                else {
                    viewModelIsFullscreenDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.bt_video_player_fullscreen);
                }
                // The inverse is used for visibility: in fullscreen the group and the bottom panel
                // get false, while out of fullscreen they get true.
                viewModelIsFullscreenNotBoolean = !viewModelIsFullscreenGetValueBoolean;
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCam3Selected = null;
                if (viewModel != null) {
                    // read viewModel.cam3Selected
                    viewModelCam3Selected = viewModel.getCam3Selected();
                }
                updateLiveDataRegistration(7, viewModelCam3Selected);
                viewModelCam3SelectedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCam3Selected != null ? viewModelCam3Selected.getValue() : null);
            }
            // tviCamCount is turned into two booleans here instead of being kept as a number.
            if ((dirtyFlags & 0x18100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelTviCamCount = null;
                if (viewModel != null) {
                    // read viewModel.tviCamCount
                    viewModelTviCamCount = viewModel.getTviCamCount();
                }
                updateLiveDataRegistration(8, viewModelTviCamCount);
                // null becomes 0. Example: 2 or 3 gives >= 2 true and == 4 false, so only buttons
                // 1 and 2 get true; 4 makes both true for all four; 0 or 1 gives false to every
                // button.
                int viewModelTviCamCountGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTviCamCount != null ? viewModelTviCamCount.getValue() : null);
                // read viewModel.tviCamCount == 4
                viewModelTviCamCountInt4 = (viewModelTviCamCountGetValueInt) == (4);
                // read viewModel.tviCamCount >= 2
                viewModelTviCamCountIntGreaterThanOrEqual2 = (viewModelTviCamCountGetValueInt) >= (2);
            }
            // Read here without regard to aiDetectionOnOff because txtAdjustUvcCameraHint and
            // viewRecordDriver use this hint on its own; the raw value is kept for the later
            // block.
            if ((dirtyFlags & 0x18400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showRecordingDriverHint
                    viewModelShowRecordingDriverHint = viewModel.getShowRecordingDriverHint();
                }
                updateLiveDataRegistration(10, viewModelShowRecordingDriverHint);
                viewModelShowRecordingDriverHintGetValue = (viewModelShowRecordingDriverHint != null) ? viewModelShowRecordingDriverHint.getValue() : null;
                viewModelShowRecordingDriverHintGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRecordingDriverHintGetValue);
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCam4Selected = null;
                if (viewModel != null) {
                    // read viewModel.cam4Selected
                    viewModelCam4Selected = viewModel.getCam4Selected();
                }
                updateLiveDataRegistration(11, viewModelCam4Selected);
                viewModelCam4SelectedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCam4Selected != null ? viewModelCam4Selected.getValue() : null);
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowFullScreenButton = null;
                if (viewModel != null) {
                    // read viewModel.showFullScreenButton
                    viewModelShowFullScreenButton = viewModel.getShowFullScreenButton();
                }
                updateLiveDataRegistration(12, viewModelShowFullScreenButton);
                viewModelShowFullScreenButtonGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFullScreenButton != null ? viewModelShowFullScreenButton.getValue() : null);
            }
            // Only this block and the aiDetection view update use bit 13.
            if ((dirtyFlags & 0x1a000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAiDetection = null;
                if (viewModel != null) {
                    // read viewModel.aiDetection
                    viewModelAiDetection = viewModel.getAiDetection();
                }
                updateLiveDataRegistration(13, viewModelAiDetection);
                // Stays null when there is no view model or no LiveData, and that null is passed
                // straight to setText.
                viewModelAiDetectionGetValue = (viewModelAiDetection != null) ? viewModelAiDetection.getValue() : null;
            }
        }
        // Reached only when detection is on and one of the related bits was dirty; the observer
        // for slot 5 is registered here and nowhere else.
        if ((dirtyFlags & 0x1000000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowDriverLocationHint = null;
            if (viewModel != null) {
                // read viewModel.showDriverLocationHint
                viewModelShowDriverLocationHint = viewModel.getShowDriverLocationHint();
            }
            updateLiveDataRegistration(5, viewModelShowDriverLocationHint);
            viewModelShowDriverLocationHintGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDriverLocationHint != null ? viewModelShowDriverLocationHint.getValue() : null);
        }
        // Same gating for the outward hint: slot 9 is registered only when detection is on.
        if ((dirtyFlags & 0x400000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowOutwardCameraHint = null;
            if (viewModel != null) {
                // read viewModel.showOutwardCameraHint
                viewModelShowOutwardCameraHint = viewModel.getShowOutwardCameraHint();
            }
            updateLiveDataRegistration(9, viewModelShowOutwardCameraHint);
            viewModelShowOutwardCameraHintGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOutwardCameraHint != null ? viewModelShowOutwardCameraHint.getValue() : null);
        }
        // Second read of the recording hint for the gated branch; if the LiveData is null it falls
        // back to the value kept by the first read.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                // read viewModel.showRecordingDriverHint
                viewModelShowRecordingDriverHint = viewModel.getShowRecordingDriverHint();
            }
            updateLiveDataRegistration(10, viewModelShowRecordingDriverHint);
            viewModelShowRecordingDriverHintGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRecordingDriverHint != null ? viewModelShowRecordingDriverHint.getValue() : viewModelShowRecordingDriverHintGetValue);
        }

        // read viewModel.aiDetectionOnOff ? viewModel.showRecordingDriverHint : false
        boolean viewModelAiDetectionOnOffShowRecordingDriverHint = false;
        if ((dirtyFlags & 0x18402L) != 0) {
            // The hint counts only while detection is on. Example: detection false and hint true
            // gives false, so the divider gets false.
            viewModelAiDetectionOnOffShowRecordingDriverHint = viewModelAiDetectionOnOffGetValueBoolean ? viewModelShowRecordingDriverHintGetValueBoolean : false;
        }
        // read viewModel.aiDetectionOnOff ? viewModel.showOutwardCameraHint : false
        boolean viewModelAiDetectionOnOffShowOutwardCameraHint = false;
        if ((dirtyFlags & 0x18202L) != 0) {
            // True only when detection and the outward hint are both true; it controls
            // viewAdjustOutwardCameraHint.
            viewModelAiDetectionOnOffShowOutwardCameraHint = viewModelAiDetectionOnOffGetValueBoolean ? viewModelShowOutwardCameraHintGetValueBoolean : false;
        }
        // read viewModel.aiDetectionOnOff ? viewModel.showDriverLocationHint : false
        boolean viewModelAiDetectionOnOffShowDriverLocationHint = false;
        if ((dirtyFlags & 0x18022L) != 0) {
            // True only when detection and the driver-location hint are both true; it controls the
            // inward-camera hint text and viewDriverLocation together.
            viewModelAiDetectionOnOffShowDriverLocationHint = viewModelAiDetectionOnOffGetValueBoolean ? viewModelShowDriverLocationHintGetValueBoolean : false;
        }

            // Applies the two tviCamCount booleans: buttons 1 and 2 use >= 2 while buttons 3 and 4
            // use == 4.
            if ((dirtyFlags & 0x18100L) != 0) {
                ViewBindingAdapter.visibleGone(this.btnCam1, viewModelTviCamCountIntGreaterThanOrEqual2);
                ViewBindingAdapter.visibleGone(this.btnCam2, viewModelTviCamCountIntGreaterThanOrEqual2);
                ViewBindingAdapter.visibleGone(this.btnCam3, viewModelTviCamCountInt4);
                ViewBindingAdapter.visibleGone(this.btnCam4, viewModelTviCamCountInt4);
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                // Selection state comes straight from cam1Selected; the three other camera buttons
                // follow the same pattern with their own bits.
                ViewBindingAdapter.setSelected(this.btnCam1, viewModelCam1SelectedGetValueBoolean);
            }
            // Bit 16 is set only by invalidateAll, so listeners and the static text are attached
            // on a full refresh, not on each data change.
            if ((dirtyFlags & 0x10000L) != 0) {
                this.btnCam1.setOnClickListener(mCallback28);
                this.btnCam2.setOnClickListener(mCallback29);
                this.btnCam3.setOnClickListener(mCallback30);
                this.btnCam4.setOnClickListener(mCallback31);
                // btnScale and mboundView5 both lead to onScaleClick, through sources 1 and 2.
                this.btnScale.setOnClickListener(mCallback23);
                this.mboundView5.setOnClickListener(mCallback24);
                // Runs the string resource through String.format and Html.fromHtml so markup in
                // the resource appears as styled text in mboundView8.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, android.text.Html.fromHtml(java.lang.String.format("%s", this.mboundView8.getResources().getString(R.string.label_adjust_outward_camera_hint))));
                // swSetting and viewRecordDriver both lead to onCameraUvcClick, through sources 4
                // and 3.
                this.swSetting.setOnClickListener(mCallback26);
                this.viewDriverLocation.setOnClickListener(mCallback27);
                this.viewRecordDriver.setOnClickListener(mCallback25);
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ViewBindingAdapter.setSelected(this.btnCam2, viewModelCam2SelectedGetValueBoolean);
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ViewBindingAdapter.setSelected(this.btnCam3, viewModelCam3SelectedGetValueBoolean);
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                ViewBindingAdapter.setSelected(this.btnCam4, viewModelCam4SelectedGetValueBoolean);
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                // The fullscreen button's visibility comes from showFullScreenButton alone, not
                // from isFullscreen.
                ViewBindingAdapter.visibleGone(this.btnScale, viewModelShowFullScreenButtonGetValueBoolean);
            }
            if ((dirtyFlags & 0x18402L) != 0) {
                // The divider uses the gated value, so it gets false whenever detection is off,
                // even if the recording hint is true.
                ViewBindingAdapter.visibleGone(this.divid, viewModelAiDetectionOnOffShowRecordingDriverHint);
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                // Shows the aiDetection string in mboundView2; a null value is passed through
                // unchanged.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAiDetectionGetValue);
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ViewBindingAdapter.visibleGone(this.mboundView3, viewModelIsFullscreenNotBoolean);
                // Background and visibility change together, so the button's drawable always
                // matches the state that hides or shows the panels.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewModelIsFullscreenDrawable);
                ViewBindingAdapter.visibleGone(this.viewBottomPanel, viewModelIsFullscreenNotBoolean);
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                // The detection container's visibility follows aiDetectionOnOff directly, with no
                // hint involved.
                ViewBindingAdapter.visibleGone(this.rtViewAiDetection, viewModelAiDetectionOnOffGetValueBoolean);
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                // Sets the switch from cameraUvcOnOff; its clicks go to the listener rather than
                // writing back to the view model.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swSetting, viewModelCameraUvcOnOffGetValueBoolean);
            }
            if ((dirtyFlags & 0x18022L) != 0) {
                // Both views share one value, so the hint text and viewDriverLocation always get
                // the same visibility flag.
                ViewBindingAdapter.visibleGone(this.txtAdjustInwardCameraHint, viewModelAiDetectionOnOffShowDriverLocationHint);
                ViewBindingAdapter.visibleGone(this.viewDriverLocation, viewModelAiDetectionOnOffShowDriverLocationHint);
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                // Unlike the divider, these two views use the recording hint without detection
                // gating.
                ViewBindingAdapter.visibleGone(this.txtAdjustUvcCameraHint, viewModelShowRecordingDriverHintGetValueBoolean);
                ViewBindingAdapter.visibleGone(this.viewRecordDriver, viewModelShowRecordingDriverHintGetValueBoolean);
            }
            if ((dirtyFlags & 0x18202L) != 0) {
                ViewBindingAdapter.visibleGone(this.viewAdjustOutwardCameraHint, viewModelAiDetectionOnOffShowOutwardCameraHint);
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                // The TVI camera hint view follows showTviCameraHint alone.
                ViewBindingAdapter.visibleGone(this.viewTviCamera, viewModelShowTviCameraHintGetValueBoolean);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quanotra.cdrinstalltool.CameraListener listener = mListener;

        // Each source number matches the one a callback was built with in the constructor; a null
        // listener makes every click do nothing.
        switch(sourceId) {
            // Source 1 is btnScale and 2 is mboundView5; both call the same listener method.
            case 1: {
                // listener.onScaleClick
                if (listener != null) {
                    listener.onScaleClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener.onScaleClick
                if (listener != null) {
                    listener.onScaleClick(callbackArg_0);
                }
                break;
            }
            // Sources 3 and 4, viewRecordDriver and swSetting, both lead to onCameraUvcClick.
            case 3: {
                // listener.onCameraUvcClick
                if (listener != null) {
                    listener.onCameraUvcClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // listener.onCameraUvcClick
                if (listener != null) {
                    listener.onCameraUvcClick(callbackArg_0);
                }
                break;
            }
            // Source 5 is viewDriverLocation.
            case 5: {
                // listener.onDriverLocationClick
                if (listener != null) {
                    listener.onDriverLocationClick(callbackArg_0);
                }
                break;
            }
            // Sources 6 to 9 are btnCam1 to btnCam4, each with its own listener method.
            case 6: {
                // listener.onCamera1Click
                if (listener != null) {
                    listener.onCamera1Click(callbackArg_0);
                }
                break;
            }
            case 7: {
                // listener.onCamera2Click
                if (listener != null) {
                    listener.onCamera2Click(callbackArg_0);
                }
                break;
            }
            case 8: {
                // listener.onCamera3Click
                if (listener != null) {
                    listener.onCamera3Click(callbackArg_0);
                }
                break;
            }
            case 9: {
                // listener.onCamera4Click
                if (listener != null) {
                    listener.onCamera4Click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cam1Selected
        flag 1 (0x2L): viewModel.aiDetectionOnOff
        flag 2 (0x4L): viewModel.cameraUvcOnOff
        flag 3 (0x8L): viewModel.showTviCameraHint
        flag 4 (0x10L): viewModel.cam2Selected
        flag 5 (0x20L): viewModel.showDriverLocationHint
        flag 6 (0x40L): viewModel.isFullscreen
        flag 7 (0x80L): viewModel.cam3Selected
        flag 8 (0x100L): viewModel.tviCamCount
        flag 9 (0x200L): viewModel.showOutwardCameraHint
        flag 10 (0x400L): viewModel.showRecordingDriverHint
        flag 11 (0x800L): viewModel.cam4Selected
        flag 12 (0x1000L): viewModel.showFullScreenButton
        flag 13 (0x2000L): viewModel.aiDetection
        flag 14 (0x4000L): listener
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
        flag 17 (0x20000L): viewModel.aiDetectionOnOff ? viewModel.showRecordingDriverHint : false
        flag 18 (0x40000L): viewModel.aiDetectionOnOff ? viewModel.showRecordingDriverHint : false
        flag 19 (0x80000L): viewModel.isFullscreen ? @drawable/bt_video_player_unfullscreen : @drawable/bt_video_player_fullscreen
        flag 20 (0x100000L): viewModel.isFullscreen ? @drawable/bt_video_player_unfullscreen : @drawable/bt_video_player_fullscreen
        flag 21 (0x200000L): viewModel.aiDetectionOnOff ? viewModel.showOutwardCameraHint : false
        flag 22 (0x400000L): viewModel.aiDetectionOnOff ? viewModel.showOutwardCameraHint : false
        flag 23 (0x800000L): viewModel.aiDetectionOnOff ? viewModel.showDriverLocationHint : false
        flag 24 (0x1000000L): viewModel.aiDetectionOnOff ? viewModel.showDriverLocationHint : false
    flag mapping end*/
}
