/*
 * Shows or hides the content frame according to the player state LiveData of a MainViewModel.
 * setViewModel, and changes to that LiveData, set dirty bits and request a rebind. executeBindings
 * then re-reads getPlayerState(), keeps it registered as local field 0, and makes the frame
 * visible for any non-zero state. Of the views, only the content frame and the drawer are touched;
 * the others are only located.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.pelnodex.R;

public class PlayerDrawerBindingImpl extends PlayerDrawerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views located by id take slots 2 to 5. The drawer (slot 0) and the content frame (slot
        // 1) are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 2);
        sViewsWithIds.put(R.id.playerContainer, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.navigationView, 5);
    }

    public PlayerDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the player state LiveData. The 0 is passed as the int
        // playerContainer argument, while slot 3, the view with the playerContainer id, is passed
        // as the player view.
        super(bindingComponent, root, 1, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[5]
            , (app.pelnodex.features.main.ui.player.PelnoDexPlayer) bindings[3]
            );
        this.contentLayout.setTag(null);
        this.drawerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, 0x1 marks a state change and 0x2 a new view model.
                // executeBindings treats all three alike through the 0x7 mask.
                mDirtyFlags = 0x4L;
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

    @Override
    public void setViewModel(app.main.viewmodel.MainViewModel ViewModel) {
        // Setting a model, or null, sets bit 0x2. The scheduled rebind then moves the LiveData
        // registration to the new model, or drops it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData(fieldId);
        }
        return false;
    }
    /**
     * A change of field 0 arrives with field id 0, which sets bit 0x1 and returns true so a rebind
     * follows; other ids return false.
     */
    public final boolean onChangeViewModelLiveData(int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes that arrive during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.main.viewmodel.MainViewModel viewModel = mViewModel;
        boolean viewModelLiveDataValueOneNoVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.Integer viewModelLiveDataValue = null;
            LiveData viewModelLiveData = null;
            if (viewModel != null) {
                // Re-fetched on every pass, so a replaced model's LiveData replaces the old
                // registration; with no model, passing null unregisters field 0.
                viewModelLiveData = viewModel.getPlayerState();
            }
            updateLiveDataRegistration(0, viewModelLiveData);

            if (viewModelLiveData != null) {
                viewModelLiveDataValue = (java.lang.Integer) viewModelLiveData.getValue();
            }
            // the content is shown for any state other than 0 (a missing value counts as 0)
            if ((viewModelLiveDataValue == null ? 0 : viewModelLiveDataValue.intValue()) != 0) {
                // Example: a state of 2 sets this to true and the frame becomes visible, while a
                // state of 0 leaves it false.
                viewModelLiveDataValueOneNoVisible = true;
            }
        }
        // Same 0x7 mask as above, so the visibility is applied on every rebind, including the
        // first.
        if ((dirtyFlags & 0x7L) != 0) {
            app.common.ViewExtensions.setVisible(this.contentLayout, viewModelLiveDataValueOneNoVisible);
        }
    }

    /**
     * Starts as all ones. The initializer runs after super returns and before the constructor
     * body, whose invalidateAll narrows the value to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (app.pelnodex.BR.viewModel == variableId) {
            setViewModel((app.main.viewmodel.MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
