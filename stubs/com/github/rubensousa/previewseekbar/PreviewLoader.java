// Stand-in for PreviewSeekBar 2.x's com.github.rubensousa.previewseekbar.PreviewLoader (the library
// is not served). The stand-in time bar shows no preview, so loading one is optional: the app's
// loader (app.player.ui.PlayerListener) implements nothing.
package com.github.rubensousa.previewseekbar;

public interface PreviewLoader {
    /** Called while the user scrubs, with the scrub position and the duration, both in ms. */
    default void loadPreview(long currentPosition, long max) {
    }
}
