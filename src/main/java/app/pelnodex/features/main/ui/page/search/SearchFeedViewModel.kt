package app.pelnodex.features.main.ui.page.search

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.anime.sort.MainInteractor
import app.navigation.screens.AnimeDetailsScreen
import app.player.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.terrakok.cicerone.Router
import obralin.com.ua.core.features.main.models.Anime
import obralin.com.ua.core.features.main.models.FilterParams

@SuppressLint("CheckResult")
class SearchFeedViewModel(
    private val mInteractor: MainInteractor,
    private val mRouter: Router
) : BaseViewModel() {

    /**
     * Each field is bound from the layout, and its value must be set on the main thread.
     */
    val loading = MutableLiveData<Boolean>()
    val filterParams = MutableLiveData<FilterParams>()
    val query = MutableLiveData<String>()
    var results = MutableLiveData<List<Anime>>()

    // Reloads the results whenever the filter changes
    private val filterObserver = Observer<FilterParams> { startLoad() }

    init {
        // observeForever has no lifecycle owner, so it stays registered until onCleared removes
        // it.
        filterParams.observeForever(filterObserver)
    }

    fun openAnime(anime: Anime) {
        mRouter.navigateTo(AnimeDetailsScreen(anime))
    }

    override fun onCleared() {
        super.onCleared()
        filterParams.removeObserver(filterObserver)
    }

    fun refresh() {
        // Clears the list first so old results are not shown while the new load runs.
        results.value = emptyList()
        startLoad()
    }

    private var load: Job? = null

    /**
     * Filter values are read when the request starts, and a later filter change starts another
     * load.
     */
    fun startLoad() = launch {
        // A newer load replaces one still running, so an older response cannot overwrite its results.
        load?.cancel()
        load = coroutineContext[Job]
        loading.value = true
        try {
            val response = withContext(Dispatchers.IO) {
                mInteractor.searchAnime(
                    filterParams.value?.genre,
                    filterParams.value?.year,
                    filterParams.value?.type,
                    filterParams.value?.text
                )

            }
            results.value = response
        } catch (e: Throwable) {
            timber.log.Timber.e(e)
        } finally {
            // Runs on success and on failure, so the loading flag is always reset; a replaced load
            // leaves it to the newer one.
            if (isActive) loading.value = false
        }
    }
}
