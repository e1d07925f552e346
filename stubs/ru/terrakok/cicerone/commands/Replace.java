// Stand-in for Cicerone 5's ru.terrakok.cicerone.commands.Replace (the library is not served): puts
// the screen in place of the current one.
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

public class Replace implements Command {
    private final Screen screen;

    public Replace(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
