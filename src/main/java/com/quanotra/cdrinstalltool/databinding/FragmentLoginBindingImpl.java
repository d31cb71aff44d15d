/*
 * Keeps a login form's views in step with a login view model's LiveData and forwards the form's
 * clicks to a login listener. setListener, setViewModel and each observed LiveData change set bits
 * in mDirtyFlags and request a rebind; executeBindings then takes and clears those bits, reads
 * only the LiveData they call for, derives visibility flags, background drawables and the login
 * button's enabled state, and writes them to the views. Two inverse listeners copy typed email and
 * password text back into the view model's MutableLiveData, which marks those values dirty again.
 * Click listeners built once in the constructor all funnel through _internalCallbackOnClick, keyed
 * by a source id.
 */
package com.quanotra.cdrinstalltool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.quanotra.cdrinstalltool.R;

/**
 * Implementing the callback Listener interface lets every click listener hold only this object and
 * an int, so one method decides which listener method to call, and with what values, when a view
 * is tapped.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.quanotra.cdrinstalltool.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression (img_logo, txt_title, txt_email,
     * txt_password, view_loading, pb_loading) to their slots 18 to 23 in the bindings array, so
     * mapBindings can place them by id before they are handed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 18);
        sViewsWithIds.put(R.id.txt_title, 19);
        sViewsWithIds.put(R.id.txt_email, 20);
        sViewsWithIds.put(R.id.txt_password, 21);
        sViewsWithIds.put(R.id.view_loading, 22);
        sViewsWithIds.put(R.id.pb_loading, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView10;
    /**
     * The mboundView fields hold bound views reached only through this class: each is cast from
     * its bindings slot in the constructor, then given click listeners or visibility flags in
     * executeBindings, and never reassigned.
     */
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The digits in each callback name do not match its source id: the constructor gives
     * mCallback12 id 1, mCallback13 id 2, mCallback14 id 3, mCallback15 id 4, mCallback16 id 5 and
     * mCallback17 id 6, and only the id picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root is scanned once by mapBindings into an array of 24 view slots, indexes 0 to 23,
     * which the private constructor then casts into typed fields.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed up is the number of LiveData slots this binding observes, local ids 0 to 8 as
     * used by updateLiveDataRegistration and onFieldChange; each cast below assumes the view at
     * that index has that class and throws ClassCastException otherwise.
     */
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[22]
            );
        // Tags are reset to null once mapBindings has located the views and each view has been
        // captured into a field.
        this.btnVisible.setTag(null);
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.login.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.Group) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.Group) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.parentEmail.setTag(null);
        this.parentPassword.setTag(null);
        this.svRoot.setTag(null);
        this.txtErrorEmail.setTag(null);
        this.txtErrorPassword.setTag(null);
        this.txtHintEmail.setTag(null);
        this.txtHintPassword.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 6);
        mCallback13 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.quanotra.cdrinstalltool.generated.callback.OnClickListener(this, 3);
        // Called last, after every field and callback exists, so the first scheduled
        // executeBindings sees bit 0x800 and both writes all values and attaches the click
        // listeners and text watchers.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 email error message, 0x2 password, 0x4 email, 0x8 password edit mode, 0x10
     * password error message, 0x20 loading, 0x40 email edit mode, 0x80 password under its second
     * slot, 0x100 password visible, 0x200 listener, 0x400 view model, 0x800 everything. Bits from
     * 0x1000 up live only in executeBindings' local copy, where they record which branch of a
     * condition was taken.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x800 falls inside every mask
                // executeBindings tests on the incoming flags; it also replaces the all-ones start
                // value from the field initializer with a single bit.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x200 from setListener, even though that bit alone makes
        // executeBindings change no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 takes the listener and id 3 the view model; any other id returns false so the
     * caller knows this layout has no such variable. A value of the wrong class for a known id
     * fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setListener((com.quanotra.cdrinstalltool.LoginListener) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.quanotra.cdrinstalltool.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 sits outside every mask in executeBindings, so the rebind leaves views untouched;
     * click handlers read mListener at the moment of the click, so a new listener takes effect at
     * once without reattaching anything.
     */
    public void setListener(@Nullable com.quanotra.cdrinstalltool.LoginListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in every data mask, so the next executeBindings re-reads and re-registers all
     * LiveData of the new view model. With null, every getter is skipped, each slot is registered
     * with null, the text fields get null and every derived flag becomes false.
     */
    public void setViewModel(@Nullable com.quanotra.cdrinstalltool.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot a LiveData was registered under, and each cast matches the type
     * registered there. Slots 1 and 7 both hold viewModel.password, so one change to it can arrive
     * in two cases. A true result makes the base class schedule a rebind; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailInvalidMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPasswordEditMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordInvalidMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsEmailEditMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPassword1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsPasswordVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailInvalidMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailInvalidMessage, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other field id returns false and causes no
        // rebind. The eight handlers below keep the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPasswordEditMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPasswordEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInvalidMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelPasswordInvalidMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmailEditMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmailEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 lies in the 0xca4 mask, so a password change reaching this slot recomputes the
     * login button's enabled state, while slot 1's bit 0x2 drives the password text, hint and
     * group.
     */
    private boolean onChangeViewModelPassword1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPasswordVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in passes: take the dirty bits, read and register the LiveData they call for while
     * adding branch bits to the local copy, compute the derived values those branch bits ask for,
     * then write to the views only where matching bits are set. View writes come last so each sees
     * fully derived values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving mid-bind sets fresh bits and
        // triggers a later pass instead of being wiped when this pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, which is the value its view receives when the view
        // model or a LiveData is null or the branch computing it is skipped.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditModeViewModelEmailIsNotEmptyViewModelIsEmailEditModeViewModelEmailIsEmpty = false;
        com.quanotra.cdrinstalltool.LoginListener Listener = mListener;
        com.quanotra.cdrinstalltool.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailInvalidMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPasswordEditMode = null;
        java.lang.Boolean viewModelIsPasswordEditModeGetValue = null;
        boolean viewModelIsLoadingNotViewModelEmailIsNotEmpty = false;
        boolean viewModelIsLoadingNotViewModelEmailIsNotEmptyViewModelPasswordIsNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelEmailInvalidMessageGetValue = null;
        boolean viewModelEmailInvalidMessageGetValueNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelPassword1GetValue = null;
        boolean viewModelPassword1IsNotEmpty = false;
        java.lang.String viewModelPasswordGetValue = null;
        boolean viewModelPasswordIsNotEmpty = false;
        boolean viewModelPasswordIsEmpty = false;
        boolean viewModelEmailIsNotEmpty = false;
        boolean viewModelEmailIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditMode = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmailEditMode = null;
        java.lang.Boolean viewModelIsEmailEditModeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditMode = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword1 = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableParentEmailContextBgEditorFocusDParentEmailContextBgEditorFocusN = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditModeViewModelPasswordIsNotEmptyViewModelIsPasswordEditModeViewModelPasswordIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditModeNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordVisible = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordInvalidMessage = null;
        java.lang.String viewModelPasswordInvalidMessageGetValue = null;
        boolean viewModelPasswordInvalidMessageGetValueNull = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPasswordVisible = null;
        java.lang.Boolean viewModelIsPasswordVisibleGetValue = null;
        android.graphics.drawable.Drawable btnVisibleContextRAndroidDrawableBtInputPwShowNBtnVisibleContextRAndroidDrawableBtInputPwHideN = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableParentPasswordContextBgEditorFocusDParentPasswordContextBgEditorFocusN = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditModeNotViewModelIsEmailEditModeNotViewModelEmailIsNotEmptyViewModelIsEmailEditModeNotViewModelEmailIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditModeNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditModeNotViewModelIsPasswordEditModeNotViewModelPasswordIsNotEmptyViewModelIsPasswordEditModeNotViewModelPasswordIsEmpty = false;
        java.lang.String viewModelEmailGetValue = null;

        // 0xdff covers every incoming bit except the listener's 0x200, so setting only the
        // listener skips all reads.
        if ((dirtyFlags & 0xdffL) != 0) {


            // The email error message is read when it changed (0x1), the view model changed
            // (0x400) or on full invalidate (0x800).
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailInvalidMessage
                        viewModelEmailInvalidMessage = viewModel.getEmailInvalidMessage();
                    }
                    // Registering even a null LiveData replaces what slot 0 observed before, so
                    // after a view model switch only the new view model's LiveData is observed.
                    updateLiveDataRegistration(0, viewModelEmailInvalidMessage);


                    if (viewModelEmailInvalidMessage != null) {
                        // read viewModel.emailInvalidMessage.getValue()
                        viewModelEmailInvalidMessageGetValue = viewModelEmailInvalidMessage.getValue();
                    }


                    // read viewModel.emailInvalidMessage.getValue() != null
                    viewModelEmailInvalidMessageGetValueNull = (viewModelEmailInvalidMessageGetValue) != (null);
            }
            // The password is read here for the field's text; its emptiness is read again further
            // down, and only outside password edit mode.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            // The email value read here feeds etEmail's text; its emptiness is read again further
            // down for the hint and the login button.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(2, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // 0xc0a reacts to the edit mode (0x8) or the password (0x2), because the hint and
            // group flags derived from edit mode also depend on whether the password is empty.
            if ((dirtyFlags & 0xc0aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPasswordEditMode
                        viewModelIsPasswordEditMode = viewModel.getIsPasswordEditMode();
                    }
                    updateLiveDataRegistration(3, viewModelIsPasswordEditMode);


                    if (viewModelIsPasswordEditMode != null) {
                        // read viewModel.isPasswordEditMode.getValue()
                        viewModelIsPasswordEditModeGetValue = viewModelIsPasswordEditMode.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPasswordEditMode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPasswordEditModeGetValue);
                // Edit mode true adds 0x8000, false adds 0x4000; 0x4000 is one half of the 0x6000
                // mask that requests the password emptiness below.
                if((dirtyFlags & 0xc0aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditMode) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditMode) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Edit mode true picks bg_editor_focus_n and false picks bg_editor_focus_d for the
                // password container, loaded through the container's own context. safeUnbox turns
                // a null edit-mode value into false, so null also gives bg_editor_focus_d.
                if((dirtyFlags & 0xc08L) != 0) {
                    // read (isPasswordEditMode) ? (@drawable/bg_editor_focus_n) : (@drawable/bg_editor_focus_d)
                    AppCompatResourcesGetDrawableParentPasswordContextBgEditorFocusDParentPasswordContextBgEditorFocusN = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditMode) ? (AppCompatResources.getDrawable(this.parentPassword.getContext(), R.drawable.bg_editor_focus_n)) : (AppCompatResources.getDrawable(this.parentPassword.getContext(), R.drawable.bg_editor_focus_d)));
                }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditModeNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditMode;
                // Not in edit mode adds 0x2000, edit mode adds 0x1000. So 0x2000 and 0x4000 are
                // both set exactly when edit mode is false, and the password emptiness below is
                // computed only then, where the hint needs it.
                if((dirtyFlags & 0xc0aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditModeNot) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // The error flag tests for a non-null message, not a non-empty one: an empty string
            // still gives true.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordInvalidMessage
                        viewModelPasswordInvalidMessage = viewModel.getPasswordInvalidMessage();
                    }
                    updateLiveDataRegistration(4, viewModelPasswordInvalidMessage);


                    if (viewModelPasswordInvalidMessage != null) {
                        // read viewModel.passwordInvalidMessage.getValue()
                        viewModelPasswordInvalidMessageGetValue = viewModelPasswordInvalidMessage.getValue();
                    }


                    // read viewModel.passwordInvalidMessage.getValue() != null
                    viewModelPasswordInvalidMessageGetValueNull = (viewModelPasswordInvalidMessageGetValue) != (null);
            }
            // 0xca4 includes email (0x4) and the second password slot (0x80) besides loading
            // (0x20), because all three feed the login button's enabled state.
            if ((dirtyFlags & 0xca4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    updateLiveDataRegistration(5, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading;
                // Not loading adds 0x80000, which requests the email emptiness below; loading adds
                // 0x40000 instead. A null loading value unboxes to false, so it counts as not
                // loading.
                if((dirtyFlags & 0xca4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingNot) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Email edit mode follows the same pattern as password edit mode, with its own slot 6
            // and branch bits.
            if ((dirtyFlags & 0xc44L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmailEditMode
                        viewModelIsEmailEditMode = viewModel.getIsEmailEditMode();
                    }
                    updateLiveDataRegistration(6, viewModelIsEmailEditMode);


                    if (viewModelIsEmailEditMode != null) {
                        // read viewModel.isEmailEditMode.getValue()
                        viewModelIsEmailEditModeGetValue = viewModelIsEmailEditMode.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmailEditMode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmailEditModeGetValue);
                if((dirtyFlags & 0xc40L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditMode) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xc44L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditMode) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // True gives bg_editor_focus_n and false or null gives bg_editor_focus_d for the
                // email container, as for the password container.
                if((dirtyFlags & 0xc40L) != 0) {
                    // read (isEmailEditMode) ? (@drawable/bg_editor_focus_n) : (@drawable/bg_editor_focus_d)
                    AppCompatResourcesGetDrawableParentEmailContextBgEditorFocusDParentEmailContextBgEditorFocusN = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditMode) ? (AppCompatResources.getDrawable(this.parentEmail.getContext(), R.drawable.bg_editor_focus_n)) : (AppCompatResources.getDrawable(this.parentEmail.getContext(), R.drawable.bg_editor_focus_d)));
                }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditModeNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditMode;
                // Not in edit mode adds 0x200000, which both requests the email emptiness (mask
                // 0x1280000) and the IsEmpty inverse computed from it.
                if((dirtyFlags & 0xc44L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditModeNot) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // Visible picks bt_input_pw_show_n and hidden or null picks bt_input_pw_hide_n, set
            // later as btnVisible's background.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPasswordVisible
                        viewModelIsPasswordVisible = viewModel.getIsPasswordVisible();
                    }
                    updateLiveDataRegistration(8, viewModelIsPasswordVisible);


                    if (viewModelIsPasswordVisible != null) {
                        // read viewModel.isPasswordVisible.getValue()
                        viewModelIsPasswordVisibleGetValue = viewModelIsPasswordVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPasswordVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPasswordVisibleGetValue);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                // read (isPasswordVisible) ? (@drawable/bt_input_pw_show_n) : (@drawable/bt_input_pw_hide_n)
                btnVisibleContextRAndroidDrawableBtInputPwShowNBtnVisibleContextRAndroidDrawableBtInputPwHideN = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordVisible) ? (AppCompatResources.getDrawable(this.btnVisible.getContext(), R.drawable.bt_input_pw_show_n)) : (AppCompatResources.getDrawable(this.btnVisible.getContext(), R.drawable.bt_input_pw_hide_n)));

            }
        }
        // Entered only when password edit mode was found false in this pass, through bit 0x4000 or
        // 0x2000.
        if ((dirtyFlags & 0x6000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }


                // read viewModel.password.getValue() is not empty
                viewModelPasswordIsNotEmpty = ((viewModelPasswordGetValue != null) ? (viewModelPasswordGetValue.length()) : (0)) > 0;
            // Example: a null password has length 0, so IsNotEmpty is false and, outside edit
            // mode, IsEmpty is true, which makes the hint flag true.
            if ((dirtyFlags & 0x2000L) != 0) {
                    viewModelPasswordIsEmpty = !viewModelPasswordIsNotEmpty;
            }
        }
        // 0x1280000 joins three triggers: email edit mode false (0x1000000), its inverse bit
        // (0x200000) and not loading (0x80000), so the email emptiness is computed whenever the
        // hint or the login button needs it.
        if ((dirtyFlags & 0x1280000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(2, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }


                // read viewModel.email.getValue() is not empty
                viewModelEmailIsNotEmpty = ((viewModelEmailGetValue != null) ? (viewModelEmailGetValue.length()) : (0)) > 0;
            if ((dirtyFlags & 0x200000L) != 0) {
                    viewModelEmailIsEmpty = !viewModelEmailIsNotEmpty;
            }
        }
        // Outside edit mode the hint flag is whether the password is empty; in edit mode it is
        // false. The group flag is true in edit mode, else whether the password is non-empty.
        // Example: edit mode false, password "abc" gives hint false and group true.
        if ((dirtyFlags & 0xc0aL) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditModeNotViewModelIsPasswordEditModeNotViewModelPasswordIsNotEmptyViewModelIsPasswordEditModeNotViewModelPasswordIsEmpty = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditModeNot) ? (viewModelPasswordIsEmpty) : (false));
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditModeViewModelPasswordIsNotEmptyViewModelIsPasswordEditModeViewModelPasswordIsEmpty = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditMode) ? (true) : (viewModelPasswordIsNotEmpty));
        }
        // Login chain, step one: not loading and email non-empty. True adds 0x800000 so the
        // password is read under slot 7; false adds 0x400000 and skips that read.
        if ((dirtyFlags & 0xca4L) != 0) {
                viewModelIsLoadingNotViewModelEmailIsNotEmpty = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingNot) ? (viewModelEmailIsNotEmpty) : (false));
            if((dirtyFlags & 0xca4L) != 0) {
                if(viewModelIsLoadingNotViewModelEmailIsNotEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        if ((dirtyFlags & 0xc44L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditModeNotViewModelIsEmailEditModeNotViewModelEmailIsNotEmptyViewModelIsEmailEditModeNotViewModelEmailIsEmpty = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditModeNot) ? (viewModelEmailIsEmpty) : (false));
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditModeViewModelEmailIsNotEmptyViewModelIsEmailEditModeViewModelEmailIsEmpty = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditMode) ? (true) : (viewModelEmailIsNotEmpty));
        }
        // Reading the password under slot 7 happens only once loading and email allow the button,
        // and that registration is what later brings bit 0x80 on password changes.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword1 = viewModel.getPassword();
                }
                updateLiveDataRegistration(7, viewModelPassword1);


                if (viewModelPassword1 != null) {
                    // read viewModel.password.getValue()
                    viewModelPassword1GetValue = viewModelPassword1.getValue();
                }


                // read viewModel.password.getValue() is not empty
                viewModelPassword1IsNotEmpty = ((viewModelPassword1GetValue != null) ? (viewModelPassword1GetValue.length()) : (0)) > 0;
        }
        // Step two: enabled only if not loading, email non-empty and password non-empty. Example:
        // not loading, email "x", password null gives false; while loading it is false whatever
        // was typed.
        if ((dirtyFlags & 0xca4L) != 0) {
                viewModelIsLoadingNotViewModelEmailIsNotEmptyViewModelPasswordIsNotEmpty = ((viewModelIsLoadingNotViewModelEmailIsNotEmpty) ? (viewModelPassword1IsNotEmpty) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0xc04L) != 0) {
            // Text typed into etEmail comes back here through the inverse listener and bit 0x4;
            // the adapter skips setting text equal to what the field already shows, which stops
            // that round trip from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Applied when visibility changes, a new view model arrives or everything is
            // invalidated, as 0xd00 covers.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnVisible, btnVisibleContextRAndroidDrawableBtInputPwShowNBtnVisibleContextRAndroidDrawableBtInputPwHideN);
        }
        // Listeners and text watchers attach only on full invalidate, because the callbacks and
        // inverse listeners are fixed objects that read mListener and mViewModel when they fire; a
        // new listener or view model needs no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnVisible.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            this.login.setOnClickListener(mCallback17);
            this.mboundView13.setOnClickListener(mCallback16);
            this.mboundView5.setOnClickListener(mCallback13);
            this.parentEmail.setOnClickListener(mCallback12);
            this.parentPassword.setOnClickListener(mCallback14);
        }
        // mboundView10 gets the group flag and txtHintPassword the hint flag, both recomputed when
        // edit mode or password changes.
        if ((dirtyFlags & 0xc0aL) != 0) {
            ViewBindingAdapter.visibleGone(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditModeViewModelPasswordIsNotEmptyViewModelIsPasswordEditModeViewModelPasswordIsEmpty);
            ViewBindingAdapter.visibleGone(this.txtHintPassword, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditModeNotViewModelIsPasswordEditModeNotViewModelPasswordIsNotEmptyViewModelIsPasswordEditModeNotViewModelPasswordIsEmpty);
        }
        // The tap target mboundView13 gets the not-edit-mode flag, and the password container's
        // background follows edit mode.
        if ((dirtyFlags & 0xc08L) != 0) {
            ViewBindingAdapter.visibleGone(this.mboundView13, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPasswordEditModeNot);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.parentPassword, AppCompatResourcesGetDrawableParentPasswordContextBgEditorFocusDParentPasswordContextBgEditorFocusN);
        }
        // mboundView14 and txtErrorPassword both take the message-non-null flag;
        // txtErrorPassword's text is the message itself, possibly null.
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewBindingAdapter.visibleGone(this.mboundView14, viewModelPasswordInvalidMessageGetValueNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtErrorPassword, viewModelPasswordInvalidMessageGetValue);
            ViewBindingAdapter.visibleGone(this.txtErrorPassword, viewModelPasswordInvalidMessageGetValueNull);
        }
        // The loading group gets the unboxed loading value, so a null loading value counts as
        // false.
        if ((dirtyFlags & 0xc20L) != 0) {
            ViewBindingAdapter.visibleGone(this.mboundView17, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading);
        }
        // mboundView3 gets true in email edit mode or with a non-empty email; txtHintEmail gets
        // true only outside edit mode with an empty email.
        if ((dirtyFlags & 0xc44L) != 0) {
            ViewBindingAdapter.visibleGone(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditModeViewModelEmailIsNotEmptyViewModelIsEmailEditModeViewModelEmailIsEmpty);
            ViewBindingAdapter.visibleGone(this.txtHintEmail, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditModeNotViewModelIsEmailEditModeNotViewModelEmailIsNotEmptyViewModelIsEmailEditModeNotViewModelEmailIsEmpty);
        }
        // mboundView5 gets the not-edit-mode flag, and the email container's background follows
        // email edit mode.
        if ((dirtyFlags & 0xc40L) != 0) {
            ViewBindingAdapter.visibleGone(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailEditModeNot);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.parentEmail, AppCompatResourcesGetDrawableParentEmailContextBgEditorFocusDParentEmailContextBgEditorFocusN);
        }
        // Recomputed on loading, email or second-slot password changes, plus view model and full
        // invalidate.
        if ((dirtyFlags & 0xca4L) != 0) {
            ViewBindingAdapter.setEnabled(this.login, viewModelIsLoadingNotViewModelEmailIsNotEmptyViewModelPasswordIsNotEmpty);
        }
        // mboundView6 and txtErrorEmail take the message-non-null flag; txtErrorEmail shows the
        // message text.
        if ((dirtyFlags & 0xc01L) != 0) {
            ViewBindingAdapter.visibleGone(this.mboundView6, viewModelEmailInvalidMessageGetValueNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtErrorEmail, viewModelEmailInvalidMessageGetValue);
            ViewBindingAdapter.visibleGone(this.txtErrorEmail, viewModelEmailInvalidMessageGetValueNull);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback was created with. Every branch copies mListener
        // into a local first and does nothing if it is null, so a click before setListener is
        // ignored.
        switch(sourceId) {
            // Id 1 is parentEmail and id 2 is mboundView5; both call onEmailEditClick with the
            // tapped view.
            case 1: {
                // localize variables for thread safety
                // listener
                com.quanotra.cdrinstalltool.LoginListener Listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    Listener.onEmailEditClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.quanotra.cdrinstalltool.LoginListener Listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    Listener.onEmailEditClick(callbackArg_0);
                }
                break;
            }
            // Id 3 is parentPassword and id 5 is mboundView13; both call onPasswordEditClick.
            case 3: {
                // localize variables for thread safety
                // listener
                com.quanotra.cdrinstalltool.LoginListener Listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    Listener.onPasswordEditClick(callbackArg_0);
                }
                break;
            }
            // Id 4 is btnVisible, the button whose background follows isPasswordVisible.
            case 4: {
                // localize variables for thread safety
                // listener
                com.quanotra.cdrinstalltool.LoginListener Listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    Listener.onPasswordVisibleClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.quanotra.cdrinstalltool.LoginListener Listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    Listener.onPasswordEditClick(callbackArg_0);
                }
                break;
            }
            // Id 6 is the login button; it needs the listener, the view model, the email LiveData
            // and the password LiveData all non-null, otherwise the click does nothing.
            case 6: {
                // localize variables for thread safety
                // listener
                com.quanotra.cdrinstalltool.LoginListener Listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel
                com.quanotra.cdrinstalltool.LoginViewModel ViewModel = mViewModel;
                // viewModel.email
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
                // viewModel.email.getValue()
                java.lang.String viewModelEmailGetValue = null;
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.password.getValue()
                java.lang.String viewModelPasswordGetValue = null;
                // viewModel.password
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
                // viewModel.email != null
                boolean viewModelEmailJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (Listener) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if ((listenerJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {


                    // read viewModel.email
                    viewModelEmail = ViewModel.getEmail();

                    // read viewModel.email != null
                    viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                    if (viewModelEmailJavaLangObjectNull) {




                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                        // read viewModel.password
                        viewModelPassword = ViewModel.getPassword();

                        // read viewModel.password != null
                        viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                        if (viewModelPasswordJavaLangObjectNull) {




                            // read viewModel.password.getValue()
                            viewModelPasswordGetValue = viewModelPassword.getValue();


                            // The current LiveData values are passed as they are; either may be
                            // null even though both LiveData objects are not.
                            Listener.onLoginClick(callbackArg_0, viewModelEmailGetValue, viewModelPasswordGetValue);
                        }
                    }
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change in etEmail through the watcher attached on full invalidate,
        // and copies the field's text into viewModel.email; setValue then notifies slot 2, marking
        // 0x4 for the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            java.lang.String etEmailJavaLangStringViewModelEmailGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // viewModel
            com.quanotra.cdrinstalltool.LoginViewModel ViewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
            // With no view model, or a null email LiveData, the typed text is dropped.
            if (viewModelJavaLangObjectNull) {
                // read viewModel.email
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = ViewModel.getEmail();
                // read viewModel.email != null
                boolean viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    viewModelEmail.setValue(etEmailJavaLangStringViewModelEmailGetValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same for etPassword into viewModel.password; that LiveData can sit in slots 1 and 7, so
        // each write can mark both 0x2 and 0x80, refreshing the field, its hint and the login
        // button state.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            java.lang.String etPasswordJavaLangStringViewModelPasswordGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewModel
            com.quanotra.cdrinstalltool.LoginViewModel ViewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.password
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = ViewModel.getPassword();
                // read viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.setValue(etPasswordJavaLangStringViewModelPasswordGetValue);
                }
            }
        }
    };
}
