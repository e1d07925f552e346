/*
 * Abstract base for a list binding. It keeps the RecyclerView and hands bindingComponent, root and
 * localFieldCount to ShortNamesBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ShortNamesBinding {

    /**
     * Set once from the list argument and never reassigned.
     */
    public final RecyclerView mList;

    public ListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton errorButton
        , RecyclerView list
        , View emptyView
        , TextView errorView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mList = list;
    }
}
