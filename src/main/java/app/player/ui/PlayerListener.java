package app.player.ui;

import app.pelnodex.features.main.ui.player.PelnoDexPlayer;

import f.d.a.a.g;

/**
 * Only keeps the player reference; it declares no methods of its own.
 */
public final class PlayerListener implements g {
    public final PelnoDexPlayer player;

    public PlayerListener(PelnoDexPlayer pelnoDexPlayer) {
        this.player = pelnoDexPlayer;
    }
}
