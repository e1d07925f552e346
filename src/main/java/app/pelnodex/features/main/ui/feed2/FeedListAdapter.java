/*
 * Binds anime cards for one feed tab from the list that ListAdapter diffs with the given callback.
 * onCreateViewHolder inflates the shared card layout, hands it the click listener and wraps it in
 * a FeedViewHolder tagged with the tab. onBindViewHolder reads the item at the position and binds
 * it, using an entry from items instead when one has the same id.
 */
package app.pelnodex.features.main.ui.feed2;

import app.pelnodex.R;
import app.databinding2.AnimeCardBaseBinding;
import app.pelnodex.features.main.ui.page.BaseListFragment.OnAnimeClickListener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.catalog.MainTab;
import obralin.com.ua.core.features.main.models.Anime;

public final class FeedListAdapter extends ListAdapter {
    public final MainTab feedType;
    public final OnAnimeClickListener eventHandler;
    /**
     * Starts empty; an anime placed here whose id matches a listed one is bound in place of the
     * listed one.
     */
    public final List<Anime> items;

    public FeedListAdapter(MainTab feedType, OnAnimeClickListener eventHandler, DiffUtil.ItemCallback<Anime> callback) {
        super(callback);
        this.feedType = feedType;
        this.eventHandler = eventHandler;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AnimeCardBaseBinding viewDataBinding = (AnimeCardBaseBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.anime_card_base,
                parent,
                false
        );
        // Set once per created holder, so every card made by this adapter reports clicks to the
        // same listener.
        viewDataBinding.setPresenter(eventHandler);
        return new FeedViewHolder(feedType, viewDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedViewHolder holder = (FeedViewHolder) viewHolder;
        Anime anime = (Anime) getCurrentList().get(position);
        // A null slot binds nothing, so the recycled holder keeps whatever it showed before.
        if (anime != null) {
            // prefer the stored copy of the same anime, if there is one
            Anime stored = null;
            // Linear scan where the first match wins: with two stored entries of id 7, the earlier
            // one is bound.
            Iterator<Anime> iterator = items.iterator();
            while (iterator.hasNext()) {
                Anime candidate = iterator.next();
                if (candidate.id == anime.id) {
                    stored = candidate;
                    break;
                }
            }
            holder.bind(stored != null ? stored : anime);
        }
    }
}
