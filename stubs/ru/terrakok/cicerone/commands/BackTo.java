// Stand-in for Cicerone 5's ru.terrakok.cicerone.commands.BackTo (the library is not served): goes
// back to the screen (null: to the root).
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

public class BackTo implements Command {
    private final Screen screen;

    public BackTo(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
