/*
 * Screen with no arguments; each getFragment call asks SettingsFragment.factory in the settings
 * feature to create the fragment shown.
 */
package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.settings.ui.SettingsFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public final class ChatScreen extends SupportAppScreen {

    @Override
    public Fragment getFragment() {
        return SettingsFragment.factory.create();
    }

}
