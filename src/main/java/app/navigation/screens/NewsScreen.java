package app.navigation.screens;

import androidx.fragment.app.Fragment;

import app.pelnodex.features.login.ui.LoginFragment;

import n.a.a.h.a.b;

public final class NewsScreen extends b {

    /**
     * Builds a LoginFragment through its factory on every call.
     */
    @Override
    public Fragment b() {
        return LoginFragment.factory.create();
    }

}
