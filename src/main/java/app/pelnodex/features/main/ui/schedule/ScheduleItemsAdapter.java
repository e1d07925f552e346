/*
 * Fills one day's grid with schedule entries. The list and the click handler are fixed at
 * construction, each row binding one entry and the shared handler. The item count comes straight
 * from the list's size, and entries are read by the holder's adapter position. A null list or
 * handler passed to the constructor, or a null entry at bind time, ends in a throw before any
 * field or view is set.
 */
package app.pelnodex.features.main.ui.schedule;

import app.pelnodex.R;
import app.databinding2.BaseAnimeItemBinding;
import app.pelnodex.features.main.ui.page.BaseListFragment.OnAnimeClickListener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import h.o.c.g;

import java.util.List;

import app.catalog.ScheduleEntry;

public final class ScheduleItemsAdapter extends RecyclerView.Adapter {
    public final OnAnimeClickListener eventHandler;
    public final List<ScheduleEntry> items;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final BaseAnimeItemBinding binding;

        public ItemViewHolder(BaseAnimeItemBinding baseAnimeItemBinding) {
            super(baseAnimeItemBinding.getRoot());
            if (baseAnimeItemBinding == null) {
                g.a("binding");
                throw null;
            }
            this.binding = baseAnimeItemBinding;
        }
    }

    public ScheduleItemsAdapter(List<ScheduleEntry> list, OnAnimeClickListener onAnimeClickListener) {
        super();
        if (list == null) {
            g.a("list");
            throw null;
        }
        if (onAnimeClickListener == null) {
            g.a("eventHandler");
            throw null;
        }
        // The list given by the caller is kept as-is, and getItemCount and onBindViewHolder both
        // read that same object.
        this.items = list;
        this.eventHandler = onAnimeClickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, which is the case EmptyToggleClickListener checks for
        // when it shows the empty label.
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            g.a("parent");
            throw null;
        }
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.base_item_anime, viewGroup, false);
        g.a(inflated, "DataBindingUtil.inflate(…           parent, false)");
        return new ItemViewHolder((BaseAnimeItemBinding) inflated);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        if (itemViewHolder == null) {
            g.a("holder");
            throw null;
        }
        // The entry is read by the holder's current adapter position. A null entry in the list is
        // rejected here and is never bound.
        ScheduleEntry scheduleEntry = this.items.get(itemViewHolder.getAdapterPosition());
        OnAnimeClickListener onAnimeClickListener = this.eventHandler;
        if (scheduleEntry == null) {
            g.a("item");
            throw null;
        }
        if (onAnimeClickListener == null) {
            g.a("eventHandler");
            throw null;
        }
        itemViewHolder.binding.setAnime(scheduleEntry);
        // The binding gets a method reference to the shared handler's onItemClick, so a tap on any
        // entry in any day goes to the one listener.
        itemViewHolder.binding.setClickHandler(onAnimeClickListener::onItemClick);
    }
}
