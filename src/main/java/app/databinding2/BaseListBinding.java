/*
 * Base for ListRefreshBinding: it keeps the RecyclerView reference and the FavoritesViewModel
 * variable, whose setter the subclass implements by setting dirty bit 0x4.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseListBinding extends ShortNamesBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    public app.pelnodex.features.main.ui.favorites.FavoritesViewModel mViewModel;

    public BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton goToSettings
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.view.View emptyView
        , android.widget.TextView emptyText
    ) {
        // The local field count is passed through; ListRefreshBinding passes 2, one slot per
        // LiveData it reads.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(app.pelnodex.features.main.ui.favorites.FavoritesViewModel viewModel);

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public app.pelnodex.features.main.ui.favorites.FavoritesViewModel getViewModel() {
        return mViewModel;
    }
}
