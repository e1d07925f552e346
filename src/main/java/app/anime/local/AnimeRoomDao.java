/*
 * Implements AnimeDao with Room helpers over the anime_db and download_item tables. The
 * constructor compiles four statement helpers against one database. Every write opens a
 * transaction, runs one helper, marks success and ends the transaction in finally, so a throwing
 * statement is rolled back. Every read acquires a RoomSQLiteQuery, runs it through DBUtil.query,
 * maps each cursor row by column name into a FavoriteRecord or DownloadRequest, and then closes
 * the cursor and releases the query in finally. Each method asserts it is not inside a suspending
 * transaction before it runs any SQL.
 */
package app.anime.local;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.catalog.request.DownloadRequest;
import app.catalog.request.FavoriteRecord;

public final class AnimeRoomDao implements AnimeDao {

    /**
     * The database that every helper below is compiled against and that every method opens its
     * transactions on.
     */
    public final RoomDatabase database;
    /**
     * Writes one download_item row; because the SQL is INSERT OR REPLACE, an item whose id already
     * exists overwrites that row instead of failing.
     */
    public final EntityInsertionAdapter<DownloadRequest> downloadItemInsertionAdapter;
    /**
     * Writes one anime_db row and replaces any row that has the same id.
     */
    public final EntityInsertionAdapter<FavoriteRecord> animeInsertionAdapter;
    /**
     * Deletes by id alone; no other field of the record is read.
     */
    public final EntityDeletionOrUpdateAdapter<FavoriteRecord> animeDeletionAdapter;
    /**
     * One compiled UPDATE shared across calls; updateSeries pairs each acquire with a release so
     * the next caller can reuse it.
     */
    public final SharedSQLiteStatement seriesUpdateStatement;

    public AnimeRoomDao(RoomDatabase database) {
        this.database = database;
        downloadItemInsertionAdapter = new EntityInsertionAdapter(database) {
            // Placeholders follow the column list in createQuery: id, then anime_id, then the
            // item's time field into download_id, then path and name, each bound as SQL NULL when
            // the field is null.
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                DownloadRequest download = (DownloadRequest) item;
                statement.bindLong(1, download.id);
                statement.bindLong(2, download.animeId);
                statement.bindLong(3, download.time);
                String path = download.path;
                if (path == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, path);
                }
                String name = download.name;
                if (name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, name);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `download_item` (`id`,`anime_id`,`download_id`,`path`,`name`) VALUES (?,?,?,?,?)";
            }
        };
        animeInsertionAdapter = new EntityInsertionAdapter(database) {
            // Binds id, anime, series and record.time in the column order of the INSERT; a null
            // anime or series is stored as SQL NULL.
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                FavoriteRecord record = (FavoriteRecord) item;
                statement.bindLong(1, record.getId());
                if (record.getAnime() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, record.getAnime());
                }
                if (record.getSeries() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, record.getSeries());
                }
                statement.bindLong(4, record.time);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `anime_db` (`id`,`anime`,`series`,`last_update`) VALUES (?,?,?,?)";
            }
        };
        animeDeletionAdapter = new EntityDeletionOrUpdateAdapter<FavoriteRecord>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, FavoriteRecord record) {
                statement.bindLong(1, record.getId());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `anime_db` WHERE `id` = ?";
            }
        };
        seriesUpdateStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "UPDATE anime_db SET series = ? WHERE id = ?";
            }
        };
    }

    @Override
    public void insertAnime(FavoriteRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A record whose id is already stored replaces that whole row, so the stored series
            // and last_update are overwritten too.
            animeInsertionAdapter.insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertDownloadItem(DownloadRequest item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            downloadItemInsertionAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAnime(FavoriteRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the bound DELETE; a record with no stored row changes nothing and raises
            // no error.
            animeDeletionAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the count from executeUpdateDelete, so a result of 0 means no row has this id and
     * nothing changed.
     */
    @Override
    public int updateSeries(long id, String series) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = seriesUpdateStatement.acquire();
        // The values are bound as parameters, in the order of the ? in the UPDATE text.
        if (series == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, series);
        }
        statement.bindLong(2, id);
        database.beginTransaction();
        try {
            int rows = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return rows;
        } finally {
            database.endTransaction();
            // The release sits in finally after endTransaction, so the shared statement goes back
            // even when the update throws.
            seriesUpdateStatement.release(statement);
        }
    }

    /**
     * An empty table yields an empty list, never null; the list is sized from getCount before any
     * row is read.
     */
    public List<FavoriteRecord> getAllAnime() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM anime_db", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<FavoriteRecord> list;
        try {
            // Columns are found by name, so their order in the table does not matter; a missing
            // column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int animeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anime");
            int seriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series");
            int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String anime = cursor.getString(animeIndex);
                String series = cursor.getString(seriesIndex);
                long lastUpdate = cursor.getLong(lastUpdateIndex);
                list.add(new FavoriteRecord(id, anime, series, lastUpdate));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Reads at most the first row; with no match, record stays null and null is returned.
     */
    public FavoriteRecord getAnimeById(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM anime_db WHERE id = ?", 1);
        query.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        FavoriteRecord record = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int animeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anime");
            int seriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series");
            int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update");
            if (cursor.moveToFirst()) {
                long recordId = cursor.getLong(idIndex);
                String anime = cursor.getString(animeIndex);
                String series = cursor.getString(seriesIndex);
                long lastUpdate = cursor.getLong(lastUpdateIndex);
                record = new FavoriteRecord(recordId, anime, series, lastUpdate);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return record;
    }

    /**
     * Returns every download_item row whose anime_id equals id, or an empty list when there are
     * none; download_id, the column insertDownloadItem fills from the item's time field, becomes
     * the third constructor argument.
     */
    public List<DownloadRequest> getDownloadItemsByAnimeId(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM download_item WHERE anime_id = ?", 1);
        query.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<DownloadRequest> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int animeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anime_id");
            int downloadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_id");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long itemId = cursor.getLong(idIndex);
                long animeId = cursor.getLong(animeIdIndex);
                long downloadId = cursor.getLong(downloadIdIndex);
                String path = cursor.getString(pathIndex);
                String name = cursor.getString(nameIndex);
                list.add(new DownloadRequest(itemId, animeId, downloadId, path, name));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
