/*
 * Implements TempHistoryDao over the temp_history table. Writes run one helper inside a
 * transaction that ends in finally, and reads map cursor rows by column name into HistoryRequest.
 * getTempHistoryLive works differently: it hands a Callable to the database's invalidation
 * tracker, which re-runs one bound query each time temp_history changes. Writes through
 * saveHistory or deleteHistory therefore show up for observers of that LiveData.
 */
package app.anime.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.util.CursorUtil;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.catalog.request.HistoryRequest;

public final class TempHistoryRoomDao implements TempHistoryDao {

    public final RoomDatabase database;
    /**
     * Writes one row with INSERT OR REPLACE, so saving a request whose id already exists
     * overwrites that row.
     */
    public final EntityInsertionAdapter<HistoryRequest> tempHistoryInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter<HistoryRequest> tempHistoryDeletionAdapter;

    public TempHistoryRoomDao(RoomDatabase database) {
        this.database = database;
        tempHistoryInsertionAdapter = new EntityInsertionAdapter(database) {
            // Binds id, anime id, series and time in the column order of the INSERT; a null series
            // becomes SQL NULL.
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                HistoryRequest history = (HistoryRequest) item;
                statement.bindLong(1, history.getId());
                statement.bindLong(2, history.getAnimeId());
                String series = history.series;
                if (series == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, series);
                }
                statement.bindLong(4, history.time);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `temp_history` (`id`,`anime_id`,`series`,`time`) VALUES (?,?,?,?)";
            }
        };
        // Deletes by id only; the row's anime id, series and time play no part.
        tempHistoryDeletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryRequest>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `temp_history` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, HistoryRequest history) {
                // The id fills the single ? of the DELETE text.
                statement.bindLong(1, history.getId());
            }
        };
    }

    @Override
    public void saveHistory(HistoryRequest request) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            tempHistoryInsertionAdapter.insert(request);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteHistory(HistoryRequest request) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A request whose id has no row deletes nothing and does not throw.
            tempHistoryDeletionAdapter.handle(request);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The query is acquired and bound once, outside the Callable, so every re-run reads rows for
     * the same animeId; the false flag tells createLiveData not to wrap each run in a transaction.
     */
    public LiveData<List<HistoryRequest>> getTempHistoryLive(long animeId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM temp_history WHERE anime_id = ?", 1);
        query.bindLong(1, animeId);
        InvalidationTracker tracker = database.getInvalidationTracker();
        String[] tableNames = {"temp_history"};
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                // Each run closes only its cursor; the query stays open because the tracker calls
                // this again after the next change to temp_history.
                Cursor cursor = DBUtil.query(TempHistoryRoomDao.this.database, query, false, null);
                List list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int animeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anime_id");
                    int seriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long itemAnimeId = cursor.getLong(animeIdIndex);
                        String series = cursor.getString(seriesIndex);
                        long time = cursor.getLong(timeIndex);
                        list.add(new HistoryRequest(id, itemAnimeId, series, time));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            // The shared query is released only when the Callable is finalized, because no single
            // run can know it is the last.
            @Override
            public void finalize() {
                query.release();
            }
        };
        return tracker.createLiveData(tableNames, false, callable);
    }

    /**
     * Returns all rows, or an empty list when the table is empty; unlike the live query, it
     * releases its query as soon as the cursor closes.
     */
    public List<HistoryRequest> getAllTempHistory() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM temp_history", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<HistoryRequest> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int animeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anime_id");
            int seriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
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
            query.release();
        }
        return list;
    }
}
