/*
 * Shows a two-page pager with the feed on page 0 and history on page 1, under a toolbar whose
 * title, history button and filter button follow the selected page. Page 0 switches between the
 * home list and the search list, depending on whether the current filter is empty. `onCreate`
 * builds the child fragments and the adapter before `onViewCreated` attaches them. The filter
 * dialog writes its result into `vm.filterParams`. The observer on `vm.filterParams` then picks
 * the page-0 screen, passes the filter to search and dims the filter button.
 */
package app.pelnodex.features.main.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.pelnodex.R
import app.common.ScreenPagerAdapter
import app.common.ViewExtensions
import app.pelnodex.core.MainActivity
import app.databinding2.ToolbarControlsBinding
import app.pelnodex.features.main.ui.page.BaseListFragment
import app.pelnodex.features.main.ui.history.HistoryFragment
import app.pelnodex.features.main.ui.page.home.HomeFragment
import app.pelnodex.features.main.ui.page.search.SearchFragment
import app.main.viewmodel.BasePlayerFragment
import kotlinx.android.synthetic.main.fragment_feed_host.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedHostFragment : BasePlayerFragment(), FilterDialogFragment.FilterDialogListener {

    companion object {
        fun newInstance(): FeedHostFragment {
            return FeedHostFragment()
        }
    }

    /**
     * Built in `onCreate`, which runs before `onViewCreated` assigns it to the pager.
     */
    private lateinit var adapter: ScreenPagerAdapter
    private lateinit var binding: ToolbarControlsBinding

    /**
     * Also written by the filter dialog when it is dismissed.
     */
    val vm by viewModel<FilterViewModel>()

    /**
     * Both list fragments are created once and kept, so slot 0 can switch between them repeatedly
     * without recreating either one.
     */
    private lateinit var mHomeFragment: BaseListFragment
    private lateinit var mSearchFragment: SearchFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feed_host, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager>(R.id.viewpager)
        pager.adapter = adapter

        // Filter Observing
        vm.filterParams.observe(viewLifecycleOwner, Observer {
            val params = it
            // The search page reads these when it is attached later and hands them to its view model.
            mSearchFragment.filterParams = params

            // Empty params select home. Any non-empty filter selects search.
            val screen = if (params.isEmpty()) mHomeFragment else mSearchFragment
            // Replaces and notifies only when slot 0 really changes, so repeated emissions of a
            // same-kind filter don't rebuild the page.
            if (adapter.getItem(0) != screen) {
                adapter.fragments[0] = screen
                adapter.notifyDataSetChanged()
            }
            // A null context means search isn't attached yet, so its view model isn't touched.
            if (mSearchFragment.context != null)
                mSearchFragment.vm.filterParams.value = params

            // Half-transparent when no filter is active, fully opaque otherwise.
            btnFilter.alpha = if (params.isEmpty()) 0.5f else 1f
        })
        tvTitle.setText(R.string.screen_feed)

        // Starts dimmed because the pager opens on page 0.
        btnHistory.alpha = 0.5f

        btnFilter.returnAll(true)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Each page change updates the title and the button state: the history button is
                // highlighted only on page 1, and the filter button is visible only on page 0.
                btnHistory.alpha = if (position == 1) 1f else 0.5f
                tvTitle.setText(if (position == 0) R.string.screen_feed else R.string.screen_history)
                btnFilter.returnAll(position == 0)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            override fun onPageScrollStateChanged(state: Int) { }
        })
        // Toggles between the two pages.
        btnHistory.setOnClickListener { viewpager.currentItem = if (viewpager.currentItem == 1) 0 else 1 }

        btnFilter.setOnClickListener {
            FilterDialogFragment.newInstance(vm.filterParams.value).run {
                val fm = this@FeedHostFragment.childFragmentManager
                // The tag check keeps repeated taps from stacking a second dialog.
                if(fm.findFragmentByTag(FilterDialogFragment.TAG) == null) show(fm, FilterDialogFragment.TAG)
            }
        }

        btnMenu.setOnClickListener { (activity as MainActivity).toggleDrawer() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mHomeFragment = HomeFragment.newInstance()
        mSearchFragment = SearchFragment.newInstance()

        // The titles array is in the same order as the fragments: feed, then history.
        adapter = ScreenPagerAdapter(arrayOf(mHomeFragment, HistoryFragment.newInstance()), arrayOf(
            getString(R.string.feed_last),
            getString(R.string.feed_history)
        ), childFragmentManager)
    }
}

/** Shows the view, or hides it (GONE) when false. */
private fun View.returnAll(shown: Boolean) = ViewExtensions.setVisible(this, shown)
