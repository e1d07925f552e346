/*
 * Loads a preview frame into the player's imageView with Glide, using the HD or standard URL of
 * the series at the playlist's startPosition.
 */
package app.pelnodex.features.feed.ui.player

import android.widget.ImageView

import app.pelnodex.R

import com.bumptech.glide.c_2
import com.github.rubensousa.previewseekbar.e_2

class ThumbnailPreviewLoader(val player: PelnoDexPlayer) : e_2 {
    override fun a(currentPosition: Long) {
        player.player.a(false)
        val url =
            PelnoDexPlayer.getPlaylist(player)?.let {
                if (it.isHd)
                    it.series[it.startPosition].hd
                else {
                    it.series[it.startPosition].std
                }
            }

        // With no playlist, url is null and still goes to the load. currentPosition is multiplied
        // by 1000 before it is passed on, so 5000 becomes 5000000.
        c_2.a(player.findViewById<ImageView>(R.id.imageView)).a(url)
            .a(
                com.bumptech.glide.g.e_2().a(
                    currentPosition * 1000
                )
            ).a(player.findViewById<ImageView>(R.id.imageView))
    }

}
