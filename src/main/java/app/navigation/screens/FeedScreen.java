/*
 * Cicerone screen key for the feed: a navigation command to it makes the navigator ask getFragment
 * for a FeedHostFragment.
 */
package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.main.ui.feed.FeedHostFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public final class FeedScreen extends SupportAppScreen {

    /**
     * Builds a fresh FeedHostFragment on every call; nothing is cached.
     */
    @Override
    public Fragment getFragment() {
        return FeedHostFragment.Companion.newInstance();
    }

}
