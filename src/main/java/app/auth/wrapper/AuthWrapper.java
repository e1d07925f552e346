package app.auth.wrapper;

import ru.terrakok.cicerone.Router;

/**
 * Adds no members of its own; all behaviour comes from Router.
 */
public final class AuthWrapper extends Router {}
