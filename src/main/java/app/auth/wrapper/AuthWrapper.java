package app.auth.wrapper;

import n.a.a.f_2;

/**
 * Adds no members of its own; all behaviour comes from f_2.
 */
public final class AuthWrapper extends f_2 {}
