package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.settings.ui.SettingsFragment;

import n.a.a.h.a.b;

public final class ChatScreen extends b {

    /**
     * Uses the features.settings SettingsFragment through its factory, not the launcher one.
     */
    @Override
    public Fragment b() {
        return SettingsFragment.factory.create();
    }

}
