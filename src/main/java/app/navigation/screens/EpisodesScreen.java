package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.playlist.ui.PlaylistFragment;

import obralin.com.ua.core.features.main.models.Anime;

import n.a.a.h.a.b;

public final class EpisodesScreen extends b {
    public final Anime anime;

    public EpisodesScreen(Anime anime) {
        this.anime = anime;
    }

    /**
     * Builds a new PlaylistFragment for the anime given at construction on every call.
     */
    @Override
    public Fragment b() {
        return PlaylistFragment.Companion.newInstance(anime);
    }

}
