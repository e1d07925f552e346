/*
 * Cicerone screen key for downloads: navigating to it makes the navigator call getFragment for the
 * DownloadFragment it then shows.
 */
package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.main.ui.download.DownloadFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public final class DownloadsScreen extends SupportAppScreen {

    /**
     * Builds a fresh DownloadFragment on every call; nothing is cached.
     */
    @Override
    public Fragment getFragment() {
        return DownloadFragment.Companion.newInstance();
    }

}
