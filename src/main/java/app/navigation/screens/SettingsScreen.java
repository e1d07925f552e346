/*
 * Extends b and overrides its method b to return the launcher's SettingsFragment from the
 * companion newInstance.
 */
package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.launcher.settings.SettingsFragment;

import n.a.a.h.a.b;

public final class SettingsScreen extends b {

    @Override
    public Fragment b() {
        return SettingsFragment.Companion.newInstance();
    }

}
