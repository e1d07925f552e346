/*
 * Screen with no arguments whose getFragment calls LoginFragment.factory.create, so navigating to
 * it shows the fragment from the login feature.
 */
package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.login.ui.LoginFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public final class NewsScreen extends SupportAppScreen {

    @Override
    public Fragment getFragment() {
        return LoginFragment.factory.create();
    }

}
