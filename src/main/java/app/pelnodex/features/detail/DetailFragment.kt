/*
 * Shows one Anime passed in the arguments: a slider of its images that advances by itself, a
 * toolbar with a favorite toggle, and a tab pager with one info page. It also keeps the FAB's
 * bottom margin tied to the player's visibility, and shrinks the video's top margin as the app bar
 * collapses. onCreate builds both adapters, and onViewCreated then attaches them, so that order is
 * required. The view model holds the anime and its favorite state, and the fragment observes both.
 * onResume installs the player callback and onPause removes it.
 */
package app.pelnodex.features.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import app.pelnodex.R
import app.pelnodex.features.main.ui.detail.info.DetailInfoFragment
import app.pelnodex.features.main.ui.player.PelnoDexPlayer
import app.common.ScreenPagerAdapter
import app.databinding2.ActivityDetailBinding
import app.main.viewmodel.BasePlayerFragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import kotlin.math.abs

import org.koin.androidx.viewmodel.ext.android.viewModel

import obralin.com.ua.core.features.main.models.Anime

class DetailFragment : BasePlayerFragment() {
    override fun onResume() {
        super.onResume()
        // Keeps the FAB above the player while the player is shown
        activity!!.findViewById<PelnoDexPlayer>(R.id.playerVost).changeView = {
            if (view?.findViewById<FloatingActionButton>(R.id.fab) != null) {
                // The cast requires the FAB to sit directly in a CoordinatorLayout.
                val params = requireView().findViewById<FloatingActionButton>(R.id.fab).layoutParams as CoordinatorLayout.LayoutParams
                params.bottomMargin =
                    if (activity!!.findViewById<PelnoDexPlayer>(R.id.playerVost).visibility == View.VISIBLE)
                        // Both branches start from base_element_size; the visible one adds the
                        // player's height, so repeated calls leave the same margin.
                        context!!.resources.getDimensionPixelSize(R.dimen.base_element_size) + activity!!.findViewById<PelnoDexPlayer>(R.id.playerVost).getHeight()
                    else
                        context!!.resources.getDimensionPixelSize(R.dimen.base_element_size)
            }
        }
        // Run once right away, so the margin matches the player's current visibility without
        // waiting for the player to call it.
        activity!!.findViewById<PelnoDexPlayer>(R.id.playerVost).changeView?.invoke()
    }

    /**
     * Obtained through Koin's viewModel delegate, so the same instance is kept in this fragment's
     * ViewModelStore.
     */
    val vm: DetailViewModel by viewModel()

    companion object {
        // Stores the anime under the "anime" key. Both onCreate and onViewCreated read it back and
        // cast it to Anime.
        fun newInstance(anime: Anime) =
            DetailFragment().apply {
                arguments = Bundle().apply { putParcelable("anime", anime) }
            }
    }

    /**
     * Given to the preview image on API 21 and up. Nothing in this class changes it from
     * "unknown".
     */
    private var transitionName = "unknown"

    /**
     * Created in onCreate, so it exists before onViewCreated attaches it and the anime observer
     * fills it.
     */
    private lateinit var mSliderAdapter: ImagePagerAdapter

    private lateinit var mTabsAdapter: ScreenPagerAdapter

