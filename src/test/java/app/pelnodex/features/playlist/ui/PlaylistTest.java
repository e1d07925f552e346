/*
 * Drives the whole app under Robolectric against the in-process LocalServer, starting every test
 * with Screens.start() and polling with Screens.waitFor, which runs the main looper between checks
 * so posted and background work can settle. The first test follows a tapped episode through the
 * player into the local temp_history table and then to the server's history. The second follows an
 * edit-mode download through the DownloadManager shadow (SystemDownloads) to a completion
 * broadcast, a row mark, a delete and the downloads screen. The last two check the back key in
 * edit mode and an offline start that reads records stored straight into the database.
 */
package app.pelnodex.features.playlist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.StreamSupport;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import obralin.com.ua.core.extensions.db.AppDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

import app.anime.local.AnimeDao;
import app.anime.remote.HistoryApi;
import app.catalog.request.DownloadRequest;
import app.catalog.request.FavoriteRecord;
import app.pelnodex.R;
import app.pelnodex.features.detail.DetailFragment;
import app.pelnodex.features.main.ui.download.DownloadFragment;
import app.pelnodex.features.main.ui.player.PelnoDexPlayer;
import app.testing.LocalServer;
import app.testing.Screens;

/** The episode list of anime 112 (the feed's first): playback with its progress, downloads, offline, back in edit mode. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaylistTest.SystemDownloads.class)
public class PlaylistTest {
    /**
     * As a rule it runs before each test body. By then the app's prefs and the JVM proxy already
     * name the server when MainActivity and the rest of the app come up, and after() stops the
     * server and Koin again.
     */
    @Rule public final LocalServer server = new LocalServer();

    /**
     * Robolectric's download cursor gives the sizes through getLong alone, and a total of 0 for a
     * download just begun; the system's gives them through getInt too, and -1 while the size is unknown.
     */
    @Implements(DownloadManager.class)
    public static class SystemDownloads extends ShadowDownloadManager {
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            // Only getInt is overridden; every other getter, getLong included, falls through
            // CursorWrapper to the shadow's own cursor.
            return new CursorWrapper(super.query(query)) {
                @Override
                public int getInt(int column) {
                    // Status is the one column left to the wrapped cursor's getInt, which already
                    // answers it; every other int column is read back through getLong.
                    if (column == getColumnIndex(DownloadManager.COLUMN_STATUS)) {
                        return super.getInt(column);
                    }
                    // For example, a request just enqueued has a total of 0 and is reported as -1,
                    // as the system does for an unknown size, while the finished 3-byte request
                    // later in this file reports 3.
                    boolean unknownTotal = column == getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES) && getLong(column) == 0;
                    return unknownTotal ? -1 : (int) getLong(column);
                }
            };
        }
    }

    @Test
    public void playedEpisodeIsShownAndItsProgressReachesTheServer() throws Exception {
        // Koin must already be running here, because koin() reads GlobalContext before any
        // activity exists. Signing in through the app's own UserInteractor, on both servers, gives
        // the session that the history call at the end relies on.
        Screens.signIn("demo", "demo123");
        Screens screens = Screens.start();
        View episodes = screens.openEpisodes();
        // Child 1 is the second row of the list, so the player is expected to show that row's
        // title, checked just below.
        Screens.described(screens.rows(episodes).getChildAt(1), R.string.label_poster).performClick();

        PelnoDexPlayer player = screens.activity.findViewById(R.id.playerVost);
        screens.waitFor("the player", () -> player.getVisibility() == View.VISIBLE);
        assertEquals("2 серия", ((TextView) player.findViewById(R.id.tvSeriesTitle)).getText().toString());
        // Each second of playback the position is kept in temp_history until the player goes.
        AppDatabase database = Screens.koin(AppDatabase.class);
        // The DAO is read off the test thread, which is the main looper's thread under
        // Robolectric, on one worker whose future get() blocks on.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        screens.waitFor("the progress kept", () -> {
            // Each poll moves the paused main looper's clock on by one second, so the player's
            // once-a-second saving runs without waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                return worker.submit(() -> database.tempHistoryDao().getAllTempHistory()).get()
                        .stream().anyMatch(h -> h.getAnimeId() == 112L && "2 серия".equals(h.series));
            } catch (Exception e) {
                // Checked exceptions from the future are turned into AssertionError, so the lambda
                // fits BooleanSupplier and the test fails with the cause attached.
                throw new AssertionError(e);
            }
        });
        // Hiding the player is the step that should carry the kept progress to the server, which
        // the next wait polls for.
        player.hide();
        HistoryApi history = Screens.koin(HistoryApi.class);
        screens.waitFor("the progress on the server", () -> {
            try {
                // getHistory is a suspend function, so it is run to completion through runBlocking
                // with the continuation c. The check only needs the title to appear anywhere in
                // the response's toString().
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
        View episodes = screens.openEpisodes();
        RecyclerView rows = screens.rows(episodes);
        // The action is found by its content description, and it is clicked only once it is shown;
        // the download-selected action becoming visible is the sign that edit mode is on.
        Screens.described(episodes, R.string.action_edit).performClick();
        screens.waitFor("edit mode", () -> Screens.described(episodes, R.string.action_download_selected) != null);
        // In edit mode a tap on the first row's poster selects the row; the request's URI checked
        // below comes from that row.
        Screens.described(rows.getChildAt(0), R.string.label_poster).performClick();
        Screens.described(episodes, R.string.action_download_selected).performClick();

        // Because SystemDownloads extends ShadowDownloadManager, shadowOf gives that shadow here,
        // and its recorded requests are what the app enqueued.
        ShadowDownloadManager downloads = shadowOf((DownloadManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        screens.waitFor("the download", () -> downloads.getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        screens.waitFor("edit mode left", () -> Screens.described(episodes, R.string.action_edit) != null);
        // Before the download completes, the row has no delete action; that action is the mark the
        // later waits look for.
        assertNull(Screens.described(rows.getChildAt(0), R.string.action_delete));
        assertEquals("http://media.example/media/kaizoku-oukoku-s1-std.mp4", request.getUri().toString());
        // The system's downloader puts the file where the request asks, then says it is done.
        Files.write(Paths.get(request.getDestination().getPath()), new byte[] {1, 2, 3});
        // These values feed SystemDownloads' cursor, so the app's query reads back a successful
        // download of 3 bytes out of 3.
        request.setTotalSize(3);
        request.setBytesSoFar(3);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast carries the request's id, so the app's receiver can tell which of its
        // downloads finished.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.getId()));
        screens.waitFor("the episode marked downloaded", () -> Screens.described(rows.getChildAt(0), R.string.action_delete) != null);
        // Deleted with "delete files" left unticked, the episode is no longer marked and its file stays.
        Screens.described(episodes, R.string.action_edit).performClick();
        screens.waitFor("edit mode", () -> Screens.described(episodes, R.string.action_download_selected) != null);
        Screens.described(rows.getChildAt(0), R.string.label_poster).performClick();
        Screens.described(episodes, R.string.action_delete).performClick();
        screens.waitFor("the mark gone", () -> Screens.described(episodes, R.string.action_edit) != null
                && Screens.described(rows.getChildAt(0), R.string.action_delete) == null);
        assertTrue(new File(request.getDestination().getPath()).exists());

        // The anime is expected to stay listed under downloads, even though its episode's mark was
        // removed.
        screens.chooseInDrawer(R.id.nav_downloads);
        RecyclerView listed = screens.rows(screens.await(DownloadFragment.class).getView());
        assertEquals(1, listed.getAdapter().getItemCount());
    }

    /**
     * The first back press has to be taken by the episode list to leave edit mode, so
     * PlaylistFragment is still current; only the second press returns to DetailFragment.
     */
    @Test
    public void backLeavesEditModeBeforeTheScreen() {
        Screens screens = Screens.start();
        View episodes = screens.openEpisodes();
        screens.rows(episodes);
        Screens.described(episodes, R.string.action_edit).performClick();
        screens.waitFor("edit mode", () -> Screens.described(episodes, R.string.action_cancel_edit) != null);

        screens.activity.onBackPressed();
        screens.waitFor("edit mode left", () -> Screens.described(episodes, R.string.action_edit) != null);
        assertTrue(screens.current() instanceof PlaylistFragment);
        screens.activity.onBackPressed();
        screens.await(DetailFragment.class);
    }

    @Test
    public void offlineADownloadedEpisodeIsListedUnderItsType() throws Exception {
        // A master host that does not resolve (and that the proxy leaves alone): the app meets an
        // UnknownHostException and goes offline.
        RuntimeEnvironment.getApplication().getSharedPreferences("storage", Context.MODE_PRIVATE).edit()
                .putString("006", "http://offline.invalid/").commit();
        // LocalServer.after() clears this property again, so the tests that follow go through the
        // proxy as usual.
        System.setProperty("http.nonProxyHosts", "*.invalid");
        // The stored download record points at this file; its three bytes are there only so that
        // the file exists.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "1");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        // The anime and its series as the app stored them when the episode was downloaded.
        JsonObject data = JsonParser.parseReader(Files.newBufferedReader(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        // The anime's record is stored as the raw JSON of its entry in the server's data file,
        // found by id 112, so the offline app reads what the server would have served.
        String anime = StreamSupport.stream(data.getAsJsonArray("anime").spliterator(), false)
                .filter(a -> a.getAsJsonObject().get("id").getAsLong() == 112).findFirst().get().toString();
        AnimeDao dao = Screens.koin(AppDatabase.class).animeDao();
        // The inserts run on a worker and get() waits for them, so the rows are in place before
        // MainActivity starts.
        Executors.newSingleThreadExecutor().submit(() -> {
            dao.insertAnime(new FavoriteRecord(112, anime, data.getAsJsonObject("playlists").get("112").toString(), 1));
            dao.insertDownloadItem(new DownloadRequest(1, 112, 1, file.getPath(), "1 серия"));
        }).get();

        Screens screens = Screens.start();
        screens.chooseInDrawer(R.id.nav_downloads);
        // It opens the first downloaded anime and then its play button, the same way openEpisodes
        // does from the feed.
        screens.rows(screens.await(DownloadFragment.class).getView()).getChildAt(0).performClick();
        screens.await(DetailFragment.class).getView().findViewById(R.id.fab).performClick();
        View episodes = screens.await(PlaylistFragment.class).getView();
        screens.rows(episodes);
        TabLayout tabs = episodes.findViewById(R.id.tabs);
        // With only the downloaded series available offline, a single tab is expected.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Серии", tabs.getTabAt(0).getText().toString());
    }
}
