/*
 * Holds the detail screen's state for one anime and handles its actions. setAnime must run first:
 * it fills anime, sets selectedTab to 6 and seeds favoriteState. clickFavorites sends the toggle
 * to the interactor in a coroutine, and navigation goes through the router.
 */
package app.pelnodex.features.detail

import androidx.lifecycle.MutableLiveData

import app.anime.sort.MainInteractor
import app.navigation.screens.EpisodesScreen
import app.player.BaseViewModel

import kotlinx.coroutines.launch

import ru.terrakok.cicerone.Router

import obralin.com.ua.core.features.main.models.Anime

class DetailViewModel(private val mRouter: Router, private val mInteractor: MainInteractor) : BaseViewModel() {
    fun setAnime(anime: Anime){
        this.anime.value = anime
        selectedTab.value = 6
        // Only the value 1 counts as favorite. Any other number seeds false.
        val favState = anime.isFavorite == 1
        favoriteState.value = favState
    }

    /**
     * Set only here, from the user's login state when the view model is built.
     */
    var isFavorite = MutableLiveData<Boolean>().apply { value = !mInteractor.userInteractor.isLoggedOut() }
    var favoriteState = MutableLiveData<Boolean>()
    val anime = MutableLiveData<Anime>()
    var selectedTab = MutableLiveData<Int>()
    var loading = MutableLiveData<Boolean>()

    fun clickFavorites(isFavorite: Boolean) = launch {
        // postValue lets these LiveData be updated from whatever thread the coroutine runs on.
        loading.postValue(true)
        try {
            if (anime.value != null) {
                mInteractor.fetchSeries(isFavorite, anime.value!!.id)
                // The local flag changes only after fetchSeries returns without throwing.
                anime.value?.isFavorite = if (isFavorite) 1 else 0
            }
            loading.postValue(false)
        } catch (e: Exception){
            e.printStackTrace()
            // The request failed: loading ends and the toggle shows the unchanged state again.
            loading.postValue(false)
            favoriteState.postValue(!isFavorite)
        }
    }

    fun onScreenPaused() {
    }

    fun goBack() {
        mRouter.exit()
    }

    fun openPlayer(){
        // Requires setAnime to have run, because a null anime makes the !! throw.
        mRouter.navigateTo(EpisodesScreen(anime.value!!))
    }

    // The FAB of fragment_details (AnimeDetailBinding/AnimeHeaderBinding) opens the episodes.
    fun onFabClick() = openPlayer()


}
