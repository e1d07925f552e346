/*
 * Handles a click on a selection row by walking every adapter item, clearing other selected items
 * and flipping the clicked one, notifying each changed row by its array position.
 */
package app.pelnodex.features.main.ui.feed;

import android.view.View;

import java.util.Map;
import java.util.Objects;

public final class SelectionClickListener implements View.OnClickListener {
    public final SelectionAdapter.SelectionViewHolder holder;
    public final Object item;

    public SelectionClickListener(SelectionAdapter.SelectionViewHolder selectionViewHolder, Object obj) {
        this.holder = selectionViewHolder;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        // The cast holds because onCreateViewHolder gives every holder an AdapterActionListener.
        AdapterActionListener listener = (AdapterActionListener) this.holder.listener;
        Object obj = this.item;
        int i = 0;
        // Deselect every other item and toggle the clicked one.
        for (Object current : SelectionAdapter.getItems(listener.adapter)) {
            int next = i + 1;
            Map<Object, SelectionAdapter.SelectionState> states = listener.adapter.getStates();
            Objects.requireNonNull(current);
            SelectionAdapter.SelectionState state = states.get(current);
            // An item missing from the map gets a fresh unselected state inserted, so the walk
            // never reads null.
            if (state == null) {
                state = new SelectionAdapter.SelectionState(false, 1);
                states.put(current, state);
            }
            if (state.selected && !Objects.equals(current, obj)) {
                state.selected = false;
                listener.adapter.notifyItemChanged(i);
            }
            if (Objects.equals(obj, current)) {
                // XOR flips the flag: clicking an unselected row selects it, and clicking the
                // selected one clears it, so getSelected then returns null.
                state.selected ^= true;
                listener.adapter.notifyItemChanged(i);
            }
            i = next;
        }
    }
}
