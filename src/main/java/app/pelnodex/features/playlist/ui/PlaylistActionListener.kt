package app.pelnodex.features.playlist.ui

import app.catalog.SeriesType
import obralin.com.ua.core.features.main.models.Series

/**
 * Clicks from the playlist rows (li_serires, SeriesItemBinding's clickHandler). A row reports
 * onSeriesClicked; SeriesPagerAdapter passes it on with the page's type as onSeriesTypeClicked.
 */
interface PlaylistActionListener {
    /** The series' poster was tapped. */
    fun onSeriesClicked(series: Series)

    /** The series of the given type was tapped (outside edit mode: play it). */
    fun onSeriesTypeClicked(seriesType: SeriesType, series: Series)

    /** A series was selected or deselected in edit mode. */
    fun onSelectionChanged()
}
