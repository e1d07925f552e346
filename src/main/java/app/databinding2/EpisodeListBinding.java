/*
 * Abstract base for a list binding: it stores a SearchFeedViewModel in mViewModel, exposed through
 * getViewModel, and keeps the episodes RecyclerView given to its constructor. Subclasses implement
 * setViewModel and do the actual view updates. The constructor forwards the binding component,
 * root view and local field count unchanged to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pelnodex.features.main.ui.page.search.SearchFeedViewModel;

public abstract class EpisodeListBinding extends ViewDataBinding {

    public SearchFeedViewModel mViewModel;

    public EpisodeListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, androidx.recyclerview.widget.RecyclerView episodes,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodes = episodes;
    }

    public abstract void setViewModel(@Nullable
            SearchFeedViewModel viewModel);

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView episodes;

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public SearchFeedViewModel getViewModel() {
        return mViewModel;
    }
}
