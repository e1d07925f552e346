package app.anime.local;

import android.database.Cursor;

import e.b.a.w;
import e.v.i_2;
import e.v.k_2;
import e.x.a.f_2;

import java.util.ArrayList;
import java.util.List;

import app.catalog.request.DownloadRequest;
import app.catalog.request.FavoriteRecord;

/**
 * Reads and writes the anime_db and download_item tables through hand-bound statements and
 * cursors.
 */
public final class AnimeRoomDao implements AnimeDao {

    public final i_2 database;
    public final e.v.c<DownloadRequest> downloadItemInsertionAdapter;
    public final e.v.c<FavoriteRecord> animeInsertionAdapter;

    public AnimeRoomDao(i_2 database) {
        this.database = database;
        downloadItemInsertionAdapter = new e.v.c(database) {
            @Override
            public void a(f_2 statement, Object item) {
                DownloadRequest download = (DownloadRequest) item;
                // Bind indexes are 1-based and must follow the column order in the INSERT text
                // returned by c().
                statement.a(1, download.id);
                statement.a(2, download.animeId);
                statement.a(3, download.downloadId);
                String path = download.path;
                // A null path or name is bound as SQL NULL rather than as a string.
                if (path == null) {
                    statement.a(4);
                } else {
                    statement.a(4, path);
                }
                String name = download.name;
                if (name == null) {
                    statement.a(5);
                } else {
                    statement.a(5, name);
                }
            }

            @Override
            public String c() {
                // OR REPLACE makes an insert with a conflicting key overwrite the existing row
                // instead of failing.
                return "INSERT OR REPLACE INTO `download_item` (`id`,`anime_id`,`download_id`,`path`,`name`) VALUES (?,?,?,?,?)";
            }
        };
        animeInsertionAdapter = new e.v.c(database) {
            @Override
            public void a(f_2 statement, Object item) {
                FavoriteRecord record = (FavoriteRecord) item;
                statement.a(1, record.getId());
                if (record.getAnime() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, record.getAnime());
                }
                if (record.getSeries() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, record.getSeries());
                }
                // time is stored as last_update, the column the reads below turn back into time.
                statement.a(4, record.time);
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `anime_db` (`id`,`anime`,`series`,`last_update`) VALUES (?,?,?,?)";
            }
        };
    }

    public List<FavoriteRecord> getAllAnime() {
        k_2 query = k_2.a("SELECT * FROM anime_db", 0);
        database.b();
        Cursor cursor = e.v.q.b.a(database, query, false, null);
        List<FavoriteRecord> list;
        try {
            // Columns are located by name, so these reads do not depend on the table's column
            // order.
            int idIndex = w.a(cursor, "id");
            int animeIndex = w.a(cursor, "anime");
            int seriesIndex = w.a(cursor, "series");
            int lastUpdateIndex = w.a(cursor, "last_update");
            // The list is sized from the row count, and an empty table yields an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String anime = cursor.getString(animeIndex);
                String series = cursor.getString(seriesIndex);
                long lastUpdate = cursor.getLong(lastUpdateIndex);
                list.add(new FavoriteRecord(id, anime, series, lastUpdate));
            }
        } finally {
            // The cursor is closed and the query released even if reading a row throws.
            cursor.close();
            query.b();
        }
        return list;
    }

    public FavoriteRecord getAnimeById(long id) {
        k_2 query = k_2.a("SELECT * FROM anime_db WHERE id = ?", 1);
        query.a(1, id);
        database.b();
        i_2 db = database;
        FavoriteRecord record = null;
        Cursor cursor = e.v.q.b.a(db, query, false, null);
        try {
            int idIndex = w.a(cursor, "id");
            int animeIndex = w.a(cursor, "anime");
            int seriesIndex = w.a(cursor, "series");
            int lastUpdateIndex = w.a(cursor, "last_update");
            // Only the first matching row is read; with no match the method returns null.
            if (cursor.moveToFirst()) {
                long recordId = cursor.getLong(idIndex);
                String anime = cursor.getString(animeIndex);
                String series = cursor.getString(seriesIndex);
                long lastUpdate = cursor.getLong(lastUpdateIndex);
                record = new FavoriteRecord(recordId, anime, series, lastUpdate);
            }
        } finally {
            cursor.close();
            query.b();
        }
        return record;
    }

    /**
     * Returns every download row for the anime, with no ORDER BY, so the order is not defined.
     */
    public List<DownloadRequest> getDownloadItemsByAnimeId(long id) {
        k_2 query = k_2.a("SELECT * FROM download_item WHERE anime_id = ?", 1);
        query.a(1, id);
        database.b();
        Cursor cursor = e.v.q.b.a(database, query, false, null);
        List<DownloadRequest> list;
        try {
            int idIndex = w.a(cursor, "id");
            int animeIdIndex = w.a(cursor, "anime_id");
            int downloadIdIndex = w.a(cursor, "download_id");
            int pathIndex = w.a(cursor, "path");
            int nameIndex = w.a(cursor, "name");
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
            query.b();
        }
        return list;
    }
}
