package app.player.ui;

import app.pelnodex.features.main.ui.player.PelnoDexPlayer;

import com.github.rubensousa.previewseekbar.PreviewView;

/**
 * Only onStopPreview acts on the player; both other callbacks ignore their input.
 */
public final class PlayerSeekListener implements PreviewView.OnPreviewChangeListener {
    public final PelnoDexPlayer player;

    @Override
    public void onPreview(PreviewView previewView, int progress, boolean fromUser) {
    }

    @Override
    public void onStartPreview(PreviewView previewView, int progress) {
    }

    public PlayerSeekListener(PelnoDexPlayer pelnoDexPlayer) {
        this.player = pelnoDexPlayer;
    }

    /** Seeks to the chosen position and resumes playback. */
    @Override
    public void onStopPreview(PreviewView previewView, int progress) {
        // The int position is widened to long, and seeking happens before playback resumes.
        this.player.getPlayer().seekTo(progress);
        this.player.getPlayer().setPlayWhenReady(true);
    }
}
