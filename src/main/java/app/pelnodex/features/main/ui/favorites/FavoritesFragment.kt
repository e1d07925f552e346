/*
 * Shows the user's favorites in a grid with pull-to-refresh. onCreate builds the FeedListAdapter
 * once, and onViewCreated attaches it with a grid layout and item spacing. It then observes
 * FavoritesViewModel.loading to drive the refresh spinner and to schedule a scroll back to the
 * top. Loading starts when the view is created and again on each swipe, and item taps go to the
 * view model, which opens the details screen.
 */
package app.pelnodex.features.main.ui.favorites

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pelnodex.R
import app.pelnodex.core.MainActivity
import app.pelnodex.features.main.ui.feed2.FeedListAdapter
import app.pelnodex.features.main.ui.page.BaseListFragment
import app.catalog.MainTab
import app.databinding2.BaseListBinding
import app.main.viewmodel.BasePlayerFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import kotlinx.android.synthetic.main.fragment_favorites.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import obralin.com.ua.core.features.main.models.Anime

class FavoritesFragment : BasePlayerFragment() {
    private lateinit var binding: BaseListBinding
    private lateinit var adapter: FeedListAdapter
    private val vm: FavoritesViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_favorites,
            container,
            false
        )
        // Ties the binding to the view's lifecycle, not the fragment's, so observation stops when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = vm

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val orientation = resources.configuration.orientation
        // Portrait gives 3 columns; landscape or any other orientation gives 4.
        val spanCount = if (orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 4
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        // Every item gets this pixel offset on all four sides, so neighbouring items end up twice
        // the offset apart.
        val spacingDecoration = context!!.resources
            .getDimensionPixelOffset(R.dimen.item_spacing_grid)
        rvList.addItemDecoration(
            SpacingDecoration(spacingDecoration)
        )
        // The adapter was built in onCreate, which runs before onViewCreated, so it is already
        // initialised here.
        rvList.adapter = adapter

        btnMenu.setOnClickListener {
            (activity as MainActivity).toggleDrawer()
        }

        // The observer also extends ScrollTarget, so the task posted below can reach this fragment
        // through its fragment field.
        vm.loading.observe(viewLifecycleOwner, object : ScrollTarget(), Observer<Boolean> {
            override fun onChanged(load: Boolean) {
                swipeRefreshLayout.isRefreshing = load
                // Schedules the task only when the list has items, and a null list counts as
                // empty; this happens on every loading change, both on and off, 200 ms after
                // posting.
                if ((vm.animes.value?.size ?: 0) > 0) {
                    rvList?.postDelayed(ScrollToTopTask(this), 200)
                }
            }
        })
        vm.loadFavorites()

        swipeRefreshLayout.setOnRefreshListener {
            vm.loadFavorites()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, so one adapter instance outlives view recreation for as long as the
        // fragment lives.
        adapter = FeedListAdapter(
            MainTab.FAVORITES,
            object : BaseListFragment.OnAnimeClickListener {
                override fun onItemClick(view: View, anime: Anime) {
                    onPreviewShown(view.findViewById<ImageView>(R.id.ivPreview))
                    vm.openDetails(anime)
                }
            },
            AnimeDiffCallback()
        )
    }

    fun onPreviewShown(view: View?) {
    }

    /** The fragment's view lookup, for a task posted to the list (ScrollToTopTask). */
    fun findView(id: Int): View? = view?.findViewById(id)

    /** Gives a loading observer's ScrollToTopTask the fragment whose list it scrolls. */
    open inner class ScrollTarget {
        @JvmField
        val fragment: FavoritesFragment = this@FavoritesFragment
    }


    /**
     * Applies the same fixed offset to every side of every item.
     */
    private class SpacingDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(offset, offset, offset, offset)
        }
    }

    private class AnimeDiffCallback : DiffUtil.ItemCallback<Anime>() {
        override fun areItemsTheSame(oldItem: Anime, newItem: Anime): Boolean {
            // Matching ids mean the same item; contents are compared by equality of the whole
            // Anime object.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Anime, newItem: Anime): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        fun newInstance(): FavoritesFragment {
            val favoritesFragment = FavoritesFragment()
            return favoritesFragment
        }
    }


}
