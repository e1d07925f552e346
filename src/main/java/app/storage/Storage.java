package app.storage;

/**
 * Marks the app's key-value storage.
 */
public interface Storage {
}
