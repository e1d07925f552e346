/*
 * Base for ProgressListBinding: it stores the RecyclerView and the HistoryViewModel variable, and
 * the subclass setter stores the model and sets dirty bit 0x8.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRecyclerBinding extends ShortNamesBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    public app.pelnodex.features.main.ui.history.HistoryViewModel mViewModel;

    public BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // ProgressListBinding passes 3 here, one for each LiveData slot its a() uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(app.pelnodex.features.main.ui.history.HistoryViewModel viewModel);

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public app.pelnodex.features.main.ui.history.HistoryViewModel getViewModel() {
        return mViewModel;
    }
}
