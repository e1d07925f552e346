/*
 * Observer that folds one anime's local rows into the history LiveData of PlaylistViewModel and
 * publishes the result as a new list.
 */
package app.pelnodex.features.playlist.ui

import androidx.lifecycle.Observer
import app.catalog.request.HistoryRequest
import obralin.com.ua.core.features.main.models.Anime
import obralin.com.ua.core.features.main.models.SeriesHistory

/**
 * Merges the local progress rows (temp_history) of one anime into the view model's history, which
 * the server filled: for each series the later position wins, and a series the server does not
 * know yet is added. Runs on the main thread, as LiveData observers do.
 */
class HistoryMergeObserver(
    private val viewModel: PlaylistViewModel,
    private val anime: Anime
) : Observer<List<HistoryRequest>> {

    override fun onChanged(rows: List<HistoryRequest>?) {
        // Null or empty input returns at once, so history is not published again.
        if (rows.isNullOrEmpty()) return
        val merged = viewModel.history.value.orEmpty().toMutableList()
        rows.filter { it.animeId == anime.id }.forEach { row ->
            val index = merged.indexOfFirst { it.series == row.series }
            // Example: server entry (ep1, 100) and rows (ep1, 250), (ep2, 40) give (ep1, 250)
            // keeping its updatedAt, plus (ep2, 40) without one. A repeated series is compared
            // with the entry already merged, so the largest time wins.
            if (index < 0) {
                merged.add(SeriesHistory(row.series, row.time, null))
            } else if (merged[index].time < row.time) {
                merged[index] = SeriesHistory(row.series, row.time, merged[index].updatedAt)
            }
        }
        // Set even when no row matched, so any non-empty batch notifies history's observers.
        viewModel.history.value = merged
    }
}
