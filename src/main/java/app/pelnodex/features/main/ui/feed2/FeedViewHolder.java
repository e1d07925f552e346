/*
 * Holds one card binding and fills it with an anime, naming the card's transition by tab and id.
 */
package app.pelnodex.features.main.ui.feed2;

import app.databinding2.AnimeCardBaseBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.MainTab;
import obralin.com.ua.core.features.main.models.Anime;

public final class FeedViewHolder extends RecyclerView.ViewHolder {
    public final MainTab feedType;
    public final AnimeCardBaseBinding binding;

    public FeedViewHolder(MainTab feedType, AnimeCardBaseBinding binding) {
        super(binding.getRoot());
        this.feedType = feedType;
        this.binding = binding;
    }

    public final void bind(Anime item) {
        binding.setAnime(item);
        // Tab text plus id, so a tab whose toString is HISTORY and anime 12 give HISTORY12.
        binding.setTransitionName(feedType.toString() + item.id);
        // Applies the values now rather than on the next frame, so a recycled card does not
        // briefly show the previous anime.
        binding.executePendingBindings();
    }
}
