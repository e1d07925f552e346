/*
 * Shows the schedule as a vertical list of day rows fed by ScheduleViewModel. The adapter is built
 * once in onCreate, onCreateView attaches it to the inflated list with a divider, and
 * onViewCreated subscribes to the schedule and wires the menu button. Item clicks record the row's
 * preview image and hand the anime to the view model for navigation.
 */
package app.pelnodex.features.main.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.pelnodex.R
import app.main.viewmodel.BasePlayerFragment
import app.pelnodex.core.MainActivity
import app.databinding2.FragmentListBinding
import app.pelnodex.features.main.ui.page.BaseListFragment
import kotlinx.android.synthetic.main.fragment_schedule.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import obralin.com.ua.core.features.main.models.Anime

class ScheduleFragment : BasePlayerFragment() {

    private val vm: ScheduleViewModel by viewModel()
    private lateinit var adapter: ScheduleDaysAdapter
    private lateinit var binding: FragmentListBinding
    // Preview image of the last clicked item
    private var previewView: View? = null

    companion object {
        fun newInstance() = ScheduleFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate, not onCreateView, so the same adapter and its items are reused when
        // the view is rebuilt.
        adapter = ScheduleDaysAdapter(object : BaseListFragment.OnAnimeClickListener {
            override fun onItemClick(view: View, anime: Anime) {
                // Null if the clicked row has no view with that id.
                previewView = view.findViewById<ImageView>(R.id.ivPreview)
                vm.openAnime(anime)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_schedule, container, false
        )


        binding.lifecycleOwner = this
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Both !! throw if the fragment has no context or the drawable cannot be loaded.
        divider.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.divider)!!)
        binding.recyclerView.addItemDecoration(divider)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using viewLifecycleOwner drops the observer when the view is destroyed, so a rebuilt
        // view does not stack observers.
        vm.schedule.observe(
            viewLifecycleOwner,
            Observer {
                // Each update replaces the whole day map, so the notified range is the number of
                // day rows (a day missing from the map shows as empty).
                adapter.itemsByDay = it
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        )
        // The cast throws if the host activity is not MainActivity.
        btnMenu.setOnClickListener {
            (activity as MainActivity).toggleDrawer()
        }
    }

}
