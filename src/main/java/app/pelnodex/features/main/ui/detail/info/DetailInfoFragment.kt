/*
 * Shows one anime's details: newInstance stores the Anime in the fragment arguments, and
 * onViewCreated reads it back, passes it to AnimeDetailViewModel and binds that view model to the
 * inflated layout.
 */
package app.pelnodex.features.main.ui.detail.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.pelnodex.R
import app.databinding2.ItemDescriptionBinding
import app.main.viewmodel.BasePlayerFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import obralin.com.ua.core.features.main.models.Anime

class DetailInfoFragment : BasePlayerFragment() {
    private lateinit var binding: ItemDescriptionBinding
    private val vm: AnimeDetailViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_detail_info,container,false)
        // Lets the binding observe LiveData for as long as this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Expects the Parcelable that newInstance stored under "anime"; without arguments the !!
        // throws, and a missing key makes the cast fail.
        val anime = arguments!!["anime"] as Anime
        vm.selectAnime(anime)

        binding.viewModel = vm
    }

    companion object {
        fun newInstance(anime: Anime): Fragment {
            return DetailInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("anime",anime)
                }
            }
        }
    }
}
