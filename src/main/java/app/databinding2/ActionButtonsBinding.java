/*
 * Binds a settings view model's user, loading and signed-in LiveData to a ConstraintLayout with
 * buttons, a name label and a progress bar, and sends four button clicks back to the view model.
 * Each change is recorded as a bit in mDirtyFlags: 0x1 user, 0x2 loading, 0x4 signed-in, 0x8 view
 * model replaced and 0x10 full rebind. The LiveData handlers and setViewModel only set bits. a()
 * reads and clears them and updates just the views whose mask overlaps. The constructor must
 * assign every view field and callback before it calls e(), which sets the full-rebind bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActionButtonsBinding extends ItemButtonsBinding  implements app.ui.click.ItemClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the bindings array; these fill slots 8 to 13, while
     * slots 0 to 7 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296605, 8);
        sViewsWithIds.put(2131296628, 9);
        sViewsWithIds.put(2131296464, 10);
        sViewsWithIds.put(2131296387, 11);
        sViewsWithIds.put(2131296345, 12);
        sViewsWithIds.put(2131296621, 13);
    }
    /**
     * Pending-change bits, read and written only inside synchronized(this); starts at -1 so every
     * bit counts as set until e() narrows it to 0x10.
     */
    public long mDirtyFlags;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView2;
    public final android.widget.Button mboundView4;
    public final android.widget.ProgressBar mboundView5;
    // listeners
    public final android.view.View.OnClickListener mCallback28;
    public final android.view.View.OnClickListener mCallback26;
    public final android.view.View.OnClickListener mCallback27;
    public final android.view.View.OnClickListener mCallback25;

    public ActionButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 14-slot array, indices 0 to 13, which the private constructor casts
        // slot by slot into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three local field ids, 0 to 2, that a(int, Object, int) handles.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mDirtyFlags = -1;
        this.closeButton.setTag(null);
        this.actionButton.setTag(null);
        this.optionsButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root under the data binding library's own tag id, so the
        // binding can be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback28 = new app.ui.click.ItemClickCallback(this, 4);
        mCallback26 = new app.ui.click.ItemClickCallback(this, 2);
        mCallback27 = new app.ui.click.ItemClickCallback(this, 3);
        mCallback25 = new app.ui.click.ItemClickCallback(this, 1);
        // Runs last, after every view field and callback is assigned, because it sets bit 0x10 and
        // calls f().
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(app.pelnodex.features.settings.ui.SettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model makes a() fetch and
            // re-read all three LiveData from it.
            mDirtyFlags |= 0x8L;
        }
        a(3);
        super.f();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeUserLiveData(fieldId);
            }
            case 1 : {
                return onChangeLoadingLiveData(fieldId);
            }
            case 2 : {
                return onChangeSignedInLiveData(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeUserLiveData(int fieldId) {
        // Only fieldId 0 counts as a change; any other fieldId returns false without marking
        // anything dirty.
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
    public final boolean onChangeLoadingLiveData(int fieldId) {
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
    public final boolean onChangeSignedInLiveData(int fieldId) {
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
    public void a() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives while views are
        // being updated then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userFullName = null;
        java.lang.Boolean signedInLiveDataGetValue = null;
        boolean signedInLiveDataGetValueNot = false;
        java.lang.Boolean loadingLiveDataGetValue = null;
        app.pelnodex.features.settings.ui.SettingsViewModel viewModel = mViewModel;

        // 0x1f is the union of every bit. Each inner mask adds 0x8 and 0x10 to one LiveData bit,
        // so that value is read when it changed, when the view model changed, or on a full rebind.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData userLiveData = null;
                app.user.model.User user = null;
                if (viewModel != null) {
                    userLiveData = viewModel.getUser();
                }
                // Called even when userLiveData is null, with local field 0, the id that a(int,
                // Object, int) routes to onChangeUserLiveData.
                a(0, userLiveData);

                if (userLiveData != null) {
                    user = (app.user.model.User) userLiveData.getValue();
                }

                // A missing view model, LiveData or value leaves userFullName null, and that null
                // is what the name label receives.
                if (user != null) {
                    userFullName = user.fullname;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData loadingLiveData = null;
                if (viewModel != null) {
                    loadingLiveData = viewModel.getLoading();
                }
                a(1, loadingLiveData);

                if (loadingLiveData != null) {
                    loadingLiveDataGetValue = (java.lang.Boolean) loadingLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData signedInLiveData = null;
                if (viewModel != null) {
                    signedInLiveData = viewModel.getSignedIn();
                }
                a(2, signedInLiveData);

                if (signedInLiveData != null) {
                    signedInLiveDataGetValue = (java.lang.Boolean) signedInLiveData.getValue();
                }
                // safeUnbox turns a null signed-in value into false, so while there is no value
                // this becomes true and the action button is asked to be visible.
                signedInLiveDataGetValueNot = !ViewDataBinding.safeUnbox(signedInLiveDataGetValue);
            }
        }
        // Only on a full rebind: the listeners and the fixed title text depend on no variable, so
        // they are set once rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.closeButton.setOnClickListener(mCallback25);
            this.actionButton.setOnClickListener(mCallback26);
            this.optionsButton.setOnClickListener(mCallback28);
            this.mboundView4.setOnClickListener(mCallback27);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, "2.1.1");
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The two visibilities are opposites: a true signed-in value shows mboundView4 and
            // hides actionButton, and false does the reverse.
            app.common.ViewExtensions.setVisible(this.actionButton, signedInLiveDataGetValueNot);
            app.common.ViewExtensions.setVisible(this.mboundView4, signedInLiveDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView2.setText(userFullName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            app.common.ViewExtensions.setVisible(this.mboundView5, loadingLiveDataGetValue);
        }
    }

    @Override
    public final void onItemClick(int arg0, android.view.View arg1) {
        switch(arg0) {
            case 4: {
                // localize variables for thread safety
                app.pelnodex.features.settings.ui.SettingsViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {
                    viewModel.onOptionsClick(arg1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.pelnodex.features.settings.ui.SettingsViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {
                    viewModel.onActionClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                app.pelnodex.features.settings.ui.SettingsViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {
                    viewModel.onButtonClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                app.pelnodex.features.settings.ui.SettingsViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {
                    viewModel.onCloseClick();
                }
                break;
            }
        }
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (app.pelnodex.BR.viewModel == variableId) {
            // A value of the wrong type for the viewModel id makes this cast throw
            // ClassCastException instead of returning false.
            setViewModel((app.pelnodex.features.settings.ui.SettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
