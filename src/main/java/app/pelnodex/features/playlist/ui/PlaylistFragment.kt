package app.pelnodex.features.playlist.ui

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.catalog.SeriesType
import app.databinding2.FragmentAnimeBinding
import app.main.viewmodel.OnBackPressedHandler
import app.pelnodex.R
import app.pelnodex.core.MainActivity
import app.pelnodex.features.main.ui.player.PelnoDexPlayer
import com.google.android.material.tabs.TabLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import obralin.com.ua.core.features.main.models.Anime
import obralin.com.ua.core.features.main.models.Series
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The episodes of one anime (EpisodesScreen): one page of series per SeriesType
 * (SeriesPagerAdapter), a tap plays the series in the activity's player, and edit mode selects
 * series to download (view button) or to delete. Back leaves edit mode first.
 */
class PlaylistFragment : Fragment(), OnBackPressedHandler, PlaylistActionListener {

    companion object {
        fun newInstance(anime: Anime) =
            PlaylistFragment().apply {
                arguments = Bundle().apply { putParcelable("anime", anime) }
            }
    }

    private val vm: PlaylistViewModel by viewModel()
    private lateinit var binding: FragmentAnimeBinding
    private lateinit var pagerAdapter: SeriesPagerAdapter

    /** Marks an episode downloaded when the system's DownloadManager reports its download finished. */
    private val downloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            vm.updateDownloadStatus(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val anime = arguments?.getParcelable<Anime>("anime")
        // The view model outlives a recreated fragment; the anime is set (and loaded) only once.
        if (anime != null && vm.anime.value == null) {
            vm.anime.value = anime
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playlist_host, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(vm)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = SeriesPagerAdapter(requireContext(), this)
        binding.viewPager.adapter = pagerAdapter
        view.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(binding.viewPager)

        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        refresh.setOnRefreshListener { vm.refresh() }
        view.findViewById<View>(R.id.btnBack).setOnClickListener {
            (requireActivity() as MainActivity).getRouter().exit()
        }

        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The broadcast comes from the system's download provider, another app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireContext().registerReceiver(downloadComplete, filter, Context.RECEIVER_EXPORTED)
        else requireContext().registerReceiver(downloadComplete, filter)

        vm.loading.observe(viewLifecycleOwner, Observer { refresh.isRefreshing = it == true })
        vm.history.observe(viewLifecycleOwner, Observer {
            pagerAdapter.history = it.orEmpty()
            pagerAdapter.updateAdapters()
        })
        vm.downloads.observe(viewLifecycleOwner, Observer { pagerAdapter.downloads = it.orEmpty() })
        vm.series.observe(viewLifecycleOwner, Observer { showSeries(it.orEmpty()) })
        vm.editMode.observe(viewLifecycleOwner, Observer { showEditMode(it == true) })
        vm.error.observe(viewLifecycleOwner, Observer { message ->
            if (!message.isNullOrEmpty()) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onDestroyView() {
        requireContext().unregisterReceiver(downloadComplete)
        super.onDestroyView()
    }

    /** Pages in SeriesType order; a changed set of types rebuilds the pages. */
    private fun showSeries(map: Map<SeriesType, List<Series>>) {
        val sorted = LinkedHashMap<SeriesType, List<Series>>()
        SeriesType.values().forEach { type -> map[type]?.let { sorted[type] = it } }
        val typesChanged = sorted.keys.toList() != pagerAdapter.seriesByType.keys.toList()
        pagerAdapter.seriesByType = sorted
        if (typesChanged) {
            // Setting the adapter again drops the old pages and instantiates the new ones.
            binding.viewPager.adapter = pagerAdapter
        } else {
            pagerAdapter.updateAdapters()
        }
    }

    private fun showEditMode(editMode: Boolean) {
        vm.favorite.value = editMode
        val editViews = listOf(
            binding.cancelEditButton, binding.viewButton, binding.deleteButton,
            binding.selectAllView, binding.deleteFilesCheckBox
        )
        editViews.forEach { it.visibility = if (editMode) View.VISIBLE else View.GONE }
        binding.editButton.visibility = if (editMode) View.GONE else View.VISIBLE
    }

    override fun onSeriesClicked(series: Series) {
        // Rows report through SeriesPagerAdapter, which adds the page's type.
    }

    override fun onSeriesTypeClicked(seriesType: SeriesType, series: Series) {
        val player = requireActivity().findViewById<PelnoDexPlayer>(R.id.playerVost)
        vm.playSeries(seriesType, series, player)
    }

    override fun onSelectionChanged() {
        vm.updateCounters(false)
    }

    override fun onBackPressed(): Boolean {
        if (vm.editMode.value == true) {
            vm.toggleEditMode(binding.root)
            return true
        }
        return false
    }
}
