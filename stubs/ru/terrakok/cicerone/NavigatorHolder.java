// Stand-in for Cicerone 5's ru.terrakok.cicerone.NavigatorHolder (the library is not served): where
// the screen that can navigate attaches and detaches its navigator.
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
