// Stand-in for Cicerone 5's ru.terrakok.cicerone.commands.Back (the library is not served): leaves
// the current screen.
package ru.terrakok.cicerone.commands;

public class Back implements Command {
}
