package app.anime.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import e.b.a.w;
import e.v.g;
import e.v.i_2;
import e.v.k_2;
import e.x.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.catalog.request.HistoryRequest;

/**
 * Keeps per-anime history in temp_history, with a live per-anime query, a full read, and deletion
 * by id.
 */
public final class TempHistoryRoomDao implements TempHistoryDao {

    public final i_2 database;
    public final e.v.c<HistoryRequest> tempHistoryInsertionAdapter;
    public final e.v.b<HistoryRequest> tempHistoryDeletionAdapter;

    public TempHistoryRoomDao(i_2 database) {
        this.database = database;
        tempHistoryInsertionAdapter = new e.v.c(database) {
            @Override
            public void a(f_2 statement, Object item) {
                HistoryRequest history = (HistoryRequest) item;
                statement.a(1, history.getId());
                statement.a(2, history.getAnimeId());
                String series = history.series;
                if (series == null) {
                    statement.a(3);
                } else {
                    statement.a(3, series);
                }
                statement.a(4, history.time);
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `temp_history` (`id`,`anime_id`,`series`,`time`) VALUES (?,?,?,?)";
            }
        };
        // Deletion matches on id alone, so the other fields of the item passed in do not affect
        // which row goes.
        tempHistoryDeletionAdapter = new e.v.b<HistoryRequest>(database) {
            @Override
            public String c() {
                return "DELETE FROM `temp_history` WHERE `id` = ?";
            }
        };
    }

    /**
     * The query is run again whenever a change touches the temp_history table.
     */
    public LiveData<List<HistoryRequest>> getTempHistoryLive(long animeId) {
        final k_2 query = k_2.a("SELECT * FROM temp_history WHERE anime_id = ?", 1);
        query.a(1, animeId);
        g tracker = database.g();
        String[] tableNames = {"temp_history"};
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = e.v.q.b.a(TempHistoryRoomDao.this.database, query, false, null);
                List list;
                try {
                    int idIndex = w.a(cursor, "id");
                    int animeIdIndex = w.a(cursor, "anime_id");
                    int seriesIndex = w.a(cursor, "series");
                    int timeIndex = w.a(cursor, "time");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long itemAnimeId = cursor.getLong(animeIdIndex);
                        String series = cursor.getString(seriesIndex);
                        long time = cursor.getLong(timeIndex);
                        list.add(new HistoryRequest(id, itemAnimeId, series, time));
                    }
                } finally {
                    // Only the cursor is closed on each run; the query is reused on every re-run
                    // and released in finalize.
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                query.b();
            }
        };
        e.v.f_2 liveDataContainer = tracker.i;
        String[] resolvedTables = tracker.b(tableNames);
        // An unknown table name fails fast. Names are lower-cased under Locale.US so the check
        // does not depend on the device locale.
        for (String table : resolvedTables) {
            if (!tracker.a.containsKey(table.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }
        return liveDataContainer.a(resolvedTables, false, callable);
    }

    /**
     * A one-off read of the whole table across all anime, unlike the live per-anime query.
     */
    public List<HistoryRequest> getAllTempHistory() {
        k_2 query = k_2.a("SELECT * FROM temp_history", 0);
        database.b();
        Cursor cursor = e.v.q.b.a(database, query, false, null);
        List<HistoryRequest> list;
        try {
            int idIndex = w.a(cursor, "id");
            int animeIdIndex = w.a(cursor, "anime_id");
            int seriesIndex = w.a(cursor, "series");
            int timeIndex = w.a(cursor, "time");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long animeId = cursor.getLong(animeIdIndex);
                String series = cursor.getString(seriesIndex);
                long time = cursor.getLong(timeIndex);
                list.add(new HistoryRequest(id, animeId, series, time));
            }
        } finally {
            cursor.close();
            query.b();
        }
        return list;
    }
}
