package app.anime.local;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.catalog.request.HistoryRequest;

/**
 * The temp_history queries that callers use; TempHistoryRoomDao implements them.
 */
public interface TempHistoryDao {

    /** The rows of one anime, re-queried whenever temp_history changes. */
    LiveData<List<HistoryRequest>> getTempHistoryLive(long animeId);

    /** Every row of temp_history. */
    List<HistoryRequest> getAllTempHistory();

    /** Inserts or replaces the row with the request's id. */
    void saveHistory(HistoryRequest request);

    /** Deletes the row with the request's id. */
    void deleteHistory(HistoryRequest request);
}
