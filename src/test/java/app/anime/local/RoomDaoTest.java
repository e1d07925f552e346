package app.anime.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import app.catalog.request.DownloadRequest;
import app.catalog.request.FavoriteRecord;
import app.catalog.request.HistoryRequest;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import obralin.com.ua.core.extensions.db.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The DAOs of the database that the app's Koin graph builds, on a worker thread as Room wants. */
@RunWith(RobolectricTestRunner.class)
public class RoomDaoTest {
    private AppDatabase database;

    @Before
    public void startApp() {
        database = GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
    }

    @After
    public void stopApp() {
        GlobalContext.stop();
    }

    private static <T> T io(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void downloadedAnimeRowsAreWrittenReadUpdatedAndDeleted() throws Exception {
        AnimeDao dao = database.animeDao();
        FavoriteRecord first = new FavoriteRecord(1, "{\"id\":1}", "[]", 10);
        io(() -> { dao.insertAnime(first); dao.insertAnime(new FavoriteRecord(2, "{\"id\":2}", "[]", 20)); return null; });

        assertEquals(2, (int) io(() -> dao.getAllAnime().size()));
        assertEquals("{\"id\":1}", io(() -> dao.getAnimeById(1)).getAnimeTitle());
        assertEquals(1, (int) io(() -> dao.updateSeries(1, "[{\"name\":\"1 серия\"}]")));
        assertEquals("[{\"name\":\"1 серия\"}]", io(() -> dao.getAnimeById(1)).seriesJson);

        io(() -> { dao.deleteAnime(first); return null; });
        assertNull(io(() -> dao.getAnimeById(1)));
        assertEquals(1, (int) io(() -> dao.getAllAnime().size()));
    }

    @Test
    public void downloadItemsAreFoundByTheirAnime() throws Exception {
        AnimeDao dao = database.animeDao();
        io(() -> {
            dao.insertDownloadItem(new DownloadRequest(11, 1, 501, "/d/1.mp4", "1 серия"));
            dao.insertDownloadItem(new DownloadRequest(12, 2, 502, "/d/2.mp4", "2 серия"));
            return null;
        });

        DownloadRequest found = io(() -> dao.getDownloadItemsByAnimeId(2)).get(0);
        assertEquals(1, (int) io(() -> dao.getDownloadItemsByAnimeId(2).size()));
        assertEquals(502, found.time);
        assertEquals("/d/2.mp4", found.path);
    }

    @Test
    public void uploadedHistoryRowsAreDeleted() throws Exception {
        TempHistoryDao dao = database.tempHistoryDao();
        HistoryRequest sent = new HistoryRequest(7, 1, "1 серия", 5000);
        io(() -> { dao.saveHistory(sent); dao.saveHistory(new HistoryRequest(8, 2, "2 серия", 6000)); return null; });

        io(() -> { dao.deleteHistory(sent); return null; });

        assertEquals(1, (int) io(() -> dao.getAllTempHistory().size()));
        assertEquals(8, io(() -> dao.getAllTempHistory()).get(0).id);
    }
}
