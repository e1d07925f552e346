/*
 * Binds a history screen to a HistoryViewModel and drives an included progress-bar layout. a()
 * reads the model's loading, errorMessage and paged-list LiveData and hands them to a(0, …), a(1,
 * …) and a(2, …). It then sends the loading flag to the included binding, the error text to
 * mboundView2 and the paged list to the RecyclerView, and runs the included binding last. The bits
 * are 0x1, 0x2 and 0x4 for slots 0, 1 and 2, 0x8 for a new model and 0x10 for a full refresh. The
 * included binding is invalidated, checked for pending work and given the lifecycle owner together
 * with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ProgressListBinding extends BaseRecyclerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The progressbar layout is included at slot 3 of the bindings array; no extra view ids
        // are mapped.
        sIncludes.setIncludes(0, new String[]{"progressbar"}, new int[]{3}, new int[]{app.pelnodex.R.layout.progressbar});
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final ProgressBarBinding mboundView;
    public final android.widget.TextView mboundView2;

    public ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 is the root, 1 the RecyclerView, 2 the error TextView and 3 the included
        // ProgressBarBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView = (ProgressBarBinding) bindings[3];
        ViewDataBinding containedBinding = this.mboundView;
        if (containedBinding != null) {
            // mark this binding as the container of the included layout
            setContainedBinding(containedBinding);
        }
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        e();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void e() {
        synchronized(this) {
            // 0x10 is in every mask of a(), so the whole layout is bound again.
            mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own flags, so it is invalidated separately; a() runs it at
        // the end of the pass.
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
    public void setViewModel(app.pelnodex.features.main.ui.history.HistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is in all three masks 0x19, 0x1a and 0x1c, so a new model re-reads all three
            // LiveData.
            mDirtyFlags |= 0x8L;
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
        // As a() passes them, slot 0 holds the loading LiveData, slot 1 the errorMessage LiveData
        // and slot 2 the paged list. Each handler sets its slot's bit: 0x1, 0x2 or 0x4.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModel(fieldId);
            }
            case 1 : {
                return onChangeLoading(fieldId);
            }
            case 2 : {
                return onChangeItems(fieldId);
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
    public final boolean onChangeItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        app.pelnodex.features.main.ui.history.HistoryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelLoading = null;
        androidx.lifecycle.LiveData viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<obralin.com.ua.core.features.main.models.Anime>> viewModelItems = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        androidx.paging.PagedList viewModelItemsGetValue = null;

        // 0x1f covers every bit, so this block runs whenever any flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x1 | 0x8 | 0x10. For example, when the loading LiveData changes, bit 0x1 is
            // set and only this branch and the later setLoading call run.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                a(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = (java.lang.Boolean) viewModelLoading.getValue();
                }
            }
            // 0x1a is 0x2 | 0x8 | 0x10, meaning errorMessage changed, a new model or a full
            // refresh.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                a(1, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = (java.lang.String) viewModelErrorMessage.getValue();
                }
            }
            // 0x1c is 0x4 | 0x8 | 0x10; with a null model the list stays null and null is
            // submitted.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getPagedList();
                }
                a(2, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.mboundView.setLoading(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            app.common.ViewExtensions.submitPagedList(this.recyclerView, viewModelItemsGetValue);
        }
        // Runs after this binding's own updates, so the loading value set above is applied in the
        // same pass.
        executeBindingsOn(mboundView);
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (app.pelnodex.BR.viewModel == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setViewModel((app.pelnodex.features.main.ui.history.HistoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
