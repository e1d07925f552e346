/*
 * Reacts to player events for a PelnoDexPlayer. While playWhenReady is set, it keeps the host
 * Activity's screen on and shows the window over the lock screen, and it clears both flags
 * otherwise. On each timeline change it copies player.p() into the playlist's startPosition and
 * refreshes the series title.
 */
package app.pelnodex.features.feed.ui.player

import android.app.Activity
import android.view.WindowManager
import android.widget.TextView

import app.pelnodex.R
import app.pelnodex.utils.PlayerEventsAdapter

import com.google.android.exoplayer2.i

class PlaybackListener(val player: PelnoDexPlayer) : PlayerEventsAdapter() {
    override fun onPlayerError(error: i?) {
        error?.printStackTrace()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // The window flags follow playWhenReady alone, whatever playbackState is.
        if (playWhenReady) {
            (player.context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            (player.context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            (player.context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            (player.context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onTimelineChanged() {
        // This is skipped while saved state is pending, so the startPosition written by
        // onSaveInstanceState stays until the restore restarts playback.
        if (!PelnoDexPlayer.isStateSaved(player) && PelnoDexPlayer.getPlaylist(player) != null) {
            with(PelnoDexPlayer.getPlaylist(player)!!) {
                startPosition = player.player.p()
                player.findViewById<TextView>(R.id.tvSeriesTitle).text = getCurrentSeriesKey()
            }
        }
    }

}
