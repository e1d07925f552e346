package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.main.ui.feed.FeedHostFragment;

import n.a.a.h.a.b;

public final class ScheduleScreen extends b {

    /**
     * Builds a fresh FeedHostFragment on every call; nothing is cached.
     */
    @Override
    public Fragment b() {
        return FeedHostFragment.Companion.newInstance();
    }

}
