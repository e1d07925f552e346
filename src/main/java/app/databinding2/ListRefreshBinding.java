/*
 * Binds a favorites screen to a FavoritesViewModel. a() reads the model's errors and items
 * LiveData, hands them to a(0, …) and a(1, …), shows the error string in mboundView1 and submits
 * the item list to the RecyclerView. The bits are 0x1 for a slot-0 change, 0x2 for a slot-1
 * change, 0x4 for a new view model and 0x8 for a full refresh. Slot 0 reports reach
 * onChangeViewModel and slot 1 reports reach onChangeItems, so an errors change reruns only the
 * text branch and an items change only the list branch.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ListRefreshBinding extends BaseListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 3 to 6; those views are found by id and have no bound values.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296605, 3);
        sViewsWithIds.put(2131296628, 4);
        sViewsWithIds.put(2131296349, 5);
        sViewsWithIds.put(2131296576, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView1;

    public ListRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots: slot 0 is the root, slots 1 and 2 receive bound values, and
        // slots 3 to 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        e();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void e() {
        synchronized(this) {
            // Overwrites any pending bits with 0x8, which every mask in a() includes.
            mDirtyFlags = 0x8L;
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
    public void setViewModel(app.pelnodex.features.main.ui.favorites.FavoritesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads both LiveData.
            mDirtyFlags |= 0x4L;
        }
        // notify observers of the viewModel property
        a(3);
        super.f();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that a() passes to a(int, Object): 0 for errors and 1
        // for items. Any other slot returns false.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModel(fieldId);
            }
            case 1 : {
                return onChangeItems(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        // Only field id 0 sets the bit; any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelItems = null;
        androidx.lifecycle.LiveData viewModelErrors = null;
        java.lang.String viewModelErrorsGetValue = null;
        java.util.List androidxLifecycleLiveDataGetValue = null;
        app.pelnodex.features.main.ui.favorites.FavoritesViewModel viewModel = mViewModel;

        // 0xf is the union of both branch masks, so when no bit is set nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8, meaning errors changed, a new model or a full refresh. With
            // a null model the LiveData stays null and null text is passed on.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.errors
                    viewModelErrors = viewModel.getErrors();
                }
                a(0, viewModelErrors);

                if (viewModelErrors != null) {
                    // read viewModel.errors.getValue()
                    viewModelErrorsGetValue = (java.lang.String) viewModelErrors.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8. For example, when the items LiveData changes, onChangeItems
            // sets 0x2. Then 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only the list is read and
            // submitted.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getAnimes();
                }
                a(1, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    androidxLifecycleLiveDataGetValue = (java.util.List) viewModelItems.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelErrorsGetValue);
        }
        // The list is null when the model, its LiveData or its value is null, and it is passed to
        // submitList as it is.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            app.common.ViewExtensions.submitList(this.recyclerView, androidxLifecycleLiveDataGetValue);
        }
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (app.pelnodex.BR.viewModel == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setViewModel((app.pelnodex.features.main.ui.favorites.FavoritesViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
