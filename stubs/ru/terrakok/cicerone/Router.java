// Stand-in for Cicerone 5's ru.terrakok.cicerone.Router (the library is not served), with the
// calls the app makes.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class Router extends BaseRouter {
    public Router() {
    }

    /** Opens the screen on top of the current one. */
    public void navigateTo(Screen screen) {
        executeCommands(new Forward(screen));
    }

    /** Clears the stack and shows the screen as the only one. */
    public void newRootScreen(Screen screen) {
        executeCommands(new BackTo(null), new Replace(screen));
    }

    /** Shows the screen in place of the current one. */
    public void replaceScreen(Screen screen) {
        executeCommands(new Replace(screen));
    }

    /** Goes back to the screen if it is in the stack, else to the root (null: to the root). */
    public void backTo(Screen screen) {
        executeCommands(new BackTo(screen));
    }

    /** Leaves the current screen; at the root this finishes the activity. */
    public void exit() {
        executeCommands(new Back());
    }
}
