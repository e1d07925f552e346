// Stand-in for PreviewSeekBar 2.x's com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
// (the library is not served): a plain ExoPlayer DefaultTimeBar that the player drives as usual
// (it is the controller's exo_progress), with the members the app calls. It shows no preview
// thumbnail: the attached preview frame stays hidden. Scrubbing is passed on to the
// OnPreviewChangeListeners (start, move, stop) and to the PreviewLoader (move).
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.PreviewView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

import java.util.ArrayList;
import java.util.List;

public class PreviewTimeBar extends DefaultTimeBar implements PreviewView, TimeBar.OnScrubListener {
    private final List<OnPreviewChangeListener> listeners = new ArrayList<>();
    private PreviewLoader previewLoader;
    private long duration;

    public PreviewTimeBar(Context context) {
        this(context, null);
    }

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addListener(this);
    }

    @Override
    public void setPreviewLoader(PreviewLoader previewLoader) {
        this.previewLoader = previewLoader;
    }

    @Override
    public void addOnPreviewChangeListener(OnPreviewChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Hides the frame that would hold the preview, as no preview is shown. */
    public void attachPreviewFrameLayout(FrameLayout frameLayout) {
        if (frameLayout != null) {
            frameLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        this.duration = duration;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        for (OnPreviewChangeListener listener : new ArrayList<>(listeners)) {
            listener.onStartPreview(this, (int) position);
        }
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        for (OnPreviewChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPreview(this, (int) position, true);
        }
        if (previewLoader != null) {
            previewLoader.loadPreview(position, duration);
        }
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        for (OnPreviewChangeListener listener : new ArrayList<>(listeners)) {
            listener.onStopPreview(this, (int) position);
        }
    }
}
