/*
 * Loads the latest anime list by page number for the Paging library, or replays already fetched
 * items when useCache is set. loadPage calls repository.getLastAnimeList on the IO dispatcher in a
 * GlobalScope coroutine. It appends each page to items, posts the reported count to eventMain and
 * sets isLoading around the work. Page keys are plain integers that step by one from page 1.
 */
package app.pelnodex.features.main.ui.page

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.anime.sort.MainInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obralin.com.ua.core.features.main.models.Anime

class NetworkDataSource(private val interactor: MainInteractor, val isLoading: MutableLiveData<Boolean>,val eventMain: MutableLiveData<Int>, val useCache: Boolean) : PageKeyedDataSource<Int, Anime>() {
    var items = mutableListOf<Anime>()
    /**
     * With useCache, 80 cached items give a next key of 80/40+2 = 4, and no fetch happens.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, Anime>) {
        // cached pages hold 40 items each; continue after them
        if (useCache) callback.onResult(items, null, items.size.div(40).plus(2))
        else {
            // Clearing first keeps a fresh load from appending to earlier items.
            items.clear()
            loadPage(1,params.requestedLoadSize){
                callback.onResult(it, null, 1 + 1)
            }

        }
    }
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Anime>) {
        loadPage(params.key,params.requestedLoadSize){
            callback.onResult(it, params.key - 1)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Anime>) {
        loadPage(params.key,params.requestedLoadSize){
            callback.onResult(it, params.key + 1)
        }
    }

    @SuppressLint("CheckResult")
    private fun loadPage(page: Int,pageSize: Int, callback: (List<Anime>) -> Unit) {
        GlobalScope.launch {
            isLoading.postValue(true)
            try {
                val items = withContext(Dispatchers.IO) { interactor.repository.getLastAnimeList(page, pageSize,null)
                    .let {
                        items.addAll(it.data)
                        eventMain.postValue(it.state.count)
                        it.data
                    }
                }
                callback(items)
            } catch (e: Exception) {
                // Errors are only printed; the callback is not called, but isLoading is still
                // reset below.
                e.printStackTrace()
            }
            isLoading.postValue(false)
        }
    }

}
