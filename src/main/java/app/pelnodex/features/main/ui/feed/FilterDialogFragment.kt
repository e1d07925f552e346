/*
 * A bottom sheet for editing a `FilterParams` made of search text, type, genre and year.
 * `onCreate` takes the starting params from the saved instance state if present, otherwise from
 * the arguments. It builds one `SelectionAdapter` per choice list, and `onViewCreated` later binds
 * these adapters to grids or a row. The current selections are saved across recreation. On dismiss
 * they become a new `FilterParams`, which is written to the parent fragment's view model.
 */
package app.pelnodex.features.main.ui.feed

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pelnodex.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.dialog_filter.*
import app.catalog.AnimeFormat
import app.catalog.Genre
import app.catalog.ReleaseYear
import obralin.com.ua.core.features.main.models.FilterParams

class FilterDialogFragment : BottomSheetDialogFragment() {
    companion object FilterDialogFactory {
        const val TAG = "dialog_filter"

        /**
         * A null `params` is allowed; `onCreate` then falls back to `FilterParams()`.
         */
        fun newInstance(params: FilterParams?): FilterDialogFragment {
            val args = Bundle()
            args.putParcelable("filter", params)
            val frag = FilterDialogFragment()
            frag.arguments = args
            return frag
        }
    }

    /**
     * Working values the dialog opens with: saved state if present, otherwise the originals.
     */
    private var filterParams: FilterParams? = null
    private lateinit var mOrgFilterParams: FilterParams

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null text shows an empty field.
        etSearch.setText(filterParams!!.text?:"")
        // Clearing resets the text and all three selections but keeps the dialog open; nothing is
        // applied until dismiss.
        btnClear.setOnClickListener {
            etSearch.text.clear()
            mGenreAdapter.select(null)
            mTypeAdapter.select(null)
            mYearAdapter.select(null)
        }

        // Landscape gives 6 type columns and 5 genre columns; portrait gives 3 of each.
        val typeSpan = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6 else 3
        val genreSpan = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 5 else 3

        rvTypes.layoutManager = GridLayoutManager(context, typeSpan)
        rvTypes.adapter = mTypeAdapter

        rvGenres.layoutManager = GridLayoutManager(context, genreSpan)
        rvGenres.adapter = mGenreAdapter

        // Years scroll in a single horizontal row.
        rvYears.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvYears.adapter = mYearAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key `"filter"` is shared by `newInstance`, this read and `onSaveInstanceState`.
        mOrgFilterParams = arguments!!.getParcelable<FilterParams>("filter") ?: FilterParams()
        // Saved state wins over the arguments, so selections made before a rotation are kept.
        filterParams = savedInstanceState?.getParcelable<FilterParams>("filter") ?: mOrgFilterParams

        mGenreAdapter = SelectionAdapter(false, Genre.values(), filterParams!!.genre)
        mTypeAdapter = SelectionAdapter(false, AnimeFormat.values(), filterParams!!.type)
        // Years are listed in reverse of the enum order.
        mYearAdapter = SelectionAdapter(true, ReleaseYear.values().reversedArray(), filterParams!!.year)
    }

    lateinit var mGenreAdapter: SelectionAdapter
    lateinit var mTypeAdapter: SelectionAdapter
    lateinit var mYearAdapter: SelectionAdapter

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val text = etSearch?.text.toString()
        // `as?` yields null when nothing is selected, so that field of the filter stays unset.
        val type = mTypeAdapter.selected as? AnimeFormat
        val genre = mGenreAdapter.selected as? Genre
        val year = mYearAdapter.selected as? ReleaseYear
        outState.putParcelable("filter", FilterParams(text, type, genre, year))
    }

    override fun onDismiss(dialog: DialogInterface) {
        (parentFragment as? FilterDialogListener)?.let {
            val text = etSearch.text.toString()
            val type = mTypeAdapter.selected as? AnimeFormat
            val genre = mGenreAdapter.selected as? Genre
            val year = mYearAdapter.selected as? ReleaseYear
            val params = FilterParams(text, type, genre, year)
            (it as FeedHostFragment).vm.filterParams.value = params
        }
        super.onDismiss(dialog)
    }


    override fun onResume() {
        super.onResume()

        // The fragment's view sits inside the sheet's `FrameLayout`, which is what
        // `BottomSheetBehavior` controls.
        val parent = view!!.parent as FrameLayout
        val bottomSheetBehaviour = BottomSheetBehavior.from(parent)
        // With collapsing skipped, the sheet opens fully expanded, and dragging it down dismisses
        // it instead of stopping at a peek height.
        bottomSheetBehaviour.skipCollapsed = true
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * A marker interface with no members; the parent fragment implements it to receive the filter
     * on dismiss.
     */
    interface FilterDialogListener
}
