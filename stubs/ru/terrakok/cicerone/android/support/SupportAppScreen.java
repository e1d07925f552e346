// Stand-in for Cicerone 5's ru.terrakok.cicerone.android.support.SupportAppScreen (the library is
// not served): a screen shown as an androidx Fragment, or started as an activity when it gives an
// Intent. Its key is its class name (see Screen).
package ru.terrakok.cicerone.android.support;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.terrakok.cicerone.Screen;

public abstract class SupportAppScreen extends Screen {
    /** A new fragment for this screen; null when the screen is an activity. */
    public Fragment getFragment() {
        return null;
    }

    /** The intent that starts this screen's activity; null when the screen is a fragment. */
    public Intent getActivityIntent(Context context) {
        return null;
    }
}
