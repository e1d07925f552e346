/*
 * Loads the downloaded anime list for a screen and sends navigation through the shared Router:
 * load fills animes, openDetails opens a details screen and goBack exits.
 */
package app.pelnodex.features.main.ui.download

import app.anime.sort.MainInteractor
import app.navigation.screens.AnimeDetailsScreen
import app.player.BaseViewModel
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.terrakok.cicerone.Router
import obralin.com.ua.core.features.main.models.Anime

class DownloadViewModel(private val mInteractor: MainInteractor,
                        private val mRouter: Router
) : BaseViewModel() {
    val animes: MutableLiveData<List<Anime>> = MutableLiveData()

    fun openDetails(anime: Anime) {
        mRouter.navigateTo(AnimeDetailsScreen(anime))
    }

    /**
     * Fetches on the IO dispatcher and then posts the result; any failure is only printed, so
     * animes keeps its last value. The returned Job lets the caller cancel the load.
     */
    fun load(): Job {
        return launch {
            try {
                val list = withContext(Dispatchers.IO){
                    mInteractor.getDownloadedAnime()
                }
                animes.postValue(list)
            } catch (e: Throwable){
                e.printStackTrace()
            }
        }
    }

    fun goBack() = mRouter.exit()
}
