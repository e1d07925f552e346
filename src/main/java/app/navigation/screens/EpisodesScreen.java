/*
 * Screen holding one Anime; getFragment hands it to the companion factory of PlaylistFragment, so
 * the playlist view opens for that anime when the router navigates here.
 */
package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.playlist.ui.PlaylistFragment;

import obralin.com.ua.core.features.main.models.Anime;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public final class EpisodesScreen extends SupportAppScreen {
    public final Anime anime;

    public EpisodesScreen(Anime anime) {
        this.anime = anime;
    }

    @Override
    public Fragment getFragment() {
        return PlaylistFragment.Companion.newInstance(anime);
    }

}
