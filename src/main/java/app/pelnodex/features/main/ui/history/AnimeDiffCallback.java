package app.pelnodex.features.main.ui.history;

import androidx.recyclerview.widget.DiffUtil;

import h.o.c.g;

import obralin.com.ua.core.features.main.models.Anime;

/**
 * Compares [Anime] items when receiving new data set from data source
 */
public final class AnimeDiffCallback extends DiffUtil.ItemCallback<Anime> {
    @Override
    public boolean areContentsTheSame(Anime oldItem, Anime newItem) {
        // Contents count as equal only when g.a reports the items equal. Identity is decided by id
        // alone below.
        return g.a(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Anime oldItem, Anime newItem) {
        // Items are the same entry when their ids match, even if other fields differ.
        return oldItem.id == newItem.id;
    }
}
