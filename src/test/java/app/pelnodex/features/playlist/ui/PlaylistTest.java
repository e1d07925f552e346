package app.pelnodex.features.playlist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Paths;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import app.anime.remote.HistoryApi;
import app.pelnodex.R;
import app.pelnodex.features.detail.DetailFragment;
import app.pelnodex.features.main.ui.download.DownloadFragment;
import app.pelnodex.features.main.ui.feed.FeedHostFragment;
import app.pelnodex.features.main.ui.player.PelnoDexPlayer;
import app.testing.LocalServer;
import app.testing.Screens;

/** The episode list of anime 112 (the feed's first): playback with its progress, downloads, back in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    @Rule public final LocalServer server = new LocalServer();

    @Test
    public void playedEpisodeIsShownAndItsProgressReachesTheServer() throws Exception {
        Screens.signIn("demo", "demo123");
        Screens screens = Screens.start();
        View episodes = openEpisodes(screens);
        Screens.described(screens.rows(episodes).getChildAt(1), R.string.label_poster).performClick();

        PelnoDexPlayer player = screens.activity.findViewById(R.id.playerVost);
        screens.waitFor("the player", () -> player.getVisibility() == View.VISIBLE);
        assertEquals("2 серия", ((TextView) player.findViewById(R.id.tvSeriesTitle)).getText().toString());
        player.hide();
        HistoryApi history = Screens.koin(HistoryApi.class);
        screens.waitFor("the progress on the server", () -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> history.getHistory(112L, c))
                        .toString().contains("2 серия");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void selectedEpisodeIsDownloadedAndTheAnimeListedInDownloads() throws Exception {
        Screens screens = Screens.start();
        View episodes = openEpisodes(screens);
        RecyclerView rows = screens.rows(episodes);
        Screens.described(episodes, R.string.action_edit).performClick();
        screens.waitFor("edit mode", () -> Screens.described(episodes, R.string.action_download_selected) != null);
        Screens.described(rows.getChildAt(0), R.string.label_poster).performClick();
        Screens.described(episodes, R.string.action_download_selected).performClick();

        ShadowDownloadManager downloads = shadowOf((DownloadManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        screens.waitFor("the download", () -> downloads.getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("http://media.example/media/kaizoku-oukoku-s1-std.mp4", request.getUri().toString());
        // The system's downloader puts the file where the request asks.
        Files.write(Paths.get(request.getDestination().getPath()), new byte[] {1, 2, 3});

        screens.chooseInDrawer(R.id.nav_downloads);
        RecyclerView listed = screens.rows(screens.await(DownloadFragment.class).getView());
        assertEquals(1, listed.getAdapter().getItemCount());
    }

    @Test
    public void backLeavesEditModeBeforeTheScreen() {
        Screens screens = Screens.start();
        View episodes = openEpisodes(screens);
        screens.rows(episodes);
        Screens.described(episodes, R.string.action_edit).performClick();
        screens.waitFor("edit mode", () -> Screens.described(episodes, R.string.action_cancel_edit) != null);

        screens.activity.onBackPressed();
        screens.waitFor("edit mode left", () -> Screens.described(episodes, R.string.action_edit) != null);
        assertTrue(screens.current() instanceof PlaylistFragment);
        screens.activity.onBackPressed();
        screens.await(DetailFragment.class);
    }

    private static View openEpisodes(Screens screens) {
        screens.rows(screens.await(FeedHostFragment.class).getView()).getChildAt(0).performClick();
        screens.await(DetailFragment.class).getView().findViewById(R.id.fab).performClick();
        return screens.await(PlaylistFragment.class).getView();
    }
}
