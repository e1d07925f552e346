/*
 * Builds the pieces of an ExoPlayer playback chain: a player with default track selection, load
 * control and renderers, an HTTP data source factory, and a progressive media source. The media
 * source reads through whatever DataSource.Factory it is given, such as the one from
 * createDataSourceFactory. The static methods forward to one Companion instance that holds no
 * state, so each call creates fresh objects.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.Cache;

public final class PlayerFactory {

    /**
     * Shared stateless instance that the static forwarders delegate to.
     */
    public static final Companion Companion = new Companion();

    // Kotlin reaches the companion's members through these: the nested class hides the field.
    public static SimpleExoPlayer createPlayer(Context context) {
        return Companion.createPlayer(context);
    }

    public static DefaultHttpDataSourceFactory createDataSourceFactory(Cache cache) {
        return Companion.createDataSourceFactory(cache);
    }

    public static MediaSource createMediaSource2(DataSource.Factory factory, Uri uri) {
        return Companion.createMediaSource2(factory, uri);
    }

    public static final class Companion {

        public Companion() {}

        // Half of the maximum heap size
        public final long getMemoryBudget() {
            long maxMemory = Runtime.getRuntime().maxMemory();
            // Example: a 512 MiB heap limit gives a budget of 268,435,456 bytes; the method only
            // logs and returns this value.
            long budget = maxMemory / 2L;
            Log.d("LOGS", "maxMemory " + budget);
            return budget;
        }

        public final MediaSource createMediaSource2(DataSource.Factory factory, Uri uri) {
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            // DefaultExtractorsFactory picks a container extractor by sniffing the stream, and the
            // default error policy decides retry counts and delays for failed loads.
            return new ProgressiveMediaSource
                    .Factory(factory, extractorsFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .createMediaSource(uri);
        }

        // The cache is not used; data is loaded over HTTP
        public final DefaultHttpDataSourceFactory createDataSourceFactory(Cache cache) {
            // The bandwidth meter observes transfers from the data sources this factory creates;
            // the first argument is the user agent sent with each request.
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            return new DefaultHttpDataSourceFactory("VideoApp", bandwidthMeter);
        }

        public final SimpleExoPlayer createPlayer(Context context) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            DefaultLoadControl loadControl = new DefaultLoadControl();
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            // Each call builds a new player, which the caller owns and must release when done.
            return new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        }
    }
}
