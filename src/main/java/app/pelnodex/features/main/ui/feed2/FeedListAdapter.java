package app.pelnodex.features.main.ui.feed2;

import app.pelnodex.R;
import app.databinding2.AnimeCardBaseBinding;
import app.pelnodex.features.main.ui.page.BaseListFragment.OnAnimeClickListener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import e.l.f_2;
import e.u.a.m_2;
import e.u.a.t;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.catalog.MainTab;
import obralin.com.ua.core.features.main.models.Anime;

/**
 * Binds anime cards from the list held by the superclass. Only one layout is used, so viewType is
 * never read.
 */
public final class FeedListAdapter extends t {
    public final MainTab feedType;
    public final OnAnimeClickListener eventHandler;
    public final List<Anime> items;

    public FeedListAdapter(MainTab feedType, OnAnimeClickListener eventHandler, m_2.d_2<Anime> callback) {
        super(callback);
        this.feedType = feedType;
        this.eventHandler = eventHandler;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.b0 b(ViewGroup parent, int viewType) {
        AnimeCardBaseBinding viewDataBinding = (AnimeCardBaseBinding) f_2.a(
                LayoutInflater.from(parent.getContext()),
                R.layout.anime_card_base,
                parent,
                false
        );
        // Every card shares the same click handler, so clicks from any card reach eventHandler.
        viewDataBinding.setPresenter(eventHandler);
        return new FeedViewHolder(feedType, viewDataBinding);
    }

    @Override
    public void b(RecyclerView.b0 viewHolder, int position) {
        FeedViewHolder holder = (FeedViewHolder) viewHolder;
        Anime anime = (Anime) c.a().get(position);
        // A null entry binds nothing, and the holder keeps whatever it showed last.
        if (anime != null) {
            // prefer the stored copy of the same anime, if there is one
            Anime stored = null;
            // This is a linear scan by id. The first stored Anime with an equal id wins over the
            // incoming item, so later duplicates in items are never shown. Cost grows with the
            // size of items on every bind.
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
