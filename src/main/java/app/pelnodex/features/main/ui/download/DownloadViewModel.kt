package app.pelnodex.features.main.ui.download

import app.anime.sort.MainInteractor
import app.navigation.screens.AnimeDetailsScreen
import app.player.BaseViewModel
import d.a.p0
import e.p.q
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import n.a.a.f_2
import obralin.com.ua.core.features.main.models.Anime

class DownloadViewModel(private val mInteractor: MainInteractor,
                        private val mRouter: f_2
) : BaseViewModel() {
    val animes: q<List<Anime>> = q()

    fun openDetails(anime: Anime) {
        mRouter.a(AnimeDetailsScreen(anime))
    }

    /**
     * Errors are printed and dropped, so animes keeps its previous value when loading fails. The
     * returned Job lets the caller cancel or wait for the load.
     */
    fun load(): Job {
        return launch {
            try {
                // mInteractor.a() runs in context p0.b, and only its result is published.
                val list = withContext(p0.b){
                    mInteractor.a()
                }
                animes.a(list)
            } catch (e: Throwable){
                e.printStackTrace()
            }
        }
    }

    fun goBack() = mRouter.a()
}
