// Stand-in for Cicerone 5's ru.terrakok.cicerone.Navigator (the library is not served): carries out
// a batch of navigation commands.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {
    void applyCommands(Command[] commands);
}
