/*
 * Hosts the video player view and switches it between fullscreen, a small corner view and hidden,
 * changing its ConstraintLayout size and the Activity's fullscreen flag each time. startPlayback
 * builds one media source per series of a Playlist, picks a saved or requested start position,
 * wires the settings popup and preview time bar, then applies the current mode. While a playlist
 * is open, progressSaveTask reports the position to the OnPlayerEventListener every second.
 * Swiping the mini view aside reports progress, signals dismissal and clears the playlist.
 * onSaveInstanceState and onRestoreInstanceState carry mode, playlist and position across
 * recreation through SavedState, and hasSavedState tells the outside playback listeners to hold
 * off in between.
 */
package app.pelnodex.features.feed.ui.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.pelnodex.R
import app.pelnodex.features.feed.models.Playlist
import app.pelnodex.utils.FullscreenHelper

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
import com.google.android.exoplayer2.ag
import com.google.android.exoplayer2.f.a.e_2
import com.google.android.exoplayer2.source.i
import com.google.android.exoplayer2.ui.PlayerView

import kotlin.math.abs

import obralin.com.ua.core.utils.inflateLayout
import obralin.com.ua.core.utils.setVisible

class PelnoDexPlayer(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    enum class PlayerMode { FULLSCREEN, MINI, HIDE }

    /**
     * Must be assigned by the owner before startPlayback or onSaveInstanceState runs; reading a
     * lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var player: ag

    private val TAG = "ANIMEPLAYER"
    /**
     * Starts hidden; startPlayback uses mini mode only when this is already MINI, so the first
     * call always opens fullscreen.
     */
    private var mode = PlayerMode.HIDE
    private var playlist: Playlist? = null

    /**
     * Horizontal touch positions of the current gesture, relative to the view; -1 until the first
     * touch arrives.
     */
    private var touchDownX = -1f
    private var touchX = -1f
    /**
     * How far a finger must move before a drag counts as a swipe; twice this translation dismisses
     * the mini view.
     */
    private val touchSlop: Int = resources.getDimensionPixelSize(R.dimen._5sdp)
    /**
     * Created once per view and reused on every click of the settings button.
     */
    private val settingsPopup = SettingsPopup(context)

    /**
     * Invoked after entering mini mode and after a swipe dismissal, but not when entering
     * fullscreen.
     */
    var changeView: (() -> Unit)? = null
    /**
     * Must be set before startPlayback, which reads it to build the media source of each series.
     */
    lateinit var dataSourceFactory: e_2

    // Set while the state is saved; playback callbacks leave the playlist alone until it is restored
    private var hasSavedState = false

    /**
     * Optional; while it is unset, open, progress and dismiss events are simply dropped.
     */
    private var eventListener: OnPlayerEventListener? = null

    init {
        inflateLayout(this, R.layout.view_animevost_player, true)
    }


    fun setOnEventPlayer(event: OnPlayerEventListener) {
        this.eventListener = event
    }

    /**
     * Prepare player for specific fullscreen mode
     */
    private fun enterFullscreen() {
        // Clears any offset left by a partial swipe in mini mode, so the fullscreen view is not
        // shifted sideways.
        translationX = 0f
        mode = PlayerMode.FULLSCREEN
        // The hosting context must be an Activity, or this cast throws.
        FullscreenHelper.setFullscreen(context as Activity, true)
        setVisible(this, true)
        // The parent must be a ConstraintLayout, or the cast of layoutParams throws.
        with(layoutParams as ConstraintLayout.LayoutParams) {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            setMargins(0, 0, 0, 0)
        }

        // Player controls are on only in fullscreen; enterMiniMode turns them off again.
        findViewById<PlayerView>(R.id.playerView)!!.useController = true
        postInvalidate()
        requestLayout()
    }

    /**
     * Called by the close button and by startPlayback; it sets a fixed _120sdp by _67sdp size with
     * bottom and right margins of _10sdp.
     */
    fun enterMiniMode() {
        FullscreenHelper.setFullscreen(context as Activity, false)
        mode = PlayerMode.MINI
        setVisible(this, true)

        val lp = (layoutParams as ConstraintLayout.LayoutParams)
        lp.height = resources.getDimensionPixelSize(R.dimen._67sdp)
        lp.width = resources.getDimensionPixelSize(R.dimen._120sdp)
        lp.bottomMargin = resources.getDimensionPixelSize(R.dimen._10sdp)
        lp.rightMargin = resources.getDimensionPixelSize(R.dimen._10sdp)

        findViewById<PlayerView>(R.id.playerView)!!.useController = false
        postInvalidate()
        requestLayout()
        changeView?.invoke()
    }

    /**
     * Play specific [Playlist] with predefined state
     */
    fun startPlayback(playlist: Playlist, playWhenReady: Boolean = true, position: Long = 0L) {
        // Clears the fade that a swipe in mini mode may have left.
        alpha = 1f


        // In mini mode a tap, which onTouchEvent turns into performClick, expands the player to
        // fullscreen; in the other modes clicks do nothing.
        setOnClickListener {
            if (mode == PlayerMode.MINI) {
                FullscreenHelper.setFullscreen(context as Activity, true)
                enterFullscreen()
            }
        }
        // The close button returns to mini mode rather than ending playback.
        findViewById<ImageButton>(R.id.btnCloseFull)!!.setOnClickListener {
            FullscreenHelper.setFullscreen(context as Activity, false)
            enterMiniMode()
        }
        findViewById<ImageButton>(R.id.btnSettings)!!.setOnClickListener {
            // Stores the HD flag on the playlist and restarts playback, passing player.k() and
            // player.r() as the playWhenReady and position arguments.
            val hdListener = object : SettingsPopup.OnHdChangedListener {
                override fun onHdChanged(isHd: Boolean) {
                    playlist.isHd = isHd
                    startPlayback(this@PelnoDexPlayer.playlist!!, player.k(), player.r())
                }
            }

            // Placed relative to the bottom-end corner of the window, offset by _5sdp horizontally
            // and by the button height plus _5sdp vertically; for example, a 48 px button with
            // _5sdp at 8 px gives offsets 8 and 56.
            settingsPopup.showAtLocation(it,
                Gravity.BOTTOM.or(Gravity.END),
                with(it.context.resources.getDimensionPixelSize(R.dimen._5sdp)) {
                    this
                },
                with(it.context.resources.getDimensionPixelSize(R.dimen._5sdp)) {
                    it.height + this
                })

            // The switch listener is set again on each showing, and HdCheckListener closes the
            // popup as soon as the switch changes.
            val btnHd = settingsPopup.contentView.findViewById<Switch>(R.id.btnHD)
            btnHd.setOnCheckedChangeListener(HdCheckListener(settingsPopup, hdListener))
        }




        findViewById<TextView>(R.id.tvSeriesTitle)!!.text = playlist.getCurrentSeriesKey()
        findViewById<TextView>(R.id.tvTitle)!!.text = playlist.anime.title

        // Holds one child source per series entry, in playlist order, each with the HD or standard
        // URL that matches isHd when it is built; this is why an HD toggle rebuilds everything
        // through startPlayback.
        val mediaSource = com.google.android.exoplayer2.source.e_2()
        // Copied into a local that the Array initializer captures; this read throws if the
        // lateinit field was never set.
        val dataSourceFactory = dataSourceFactory

        mediaSource.a(
            Array(playlist.series.size, init = { index ->
                i.a_2(dataSourceFactory)
                    .a(com.google.android.exoplayer2.extractor.e_2())
                    .a(Uri.parse(if (playlist.isHd) playlist.series[index].hd else playlist.series[index].std))
            }).asList()
        )
        val history = playlist.getCurrentHistory()

        findViewById<PlayerView>(R.id.playerView)!!.player = player
        player.a(playWhenReady)
        player.a(mediaSource)
        player.a(playlist.startPosition)
        // Resumes from watch history when history is further along than the requested position:
        // with history at 90000, a position of 0 seeks to 90000, while 120000 seeks to 120000.
        // With no history the requested position is always used.
        if (history == null || position >= history.position)
            player.a(position)
        else {
            player.a(history.position)
        }

        // Closes the settings popup whenever the controls hide.
        findViewById<PlayerView>(R.id.playerView)!!.setControllerVisibilityListener {
            if (it == View.GONE) {
                settingsPopup.dismiss()
            }
        }
        // From here on progressSaveTask and the companion getters see the new playlist.
        this.playlist = playlist
        // Removing the task before scheduling keeps a single progress loop when startPlayback runs
        // again, for example after an HD toggle or a restore.
        removeCallbacks(progressSaveTask)
        scheduleProgressSave()

        // The preview loader, scrub listener and preview frame are attached again on every call,
        // each bound to this view.
        findViewById<PreviewTimeBar>(R.id.exo_progress)
            .setPreviewLoader(ThumbnailPreviewLoader(this))

        findViewById<PreviewTimeBar>(R.id.exo_progress)
            .a(PreviewScrubListener(this))

        findViewById<PreviewTimeBar>(R.id.exo_progress)
            .a(findViewById<FrameLayout>(R.id.previewFrameLayout))

        // Reapplies the current mode so the layout and fullscreen flag match it; after a restore
        // this is the saved mode.
        if (mode == PlayerMode.MINI) {
            enterMiniMode()
        } else {
            enterFullscreen()
        }
        // Fires on every startPlayback, including the restarts after an HD toggle or a restore.
        eventListener?.onOpened(
            this.playlist!!.anime.id,
            this.playlist!!.getCurrentSeriesKey(),
            position
        )
    }

    /**
     * The mode is restored before startPlayback so that its final branch reopens in the saved
     * mode. hasSavedState is cleared only after that call, so isStateSaved stays true throughout
     * it.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // State written by any other class goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        mode = state.mode
        playlist = state.playlist

        playlist?.let {

            startPlayback(it, state.playWhenReady, state.position)
        }
        hasSavedState = false
        super.onRestoreInstanceState(state.superState)
    }

    /**
     * Stops the progress loop, copies player.p() into the playlist's startPosition and stores
     * player.r() and player.k() as position and playWhenReady. hasSavedState is set only when a
     * playlist is open, and player.a(false) runs in every case.
     */
    override fun onSaveInstanceState(): Parcelable {
        removeCallbacks(progressSaveTask)
        val state = SavedState(super.onSaveInstanceState())
        state.mode = mode
        playlist?.let {
            it.startPosition = player.p()
            state.position = player.r()
            state.playWhenReady = player.k()
            hasSavedState = true
        }

        state.playlist = playlist
        player.a(false)
        return state
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only mini mode handles gestures here; the other modes and null events get the default
        // handling.
        if (mode != PlayerMode.MINI || event == null)
            return super.onTouchEvent(event)

        when (event.action) {
            // Returning true claims the gesture, so the MOVE and UP events that follow come here
            // too.
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                return true
            }

            MotionEvent.ACTION_UP -> {
                touchX = event.x

                val deltaX = touchDownX - touchX
                // A movement under touchSlop with no fade counts as a tap, which fires the click
                // listener and so expands the player to fullscreen.
                if (abs(deltaX) < touchSlop && alpha == 1f) {
                    performClick()
                } else if (abs(translationX) > touchSlop * 2) { // Swiped far enough aside: close the player
                    playlist?.let {
                        eventListener?.onProgress(
                            it.anime.id,
                            it.getCurrentSeriesKey(),
                            player.r()
                        )
                    }
                    removeCallbacks(progressSaveTask)
                    eventListener?.onDismissed()
                    mode = PlayerMode.HIDE
                    setVisible(this, false)
                    FullscreenHelper.setFullscreen(context as Activity, false)
                    // After this getPlaylist returns null, so PlaybackListener stops updating the
                    // playlist.
                    playlist = null
                    changeView?.invoke()
                } else {
                    alpha = 1f
                    translationX = 0f
                }
            }

            MotionEvent.ACTION_MOVE -> {
                touchX = event.x
                val deltaX = touchDownX - touchX
                // Below touchSlop the move gets the default handling. Beyond it the view slides by
                // the distance past the slop: with touchSlop 10, a 50 px leftward drag shifts
                // translationX by -40.
                if (abs(deltaX) > touchSlop) {
                    if (player.k())
                        player.a(false)
                    if (deltaX > 0) {
                        val x = translationX - (deltaX - touchSlop)
                        if (x > translationX)
                            return false
                        translationX = x

                    } else {
                        val x = translationX + (-deltaX - touchSlop)
                        if (x < translationX)
                            return false
                        translationX = x
                    }

                    // Fades out as the view slides a third of its width aside
                    val alpha = 1.0f - abs(translationX) / (width / 3 * 0.01f) / 100
                    this.alpha = alpha
                    return false
                } else
                    return super.onTouchEvent(event)
            }
        }

        return super.onTouchEvent(event)
    }

    // Read access for the playback listeners outside this class
    companion object {
        @JvmStatic
        fun isStateSaved(player: PelnoDexPlayer): Boolean = player.hasSavedState

        @JvmStatic
        fun getPlaylist(player: PelnoDexPlayer): Playlist? = player.playlist
    }

    /**
     * Inflates view_settings as its content and closes on touches outside it; elevation is applied
     * only on API 21 and later.
     */
    class SettingsPopup(context: Context) : PopupWindow(context, null, R.style.PopupStyle) {
        interface OnHdChangedListener {
            fun onHdChanged(isHd: Boolean)
        }

        init {
            contentView = LayoutInflater.from(context).inflate(R.layout.view_settings, null, false)
            isOutsideTouchable = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                elevation = context.resources.getDimension(R.dimen._2sdp)
            }
        }


    }

    // Reports the playback position every second while a playlist is open
    private val progressSaveTask = Runnable {
        // The task posts itself again only while a playlist is set, so a null playlist ends the
        // loop at its next run.
        playlist?.let {
            eventListener?.onProgress(it.anime.id, it.getCurrentSeriesKey(), player.r())
            scheduleProgressSave()
        }
    }

    /**
     * Each call posts a single run 1000 ms later on the view's message queue.
     */
    private fun scheduleProgressSave() {
        postDelayed(progressSaveTask, 1000)
    }

    /**
     * onOpened fires once per startPlayback. onProgress fires each second and once more on a swipe
     * dismissal. onDismissed fires only on a swipe dismissal.
     */
    interface OnPlayerEventListener {
        fun onOpened(animeId: Long, seriesKey: String, position: Long)
        fun onProgress(animeId: Long, seriesKey: String, position: Long)
        fun onDismissed()
    }

    /**
     * Fields are written and read back in the same order: mode name, playlist, position, then
     * playWhenReady as 1 or 0. A change to one side needs the same change on the other.
     */
    class SavedState : BaseSavedState {
        var mode: PlayerMode = PlayerMode.HIDE
        var playlist: Playlist? = null
        var position: Long = 0L
        var playWhenReady: Boolean = true

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(mode.name)
            out.writeParcelable(playlist, 0)
            out.writeLong(position)
            out.writeInt(if (playWhenReady) 1 else 0)
        }

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            // valueOf throws IllegalArgumentException for a name that matches no PlayerMode
            // constant.
            mode = PlayerMode.valueOf(parcel.readString()!!)
            // Playlist's own class loader is needed to unmarshal this app-defined Parcelable.
            playlist = parcel.readParcelable(Playlist::class.java.classLoader)
            position = parcel.readLong()
            playWhenReady = parcel.readInt() == 1
        }

        override fun describeContents() = 0

        companion object {
            /**
             * Android looks up a static CREATOR field on Parcelable types; this one rebuilds
             * SavedState through the private parcel constructor.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): SavedState =
                    SavedState(source)
            }
        }
    }
}
