package app.pelnodex.features.main.ui.schedule

import androidx.lifecycle.MutableLiveData
import app.anime.sort.MainInteractor
import app.navigation.screens.AnimeDetailsScreen
import app.catalog.ScheduleEntry
import app.player.BaseViewModel
import kotlinx.coroutines.launch
import n.a.a.f_2
import obralin.com.ua.core.features.main.models.Anime

class ScheduleViewModel(
    private val mInteractor: MainInteractor,
    private val mRouter: f_2
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val schedule = MutableLiveData<HashMap<Int, MutableList<ScheduleEntry>>>()

    init {
        // The schedule is fetched once, when the view model is created.
        loadShedule()
    }

    fun openAnime(anime: Anime) {
        mRouter.a(AnimeDetailsScreen(anime))
    }

    fun loadShedule() = launch {
        loading.value = true
        try {

            // Maps dayOfWeek to its entries in API order. For example, entries on days 1, 1 and 3
            // give {1: [a, b], 3: [c]}, and an empty schedule gives an empty map.
            val scheduleGroup = HashMap<Int, MutableList<ScheduleEntry>>()
            val animes = mInteractor
                .repository
                .scheduleApi
                .getSchedule()
            val animeIds = animes.map { it.entryId }
            // One batch lookup for all entry ids instead of one request per entry.
            val data = mInteractor.repository.getAnimeByIds(animeIds)


            animes.forEach {
                // Attach the first anime whose id matches the entry
                for (anime in data.data) {
                    // An entry with no matching anime keeps its anime unchanged.
                    if (it.entryId == anime.id) {
                        it.anime = anime
                        break
                    }
                }
                val items = scheduleGroup[it.dayOfWeek]
                if (items == null) {
                    scheduleGroup[it.dayOfWeek] = mutableListOf<ScheduleEntry>()
                }
                scheduleGroup[it.dayOfWeek]?.add(it)
            }
            schedule.value = scheduleGroup
        } catch (e: Throwable) {
            o.a.a_2.c.a(e)
        } finally {
            loading.value = false
        }
    }
}
