/*
 * Builds one pager page per SeriesType, each with its own RecyclerView grid and PlaylistAdapter.
 * instantiateItem inflates a page, wires a listener that forwards that page's clicks together with
 * its type, and caches the adapter by type. updateAdapters later pushes the current seriesByType
 * and history into those cached adapters. Download lookups read the downloads property each time
 * they run, so assigning a new list affects later lookups.
 */
package app.pelnodex.features.playlist.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.pelnodex.R
import app.catalog.SeriesType
import app.catalog.request.DownloadRequest
import obralin.com.ua.core.features.main.models.Series
import obralin.com.ua.core.features.main.models.SeriesHistory

/** Pager adapter that shows one grid list of series per SeriesType */
internal class SeriesPagerAdapter(
    private val context: Context,
    private val listener: PlaylistActionListener
) : PagerAdapter() {

    /**
     * Page order follows the key order of this map, because getItem picks the i-th key for
     * position i.
     */
    var seriesByType: Map<SeriesType, List<Series>> = linkedMapOf()
    var history: List<SeriesHistory> = listOf()
    /**
     * Each type keeps the adapter of its latest instantiated page. destroyItem does not remove
     * entries, and re-creating a page replaces its type's entry.
     */
    private val pagerAdapters = mutableMapOf<SeriesType, PlaylistAdapter>()

    /** Current list of DownloadRequest objects */
    var downloads: List<DownloadRequest> = listOf()

    /** Lookup a download by its series name */
    private val findDownloadByTitle: (String) -> DownloadRequest? =
        { name -> downloads.firstOrNull { it.name == name } }

    override fun getCount(): Int = seriesByType.size
    /**
     * instantiateItem returns the page view itself as the key object, so reference equality
     * identifies the page.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    override fun getPageTitle(position: Int): CharSequence =
        context.getString(getItem(position).first.res)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.pager_item_list, container, false)
        val item = getItem(position)

        val adapter = PlaylistAdapter(
            historyList = history,
            seriesType = item.first,
            listener = object : PlaylistActionListener {
                override fun onSeriesClicked(series: Series) {
                    // A click inside a page reaches the outer listener tagged with that page's
                    // type. For example, a click on the second page arrives as onSeriesTypeClicked
                    // with the second key.
                    listener.onSeriesTypeClicked(item.first, series)

                }

                // The inner type callback is not forwarded. Only series clicks and selection
                // changes reach the outer listener.
                override fun onSeriesTypeClicked(seriesType: SeriesType, series: Series) {
                }

                override fun onSelectionChanged() {
                    listener.onSelectionChanged()
                }
            },
            diffCallback = SeriesDiffCallback(),
            findDownloadByTitle = findDownloadByTitle
        )

        val recyclerView: RecyclerView = view.findViewById(R.id.rvList)
        recyclerView.adapter = adapter

        val spacingPx = context.resources.getDimensionPixelOffset(R.dimen.list_item_spacing)
        view.findViewById<RecyclerView>(R.id.rvList)
            .addItemDecoration(SpacingDecoration(spacingPx))

        // Landscape gives 6 columns and any other orientation gives 4.
        val spanCount = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6 else 4
        view.findViewById<RecyclerView>(R.id.rvList).layoutManager =
            GridLayoutManager(context, spanCount)


        container.addView(view)
        pagerAdapters[item.first] = adapter
        adapter.submitList(item.second)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    private fun getItem(i: Int): Pair<SeriesType, List<Series>> {
        // Copies the keys into an array on every call. A position at or beyond the map size
        // throws.
        val type = seriesByType.keys.toTypedArray()[i]
        return type to seriesByType.getValue(type)
    }

    /** Call whenever seriesByType changes to update each pager's list */
    fun updateAdapters() {
        pagerAdapters.forEach { (type, adapter) ->
            adapter.history = history
            // A type missing from the new map keeps its old list and only receives the new
            // history.
            if (seriesByType.containsKey(type)) {
                adapter.submitList(seriesByType.getValue(type))
                // Rebinds every row, even rows DiffUtil treats as unchanged, so a new history is
                // shown on all of them.
                adapter.notifyItemRangeChanged(0, seriesByType.getValue(type).size, false)
            }
        }
    }

    class SeriesDiffCallback : DiffUtil.ItemCallback<Series>() {
        /**
         * Two Series count as the same row when their hd values match.
         */
        override fun areItemsTheSame(oldItem: Series, newItem: Series) =
            oldItem.hd == newItem.hd
        override fun areContentsTheSame(oldItem: Series, newItem: Series) = oldItem == newItem

    }

    class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // apply the same spacing around each item
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

}
