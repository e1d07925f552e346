/*
 * Loads watch history page by page for the Paging library, keyed by the updatedAt string of the
 * last item on the previous page. Every load method hands its key to loadPage. loadPage runs
 * interactor.getHistory on the IO dispatcher inside a GlobalScope coroutine, sets isLoading around
 * the work, and sends failures to errorListener.onError.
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

class HistoryDataSource(private val interactor: MainInteractor, val isLoading: MutableLiveData<Boolean>, val errorListener: ErrorListener) : PageKeyedDataSource<String, Anime>() {
    override fun loadInitial(params: LoadInitialParams<String?>, callback: LoadInitialCallback<String?, Anime>) {
        loadPage(null){
            // There is no previous key, so nothing loads before the first page; the next key is
            // the last item's updatedAt, or null when the history is empty.
            callback.onResult(it, null, it.lastOrNull()?.updatedAt)
        }
    }

    override fun loadBefore(params: LoadParams<String?>, callback: LoadCallback<String?, Anime>) {
        // Fetches from params.key and hands back the last item's updatedAt as the following key.
        loadPage(params.key){
            callback.onResult(it,it.lastOrNull()?.updatedAt)
        }
    }

    override fun loadAfter(params: LoadParams<String?>, callback: LoadCallback<String?, Anime>) {
        loadPage(params.key){
            // As in loadBefore, the key passed back is the last item's updatedAt; an empty page
            // passes null, which ends the list.
            callback.onResult(it,it.lastOrNull()?.updatedAt)
        }
    }

    @SuppressLint("CheckResult")
    private fun loadPage(update: String?, callback: (List<Anime>) -> Unit) {
        GlobalScope.launch {
            isLoading.postValue(true)
            try {
                val  items = withContext(Dispatchers.IO) { interactor.getHistory(update) }
                // only the first page sets the empty-history title
                update ?: errorListener.onErrorSetTitle(if (items.isEmpty()) "У вас нет истории" else "")
                callback(items)
            } catch (e: Exception) {
                errorListener.onError(e)
            }
            isLoading.postValue(false)
        }
    }
}
