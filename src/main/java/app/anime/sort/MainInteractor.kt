/*
 * Turns catalogue, history, playlist and favourites calls into lists the app can use, and reads
 * downloaded anime back from the local database. Network work goes through the repository's two
 * APIs and the user interactor's API with its stored access token. Playlists are sorted with an
 * episode-number comparator that depends on parseEpisodeNumber, then split by series type. Before
 * each history call, the repository's enabled flag is set: false for reading and true for saving.
 */
package app.anime.sort

import android.content.Context
import com.google.gson.Gson
import java.io.File
import app.pelnodex.R
import obralin.com.ua.core.extensions.db.AppDatabase
import obralin.com.ua.core.features.main.models.Anime
import app.catalog.AnimeFormat
import app.catalog.Genre
import app.catalog.ReleaseYear
import obralin.com.ua.core.features.main.models.Series
import obralin.com.ua.core.features.main.models.SeriesHistory
import app.catalog.SeriesType
import app.catalog.request.HistoryRequest
import app.catalog.auth.HistoryBodyRequest
import app.network.UserInteractor

class MainInteractor(
    private val context: Context,
    val repository: MainRepository,
    val userInteractor: UserInteractor,
    private val dataBase: AppDatabase
) {

    /**
     * The database that the interactor reads the downloaded anime from (PlaylistViewModel reads
     * the same DAOs through it).
     */
    val database: AppDatabase
        get() = dataBase

    /**
     * Orders series by the number parseEpisodeNumber pulls from their names. Names with no digits
     * count as 0 and sort first.
     */
    private class SeriesNumberComparator<T : Series>(private val interactor: MainInteractor) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues(interactor.parseEpisodeNumber(a.name), interactor.parseEpisodeNumber(b.name))
        }
    }

    /**
     * Keeps only the text before the first "-" or else the first "(", if it is past index 0, then
     * joins the remaining digits. For example, "Серия 12 (720p)" becomes "Серия 12 " and then 12,
     * and "3-4" gives 3. Names with no digits, or digits too long for an Int, give 0.
     */
    fun parseEpisodeNumber(episodeName: String): Int {
        var cleanName = episodeName

        cleanName = when {
            cleanName.indexOf("-") > 0 -> cleanName.substring(0, cleanName.indexOf("-"))
            cleanName.indexOf("(") > 0 -> cleanName.substring(0, cleanName.indexOf("("))
            else -> cleanName
        }

        // Удаляем все нечисловые символы
        cleanName = cleanName.replace(Regex("\\D+"), "")

        // Преобразуем в Int, если не получилось — возвращаем 0
        val number = cleanName.toIntOrNull()
        return number ?: 0
    }

    /**
     * An anime with no download rows is deleted from the database. One whose rows all point to
     * missing files is skipped but kept. Otherwise its stored JSON is parsed with Gson.
     */
    fun getDownloadedAnime(): List<Anime> {
        val animeList = arrayListOf<Anime>()
        for (item in dataBase.animeDao().getAllAnime().sortedWith(AnimeLastUpdateComparator())) {
            val roomItems = dataBase.animeDao().getDownloadItemsByAnimeId(item.id)
            if (roomItems.isEmpty()) {
                dataBase.animeDao().deleteAnime(item)
            } else {
                roomItems.firstOrNull { File(it.path).exists() }?.let {
                    val anime: Anime = Gson().fromJson(item.anime, Anime::class.java)
                    animeList.add(anime)
                }
            }
        }
        return animeList
    }

    suspend fun getHistory(animeId: String?): List<Anime> {
        repository.enabled = false
        return repository.slaveApi.getHistoryBefore(animeId).result
    }

    suspend fun searchAnime(genre: Genre?, year: ReleaseYear?, animeFormat: AnimeFormat?, query: String?): List<Anime> {
        // Indexes the string arrays by enum ordinal, so each array must follow its enum's declared
        // order. A year entry that is not numeric gives null.
        val genreQuery = genre?.run { context.resources.getStringArray(R.array.genre)[genre.ordinal] }
        val yearQuery = year?.run { context.resources.getStringArray(R.array.year)[year.ordinal].toIntOrNull() }
        val formatQuery = animeFormat?.code
        return repository.search(genreQuery, yearQuery, formatQuery, query)
    }

    suspend fun saveHistory(request: HistoryRequest) {
        repository.enabled = true
        repository.slaveApi.saveHistory(
            request.getAnimeId(),
            HistoryBodyRequest(
                request.series,
                if (request.time == 0L) 1L else request.time
            )
        )
    }

    /**
     * Загружает серии аниме в порядке возрастания и разделяет по типу
     * @param anime Объект аниме для загрузки
     * @return Map<SeriesType, List<Series>> где SeriesType - тип серии, List<Series> - список серий
     */
    suspend fun loadSeries(anime: Anime): Map<SeriesType, List<Series>> {
        val series = repository.api.fetchPlaylist(anime.id)
        val ovaSeries = mutableListOf<Series>()
        val mainSeries = mutableListOf<Series>()
        val otherSeries = mutableListOf<Series>()

        // Сортируем серии по номеру
        series.sortedWith(SeriesNumberComparator(this)).forEach { serie ->
            when {
                serie.name.contains("серия", ignoreCase = true) -> mainSeries.add(serie)
                serie.name.contains("OVA", ignoreCase = true) ||
                        serie.name.contains("ОВА", ignoreCase = true) -> ovaSeries.add(serie)

                else -> otherSeries.add(serie)
            }
        }

        // Создаем результат только с непустыми списками
        return HashMap<SeriesType, MutableList<Series>>().apply {
            if (mainSeries.isNotEmpty()) this[SeriesType.SERIES] = mainSeries
            if (ovaSeries.isNotEmpty()) this[SeriesType.OVA] = ovaSeries
            if (otherSeries.isNotEmpty()) this[SeriesType.OTHER] = otherSeries
        }
    }

    suspend fun loadSeriesHistory(anime: Anime): List<SeriesHistory> {
        val history = repository.slaveApi.getHistory(anime.id)
        return history.result
    }

    /**
     * Adds the anime to favourites when isAdd is true and removes it otherwise, sending its id as
     * a string. The !! throws if no access token is stored.
     */
    suspend fun fetchSeries(isAdd: Boolean, anime: Long) =
        if (isAdd) {
            userInteractor.repository.api.addFavorite(
                userInteractor.repository.storage.accessToken!!.token,
                anime.toString()
            )
        } else userInteractor.repository.api.deleteFavorite(
            userInteractor.repository.storage.accessToken!!.token,
            anime.toString()
        )
}
