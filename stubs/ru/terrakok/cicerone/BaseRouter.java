// Stand-in for Cicerone 5's ru.terrakok.cicerone.BaseRouter (the library is not served): a router
// owns one CommandBuffer and sends its command batches into it.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public abstract class BaseRouter {
    private final CommandBuffer commandBuffer = new CommandBuffer();

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }

    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}
