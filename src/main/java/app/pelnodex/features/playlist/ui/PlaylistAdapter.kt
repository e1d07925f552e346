/*
 * ListAdapter of Series with a DiffUtil callback supplied by the caller. Rows are bound to
 * SeriesItemBinding with an activated flag taken from history, and all rows share one internal
 * listener that either forwards a tap or toggles the series' selection in place. Selection is
 * stored on the Series objects themselves, so it outlives rebinding of the same object.
 */
package app.pelnodex.features.playlist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.SeriesType
import app.catalog.request.DownloadRequest
import app.databinding2.SeriesItemBinding
import app.pelnodex.R
import obralin.com.ua.core.features.main.models.Series
import obralin.com.ua.core.features.main.models.SeriesHistory

/**
 * The series of one SeriesType as a grid of li_serires rows. Outside edit mode a tap on a row is
 * passed to the listener; in edit mode (a state other than NONE) the tap toggles the row between
 * SELECTED and NO_SELECTED and reports onSelectionChanged. A row whose series has a history entry
 * is shown activated (already watched).
 */
class PlaylistAdapter(
    historyList: List<SeriesHistory>,
    val seriesType: SeriesType,
    private val listener: PlaylistActionListener,
    diffCallback: DiffUtil.ItemCallback<Series>,
    /** Finds the pager's download record of a series by its name (none while nothing is downloaded). */
    val findDownloadByTitle: (String) -> DownloadRequest?
) : ListAdapter<Series, PlaylistAdapter.SeriesViewHolder>(diffCallback) {

    /**
     * Replacing it does not notify, so rows show the new history only when rebound.
     */
    var history: List<SeriesHistory> = historyList

    private val rowListener = object : PlaylistActionListener {
        override fun onSeriesClicked(series: Series) {
            val state = series.state
            // A null state counts as NONE, so a series never put into edit mode passes the tap on.
            if (state == null || state == Series.DownloadState.NONE) {
                listener.onSeriesClicked(series)
                return
            }
            // Changes the Series itself, and DiffUtil sees no new list, so the row is refreshed by
            // hand below.
            series.state = if (state == Series.DownloadState.SELECTED)
                Series.DownloadState.NO_SELECTED else Series.DownloadState.SELECTED
            // indexOf uses Series equality. An index of -1 skips the refresh, but the listener is
            // still told.
            val index = currentList.indexOf(series)
            if (index >= 0) notifyItemChanged(index)
            listener.onSelectionChanged()
        }

        override fun onSeriesTypeClicked(seriesType: SeriesType, series: Series) {
            listener.onSeriesTypeClicked(seriesType, series)
        }

        override fun onSelectionChanged() {
            listener.onSelectionChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val binding = DataBindingUtil.inflate<SeriesItemBinding>(
            LayoutInflater.from(parent.context), R.layout.li_serires, parent, false
        )
        return SeriesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        val series = getItem(position)
        val binding = holder.binding
        // Matches history by series name, so an entry for "5" activates the row named "5"; each
        // bound row scans history once.
        binding.setActivated(history.any { it.series == series.name })
        binding.setSeries(series)
        binding.setClickHandler(rowListener)
        // Applying every variable at once keeps a recycled row from briefly showing its previous
        // series.
        binding.invalidateAll()
        binding.executePendingBindings()
    }

    class SeriesViewHolder(val binding: SeriesItemBinding) : RecyclerView.ViewHolder(binding.root)
}
