package app.auth.contract;

/**
 * Marker interface with no members; it declares nothing for implementers to provide.
 */
public interface AuthContract {}
