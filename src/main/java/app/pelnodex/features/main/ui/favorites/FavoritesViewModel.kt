/*
 * Loads the signed-in user's favorites and exposes them with loading and error LiveData, handing
 * any failure to AuthContract.
 */
package app.pelnodex.features.main.ui.favorites

import app.auth.contract.AuthContract
import app.navigation.screens.AnimeDetailsScreen
import app.network.UserInteractor
import app.player.BaseViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.terrakok.cicerone.Router
import obralin.com.ua.core.features.main.models.Anime

class FavoritesViewModel(private val mUserInteractor: UserInteractor,
                         private val mRouter: Router,
                         private val catcher: AuthContract
) : BaseViewModel() {
    /**
     * Holds an empty string after a successful load and a message after a failed one.
     */
    val errors = MutableLiveData<String>()
    val animes: MutableLiveData<List<Anime>> = MutableLiveData()
    val loading = MutableLiveData<Boolean>()

    init {
        animes.value = emptyList()
        if (animes.value == null) loadFavorites()
    }

    fun openDetails(anime: Anime) {
        mRouter.navigateTo(AnimeDetailsScreen(anime))
    }

    /**
     * Sets loading to true, fetches the favorites, marks every item as favorite and clears errors
     * with an empty string. On failure it gives handleFailure a callback that posts a fixed
     * message, and the finally block always sets loading back to false.
     */
    fun loadFavorites(): Job = launch {
        loading.postValue(true)
        try {
            val list = mUserInteractor.repository.getFavorites()
            list.forEach { it.isFavorite = 1 }
            animes.value = list
            errors.postValue("")
        } catch (th: Throwable) {
            catcher.handleFailure(th) { errors.postValue("Авторизуйтесь для загрузки закладок") }
        } finally {
            loading.postValue(false)
        }
    }
}
