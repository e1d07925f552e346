/*
 * A FrameLayout video view that wraps a SimpleExoPlayer and moves between fullscreen, a draggable
 * mini window and hidden. setupPlayer must run first to attach the player and its listener, and
 * both data source factories must be assigned before show() is called. show() builds one
 * concatenated source from the playlist's series. It seeks to the saved or requested position,
 * lays the view out for the current mode, and starts a once-a-second loop that reports the series
 * and position to the event listener. hide, release and state saving each report the position
 * before they stop that loop, and restoring state replays show().
 */
package app.pelnodex.features.main.ui.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.PopupWindowCompat
import app.pelnodex.R
import app.pelnodex.features.main.models.Playlist
import app.common.FullscreenUtils
import app.common.PlayerEventAdapter
import app.common.ViewExtensions
import app.catalog.request.HistoryRequest
import app.main.viewmodel.PlayerSeriesListener
import app.player.PlayerFactory
import app.player.ui.PlayerListener
import app.player.ui.PlayerSeekListener
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import java.io.File
import java.util.Collections

class PelnoDexPlayer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Used by show() for any series with a stdDownload path. It is lateinit, so it must be set
     * before the first show().
     */
    lateinit var dataSourceFactoryFile: DefaultDataSourceFactory
    /**
     * Used by show() for streamed series, whose URL is picked by playlist.isHd.
     */
    lateinit var dataSourceFactory: DefaultHttpDataSourceFactory
    /**
     * Assigned only by setupPlayer. Every other method reads it, so setupPlayer must run before
     * show, hide, release or state saving.
     */
    lateinit var player: SimpleExoPlayer
    /**
     * Every use casts this to PlayerSeriesListener, so the listener given to setOnEventPlayer must
     * also implement that type.
     */
    private var eventListener: PlayerEventListener? = null
    /**
     * Invoked at the end of hide() and enterMiniMode(), but not by enterFullscreen().
     */
    var changeView: (() -> Unit)? = null

    fun setOnEventPlayer(event: PlayerEventListener) {
        this.eventListener = event
    }

    init {
        View.inflate(context, R.layout.player_layout, this)
    }

    /**
     * Starts as HIDE. show() keeps the mini layout only when the mode is already MINI, so a first
     * show() from HIDE always opens fullscreen.
     */
    private var playerMode = PlayerMode.HIDE
    /**
     * Non-null only from show() or a restore until hide(). The progress loop and the track
     * listener do nothing while it is null.
     */
    private var playlist: Playlist? = null
    fun isFullscreen() = playerMode == PlayerMode.FULLSCREEN
    /**
     * Registers one adapter that keeps the playlist index in step with the playing window, shows
     * playback errors, and ties keep-screen-on and show-when-locked window flags to playWhenReady.
     */
    fun setupPlayer(player: SimpleExoPlayer) {
        this.player = player
        val eventAdapter = object : PlayerEventAdapter() {
            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
                // The flag is set while state is saved and cleared after the restore's show()
                // returns. Track changes in that span do not overwrite currentIndex.
                if (ignoreTrackUpdates) {//Ignore next update
                    return
                }
                playlist?.apply {
                    // show() adds one source per series in order, so window i is series i. When
                    // playback moves to the next window, copying the index keeps seriesName()
                    // matching the series that is playing.
                    this.currentIndex = this@PelnoDexPlayer.player.currentWindowIndex
                    findViewById<TextView>(R.id.tvSeriesTitle).text = seriesName()
                    eventListener?.let {
                        (it as PlayerSeriesListener).onSeriesSelected(anime.id, seriesName(), this@PelnoDexPlayer.player.currentPosition)
                    }
                }

            }

            override fun onPlayerError(error: ExoPlaybackException) {
                error?.printStackTrace()
                Toast.makeText(context, error.toString(), 1).show()
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // The flags follow playWhenReady only, not playbackState, so a buffering or ended
                // player that still wants to play keeps the screen on.
                if (playWhenReady) {
                    (context as Activity).window.apply {
                        addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                        addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                } else {
                    (context as Activity).window.apply {
                        clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                        clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
            }
        }
        // Register the listener with the player
        player.addListener(eventAdapter)
    }

    /**
     * Reports the last position while playlist is still set, then clears playlist. Once it is
     * null, any pending run of the progress loop stops re-posting itself.
     */
    fun hide() {
        (context as app.pelnodex.core.MainActivity).publishPage(1)
        playlist?.apply {
            eventListener?.let {
                (it as PlayerSeriesListener).onSeriesSelected(anime.id, seriesName(), player.currentPosition)
            }
        }
        removeCallbacks(progressRunnable)
        eventListener?.let {
            (it as PlayerSeriesListener).callback.onPlayerHidden()
        }
        playerMode = PlayerMode.HIDE
        ViewExtensions.setVisible(this, false)
        FullscreenUtils.setFullScreen(context as Activity, false)
        playlist = null
        changeView?.invoke()
    }

    /**
     * Reports the current series and position once a second while a playlist is shown.
     */
    private val progressRunnable = object : Runnable {
        // This runnable, for re-posting itself from inside playlist?.apply (where this is the
        // playlist); the property cannot be read inside its own initializer.
        private val self: Runnable get() = this

        override fun run() {
            playlist?.apply {
                eventListener?.let {
                    (it as PlayerSeriesListener).onSeriesSelected(this.anime.id, this.seriesName(), player.currentPosition)
                }
                // It re-posts only inside playlist?.apply, so the loop ends on its own once
                // playlist becomes null.
                postDelayed(self, 1000)
            }
        }
    }

    /**
     * The default position of 0 lets a stored history time win (see the seek below). The default
     * playWhenReady starts playback at once.
     */
    fun show(playlist: Playlist, playWhenReady: Boolean = true, position: Long = 0L) {
        Log.d("LOGS", "show")
        alpha = 1f
        this.setOnClickListener(PlayerClickListener(0, this))
        this.findViewById<ImageButton>(R.id.btnCloseFull).setOnClickListener(PlayerClickListener(1, this))
        this.findViewById<ImageButton>(R.id.btnSettings).setOnClickListener {
            // A quality change sets isHd and calls show() again with the current play state and
            // position. That rebuilds every source with the new URLs.
            settingsPopup.showAt(it, object : SettingsPopup.QualityListener {
                override fun onQualityChanged(isHd: Boolean) {
                    playlist.isHd = isHd
                    show(this@PelnoDexPlayer.playlist!!, player.playWhenReady, player.currentPosition)
                }
            })
        }
        findViewById<TextView>(R.id.tvSeriesTitle).let {
            it.text = playlist.seriesName()
        }
        findViewById<TextView>(R.id.tvTitle).let {
            it.text = playlist.anime.title
        }
        val concatenatedSource = ConcatenatingMediaSource()
        val videoSources = ArrayList<MediaSource>()
        (0 until playlist.series.size).forEach {
            // A downloaded file takes priority over the isHd choice.
            if (playlist.series[it].stdDownload != null) {
                Uri.fromFile(File(playlist.series[it].stdDownload)).let {
                    videoSources.add(PlayerFactory.createMediaSource2(dataSourceFactoryFile, it))
                }
            } else {
                Uri.parse(if (playlist.isHd)
                    (playlist.series[it].hd) else
                    (playlist.series[it].std)).let {
                    videoSources.add(PlayerFactory.createMediaSource2(dataSourceFactory, it))
                }
            }
        }
        concatenatedSource.addMediaSources(videoSources)

        // The history entry is matched by series name for the series at currentIndex.
        val series = playlist.series[playlist.currentIndex]
        val historyDb = playlist.history?.find { it.series == series.name }
        findViewById<PlayerView>(R.id.playerView).player = player
        // Prepare the player with the new source, keeping the position
        player.prepare(concatenatedSource, false, true)
        // Unset time: start at the default position of the window
        player.seekTo(playlist.currentIndex, C.TIME_UNSET)
        // The later of the two positions wins. For example, history time 120000 with position 0
        // seeks to 120000 in the current window, while position 300000 with history time 120000
        // seeks to 300000.
        if (historyDb != null && position < historyDb.time) {
            player.seekTo(historyDb.time)
        } else {
            player.seekTo(player.currentWindowIndex, position)
        }
        // When the controller hides, any open settings popup closes with it.
        findViewById<PlayerView>(R.id.playerView).setControllerVisibilityListener { visibility ->
            if (visibility == View.GONE) {
                settingsPopup.dismiss()
            }
        }
        this.playlist = playlist
        // Progress is reported every second from here on; showing again restarts the one loop.
        removeCallbacks(progressRunnable)
        postDelayed(progressRunnable, 1000)
        findViewById<PreviewTimeBar>(R.id.exo_progress).setPreviewLoader(PlayerListener(this))
        findViewById<PreviewTimeBar>(R.id.exo_progress).addOnPreviewChangeListener(PlayerSeekListener(this))
        findViewById<PreviewTimeBar>(R.id.exo_progress).attachPreviewFrameLayout(findViewById<FrameLayout>(R.id.previewFrameLayout))
        // Applies the layout for the mode already held. A restore sets playerMode before calling
        // show, so a restored mini player stays mini.
        if (playerMode == PlayerMode.MINI) {
            enterMiniMode()
        } else {
            enterFullscreen()
        }
        eventListener?.let {
            // The id passed is the anime id plus the series name's hash code. For example, id 10
            // and hash 5 give 15. The requested position is sent, not the history time.
            val hid = playlist.anime.id + playlist.seriesName().hashCode()
            (it as PlayerSeriesListener).callback.saveHistory(HistoryRequest(hid, playlist.anime.id, playlist.seriesName(), position))
        }
        // The play state is applied last, after the source, seek and layout are set.
        player.setPlayWhenReady(playWhenReady)
    }

    /**
     * Re-applies system fullscreen only while in FULLSCREEN mode. It does nothing in MINI or HIDE.
     */
    fun restoreFullscreen() {
        if (playerMode == PlayerMode.FULLSCREEN) {
            FullscreenUtils.setFullScreen(context as Activity, true)
        }
    }

    fun enterFullscreen() {
        // Clears any sideways offset left from a mini-player drag.
        translationX = 0f
        playerMode = PlayerMode.FULLSCREEN
        FullscreenUtils.setFullScreen((context as Activity), true)
        (context as app.pelnodex.core.MainActivity).publishPage(0)
        ViewExtensions.setVisible(this, true)
        (layoutParams as ConstraintLayout.LayoutParams).run {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            setMargins(0, 0, 0, 0)
        }
        findViewById<PlayerView>(R.id.playerView).useController = true
        postInvalidate()
        requestLayout()
    }

    /**
     * Reports the final position and stops the loop before the player is stopped and released.
     * After this the player instance cannot be used again.
     */
    fun release() {
        playlist?.apply {
            eventListener?.let {
                (it as PlayerSeriesListener).onSeriesSelected(anime.id, seriesName(), player.currentPosition)
            }
        }
        removeCallbacks(progressRunnable)
        player.setPlayWhenReady(false)
        // Stop the player and reset its state
        player.stop(true)
        // Release the player's resources
        player.release()
    }

    fun enterMiniMode() {
        (context as app.pelnodex.core.MainActivity).publishPage(1)
        FullscreenUtils.setFullScreen((context as Activity), false)
        playerMode = PlayerMode.MINI
        ViewExtensions.setVisible(this, true)
        (layoutParams as ConstraintLayout.LayoutParams).run {
            height = resources.getDimensionPixelSize(R.dimen.miniplayer_height)
            width = resources.getDimensionPixelSize(R.dimen.miniplayer_width)
            bottomMargin = resources.getDimensionPixelSize(R.dimen.miniplayer_margin)
            rightMargin = resources.getDimensionPixelSize(R.dimen.miniplayer_margin)
        }
        // With the controller off, taps on the mini window reach onTouchEvent instead of the
        // playback controls.
        findViewById<PlayerView>(R.id.playerView).useController = false
        postInvalidate()
        requestLayout()
        changeView?.invoke()
    }

    /**
     * In mini mode every touch is taken from child views such as the PlayerView, so onTouchEvent
     * handles taps and drags.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (playerMode == PlayerMode.MINI) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Restores mode and playlist, then replays show() with the saved play state and position. That
     * restarts the progress loop and re-lays out the view.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        this.playerMode = state.mode
        this.playlist = state.playlist
        playlist?.apply {
            show(this, state.playWhenReady, state.position)
        }
        this.ignoreTrackUpdates = false
        super.onRestoreInstanceState(state.superState)
    }

    /**
     * Stays true from a state save until the next restore has finished calling show.
     */
    private var ignoreTrackUpdates = false
    private val settingsPopup = SettingsPopup(context)
    /**
     * Pauses the player. It also writes the current window index into the playlist before the
     * playlist is parceled, so a restore resumes the same series.
     */
    override fun onSaveInstanceState(): Parcelable {
        // The progress loop stops here. Restoring through show() starts it again.
        removeCallbacks(progressRunnable)
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.mode = playerMode
        playlist?.apply {
            this.currentIndex = this@PelnoDexPlayer.player.currentWindowIndex
            savedState.position = player.currentPosition
            savedState.playWhenReady = player.playWhenReady
            ignoreTrackUpdates = true
        }
        savedState.playlist = playlist
        player.setPlayWhenReady(false)
        return savedState
    }

    /**
     * X coordinates of the press and the latest move in the mini window. They start at -1 until
     * the first ACTION_DOWN.
     */
    private var touchDownX = -1f
    private var touchX = -1f
    /**
     * The slop is in pixels. It separates a tap from a drag, and twice its value is the swipe
     * distance that dismisses the mini player.
     */
    private val touchSlop = resources.getDimensionPixelSize(R.dimen.touch_slop)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Taps and drags are handled only in mini mode. Other modes fall through to the default
        // handling.
        if (playerMode == PlayerMode.MINI && event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchDownX = event.x
                return true
            } else if (event.action == MotionEvent.ACTION_UP) {
                touchX = event.x
                (touchDownX - touchX).run {
                    // A press that moved less than the slop and has not been faded by a drag
                    // counts as a click, which the click listener turns into fullscreen.
                    if (Math.abs(this) < touchSlop && alpha == 1f) {
                        performClick()
                    } else if (Math.abs(translationX) > touchSlop * 2) {
                        hide()
                    } else {
                        translationX = 0f
                        alpha = 1f
                    }
                }
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                touchX = event.x
                val distance = touchDownX - touchX
                // Dragging the mini player sideways pauses it and fades it out
                if (Math.abs(distance) > touchSlop) {
                    if (player.playWhenReady) {
                        player.setPlayWhenReady(false)
                    }
                    val newTranslation: Float
                    if (distance > 0) {
                        // A positive distance means the finger moved left of the press point. The
                        // view shifts left by the distance past the slop. For example, a slop of
                        // 10 and a distance of 50 move it 40 pixels further left.
                        newTranslation = translationX - (distance - touchSlop)
                        if (newTranslation > translationX) {
                            return false
                        }
                    } else {
                        newTranslation = translationX + -(distance + touchSlop)
                        if (newTranslation < translationX) {
                            return false
                        }
                    }
                    translationX = newTranslation
                    // This works out to 1 - |translationX| / (width / 3). With width 900, a
                    // translation of -150 gives alpha 0.5, and 300 gives 0.
                    alpha = 1 - Math.abs(translationX) / (width / 3 * 0.01f) / 100
                    return false
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Fields are read in the same order writeToParcel writes them: mode, playlist, position, then
     * playWhenReady.
     */
    internal class SavedState : BaseSavedState {
        var mode: PlayerMode = PlayerMode.HIDE
        var playlist: Playlist? = null
        var position = 0L
        var playWhenReady = true
        internal constructor(state: Parcelable) : super(state)
        internal constructor(parcel: Parcel) : super(parcel) {
            // The mode is stored by enum name, so renaming a constant breaks reading state saved
            // under the old name.
            mode = PlayerMode.valueOf(parcel.readString()!!)
            playlist = parcel.readParcelable(Playlist::class.java.classLoader)
            position = parcel.readLong()
            // The boolean is stored as an int, with 1 for true and 0 for false.
            playWhenReady = parcel.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(mode.name)
            out.writeParcelable(playlist, 0)
            out.writeLong(position)
            out.writeInt(if (playWhenReady) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(parcel: Parcel): SavedState? {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    private class SettingsPopup(context: Context) : PopupWindow(context, null, 2131755234) {
        interface QualityListener {
            fun onQualityChanged(isHd: Boolean)
        }

        init {
            View.inflate(context, R.layout.view_popup_settings, null).let {
                contentView = it
            }
            // Before Lollipop the popup is given explicit wrap-content sizes. From Lollipop on it
            // gets an elevation instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Outside-touchable together with focusable lets a tap outside the popup dismiss it.
            isOutsideTouchable = true
            isFocusable = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                elevation = context.resources.getDimension(R.dimen.popup_elevation)
            }
        }

        fun showAt(view: View, onClick: QualityListener) {
            val context = view.context
            val margin = context.resources.getDimensionPixelSize(R.dimen.touch_slop)
            // Places the popup at the end-bottom, offset by the touch_slop margin. On Lollipop and
            // later the vertical offset also adds the anchor's height.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) PopupWindowCompat.showAsDropDown(this, view, margin, margin, Gravity.END or Gravity.BOTTOM)
            else showAtLocation(view, Gravity.END or Gravity.BOTTOM, margin, view.height + margin)

            // The listener is replaced on each showAt. Any toggle reports the new HD state and
            // closes the popup.
            contentView.findViewById<Switch>(R.id.btnHD).setOnCheckedChangeListener { _, isHD ->
                onClick.onQualityChanged(isHD)
                dismiss()
            }
        }
    }

    enum class PlayerMode {FULLSCREEN, MINI, HIDE }

    /**
     * Action 0 is the tap on the whole player and only enlarges it from mini mode. Action 1 is the
     * close-fullscreen button and always drops to mini mode.
     */
    class PlayerClickListener(val action: Int, val target: PelnoDexPlayer) : View.OnClickListener {
        override fun onClick(v: View) {
            when (action) {
                0 -> {
                    target.takeIf { it.playerMode == PlayerMode.MINI }?.let {
                        FullscreenUtils.setFullScreen((it.context as Activity), true)
                        target.enterFullscreen()
                    }
                }
                1 -> {
                    FullscreenUtils.setFullScreen((target.context as Activity), false)
                    target.enterMiniMode()
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * An empty marker type. Every use of the listener casts it to PlayerSeriesListener.
     */
    interface PlayerEventListener
}
