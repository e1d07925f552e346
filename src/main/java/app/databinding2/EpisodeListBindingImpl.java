/*
 * Binds three LiveData values of a SearchFeedViewModel to a list layout: loading drives an
 * included progress-bar binding, query sets a TextView's text, and results go to the episodes
 * RecyclerView through ViewExtensions.submitList. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and redoes only the sections whose bits are set. Each LiveData has its own observer
 * slot, 0 to 2, which is re-registered when the view model or the whole binding is invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.common.ViewExtensions;
import app.pelnodex.features.main.ui.page.search.SearchFeedViewModel;

public class EpisodeListBindingImpl extends EpisodeListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The progressbar layout is included inside the view in slot 0, and its binding lands in
        // slot 3 of the five-slot array that mapBindings builds.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"progressbar"},
            new int[] {3},
            new int[] {app.pelnodex.R.layout.progressbar});
        sViewsWithIds = new SparseIntArray();
        // The refresh view has no binding tag, so it is found by id and placed in slot 4.
        sViewsWithIds.put(app.pelnodex.R.id.refresh, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final ProgressBarBinding bindingProgressBarLayout;
    @NonNull
    public final android.widget.TextView mboundView1;

    public EpisodeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EpisodeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local observer slots, one for each LiveData watched in executeBindings
        // and dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bindingProgressBarLayout = (ProgressBarBinding) bindings[3];
        setContainedBinding(this.bindingProgressBarLayout);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.episodes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x10 alone is enough
                // because every mask in executeBindings includes it, so all three sections run.
                mDirtyFlags = 0x10L;
        }
        bindingProgressBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This also reports pending work in the included progress-bar binding, even when this
        // binding has none.
        return bindingProgressBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the viewModel variable, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false with no side effects.
        if (3 == variableId) {
            setViewModel((SearchFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchFeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three section masks, so a new view model causes each LiveData to
            // be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bindingProgressBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is loading, 1 is
        // results and 2 is query. Returning true asks for a rebind, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading(fieldId);
            case 1 :
                return onChangeViewModelResults(fieldId);
            case 2 :
                return onChangeViewModelQuery(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelQuery(int fieldId) {
        // fieldId 0 reports a change to the whole value, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelResults(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelLoadingGetValue = null;
        String viewModelQueryGetValue = null;
        LiveData viewModelResults = null;
        LiveData<String> viewModelQuery = null;
        SearchFeedViewModel viewModel = mViewModel;
        List viewModelResultsGetValue = null;
        LiveData<Boolean> viewModelLoading = null;

        // 0x1f is the union of all five flags, so nothing is read when none of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is loading 0x1, viewModel 0x8 and invalidate-all 0x10. After setViewModel the
            // flags are 0x8, so this block and the next two all run. A change on the loading
            // LiveData alone gives 0x1, and only this block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // This runs even when viewModelLoading is null, so the slot stops watching the
                    // previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = (Boolean) viewModelLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.results
                        viewModelResults = viewModel.getResults();
                    }
                    updateLiveDataRegistration(1, viewModelResults);


                    if (viewModelResults != null) {
                        // read viewModel.results.getValue()
                        viewModelResultsGetValue = (List) viewModelResults.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.query
                        viewModelQuery = viewModel.getQuery();
                    }
                    updateLiveDataRegistration(2, viewModelQuery);


                    if (viewModelQuery != null) {
                        // read viewModel.query.getValue()
                        viewModelQueryGetValue = (String) viewModelQuery.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model, LiveData or value passes null to setLoading.
            this.bindingProgressBarLayout.setLoading(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelQueryGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // With no view model or no results value, the list receives null.
            ViewExtensions.submitList(this.episodes, viewModelResultsGetValue);
        }
        // This runs the included binding now, so the loading value just set reaches its view in
        // this same pass.
        executeBindingsOn(bindingProgressBarLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.results
        flag 2 (0x4L): viewModel.query
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
