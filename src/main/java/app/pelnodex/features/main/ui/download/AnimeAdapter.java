/*
 * Backs a RecyclerView of anime cards. onCreateViewHolder inflates li_anime through data binding
 * and wires in the click listener, and onBindViewHolder passes the anime at the holder's position
 * to FeedViewHolder.bind. Callers change the data through getItems and must notify the adapter
 * themselves.
 */
package app.pelnodex.features.main.ui.download;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pelnodex.R;
import app.databinding2.AnimeCardBaseBinding;
import app.pelnodex.features.main.ui.page.BaseListFragment;
import app.pelnodex.features.main.ui.feed2.FeedViewHolder;

import androidx.databinding.DataBindingUtil;

import h.o.c.g;

import java.util.ArrayList;
import java.util.List;

import app.catalog.MainTab;

import obralin.com.ua.core.features.main.models.Anime;

public final class AnimeAdapter extends RecyclerView.Adapter {
    public final BaseListFragment.OnAnimeClickListener listener;
    public final List<Anime> items;

    public AnimeAdapter(BaseListFragment.OnAnimeClickListener eventHandler) {
        if (eventHandler == null) {
            g.a("eventHandler");
            throw null;
        }
        this.listener = eventHandler;
        // Created once and never replaced, so getItems keeps returning this same list.
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            g.a("parent");
            throw null;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AnimeCardBaseBinding viewDataBinding = (AnimeCardBaseBinding) DataBindingUtil.inflate(inflater, R.layout.li_anime, parent, false);
        g.a(viewDataBinding, "viewDataBinding");
        // The presenter is set once per created holder, so recycled cards keep the same listener
        // without rebinding it.
        viewDataBinding.setPresenter(listener);
        return new FeedViewHolder(MainTab.HOME, viewDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            g.a("holder");
            throw null;
        }
        // Reads the holder's adapter position rather than the position argument. A null entry
        // skips bind and leaves the card with its previous content.
        Anime anime = items.get(((FeedViewHolder) holder).getAdapterPosition());
        if (anime != null) {
            Anime it = anime;
            ((FeedViewHolder) holder).bind(it);
        }
    }

    public final List<Anime> getItems() {
        return this.items;
    }
}
