/*
 * Navigation screen carrying one Anime; when the router opens it, getFragment builds the detail
 * fragment for that anime through the companion factory of DetailFragment.
 */
package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.detail.DetailFragment;

import obralin.com.ua.core.features.main.models.Anime;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public final class AnimeDetailsScreen extends SupportAppScreen {
    public final Anime anime;

    public AnimeDetailsScreen(Anime anime) {
        this.anime = anime;
    }

    @Override
    public Fragment getFragment() {
        return DetailFragment.Companion.newInstance(anime);
    }
}
