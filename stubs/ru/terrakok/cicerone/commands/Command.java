// Stand-in for Cicerone 5's ru.terrakok.cicerone.commands.Command (the library is not served): one
// navigation step.
package ru.terrakok.cicerone.commands;

public interface Command {
}
