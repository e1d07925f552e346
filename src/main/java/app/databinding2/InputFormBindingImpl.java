/*
 * Connects the input form to a LoginViewModel in both directions. executeBindings reads the login,
 * loading and password LiveData and registers them as local fields 0, 1 and 2. It pushes their
 * values into the two edit texts and into the visibility of the action button and progress bar.
 * The two InverseBindingListener fields copy edited text back into the login and password
 * LiveData. A new view model, or a change in any observed LiveData, sets bits in mDirtyFlags and
 * requests a rebind, so executeBindings recomputes only the parts whose bits are set. A click on
 * the action button ends in onItemClick, which calls login.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.pelnodex.R;
import app.ui.click.PositionClickListener;

public class InputFormBindingImpl extends InputFormBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views located by id get slots 5 to 10. Slots 0 to 4 hold the root, the two edit texts,
        // the action button and the progress bar, which are found through their binding tags; the
        // constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputContainer, 5);
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.loginInputLayout, 7);
        sViewsWithIds.put(R.id.passwordInputLayout, 8);
        sViewsWithIds.put(R.id.toggleVisibilityButton, 9);
        sViewsWithIds.put(R.id.authButton, 10);
    }
    /**
     * Runs after the first edit text changes. The text is stored only when both the view model and
     * its login LiveData are non-null; otherwise the edit is dropped.
     */
    public InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited login text back into the view model
            java.lang.String callbackArg_0 = firstInput.getText().toString();
            app.pelnodex.features.login.ui.LoginViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInput = null;
            boolean viewModelJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelInput = viewModel.getLogin();

                viewModelJavaLangObjectNull1 = (viewModelInput) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModelInput.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same null checks as firstInputListener, but aimed at the password LiveData returned by
     * getPassword.
     */
    public InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited password text back into the view model
            java.lang.String callbackArg_0 = secondInput.getText().toString();
            app.pelnodex.features.login.ui.LoginViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            boolean viewModelJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.getPassword();

                viewModelJavaLangObjectNull1 = (viewModelPassword) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 login LiveData (field 0), 0x2 loading LiveData (field 1), 0x4 password LiveData
     * (field 2), 0x8 a new view model, 0x10 a full rebind that also attaches listeners. The value
     * starts as all ones until the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once with this binding as its callback and id 1; executeBindings attaches it to the
     * action button on a full rebind.
     */
    public final View.OnClickListener mboundView3androidViewViewOnClickListener;

    public InputFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root, four tagged views and six views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InputFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: the login, loading and password LiveData.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Tags on the mapped views are cleared once the views are mapped. The root then gets this
        // binding under the dataBinding tag.
        this.actionButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener must exist before invalidateAll, because the rebind it schedules attaches
        // this listener.
        mboundView3androidViewViewOnClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which replaces pending bits. Because every mask in
                // executeBindings (0x19, 0x1a, 0x1c) includes 0x10, all three values and both text
                // watchers are still refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the next executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(app.pelnodex.features.login.ui.LoginViewModel ViewModel) {
        // Bit 0x8 makes the next executeBindings re-read all three LiveData from this model and
        // move the registrations to them. A null model unregisters them and pushes null texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change of local field 0, 1 or 2 to its handler; any other field id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInput(fieldId);
            case 1 :
                return onChangeViewModelValid(fieldId);
            case 2 :
                return onChangeViewModelError(fieldId);
        }
        return false;
    }
    /**
     * Local field 0 is the login LiveData registered in executeBindings. A change arrives with
     * field id 0, which sets bit 0x1 and returns true so a rebind follows; other ids return false.
     */
    public final boolean onChangeViewModelInput(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 1 is registered for getLoading(), so this handler marks bit 0x2 when the loading
     * value changes.
     */
    public final boolean onChangeViewModelValid(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 2 is registered for getPassword(), so this handler marks bit 0x4 when the
     * password changes.
     */
    public final boolean onChangeViewModelError(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. Changes that arrive while the rest of
        // this method runs therefore set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.pelnodex.features.login.ui.LoginViewModel viewModel = mViewModel;
        boolean viewModelLoadingBooleanUnboxBooleanFalse = false;
        java.lang.String viewModelInputValue;
        java.lang.Boolean viewModelLoading;
        java.lang.String viewModelPasswordValue;

        // 0x1f covers every bit. When none is set, all values stay null, and nothing below runs
        // because each later mask is a subset of 0x1f.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means login changed (0x1), new model (0x8) or full rebind (0x10). Example:
            // after setViewModel the flags are 0x8, which matches 0x19, 0x1a and 0x1c, so all
            // three LiveData are re-read.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelInput;
                if (viewModel != null) {
                    viewModelInput = viewModel.getLogin();
                } else {
                    viewModelInput = null;
                }
                // Points field 0 at the current LiveData and drops the old registration; with no
                // model, null leaves field 0 unobserved.
                updateLiveDataRegistration(0, viewModelInput);
                if (viewModelInput != null) {
                    viewModelInputValue = (java.lang.String) viewModelInput.getValue();
                } else {
                    viewModelInputValue = null;
                }
            } else {
                viewModelInputValue = null;
            }
            // 0x1a means loading changed (0x2), new model or full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelLoadingLiveData;
                if (viewModel != null) {
                    viewModelLoadingLiveData = viewModel.getLoading();
                } else {
                    viewModelLoadingLiveData = null;
                }
                updateLiveDataRegistration(1, viewModelLoadingLiveData);
                // safeUnbox turns a null loading value into false, so when no value is present the
                // action button is treated as visible.
                if (viewModelLoadingLiveData != null) {
                    viewModelLoading = (java.lang.Boolean) viewModelLoadingLiveData.getValue();
                } else {
                    viewModelLoading = null;
                }
                // the action button is visible only while not loading
                viewModelLoadingBooleanUnboxBooleanFalse = !ViewDataBinding.safeUnbox(viewModelLoading);
            } else {
                viewModelLoading = null;
            }
            // 0x1c means password changed (0x4), new model or full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelPassword;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                } else {
                    viewModelPassword = null;
                }
                updateLiveDataRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordValue = (java.lang.String) viewModelPassword.getValue();
                } else {
                    viewModelPasswordValue = null;
                }
            } else {
                viewModelPasswordValue = null;
            }
        } else {
            viewModelPasswordValue = null;
            viewModelInputValue = null;
            viewModelLoading = null;
        }
        // Listeners are attached only on a full rebind (0x10), which the constructor's
        // invalidateAll sets, so they are not set again on every value change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mboundView3androidViewViewOnClickListener);
            // The watcher calls firstInputListener after each edit, which writes the text into the
            // login LiveData. TextViewBindingAdapter.setText below skips text equal to what the
            // field already shows, so this round trip does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The action button gets the inverse of loading and the progress bar gets the raw
            // Boolean, so the two swap visibility when loading flips.
            app.common.ViewExtensions.setVisible(this.actionButton, viewModelLoadingBooleanUnboxBooleanFalse);
            app.common.ViewExtensions.setVisible(this.progressBar, viewModelLoading);
        }
        // A null model or a null LiveData value pushes null text into the field.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelInputValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelPasswordValue);
        }
    }

    /**
     * Clicks on the action button arrive here. The numeric argument is ignored and the view is
     * passed to login; when no view model is set, the click does nothing.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        boolean viewModelJavaLangObjectNull = false;
        app.pelnodex.features.login.ui.LoginViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.login(callbackArg_1);
        }
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted. A value that is not a LoginViewModel fails the cast
        // with ClassCastException, while null passes and clears the model.
        if (app.pelnodex.BR.viewModel == variableId) {
            setViewModel((app.pelnodex.features.login.ui.LoginViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
