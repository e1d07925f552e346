package app.pelnodex.features.main.ui.feed2;

import app.pelnodex.R;
import app.databinding2.AnimeCardBaseBinding;
import app.pelnodex.features.main.ui.page.BaseListFragment.OnAnimeClickListener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import e.l.f_2;
import e.t.a_2;
import e.t.i_2;
import e.t.j_2;
import e.u.a.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.catalog.MainTab;
import obralin.com.ua.core.features.main.models.Anime;

/**
 * Binds the same cards as FeedListAdapter, but reads each item from the current paged list or from
 * the snapshot.
 */
public final class PagedFeedAdapter extends j_2 {
    public final MainTab feedType;
    public final OnAnimeClickListener eventHandler;
    public final List<Anime> items;

    public PagedFeedAdapter(MainTab feedType, OnAnimeClickListener eventHandler, m_2.d_2<Anime> callback) {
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
        viewDataBinding.setPresenter(eventHandler);
        return new FeedViewHolder(feedType, viewDataBinding);
    }

    @Override
    public void b(RecyclerView.b0 viewHolder, int position) {
        FeedViewHolder holder = (FeedViewHolder) viewHolder;
        // resolve the item from the current paged list, or from the snapshot list if there is none
        a_2<Anime> differ = c;
        i_2<Anime> pagedList = differ.f;
        Object item;
        // Uses the snapshot when there is no current list. If neither exists there are no items,
        // so any position is invalid.
        if (pagedList == null) {
            i_2<Anime> snapshot = differ.g;
            if (snapshot == null) {
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }
            item = snapshot.i.get(position);
            if (item != null) {
                snapshot.k = item;
            }
        } else {
            // differ.f is read again after this call instead of reusing pagedList.
            pagedList.a(position);
            i_2<Anime> current = differ.f;
            item = current.i.get(position);
            if (item != null) {
                current.k = item;
            }
        }
        Anime anime = (Anime) item;
        // A null entry is skipped, and the holder keeps its previous content.
        if (anime != null) {
            // prefer the stored copy of the same anime, if there is one
            Anime stored = null;
            // Same id lookup as FeedListAdapter: the first stored Anime with a matching id
            // replaces the item from the list.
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
