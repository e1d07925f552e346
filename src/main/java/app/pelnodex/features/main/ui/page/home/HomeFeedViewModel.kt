/*
 * Supplies the home feed as a paged list of Anime and handles navigation to an item's details.
 * LivePagedListBuilder draws data sources from PagedAnimeFactory, which is given the same loading
 * and scroll LiveData objects the screen observes. refresh invalidates the current source, so the
 * builder makes a new one from the factory.
 */
package app.pelnodex.features.main.ui.page.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.pelnodex.features.main.ui.page.PagedAnimeFactory
import app.navigation.screens.AnimeDetailsScreen
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.anime.sort.MainInteractor
import app.player.BaseViewModel
import ru.terrakok.cicerone.Router
import obralin.com.ua.core.features.main.models.Anime

class HomeFeedViewModel(private val mInteractor: MainInteractor, private val mRouter: Router): BaseViewModel() {

    var isLoading: Boolean = false
    val loadingLiveData = MutableLiveData<Boolean>()
    val scrollPositionLiveData = MutableLiveData<Int>()
    var pagedListLiveData: LiveData<PagedList<Anime>> = MutableLiveData()
    var updatedAnimeLiveData: MutableLiveData<Anime> = MutableLiveData()
    /**
     * Holds references to loadingLiveData and scrollPositionLiveData, so anything the factory
     * posts reaches this view model's observers.
     */
    private val sourceFactory =
        PagedAnimeFactory(
            mInteractor,
            loadingLiveData,
            scrollPositionLiveData,
            isLoading
        )

    /**
     * Initializers run in declaration order, so sourceFactory is already built when initPagedList
     * uses it.
     */
    init {
        initPagedList()
        subscribeUpdateItem()
    }

    fun openDetails(anime: Anime) {
        mRouter.navigateTo(AnimeDetailsScreen(anime))
    }

    /**
     * Nothing happens if no list has been emitted yet, because value is then null.
     */
    fun refresh() {
        pagedListLiveData.value?.dataSource?.invalidate()
    }

    private fun initPagedList() {
        // The first load asks for 30 items and each later page for 30 more; a new page is
        // requested when the user is within 20 items of the loaded end.
        val config = PagedList.Config.Builder()
            .setInitialLoadSizeHint(30)
            .setPageSize(30)
            .setPrefetchDistance(20)
            .build()

        // This replaces the placeholder during construction, before any observer can subscribe.
        pagedListLiveData =
            LivePagedListBuilder(sourceFactory, config).build()
    }

    private fun subscribeUpdateItem() {
        GlobalScope.launch {
        }
    }
}
