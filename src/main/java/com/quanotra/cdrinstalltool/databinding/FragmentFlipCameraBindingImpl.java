/*
 * Wires the three buttons of fragment_flip_camera to a FlipCameraListener. The constructor maps
 * the layout into an 11-slot array and hands the slots to the base constructor. It then creates
 * one click callback per button with source ids 1 to 3 and marks the whole binding dirty. When
 * executeBindings runs, dirty bit 0x4 attaches the callbacks. Each click returns through
 * _internalCallbackOnClick, which reads mListener at that moment, so a listener set after binding
 * still gets clicks. mDirtyFlags is the shared state and is guarded by synchronized(this).
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanotra.cdrinstalltool.R;

public class FragmentFlipCameraBindingImpl extends FragmentFlipCameraBinding implements com.quanotra.cdrinstalltool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are found by id, and each value is the view's slot
        // in the bindings array, which continues after slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rt_view_webrtc, 4);
        sViewsWithIds.put(R.id.view_webrtc, 5);
        sViewsWithIds.put(R.id.live_view_url, 6);
        sViewsWithIds.put(R.id.line_horizontal, 7);
        sViewsWithIds.put(R.id.view_control_bar, 8);
        sViewsWithIds.put(R.id.view_live_view, 9);
        sViewsWithIds.put(R.id.view_bottom_panel, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback20;

    public FragmentFlipCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers the root at slot 0, the three buttons at slots 1 to 3, and the seven
        // id-mapped views at slots 4 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFlipCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.webkit.WebView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // The tags that located these views during mapping are reset to null, so they do not stay
        // on the live views.
        this.btnDone.setTag(null);
        this.btnFlipLeftRight.setTag(null);
        this.btnFlipTopDown.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback21 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 2);
        // Source ids must match the cases in _internalCallbackOnClick: id 1 goes to flip
        // left-right, id 2 to flip top-down and id 3 to done. executeBindings then pairs each
        // callback with its button.
        mCallback22 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 1);
        // Sets the all-dirty bit and requests a rebind, so the click callbacks are attached on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, because 0x4 alone triggers every binding in
                // executeBindings and any other bit would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the flags, including 0x1
            // from setListener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are the binding-variable ids for listener and viewModel. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (2 == variableId) {
            setListener((com.quanotra.cdrinstalltool.FlipCameraListener) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.quanotra.cdrinstalltool.FlipCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.quanotra.cdrinstalltool.FlipCameraListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener dirty, but executeBindings acts only on 0x4, so the
            // rebind that follows changes no view. The new listener still gets clicks because the
            // callbacks read mListener when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, the same id that setVariable maps to the listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.quanotra.cdrinstalltool.FlipCameraViewModel ViewModel) {
        // Only stores the reference: no dirty bit or rebind follows, and no binding in
        // executeBindings reads from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit that another thread sets
        // during this pass is kept for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quanotra.cdrinstalltool.FlipCameraListener listener = mListener;

        // Only the full-invalidate bit attaches the listeners; once the callbacks are set they
        // stay fixed and look up mListener on every click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnDone.setOnClickListener(mCallback22);
            this.btnFlipLeftRight.setOnClickListener(mCallback20);
            this.btnFlipTopDown.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping btnFlipTopDown fires mCallback21, which was created with id 2, so
        // case 2 calls onFlipTopDownClick with the tapped view.
        switch (sourceId) {
            case 1: {
                // Reads the current listener when the click happens; a null listener makes the
                // click do nothing instead of throwing.
                com.quanotra.cdrinstalltool.FlipCameraListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFlipLeftRightClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.quanotra.cdrinstalltool.FlipCameraListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFlipTopDownClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.quanotra.cdrinstalltool.FlipCameraListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onDoneClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
