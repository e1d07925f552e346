// Stand-in for Cicerone 5's ru.terrakok.cicerone.CommandBuffer (the library is not served): the
// NavigatorHolder behind a router. Commands sent while no navigator is attached wait in
// pendingCommands and are applied, in order, once one is attached. The two fields are public
// because the app's MainActivity attaches, detaches and replays through them directly.
package ru.terrakok.cicerone;

import java.util.LinkedList;
import java.util.Queue;

import ru.terrakok.cicerone.commands.Command;

public class CommandBuffer implements NavigatorHolder {
    public Navigator navigator;
    public final Queue<Command[]> pendingCommands = new LinkedList<>();

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (this.navigator != null && !pendingCommands.isEmpty()) {
            this.navigator.applyCommands(pendingCommands.poll());
        }
    }

    @Override
    public void removeNavigator() {
        this.navigator = null;
    }

    /** Applies the batch now if a navigator is attached, otherwise keeps it for later. */
    public void executeCommands(Command[] commands) {
        if (navigator != null) {
            navigator.applyCommands(commands);
        } else {
            pendingCommands.add(commands);
        }
    }
}
