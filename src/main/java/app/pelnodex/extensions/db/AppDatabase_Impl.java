package app.pelnodex.extensions.db;

import android.database.Cursor;
import android.util.Log;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.pelnodex.extensions.downloader.DownloadDao;
import app.pelnodex.extensions.downloader.DownloadDaoImpl;
import app.pelnodex.features.feed.ui.player.HistoryDao;
import app.pelnodex.features.feed.ui.player.HistoryDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This is the Room implementation of AppDatabase with two tables, download_requests and
 * temp_history. Each DAO is created on first request.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile DownloadDao downloadDao;
    private volatile HistoryDao historyDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap(0);
        // Only these two tables are observed. A new entity table has to be added here and also in
        // createAllTables, dropAllTables and validateMigration.
        return new InvalidationTracker(this, hashMap, hashMap2, "download_requests", "temp_history");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate() {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `download_requests` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `anime_id` INTEGER NOT NULL, `type_source` TEXT NOT NULL, `source` TEXT NOT NULL, `destination` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `content_uuid` TEXT NOT NULL, `state_code` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `temp_history` (`id` INTEGER NOT NULL, `anime_id` INTEGER NOT NULL, `series` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same literal passed as the first hash to RoomOpenHelper below,
                // so the two must change together whenever the schema changes, or an existing file
                // no longer matches the expected identity on open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"760b7e6e76a81a395983d9355400a954\")");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the entity tables are dropped. room_master_table stays, and createAllTables
                // overwrites its single row with INSERT OR REPLACE.
                _db.execSQL("DROP TABLE IF EXISTS `download_requests`");
                _db.execSQL("DROP TABLE IF EXISTS `temp_history`");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void a() {
                if (AppDatabase_Impl.this.f != null) {
                    int _size = AppDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // each callback is fetched; none is invoked
                        AppDatabase_Impl.this.f.get(_i);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                AppDatabase_Impl.this.a = _db;
                // one-time setup of the invalidation tracker on this database
                InvalidationTracker _this = AppDatabase_Impl.this.d;
                // The check and the setup run under the tracker's lock, so a second onOpen only
                // logs instead of creating the temp table again.
                synchronized (_this) {
                    if (_this.g) {
                        Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
                    } else {
                        // The setup statements share one transaction. endTransaction in finally
                        // closes it even when a statement throws, and changes are kept only if
                        // every statement succeeded.
                        _db.beginTransaction();
                        try {
                            _db.execSQL("PRAGMA temp_store = MEMORY;");
                            _db.execSQL("PRAGMA recursive_triggers='ON';");
                            _db.execSQL("CREATE TEMP TABLE room_table_modification_log(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                            _db.setTransactionSuccessful();
                        } finally {
                            _db.endTransaction();
                        }
                        _this.a(_db);
                        _this.h = _db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1 ");
                        _this.g = true;
                    }
                }
                if (AppDatabase_Impl.this.f != null) {
                    int _size = AppDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // each callback is fetched; none is invoked
                        AppDatabase_Impl.this.f.get(_i);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // drop Room's FTS content sync triggers before migrating
                List<String> _triggers = new ArrayList<>();
                // Trigger names are read into a list first and dropped only after the cursor is
                // closed, so the schema is not altered while sqlite_master is being iterated.
                Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _triggers.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (String _trigger : _triggers) {
                    // Only triggers with this prefix are dropped. Other triggers in the file
                    // survive the migration.
                    if (_trigger.startsWith("room_fts_content_sync_")) {
                        _db.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void validateMigration(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsDownloadRequests = new HashMap<>(9);
                // The last argument is the column's position in the primary key: 1 for the single
                // key column, 0 for every other column.
                _columnsDownloadRequests.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
                _columnsDownloadRequests.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                _columnsDownloadRequests.put("anime_id", new TableInfo.Column("anime_id", "INTEGER", true, 0));
                _columnsDownloadRequests.put("type_source", new TableInfo.Column("type_source", "TEXT", true, 0));
                _columnsDownloadRequests.put("source", new TableInfo.Column("source", "TEXT", true, 0));
                _columnsDownloadRequests.put("destination", new TableInfo.Column("destination", "TEXT", true, 0));
                _columnsDownloadRequests.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0));
                _columnsDownloadRequests.put("content_uuid", new TableInfo.Column("content_uuid", "TEXT", true, 0));
                _columnsDownloadRequests.put("state_code", new TableInfo.Column("state_code", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysDownloadRequests = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDownloadRequests = new HashSet<>(0);
                TableInfo _infoDownloadRequests = new TableInfo("download_requests", _columnsDownloadRequests, _foreignKeysDownloadRequests, _indicesDownloadRequests);
                TableInfo _existingDownloadRequests = TableInfo.read(_db, "download_requests");
                // Any difference between the declared and the on-disk table, such as a column a
                // migration left nullable or a lost primary key, throws here and stops the
                // database from opening.
                if (!_infoDownloadRequests.equals(_existingDownloadRequests)) {
                    throw new IllegalStateException("Migration didn't properly handle download_requests(app.pelnodex.extensions.downloader.DownloadRequest).\n Expected:\n" + _infoDownloadRequests + "\n Found:\n" + _existingDownloadRequests);
                }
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
                    throw new IllegalStateException("Migration didn't properly handle temp_history(obralin.com.ua.core.data.HistoryRequest).\n Expected:\n" + _infoTempHistory + "\n Found:\n" + _existingTempHistory);
                }
            }
        }, "760b7e6e76a81a395983d9355400a954", "d11028fd9b00a8e0d146438aa5a93f5a");
        // builder fields: a = context, b = database name, c = open callback
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = new SupportSQLiteOpenHelper.Configuration.Builder(configuration.b);
        _sqliteConfigBuilder.b = configuration.c;
        _sqliteConfigBuilder.c = roomOpenHelper;
        if (_sqliteConfigBuilder.c == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        // The context comes from the builder's constructor argument, so a null one fails here
        // before any helper is created.
        if (_sqliteConfigBuilder.a == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_sqliteConfigBuilder.a, _sqliteConfigBuilder.b, _sqliteConfigBuilder.c);
        return configuration.a.create(_sqliteConfig);
    }

    @Override // app.pelnodex.extensions.db.AppDatabase
    public DownloadDao getDownloaderDao() {
        DownloadDao downloadDao;
        // This is double-checked lazy creation. The volatile field lets this unlocked read see a
        // fully built DAO, and the locked re-check ensures only one instance per database.
        if (this.downloadDao != null) {
            return this.downloadDao;
        }
        synchronized (this) {
            if (this.downloadDao == null) {
                this.downloadDao = new DownloadDaoImpl(this);
            }
            downloadDao = this.downloadDao;
        }
        return downloadDao;
    }

    @Override // app.pelnodex.extensions.db.AppDatabase
    public HistoryDao getPlaybackDao() {
        HistoryDao historyDao;
        // This uses the same double-checked pattern as getDownloaderDao, with its own field but
        // the same lock on this.
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new HistoryDaoImpl(this);
            }
            historyDao = this.historyDao;
        }
        return historyDao;
    }
}
