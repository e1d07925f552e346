/*
 * Shows an array of options (genres, formats, release years, anything else labelled Unknown) as
 * RecyclerView rows and tracks which are selected. Selection lives in a lazily built map from item
 * to SelectionState, filled on the first getStates call in array order. Binding reads that map to
 * set each row's activated state, and each row gets a SelectionClickListener that rewrites the map
 * and calls notifyItemChanged so changed rows rebind; select changes the selection the same way
 * from outside.
 */
package app.pelnodex.features.main.ui.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.AnimeFormat;
import app.catalog.Genre;
import app.catalog.ReleaseYear;
import app.databinding2.BaseTextBinding;
import app.outline.Outlined;
import app.support.Helpers;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder> {
    public final boolean multiSelect;
    public final Object[] items;
    /**
     * Matched against items when the map is first built; null or an object not in items leaves
     * nothing selected.
     */
    public final Object selectedItem;
    public final Lazy<Map<Object, SelectionState>> states;

    /**
     * Mutable per-item flag; equality and hash depend only on selected, so any two states that are
     * both on, or both off, compare equal.
     */
    public static final class SelectionState {
        public boolean selected;

        public SelectionState() {
            this(false, 1);
        }

        public SelectionState(boolean z) {
            this.selected = z;
        }

        public SelectionState(boolean z, int i) {
            // Bit 1 of i forces the flag to false, so SelectionState(true, 1) still starts
            // unselected; the no-arg constructor relies on this.
            z = (i & 1) != 0 ? false : z;
            this.selected = z;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SelectionState) {
                    if (this.selected == ((SelectionState) obj).selected) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.selected ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = Outlined.newBuilder("State(selected=");
            builder.append(this.selected);
            builder.append(")");
            return builder.toString();
        }
    }

    public interface SelectionActionListener {
    }

    public static final class SelectionViewHolder extends RecyclerView.ViewHolder {
        public final BaseTextBinding binding;
        public final SelectionActionListener listener;
        public final Context context;

        public SelectionViewHolder(BaseTextBinding binding, SelectionActionListener onActionListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = onActionListener;
            View view = this.itemView;
            this.context = view.getContext();
        }
    }

    public SelectionAdapter(boolean z, Object[] list, Object obj) {
        this.multiSelect = z;
        this.items = list;
        this.selectedItem = obj;
        // Initially only the preselected item is marked as selected.
        this.states = Helpers.lazy(() -> {
            // LinkedHashMap keeps insertion order, so a key's index in keySet equals its array
            // position when items are distinct; duplicate items collapse into one shared entry.
            Map<Object, SelectionState> map = new LinkedHashMap<>();
            for (Object item : this.items) {
                Objects.requireNonNull(item);
                // A null item has already thrown, so a null selectedItem never matches; with items
                // [A, B, C] and selectedItem B, only B starts selected.
                map.put(item, new SelectionState(Objects.equals(item, this.selectedItem)));
            }
            return map;
        });
    }

    public static final Object[] getItems(SelectionAdapter selectionAdapter) {
        return selectionAdapter.items;
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    /**
     * Keeps the last selected key met in map order, so it returns null when nothing is selected.
     */
    public final Object getSelected() {
        Object obj = null;
        for (Map.Entry<Object, SelectionState> entry : getStates().entrySet()) {
            Object key = entry.getKey();
            if (entry.getValue().selected) {
                obj = key;
            }
        }
        return obj;
    }

    public final Map<Object, SelectionState> getStates() {
        return this.states.getValue();
    }

    /**
     * With B selected in [A, B, C], select(C) clears B and notifies row 1, then sets C and
     * notifies row 2; an obj not in items only clears the current selection.
     */
    public final void select(Object obj) {
        for (Map.Entry<Object, SelectionState> entry : getStates().entrySet()) {
            Object key = entry.getKey();
            SelectionState selectionState = entry.getValue();
            if (selectionState.selected && !Objects.equals(obj, key)) {
                selectionState.selected = false;
                int index = CollectionsKt.indexOf(getStates().keySet(), key);
                if (index >= 0) {
                    notifyItemChanged(index);
                }
            }
            if (Objects.equals(key, obj)) {
                selectionState.selected = true;
                int index = CollectionsKt.indexOf(getStates().keySet(), key);
                if (index >= 0) {
                    notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated without attaching to parent because RecyclerView adds the row itself; its
        // layout params are adjusted before the holder is built.
        BaseTextBinding viewDataBinding = (BaseTextBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131492943, parent, false);
        View view = viewDataBinding.getRoot();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so multi-select rows size to their label
        // while single-select rows fill the width.
        layoutParams.width = this.multiSelect ? -2 : -1;
        View view2 = viewDataBinding.getRoot();
        view2.setLayoutParams(layoutParams);
        // Wrapping this adapter in the listener is what lets a row's click reach the shared
        // states.
        return new SelectionViewHolder(viewDataBinding, new AdapterActionListener(this));
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int i) {
        String str;
        Object obj = this.items[i];
        Objects.requireNonNull(obj);
        SelectionState selectionState = getStates().get(obj);
        Objects.requireNonNull(selectionState);
        String fallback = "Unknown";
        // Labels come from string arrays indexed by enum ordinal, so each array needs one entry
        // per constant in declaration order; the third Genre constant reads genres[2].
        if (obj instanceof Genre) {
            Context context = holder.context;
            String[] genres = context.getResources().getStringArray(2130903040);
            str = genres[((Genre) obj).ordinal()];
        } else if (obj instanceof AnimeFormat) {
            Context context = holder.context;
            String[] formats = context.getResources().getStringArray(2130903041);
            str = formats[((AnimeFormat) obj).ordinal()];
        } else if (obj instanceof ReleaseYear) {
            Context context = holder.context;
            String[] releaseYears = context.getResources().getStringArray(2130903042);
            str = releaseYears[((ReleaseYear) obj).ordinal()];
        } else {
            str = fallback;
        }
        holder.binding.setText(str);
        View view = holder.itemView;
        // Activated mirrors the selected flag, so the row's look follows the map on every bind.
        view.setActivated(selectionState.selected);
        // A new listener is set on each bind, capturing the item now shown at this position.
        holder.itemView.setOnClickListener(new SelectionClickListener(holder, obj));
    }
}
