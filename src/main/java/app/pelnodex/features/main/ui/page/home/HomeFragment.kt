/*
 * Shows the home feed as a grid of anime inside a swipe-to-refresh list, backed by a
 * HomeFeedViewModel obtained through Koin. The adapter is created in onCreate, so it already
 * exists when onCreateView attaches it to the newly inflated RecyclerView. onViewCreated then
 * links the view model to several things: the binding, the swipe gesture, item replacement, the
 * refresh spinner, and scroll positions forwarded to MainActivity. A tapped item passes its
 * preview image to bindRoot before the view model navigates.
 */
package app.pelnodex.features.main.ui.page.home

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.pelnodex.R
import app.pelnodex.core.MainActivity
import app.databinding2.BaseRefreshBinding
import app.pelnodex.features.main.ui.page.BaseListFragment
import app.pelnodex.features.main.ui.feed2.PagedFeedAdapter
import app.catalog.MainTab
import org.koin.androidx.viewmodel.ext.android.getViewModel
import obralin.com.ua.core.features.main.models.Anime

class HomeFragment : BaseListFragment() {

    /**
     * Resolved on first access, which happens in onViewCreated or when an item is clicked.
     */
    private val vm: HomeFeedViewModel by lazy {
        getViewModel<HomeFeedViewModel>()
    }
    private lateinit var binding: BaseRefreshBinding

    private lateinit var adapter: PagedFeedAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_refresh, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val config = resources.configuration
        // For example, portrait gives 3 columns, and landscape or an undefined orientation gives
        // 4.
        val spanCount =
            if (config.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 4

        // The adapter is a lateinit set in onCreate; if it were unset here, this access would
        // throw.
        binding.recyclerView.adapter = adapter

        // Throws if the fragment has no context, but the fragment has one while its view is being
        // created.
        val gridSpacingPx = context!!.resources.getDimensionPixelOffset(R.dimen.grid_spacing_normal)

        // The binding is inflated anew on each call, so decorations do not pile up when the view
        // is recreated.
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(gridSpacingPx))
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.viewModel = vm
        // A swipe invalidates the paged data source, which causes a fresh PagedList to load.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            vm.refresh()
        }
        // Replace the stored copy of an updated anime with the new one
        vm.updatedAnimeLiveData.observe(viewLifecycleOwner, Observer { anime ->
            adapter.items.find { it.id == anime.id }?.let {
                adapter.items.remove(it)
            }
            // The matching item is removed and the new copy is appended, so the updated anime ends
            // up last in items, and the whole list is then rebound.
            adapter.items.add(anime)
            adapter.notifyDataSetChanged()
        })
        vm.loadingLiveData.observe(viewLifecycleOwner, Observer {
            // Only false is applied, which stops the spinner once loading ends; the spinner is
            // started by the swipe gesture itself.
            if (!it) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = it
            }
        })
        // The cast throws if the hosting activity is not MainActivity.
        vm.scrollPositionLiveData.observe(viewLifecycleOwner, Observer {
            (activity as MainActivity).publishPage(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in onCreateView, so the adapter outlives view recreation.
        adapter = PagedFeedAdapter(
            MainTab.HOME,
            object : BaseListFragment.OnAnimeClickListener {
                override fun onItemClick(
                    view: View,
                    anime: Anime
                ) {
                    bindRoot( view.findViewById<ImageView>(R.id.ivPreview) )
                    vm.openDetails(anime)
                }
            },
            AnimeDiffCallback()
        )
    }

    companion object {
        fun newInstance() = HomeFragment()
    }

    /**
     * Items with the same id count as the same entry; areContentsTheSame uses equals, so a changed
     * item keeping its id is rebound in place.
     */
    class AnimeDiffCallback : DiffUtil.ItemCallback<Anime>() {

        override fun areItemsTheSame(
            oldItem: Anime,
            newItem: Anime
        ): Boolean = (oldItem.id == newItem.id)

        override fun areContentsTheSame(
            oldItem: Anime,
            newItem: Anime
        ): Boolean = (oldItem == newItem)
    }

    class GridSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item gets the same inset on all four sides, so neighbours sit two spacings
            // apart: with 8px, items are 16px from each other and 8px from the parent edge.
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }
}
