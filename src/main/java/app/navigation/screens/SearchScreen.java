package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.launcher.SearchFragment;

import n.a.a.h.a.b;

public final class SearchScreen extends b {

    /**
     * Builds a fresh app.launcher SearchFragment on every call.
     */
    @Override
    public Fragment b() {
        return SearchFragment.Companion.newInstance();
    }

}
