package app.anime.local;

import java.util.List;

import app.catalog.request.DownloadRequest;
import app.catalog.request.FavoriteRecord;

/**
 * The anime_db and download_item queries that callers use; AnimeRoomDao implements them.
 */
public interface AnimeDao {

    /** Every stored anime row (SELECT * FROM anime_db). */
    List<FavoriteRecord> getAllAnime();

    /** The anime row with this id, or null. */
    FavoriteRecord getAnimeById(long id);

    /** Every download row of the anime. */
    List<DownloadRequest> getDownloadItemsByAnimeId(long id);

    /** Inserts or replaces the anime row with the record's id. */
    void insertAnime(FavoriteRecord record);

    /** Inserts or replaces the download row with the item's id. */
    void insertDownloadItem(DownloadRequest item);

    /** Deletes the anime row with the record's id. */
    void deleteAnime(FavoriteRecord record);

    /** Replaces the series JSON of the anime row with this id; returns the number of rows changed. */
    int updateSeries(long id, String series);
}
