package app.player.ui;

import app.pelnodex.features.main.ui.player.PelnoDexPlayer;

import f.d.a.a.h_2;

/**
 * Only the two-argument a acts on the player; both other callbacks ignore their input.
 */
public final class PlayerSeekListener implements h_2.a_2 {
    public final PelnoDexPlayer player;

    @Override
    public void a(h_2 h_2Var, int i, boolean z) {
    }

    @Override
    public void b(h_2 h_2Var, int i) {
    }

    public PlayerSeekListener(PelnoDexPlayer pelnoDexPlayer) {
        this.player = pelnoDexPlayer;
    }

    /** Seeks to the chosen position and resumes playback. */
    @Override
    public void a(h_2 h_2Var, int i) {
        // The int position is widened to long, and seeking happens before playback resumes.
        this.player.getPlayer().a((long) i);
        this.player.getPlayer().a(true);
    }
}
