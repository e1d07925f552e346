/*
 * Relays the preview time bar's scrub callbacks to the player; only the one-argument a(progress)
 * does anything, and the others are empty.
 */
package app.pelnodex.features.feed.ui.player

import com.github.rubensousa.previewseekbar.f_2

class PreviewScrubListener(val player: PelnoDexPlayer) : f_2.a_2 {
    override fun a() {
    }

    // Seeks to the chosen position and resumes playback
    override fun a(progress: Int) {
        player.player.a(progress.toLong())
        player.player.a(true)
    }

    override fun a(previewView: f_2?, progress: Int, fromUser: Boolean) {
    }

}
