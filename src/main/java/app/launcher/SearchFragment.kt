/*
 * Launcher fragment that inflates fragment_launcher through data binding and hands the layout a
 * LauncherViewModel from Koin. The fragment holds no other state.
 */
package app.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding2.TitleBinding
import app.pelnodex.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: the root screen (LauncherScreen) that shows the app's name while LauncherViewModel
 * checks the session, then the view model routes on to the feed.
 */
class SearchFragment : Fragment() {

    companion object {
        fun newInstance() = SearchFragment()
    }

    /**
     * Created by Koin on first read and kept across configuration changes.
     */
    private val vm: LauncherViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<TitleBinding>(inflater, R.layout.fragment_launcher, container, false)
        // Lets LiveData in the layout follow the view's lifecycle, so bound observers stop when
        // the view is destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // Reading vm here creates the view model, whose init starts the routing.
        binding.setItemHandler(vm)
        return binding.root
    }
}
