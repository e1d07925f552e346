/*
 * Binds a home feed screen to a HomeFeedViewModel with an included progress-bar layout. a() reads
 * the model's loading and paged-list LiveData, hands them to a(0, …) and a(1, …), passes the
 * loading Boolean to the included binding and the paged list to the RecyclerView, then runs the
 * included binding. The bits are 0x1 for slot 0, 0x2 for slot 1, 0x4 for a new model and 0x8 for a
 * full refresh. Mask 0xd selects the loading branch and 0xe the list branch.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

public class RefreshProgressBinding extends BaseRefreshBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The progressbar layout is included at slot 2; the single mapped id fills slot 3, the
        // SwipeRefreshLayout.
        sIncludes.setIncludes(0, new String[]{"progressbar"}, new int[]{2}, new int[]{app.pelnodex.R.layout.progressbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296576, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final ProgressBarBinding mboundView;

    public RefreshProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 is the root, 1 the RecyclerView, 2 the included binding and 3 the
        // SwipeRefreshLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView = (ProgressBarBinding) bindings[2];
        ViewDataBinding containedBinding = this.mboundView;
        if (containedBinding != null) {
            // mark this binding as the container of the included layout
            setContainedBinding(containedBinding);
        }
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        e();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void e() {
        synchronized(this) {
            // Overwrites pending bits with 0x8, which both branch masks include.
            mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        mboundView.invalidateAll();
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding alone also counts as pending here.
        if (mboundView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.pelnodex.features.main.ui.page.home.HomeFeedViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model re-reads both LiveData.
            mDirtyFlags |= 0x4L;
        }
        // notify observers of the viewModel property
        a(3);
        super.f();
    }

    @Override
    public void a(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.a(lifecycleOwner);
        // The included binding gets the same owner, after the call to super.a.
        mboundView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // As a() passes them, slot 0 holds loadingLiveData and slot 1 pagedListLiveData;
        // onChangeViewModel sets 0x1 and onChangeLoading sets 0x2.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModel(fieldId);
            }
            case 1 : {
                return onChangeLoading(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        // Only field id 0 sets the bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(int fieldId) {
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
        LiveData viewModelLoadingLiveData = null;
        LiveData<androidx.paging.PagedList<obralin.com.ua.core.features.main.models.Anime>> viewModelPagedListLiveData = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.pelnodex.features.main.ui.page.home.HomeFeedViewModel viewModel = mViewModel;
        androidx.paging.PagedList viewModelPagedListLiveDataGetValue = null;
        java.lang.Boolean viewModelLoadingLiveDataGetValue = null;

        // 0xf is the union of both branch masks.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8. For example, when the paged-list LiveData changes, 0x2 is
            // set. Then 0x2 & 0xd is 0, so loading is skipped, and 0x2 & 0xe is 2, so the list is
            // re-read and submitted.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingLiveData
                    viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                }
                a(0, viewModelLoadingLiveData);

                if (viewModelLoadingLiveData != null) {
                    // read viewModel.loadingLiveData.getValue()
                    viewModelLoadingLiveDataGetValue = (java.lang.Boolean) viewModelLoadingLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pagedListLiveData
                    viewModelPagedListLiveData = viewModel.getPagedListLiveData();
                }
                a(1, viewModelPagedListLiveData);

                if (viewModelPagedListLiveData != null) {
                    // read viewModel.pagedListLiveData.getValue()
                    viewModelPagedListLiveDataGetValue = viewModelPagedListLiveData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mboundView.setLoading(viewModelLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            app.common.ViewExtensions.submitPagedList(this.recyclerView, viewModelPagedListLiveDataGetValue);
        }
        // Runs the included binding after setLoading, so the new loading value is applied in the
        // same pass.
        executeBindingsOn(mboundView);
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (app.pelnodex.BR.viewModel == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setViewModel((app.pelnodex.features.main.ui.page.home.HomeFeedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
