/*
 * Cicerone screen key for the launcher, whose fragment class is named SearchFragment. The
 * navigator calls getFragment when routed here.
 */
package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.launcher.SearchFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public final class LauncherScreen extends SupportAppScreen {

    /**
     * Builds a fresh app.launcher SearchFragment on every call.
     */
    @Override
    public Fragment getFragment() {
        return SearchFragment.Companion.newInstance();
    }

}
