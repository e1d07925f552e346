/*
 * Implements PreviewLoader by storing the player it was given and adding nothing else.
 */
package app.player.ui;

import app.pelnodex.features.main.ui.player.PelnoDexPlayer;

import com.github.rubensousa.previewseekbar.PreviewLoader;

public final class PlayerListener implements PreviewLoader {
    public final PelnoDexPlayer player;

    public PlayerListener(PelnoDexPlayer pelnoDexPlayer) {
        this.player = pelnoDexPlayer;
    }
}
