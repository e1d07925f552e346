package app.pelnodex.features.main.ui.feed2;

import app.pelnodex.R;
import app.databinding2.AnimeCardBaseBinding;
import app.pelnodex.features.main.ui.page.BaseListFragment.OnAnimeClickListener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.catalog.MainTab;
import obralin.com.ua.core.features.main.models.Anime;

/**
 * Binds the same cards as FeedListAdapter, but reads each item from the current paged list or from
 * the snapshot.
 */
public final class PagedFeedAdapter extends PagedListAdapter {
    public final MainTab feedType;
    public final OnAnimeClickListener eventHandler;
    public final List<Anime> items;

    public PagedFeedAdapter(MainTab feedType, OnAnimeClickListener eventHandler, DiffUtil.ItemCallback<Anime> callback) {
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
        viewDataBinding.setPresenter(eventHandler);
        return new FeedViewHolder(feedType, viewDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedViewHolder holder = (FeedViewHolder) viewHolder;
        // resolve the item from the current paged list, or from the snapshot list if there is none
        PagedList<Anime> pagedList = getCurrentList();
        Object item;
        // Uses the snapshot when there is no current list. If neither exists there are no items,
        // so any position is invalid.
        if (pagedList == null) {
            PagedList<Anime> snapshot = pagedList;
            if (snapshot == null) {
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }
            item = snapshot.get(position);
            if (item != null) {
                // PagedList.get has already noted the item as the last one read.
            }
        } else {
            // loadAround asks the list to page in more items near position before it is read.
            pagedList.loadAround(position);
            item = pagedList.get(position);
            if (item != null) {
                // PagedList.get has already noted the item as the last one read.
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