    private lateinit var binding: ActivityDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_detail, container, false)
        // The fragment is the lifecycle owner, so LiveData bound in the layout updates while it is
        // active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().findViewById<ImageView>(R.id.ivPreview).transitionName = transitionName
        }
        val anime = arguments!!.get("anime") as Anime
        // An id below 1 counts as no valid anime. The router exits the screen and none of the
        // listeners or adapters below are set up.
        if(anime.id < 1){
            vm.goBack()
            return
        }
        vm.setAnime(anime)
        binding.viewModel = vm
        vm.anime.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the slider's list with the anime's screenImages mapped to
            // absolute URLs, or with an empty list when screenImages is null.
            mSliderAdapter.urls = it?.let { current ->
                current.screenImages?.map { url ->
                    current.toAbsoluteUrl(url)
                } ?: emptyList()
            } ?: listOf(it?.previewUrl!!)
            // The pager must hear of the new page count before it lays out again.
            mSliderAdapter.notifyDataSetChanged()
        })
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            setNavigationOnClickListener {
                activity!!.onBackPressed()
            }
            inflateMenu(R.menu.favorite_menu)
            setOnMenuItemClickListener {
                // The item is flipped locally first, then the new value goes to the view model. On
                // failure it posts the opposite value to favoriteState, and the observer below
                // applies that back to the item.
                val checked = !it.isChecked
                it.isChecked = checked
                it.icon = ContextCompat.getDrawable(requireContext(), if(checked) R.drawable.ic_baseline_favorite_24 else R.drawable.ic_baseline_favorite_border_24)
                vm.clickFavorites(checked)
                true
            }
        }
        requireView().findViewById<ViewPager>(R.id.vpImages).apply {
            adapter = mSliderAdapter
            // Starts the slider loop. The task reposts itself, and onDestroyView removes it.
            postDelayed(autoScrollTask, 4000)
        }
        // Keeps the item's checked state and icon in step with favoriteState, which setAnime seeds
        // from anime.isFavorite.
        vm.favoriteState.observe(viewLifecycleOwner, Observer {
            val icon = if(it)  R.drawable.ic_baseline_favorite_24 else R.drawable.ic_baseline_favorite_border_24
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.favorites).isChecked = it
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.favorites).setIcon(icon)
        })

        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
        val max = resources.getDimensionPixelSize(R.dimen.max_player_height)
        // Shrinks the video's top margin as the app bar collapses
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> { appBarLayout, verticalOffset ->
            val percentage = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
            // percentage is |offset| / totalScrollRange. For example, with max 200, offset -150
            // and range 300, percentage is 0.5 and the margin is 100. Fully expanded gives 200 and
            // fully collapsed gives 0.
            var margin = (max * (1 - percentage)).toInt()
            // A new set is cloned from the container on every offset change, so only video_view's
            // top margin differs when it is applied back.
            val constraintSet = ConstraintSet()
            val cl = requireView().findViewById<ConstraintLayout>(R.id.container)
            constraintSet.clone(cl)
            constraintSet.setMargin(R.id.video_view, ConstraintSet.TOP, margin)
            constraintSet.applyTo(cl)
        })

        requireView().findViewById<ViewPager>(R.id.vpPages).adapter = mTabsAdapter
        // The tab titles come from mTabsAdapter's titles array.
        requireView().findViewById<TabLayout>(R.id.tabs).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vpPages))
    }

    // Advances the image slider every 4 seconds, wrapping back to the first image
    private val autoScrollTask = object : Runnable {
        override fun run() {
            view?.findViewById<ViewPager>(R.id.vpImages)?.let {
                // With 3 images the index runs 0→1→2→0. With 0 or 1 image the test fails and it
                // stays at 0.
                it.currentItem =
                    if (it.currentItem < mSliderAdapter.count - 1)
                        it.currentItem + 1
                    else
                        0
                // Reposting from inside run keeps the loop going. Once the view is gone, the let
                // body is skipped and the loop ends.
                it.postDelayed(this, 4000)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mSliderAdapter = ImagePagerAdapter()
        val anime = arguments!!.get("anime") as Anime
        // Only one page: the info fragment for the same anime, titled with anime_description.
        val pages = arrayOf<Fragment>(DetailInfoFragment.newInstance(anime))
        val titles = arrayOf(getString(R.string.anime_description))
        mTabsAdapter = ScreenPagerAdapter(pages, titles, childFragmentManager)
        // Observed for the fragment's whole lifecycle. The favorites item is hidden when
        // isFavorite is false.
        vm.isFavorite.observe(this, Observer {
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.favorites)?.isVisible = it
        })
    }

    override fun onDestroyView() {
        // Stops the slider loop before the view is destroyed.
        requireView().findViewById<ViewPager>(R.id.vpImages).removeCallbacks(autoScrollTask)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        vm.onScreenPaused()

        // Clears the callback set in onResume, so the player no longer changes this fragment's FAB
        // while it is paused.
        activity!!.findViewById<PelnoDexPlayer>(R.id.playerVost).changeView = null
    }


}
