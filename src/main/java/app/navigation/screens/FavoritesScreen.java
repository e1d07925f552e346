package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.main.ui.download.DownloadFragment;

import n.a.a.h.a.b;

public final class FavoritesScreen extends b {

    /**
     * Builds a fresh DownloadFragment on every call; nothing is cached.
     */
    @Override
    public Fragment b() {
        return DownloadFragment.Companion.newInstance();
    }

}
