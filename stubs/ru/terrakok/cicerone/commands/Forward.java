// Stand-in for Cicerone 5's ru.terrakok.cicerone.commands.Forward (the library is not served):
// opens the screen on top of the current one.
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

public class Forward implements Command {
    private final Screen screen;

    public Forward(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
