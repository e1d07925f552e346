/*
 * Loads the schedule once, at creation, and publishes it grouped by day: loadShedule fetches the
 * entries, then the anime records for their ids in one call, attaches each record to its entry and
 * buckets entries by day into a fresh map.
 */
package app.pelnodex.features.main.ui.schedule

import androidx.lifecycle.MutableLiveData
import app.anime.sort.MainInteractor
import app.navigation.screens.AnimeDetailsScreen
import app.catalog.ScheduleEntry
import app.player.BaseViewModel
import kotlinx.coroutines.launch
import ru.terrakok.cicerone.Router
import obralin.com.ua.core.features.main.models.Anime

class ScheduleViewModel(
    private val mInteractor: MainInteractor,
    private val mRouter: Router
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val schedule = MutableLiveData<HashMap<Int, MutableList<ScheduleEntry>>>()

    init {
        loadShedule()
    }

    fun openAnime(anime: Anime) {
        mRouter.navigateTo(AnimeDetailsScreen(anime))
    }

    fun loadShedule() = launch {
        loading.value = true
        try {

            val scheduleGroup = HashMap<Int, MutableList<ScheduleEntry>>()
            val animes = mInteractor
                .repository
                .api
                .fetchSchedule()
            val animeIds = animes.map { it.id }
            val data = mInteractor.repository.getAnimesByIds(animeIds)


            // Entries with no matching record keep their current model.
            animes.forEach {
                // Attach the first anime whose id matches the entry
                for (anime in data.data) {
                    if (it.id == anime.id) {
                        it.model = anime
                        break
                    }
                }
                // Creates each day's list on first use, so entries on days 1, 1, 3 give keys 1 and
                // 3 holding two and one entries.
                val items = scheduleGroup[it.day]
                if (items == null) {
                    scheduleGroup[it.day] = mutableListOf<ScheduleEntry>()
                }
                scheduleGroup[it.day]?.add(it)
            }
            schedule.value = scheduleGroup
        } catch (e: Throwable) {
            timber.log.Timber.e(e)
        } finally {
            loading.value = false
        }
    }
}
