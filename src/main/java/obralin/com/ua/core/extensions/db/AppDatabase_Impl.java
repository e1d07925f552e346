/*
 * Sets up a Room database over SQLite with the tables anime_db, download_item and temp_history,
 * each keyed by an integer id with no foreign keys or indices. createOpenHelper hands Room a
 * delegate that creates, drops and checks these tables and stores the schema identity hash in
 * room_master_table. When the database opens, the delegate keeps the connection, starts
 * invalidation tracking for the same three table names and notifies callbacks. The two DAO getters
 * each keep one shared instance, guarded by a volatile field and double-checked locking on this.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums the file.
 */
package obralin.com.ua.core.extensions.db;

import android.database.Cursor;
import android.util.Log;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.anime.local.AnimeDao;
import app.anime.local.AnimeRoomDao;
import app.anime.local.TempHistoryDao;
import app.anime.local.TempHistoryRoomDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This is the Room implementation of AppDatabase with three tables, anime_db, download_item and
 * temp_history. Each DAO is created on first request.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a thread that reads this field outside the lock in animeDao sees a fully built
     * instance once the field is non-null.
     */
    private volatile AnimeDao downloadDao;
    /**
     * Same volatile lazy-holder rule as downloadDao, used by tempHistoryDao.
     */
    private volatile TempHistoryDao historyDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or dependent views are declared and only the
        // listed table names are tracked.
        HashMap<String, String> hashMap = new HashMap(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap(0);
        // Only these three tables are observed. A new entity table has to be added here and also in
        // createAllTables, dropAllTables and validateMigration.
        return new InvalidationTracker(this, hashMap, hashMap2, "anime_db", "download_item", "temp_history");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The hash passed twice below serves as both
        // identity hash and legacy hash, and RoomOpenHelper compares it with the row in
        // room_master_table to detect a schema that does not match this code.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must agree exactly with the
                // TableInfo expected in validateMigration, or a database built this way would fail
                // that check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `anime_db` (`id` INTEGER NOT NULL, `anime` TEXT NOT NULL, `series` TEXT NOT NULL, `last_update` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `download_item` (`id` INTEGER NOT NULL, `anime_id` INTEGER NOT NULL, `download_id` INTEGER NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `temp_history` (`id` INTEGER NOT NULL, `anime_id` INTEGER NOT NULL, `series` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table is not dropped by dropAllTables, so IF NOT EXISTS lets this
                // run again after a destructive reset.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row, so recreating the
                // schema overwrites the stored hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"242fbdc1563c42de017303a0b97d607e\")");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the entity tables are removed, and the rows in them are lost.
                // createAllTables is expected to run afterwards to rebuild them.
                _db.execSQL("DROP TABLE IF EXISTS `anime_db`");
                _db.execSQL("DROP TABLE IF EXISTS `download_item`");
                _db.execSQL("DROP TABLE IF EXISTS `temp_history`");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callback was registered, and the loop is then
                // skipped.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // each callback is told that the database was created
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened connection is stored first, so that tracker setup and callbacks run
                // against a database this instance already holds.
                AppDatabase_Impl.this.mDatabase = _db;
                // one-time setup of the invalidation tracker on this database
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // each callback is told that the database was opened
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // drop Room's FTS content sync triggers before migrating
                List<String> _triggers = new ArrayList<>();
                // Every trigger name is read, and the cursor closed, before any DROP runs, so the
                // schema is not changed while sqlite_master is still being iterated.
                Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _triggers.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (String _trigger : _triggers) {
                    // Triggers whose names lack this prefix are left untouched.
                    if (_trigger.startsWith("room_fts_content_sync_")) {
                        _db.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void validateMigration(SupportSQLiteDatabase _db) {
                // Each Column gives name, declared type, NOT NULL flag and primary-key position. A
                // position of 1 makes id the first and only key column, and 0 marks a non-key
                // column.
                HashMap<String, TableInfo.Column> _columnsDownloadRequests = new HashMap<>(9);
                _columnsDownloadRequests.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsDownloadRequests.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsDownloadRequests.put("anime_id", new TableInfo.Column("anime_id", "INTEGER", true, 0));
                _columnsDownloadRequests.put("path", new TableInfo.Column("path", "TEXT", true, 0));
                _columnsDownloadRequests.put("download_id", new TableInfo.Column("download_id", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysDownloadRequests = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDownloadRequests = new HashSet<>(0);
                TableInfo _infoDownloadRequests = new TableInfo("download_item", _columnsDownloadRequests, _foreignKeysDownloadRequests, _indicesDownloadRequests);
                // TableInfo.read inspects the live table. equals compares columns, foreign keys
                // and indices, so an extra, missing, retyped or nullable column fails the check.
                TableInfo _existingDownloadRequests = TableInfo.read(_db, "download_item");
                // Throwing here stops the database from opening after a migration, so the DAOs
                // never run against a schema that differs from the one declared above.
                if (!_infoDownloadRequests.equals(_existingDownloadRequests)) {
                    throw new IllegalStateException("Migration didn't properly handle download_item(app.catalog.request.DownloadRequest).\n Expected:\n" + _infoDownloadRequests + "\n Found:\n" + _existingDownloadRequests);
                }
                // anime_db is checked the same way. Each table's check throws on its own, so their
                // order only decides which mismatch is reported first.
                HashMap<String, TableInfo.Column> _columnsAnimeDb = new HashMap<>(4);
                _columnsAnimeDb.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAnimeDb.put("anime", new TableInfo.Column("anime", "TEXT", true, 0));
                _columnsAnimeDb.put("series", new TableInfo.Column("series", "TEXT", true, 0));
                _columnsAnimeDb.put("last_update", new TableInfo.Column("last_update", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysAnimeDb = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAnimeDb = new HashSet<>(0);
                TableInfo _infoAnimeDb = new TableInfo("anime_db", _columnsAnimeDb, _foreignKeysAnimeDb, _indicesAnimeDb);
                TableInfo _existingAnimeDb = TableInfo.read(_db, "anime_db");
                if (!_infoAnimeDb.equals(_existingAnimeDb)) {
                    throw new IllegalStateException("Migration didn't properly handle anime_db(app.catalog.request.FavoriteRecord).\n Expected:\n" + _infoAnimeDb + "\n Found:\n" + _existingAnimeDb);
                }
                // temp_history is checked last, with its four NOT NULL columns and id as the only
                // key.
                HashMap<String, TableInfo.Column> _columnsTempHistory = new HashMap<>(4);
                _columnsTempHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTempHistory.put("anime_id", new TableInfo.Column("anime_id", "INTEGER", true, 0));
                _columnsTempHistory.put("series", new TableInfo.Column("series", "TEXT", true, 0));
                _columnsTempHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysTempHistory = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTempHistory = new HashSet<>(0);
                TableInfo _infoTempHistory = new TableInfo("temp_history", _columnsTempHistory, _foreignKeysTempHistory, _indicesTempHistory);
                TableInfo _existingTempHistory = TableInfo.read(_db, "temp_history");
                if (!_infoTempHistory.equals(_existingTempHistory)) {
                    throw new IllegalStateException("Migration didn't properly handle temp_history(app.catalog.request.HistoryRequest).\n Expected:\n" + _infoTempHistory + "\n Found:\n" + _existingTempHistory);
                }
            }
        }, "242fbdc1563c42de017303a0b97d607e", "242fbdc1563c42de017303a0b97d607e");
        // builder fields: a = context, b = database name, c = open callback
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        // The database name comes straight from Room's configuration. A null name, as an in-memory
        // Room database uses, is passed through unchanged.
        _sqliteConfigBuilder.name(configuration.name);
        // roomOpenHelper is the SQLite open callback, so the create, upgrade and open events reach
        // the delegate defined above.
        _sqliteConfigBuilder.callback(roomOpenHelper);
        if (roomOpenHelper == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        if (configuration.context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The factory from Room's configuration builds the real helper. The file is opened only
        // when a readable or writable database is first requested.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // app.pelnodex.extensions.db.AppDatabase
    public AnimeDao animeDao() {
        AnimeDao downloadDao;
        // Fast path without locking once the DAO exists.
        if (this.downloadDao != null) {
            return this.downloadDao;
        }
        // The second check under the lock means two threads that both passed the first check still
        // create only one AnimeRoomDao.
        synchronized (this) {
            if (this.downloadDao == null) {
                this.downloadDao = new AnimeRoomDao(this);
            }
            // Copied into a local while still inside the lock, so the return does not read the
            // volatile field again.
            downloadDao = this.downloadDao;
        }
        return downloadDao;
    }

    @Override // app.pelnodex.extensions.db.AppDatabase
    public TempHistoryDao tempHistoryDao() {
        TempHistoryDao historyDao;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        // Same double-checked locking on this as in animeDao. Both getters share the monitor, so
        // creating one DAO briefly blocks creation of the other.
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new TempHistoryRoomDao(this);
            }
            historyDao = this.historyDao;
        }
        return historyDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread unless Room was set to allow main-thread queries,
        // because the deletes, checkpoint and VACUUM all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction. If any delete throws, none of the tables is
            // emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `anime_db`");
            _db.execSQL("DELETE FROM `download_item`");
            _db.execSQL("DELETE FROM `temp_history`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete fails. The transaction rolls back if
            // setTransactionSuccessful was not reached, and the exception still propagates after
            // the cleanup below.
            super.endTransaction();
            // A full WAL checkpoint writes logged pages back into the main database file. The
            // returned cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // opened by the caller is still active. When it does run, it compacts the file after
            // the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
