package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for RefreshProgressBinding: it keeps the RecyclerView and the HomeFeedViewModel variable.
 * The subclass setter stores the model and sets dirty bit 0x4, and getViewModel returns it, or
 * null before any set.
 */
public abstract class BaseRefreshBinding extends ShortNamesBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    public app.pelnodex.features.main.ui.page.home.HomeFeedViewModel mViewModel;

    public BaseRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        // RefreshProgressBinding passes 2, matching the two LiveData slots its a() uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(app.pelnodex.features.main.ui.page.home.HomeFeedViewModel viewModel);

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public app.pelnodex.features.main.ui.page.home.HomeFeedViewModel getViewModel() {
        return mViewModel;
    }
}
