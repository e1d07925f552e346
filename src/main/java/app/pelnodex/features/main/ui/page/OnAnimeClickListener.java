/*
 * Single-method callback that gets both the tapped view and the row's Anime.
 */
package app.pelnodex.features.main.ui.page;

import android.view.View;

import obralin.com.ua.core.features.main.models.Anime;

/**
 * Click handler of a schedule row (li_anime_rasp's binding calls it with the row's anime).
 */
public interface OnAnimeClickListener {
    void onAnimeClick(View view, Anime anime);
}
