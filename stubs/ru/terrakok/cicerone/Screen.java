// Stand-in for Cicerone 5's ru.terrakok.cicerone.Screen (the library is not served): a navigation
// target identified by a key, by default its class name.
package ru.terrakok.cicerone;

public abstract class Screen {
    protected String screenKey;

    protected Screen() {
        String name = getClass().getCanonicalName();
        // The library keeps getCanonicalName(), which is null for anonymous classes; this falls
        // back to getName().
        screenKey = name != null ? name : getClass().getName();
    }

    public String getScreenKey() {
        return screenKey;
    }
}
