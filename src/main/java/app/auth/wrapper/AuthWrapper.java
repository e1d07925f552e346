package app.auth.wrapper;

import ru.terrakok.cicerone.Router;

/**
 * Adds no members of its own; all behaviour comes from f_2.
 */
public final class AuthWrapper extends Router {}
