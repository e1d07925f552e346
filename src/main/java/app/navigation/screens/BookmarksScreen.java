/*
 * Cicerone screen key for favourites: when the router navigates to it, the navigator calls
 * getFragment to get the fragment it shows.
 */
package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.main.ui.favorites.FavoritesFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public final class BookmarksScreen extends SupportAppScreen {

    /**
     * Builds a fresh FavoritesFragment on every call; nothing is cached.
     */
    @Override
    public Fragment getFragment() {
        return FavoritesFragment.Companion.newInstance();
    }

}
