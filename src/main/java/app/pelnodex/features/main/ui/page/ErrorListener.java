/*
 * Callback for paged sources with two independent reports, each left to the implementer to show.
 */
package app.pelnodex.features.main.ui.page;

/**
 * What a paged data source reports besides its pages: a failed load, and the title to show
 * above the list (empty when there is something to show).
 */
public interface ErrorListener {
    void onError(Throwable throwable);

    void onErrorSetTitle(String title);
}
