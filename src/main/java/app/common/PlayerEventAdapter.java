/*
 * Gives empty bodies to the player's seek, position, playback-parameter, timeline, loading,
 * shuffle and repeat callbacks, so a subclass registered as a listener handles only what it
 * overrides.
 */
package app.common;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

/**
 * Player listener with empty callbacks, so that subclasses override only what they need.
 */
public abstract class PlayerEventAdapter implements Player.EventListener {

    /**
     * An empty body drops the event, so it reaches app code only when a subclass overrides it.
     */
    @Override
    public void onSeekProcessed() {}

    @Override
    public void onPositionDiscontinuity(int reason) {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters error) {}

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

    @Override
    public void onLoadingChanged(boolean enabled) {}

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {}

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

}
