/*
 * Fetches anime lists from AnimeApi and marks as favourites the items whose ids appear in
 * memoryStorage.animes, a field UserRepository.getFavorites also writes. getAnimesByIds joins ids
 * into one comma-separated request parameter.
 */
package app.anime.sort

import android.app.DownloadManager
import app.anime.remote.AnimeApi
import app.anime.remote.HistoryApi
import app.data.AnimeList
import app.data.LocalStorage
import app.data.PaginatedResponse
import obralin.com.ua.core.extensions.db.AppDatabase
import obralin.com.ua.core.features.main.models.Anime

class MainRepository(
    private val storage: LocalStorage,
    val api: AnimeApi,
    val slaveApi: HistoryApi,
    private val memoryStorage: AnimeList,
    downloadManager: DownloadManager,
    database: AppDatabase,
) {
    var enabled: Boolean = false

    suspend fun getLastAnimeList(page: Int, perPage: Int, filter: String?): PaginatedResponse<Anime> {
        // The token goes to the API even when null, and errors from fetchLatest propagate to the
        // caller.
        val accessToken = storage.getAccessTokenValue()
        val result = api.fetchLatest(accessToken, page, perPage, filter)

        // Each remembered id flags at most the first page item with that id. A null list flags
        // nothing, and unmatched items keep whatever flag the API sent.
        memoryStorage.animes?.forEach { animeInMemory ->
            for (anime in result.data) {
                if (animeInMemory.id == anime.id) {
                    anime.isFavorite = 1
                    break
                }
            }
        }
        return result
    }

    suspend fun search(gen: String?, year: Int?, cat: Int?, name: String?): List<Anime> {
        // Any exception, network failure included, yields an empty list, so callers see the same
        // result as a search with no matches.
        return try {
            val result = api.searchAnime(gen, year, cat, name).data
            memoryStorage.animes?.forEach { animeInMemory ->
                for (anime in result) {
                    if (animeInMemory.id == anime.id) {
                        anime.isFavorite = 1
                        break
                    }
                }
            }
            result
        } catch (_: Exception) {
            listOf()
        }
    }

    suspend fun getAnimesByIds(ids: List<Long>): PaginatedResponse<Anime> {
        val stringBuilder = StringBuilder()
        for (i in ids) {
            stringBuilder.append(i).append(",")
        }
        // Drops the trailing comma: ids [3, 7] build "3,7," and become "3,7". ids must be
        // non-empty, since an empty builder has no last character to delete.
        stringBuilder.deleteCharAt(stringBuilder.length - 1)
        val commaSeparatedIds = stringBuilder.toString()
        return api.fetchInfo(commaSeparatedIds)
    }

    fun reset() {
    }

    /**
     * Nothing to ask for: downloads go through DownloadManager into the app's external cache dir,
     * which needs no runtime permission. Kept so that MainViewModel.setupPlayer can call it.
     */
    fun requestPermission() {
    }
}
