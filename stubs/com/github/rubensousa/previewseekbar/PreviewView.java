// Stand-in for PreviewSeekBar 2.x's com.github.rubensousa.previewseekbar.PreviewView (the library is
// not served), with the members the app uses: a loader and listeners told when a scrub starts,
// moves and stops.
package com.github.rubensousa.previewseekbar;

public interface PreviewView {

    void setPreviewLoader(PreviewLoader previewLoader);

    void addOnPreviewChangeListener(OnPreviewChangeListener listener);

    /** Positions are the time bar's, in ms. */
    interface OnPreviewChangeListener {
        void onStartPreview(PreviewView previewView, int progress);

        void onStopPreview(PreviewView previewView, int progress);

        void onPreview(PreviewView previewView, int progress, boolean fromUser);
    }
}
