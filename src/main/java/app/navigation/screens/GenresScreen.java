package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.main.ui.favorites.FavoritesFragment;

import n.a.a.h.a.b;

public final class GenresScreen extends b {

    /**
     * Builds a fresh FavoritesFragment on every call; nothing is cached.
     */
    @Override
    public Fragment b() {
        return FavoritesFragment.Companion.newInstance();
    }

}
