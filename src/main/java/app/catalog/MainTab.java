/*
 * Lists four main tabs as plain constants with no attached data.
 */
package app.catalog;

public enum MainTab {
    SEARCH,
    HOME,
    HISTORY,
    FAVORITES
}
