/*
 * Backs the playlist screen of one anime. Setting anime runs animeObserver, which calls
 * loadPlaylistHistory. That call always ends in loadPlaylist, which marks finished downloads in
 * the series list, publishes it and starts the saveSeries poll. When the series request throws
 * UnknownHostException, offline is set and the list is rebuilt from the database and from files on
 * disk. Edit mode, selection counts and deletion all change each Series' state in the shared
 * series map and then publish that same map again.
 */
package app.pelnodex.features.playlist.ui

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.anime.sort.DownloadOrderComparator
import app.anime.sort.MainInteractor
import app.catalog.SeriesType
import app.catalog.request.DownloadRequest
import app.catalog.request.FavoriteRecord
import app.catalog.request.HistoryRequest
import app.pelnodex.features.main.models.Playlist
import app.pelnodex.features.main.ui.player.PelnoDexPlayer
import app.player.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obralin.com.ua.core.extensions.db.AppDatabase
import obralin.com.ua.core.features.main.models.Anime
import obralin.com.ua.core.features.main.models.Series
import obralin.com.ua.core.features.main.models.SeriesHistory
import timber.log.Timber
import java.io.File
import java.net.UnknownHostException

/**
 * DownloadRequest.time serves as the DownloadManager id throughout: loadPlaylist filters by it and
 * deleteSelected removes by it.
 */
class PlaylistViewModel(
    private val mInteractor: MainInteractor,
    private val database: AppDatabase,
    val downloadManager: DownloadManager
) : BaseViewModel() {
    /**
     * Replaced each time animeObserver runs, after the previous observer is detached from the old
     * playlistHistory.
     */
    var playlistObserver: Observer<List<HistoryRequest>>? = null
    /** The temp history that playlistObserver watches, so that it can be removed again. */
    var playlistHistory: LiveData<List<HistoryRequest>>? = null
    /** The running download poll of saveSeries. */
    private var polling: Job? = null

    /**
     * Flipped by toggleSelectAll; updateCounters(true) clears it.
     */
    var allSelected = false
    /**
     * Set from the delete-files checkbox. deleteSelected deletes files from disk only while this
     * is true.
     */
    var deleteFiles = false
    /**
     * True after the series request failed with UnknownHostException. deleteSelected then drops
     * series that are no longer downloaded from the shown map.
     */
    var offline = false
    val loading = MutableLiveData<Boolean>()
    val anime = MutableLiveData<Anime>()
    /**
     * selectedCount and downloadedCount hold numbers as text, with an empty string for zero.
     */
    val selectedCount = MutableLiveData<String>()
    val downloadedCount = MutableLiveData<String>()
    /**
     * Several methods change the Series objects in this map in place, then publish the same map
     * again.
     */
    val series = MutableLiveData<Map<SeriesType, List<Series>>>()
    val history = MutableLiveData<List<SeriesHistory>>()
    val downloads = MutableLiveData<List<DownloadRequest>>()
    val editMode = MutableLiveData<Boolean>().apply {
        value = false
    }

    val error = MutableLiveData<String>()
    /** The anime's title, shown under the toolbar (fragment_playlist_host). */
    val title = MutableLiveData<String>()
    /** The anime's average rating as text, shown beside the title. */
    val rating = MutableLiveData<String>()
    /** Shows the layout's group; true while in edit mode. */
    val favorite = MutableLiveData<Boolean>()
    /**
     * The DownloadManager ids that saveSeries polls. While it is empty, each tick queries nothing
     * and only saves the map.
     */
    var downloadIds = mutableListOf<Long>()
    private val animeObserver = Observer<Anime> { anime ->
        anime?.let {
            title.value = it.title
            // For example, 12 votes with an average of 4.26 gives "★ 4.3". No votes gives empty
            // text.
            rating.value = if (it.votes > 0) String.format("★ %.1f", it.averageRating) else ""
            loadPlaylistHistory(it)
            // Detaching first stops the previous anime's history from still driving the merge.
            playlistObserver?.let { old -> playlistHistory?.removeObserver(old) }
            playlistObserver = HistoryMergeObserver(this, it)
            // Kept in playlistHistory so that this observer can be detached again on the next
            // anime or in onCleared.
            database.tempHistoryDao().getTempHistoryLive(it.id)
                .apply { playlistHistory = this }
                .observeForever(playlistObserver!!)
        }
    }

    init {
        // observeForever has no lifecycle owner, so the removeObserver in onCleared is required.
        anime.observeForever(animeObserver)
    }

    /**
     * Each call starts a polling loop in place of the previous one. flag is only ever set to true
     * here, so the loop stops only when it is cancelled or viewModelScope is, at delay or another
     * suspension point.
     */
    fun saveSeries() {
        // series must already be set. The map captured here is the one polled and saved, so later
        // replacements of series.value are not seen by this loop.
        val last = series.value!!
        var flag = false
        // keeps polling the download progress of the shown series and storing it
        polling?.cancel()
        polling = viewModelScope.launch {
            flag = true
            while (flag) {
                last.forEach { (_, list) ->
                    list.forEach { series ->
                        if (downloadIds.isNotEmpty()) {
                            // For every series on every tick, this queries all ids in downloadIds
                            // that are running, paused or successful.
                            val cursor = downloadManager.query(
                                DownloadManager.Query()
                                    .setFilterByStatus(DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED or DownloadManager.STATUS_SUCCESSFUL)
                                    .setFilterById(*downloadIds.toLongArray())
                            )
                            cursor.moveToFirst()
                            (0 until cursor.count).forEach { _ ->
                                val id = anime.value!!.title + series.name
                                val localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                                if (localUri != null && localUri.contains(id.hashCode().toString())) {
                                    val bytesDownloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                    val bytesTotal = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                    // The result is a percentage as a Float. For example, 512 of
                                    // 2048 bytes gives 25.0. A total not known yet (-1 or 0)
                                    // gives 0.
                                    val progress = if (bytesTotal > 0) bytesDownloaded.times(100f).div(bytesTotal) else 0f
                                    // Writes only on change. A download whose byte count has
                                    // reached the total is marked downloaded and gets its file
                                    // path.
                                    if (series.progress != progress) {
                                        series.progress = progress
                                        if (bytesDownloaded == bytesTotal) {
                                            series.downloaded = true
                                            series.stdDownload = Uri.parse(localUri)?.path
                                        }
                                    }
                                }
                                cursor.moveToNext()
                            }
                            cursor.close()
                        }
                    }
                }
                // Each tick saves the whole map through parseToSeries on the IO dispatcher. This
                // needs anime.value to be set.
                withContext(Dispatchers.IO) { database.animeDao()
                    .updateSeries(anime.value!!.id, last.parseToSeries()) }
                // The loop waits two seconds between ticks.
                delay(2000)
            }
        }
    }

    /**
     * Failures are only printed, so the returned job completes normally either way. insertDownload
     * below behaves the same.
     */
    fun insertAnime(anime: FavoriteRecord) = launch {
        try {
            withContext(Dispatchers.IO) {
                database.animeDao().insertAnime(anime)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun insertDownload(anime: DownloadRequest) = launch {
        try {
            withContext(Dispatchers.IO) {
                database.animeDao().insertDownloadItem(anime)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @SuppressLint("CheckResult")
    fun loadPlaylist(anime: Anime) = launch {
        // loading stays true until the finally block, after both the download check and the series
        // request.
        loading.value = true
        try {
            offline = false
            // Collects the DownloadRequests whose download succeeded, matched by the row's local
            // URI containing the request's path. No stored downloads gives an empty list.
            val list = withContext(Dispatchers.IO) {
                val downloads = database.animeDao().getDownloadItemsByAnimeId(anime.id)
                val dl = mutableListOf<DownloadRequest>()
                if (downloads.isNotEmpty()) {
                    val longs = LongArray(downloads.size)
                    downloads.forEachIndexed { index, item ->
                        longs[index] = item.time
                    }
                    val cursor = downloadManager.query(
                        DownloadManager.Query()
                            .setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
                            .setFilterById(*longs)
                    )
                    cursor.moveToFirst()
                    (0 until cursor.count).forEach { _ ->
                        val localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                        val request = downloads.firstOrNull {
                            localUri?.contains(it.path) == true
                        }
                        request?.let { dl.add(it) }
                        cursor.moveToNext()
                    }
                    cursor.close()
                }
                return@withContext dl.toList()
            }
            // After loading, every series whose name equals a finished download's name is marked
            // downloaded with that download's path.
            val map = withContext(Dispatchers.IO) { mInteractor.loadSeries(anime) }
            map.forEach { d ->
                d.value.forEach { s ->
                    list.firstOrNull { s.name == it.name }?.let { download ->
                        s.downloaded = true
                        s.stdDownload = download.path
                    }
                }
            }
            series.value = map
            // The poll starts only after series.value is set, because saveSeries reads it with !!.
            saveSeries()
        } catch (e: Throwable) {
            // Only an unreachable host switches to the offline list. Every failure, including that
            // one, is logged and its message is put into error.
            if (e is UnknownHostException) {
                offline = true
                loadDownloadSeries(anime.id)
            }
            Timber.e(e)
            error.value = e.message
        } finally {
            loading.value = false
        }
    }

    /**
     * Reads only the first cursor row, which is the single download with this id. Every series
     * whose name hash appears in that row's URI is marked downloaded and has its progress reset to
     * 0.
     */
    fun updateDownloadStatus(id: Long) {
        val cursor = downloadManager.query(DownloadManager.Query().setFilterById(id))
        cursor.moveToFirst()
        // With no row for the id, the cursor is closed and series is left unchanged.
        if (cursor.count < 1) return cursor.close()

        val map = series.value!!
        for (d in map) {
            for (s in d.value) {
                val id = anime.value!!.title + s.name
                val uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                if (uri != null && uri.contains(id.hashCode().toString())) {
                    s.downloaded = true
                    s.stdDownload = Uri.parse(uri).path
                    s.progress = 0f
                }
            }
        }
        cursor.close()
        series.postValue(map)
    }

    fun onViewClick(v: View) {
        viewModelScope.launch {
            // InitDownloadSuspend is built with this view model and the clicked view, then invoked
            // inside viewModelScope.
            InitDownloadSuspend(this@PlaylistViewModel, v)()
        }
    }

    /**
     * Only SELECTED series are counted. Downloaded ones add to downloadedCount and the rest add to
     * selectedCount. For example, three selected with one downloaded gives "1" and "2".
     */
    fun updateCounters(reset: Boolean) {
        var selected = 0
        var downloads = 0
        if (reset) {
            allSelected = false
        }
        series.value?.forEach { (t, u) ->
            u.forEach {
                if (it.state == Series.DownloadState.SELECTED) {
                    if (it.downloaded) {
                        downloads++
                    } else {
                        selected++
                    }
                }
            }
        }
        downloadedCount.value = if (downloads == 0) "" else "$downloads"
        selectedCount.value = if (selected == 0) "" else "$selected"
    }

    /**
     * Builds the offline list. A series appears only if a download record has the same name and
     * its file still exists, in the order DownloadOrderComparator gives the records.
     */
    fun loadDownloadSeries(id: Long) = viewModelScope.launch {
        val map = withContext(Dispatchers.IO) {
            val anime = mInteractor.database.animeDao().getAnimeById(id)
            val downloads = mInteractor.database.animeDao().getDownloadItemsByAnimeId(id)
            val series = anime.parseSeries().toList()
            val sort = downloads.sortedWith(DownloadOrderComparator(mInteractor))
            val ovaSeries = mutableListOf<Series>()
            val animeSeries = mutableListOf<Series>()
            val otherSeries = mutableListOf<Series>()
            sort.forEach {
                // The first series with the record's name is used, so a duplicate name fills only
                // one entry.
                series.firstOrNull { s -> s.name == it.name }?.let { series ->
                    if (File(it.path).exists()) {
                        series.stdDownload = it.path
                        series.downloaded = true
                        when {
                            // Names match by containing the word, ignoring case, as online. The OVA check
                            // accepts both Latin and Cyrillic spellings.
                            series.name.contains("серия", true) -> {
                                animeSeries.add(series)
                            }

                            series.name.contains("OVA", true) || series.name.contains("ОВА", true) -> {
                                ovaSeries.add(series)
                            }

                            else -> otherSeries.add(series)
                        }
                    }
                }
            }
            // Groups with no series are left out of the map, not put in as empty lists.
            val result = HashMap<SeriesType, List<Series>>()
            if (animeSeries.isNotEmpty()) result[SeriesType.SERIES] = animeSeries
            if (ovaSeries.isNotEmpty()) result[SeriesType.OVA] = ovaSeries
            if (otherSeries.isNotEmpty()) result[SeriesType.OTHER] = otherSeries

            return@withContext result
        }
        series.postValue(map)
    }

    /**
     * A failure in loading history still reaches loadPlaylist through finally, which also sets
     * loading back to false.
     */
    fun loadPlaylistHistory(anime: Anime) = launch {
        loading.value = true
        try {
            val list = mInteractor.loadSeriesHistory(anime)
            history.value = list
        } catch (e: Throwable) {
            Timber.e(e)
            error.value = e.message
        } finally {
            loadPlaylist(anime)
        }
    }

    /**
     * Entering edit mode puts every series into NO_SELECTED. Leaving it puts them into NONE. Both
     * clear the counters. With no series loaded, only the flag flips.
     */
    fun toggleEditMode(v: View) {
        editMode.value = !editMode.value!!
        if (series.value == null) return
        series.value?.forEach {
            it.value.forEach { series -> series.state = if (editMode.value!!) Series.DownloadState.NO_SELECTED else Series.DownloadState.NONE }
        }
        downloadedCount.value = ""
        selectedCount.value = ""
        series.postValue(series.value)
    }

    /**
     * On the IO dispatcher, each selected and downloaded series that has a download record of the
     * same name gives up its id and file and stops being downloaded. Afterwards every series goes
     * back to NONE.
     */
    fun deleteSelected() = viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                Timber.d("delete start")
                val ids = mutableListOf<Long>() //download ids to remove
                val files = mutableListOf<File>() //os files
                val downloads = database.animeDao().getDownloadItemsByAnimeId(anime.value!!.id)
                series.value?.let {
                    it.forEach {
                        it.value.forEach { series ->
                            if (series.state == Series.DownloadState.SELECTED && series.downloaded) {

                                downloads.firstOrNull { download -> series.name == download.name }?.let { request ->
                                    ids.add(request.time)
                                    series.downloaded = false
                                    files.add(File(series.stdDownload))
                                    series.stdDownload = null
                                }
                            }
                            series.state = Series.DownloadState.NONE
                        }
                    }
                }

                // Offline, the list holds only downloaded series, so the ones just deleted are
                // dropped from each group. Online, the map is published unchanged.
                val filteredList = HashMap<SeriesType, List<Series>>().apply {
                    if (offline) {
                        series.value?.forEach { (key, value) ->
                            val filteredList = value.toMutableList()
                            filteredList.removeAll { !it.downloaded }
                            put(key, filteredList)
                        }
                    }
                }

                val value =
                    if (offline) filteredList else series.value
                series.postValue(value)
                // Edit mode ends once the new list is posted.
                editMode.postValue(false)
                // Files are deleted only when the checkbox was set and the file exists.
                files.forEach {
                    if (deleteFiles && it.exists()) {
                        it.delete()
                    }
                }
                // The collected DownloadManager entries are removed whatever deleteFiles is.
                downloadManager.remove(*ids.toLongArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onDeleteFilesToggle(v: View) {
        // The view must be an AppCompatCheckBox; any other view makes this cast throw.
        deleteFiles = (v as AppCompatCheckBox).isChecked
    }

    /**
     * Requires the map to hold seriesType and requires anime to be set. Playback starts at the
     * clicked series, or at the first series when no name matches, with resume off.
     */
    fun playSeries(seriesType: SeriesType, series: Series, player: PelnoDexPlayer) {
        val seriesList = this.series.value!![seriesType]!!
        val history = this.history.value
        var index = seriesList.indexOfFirst { it.name == series.name }
        if (index < 0) index = 0
        Timber.d("anime: ${anime.value!!.id} index $index")
        player.show(
            Playlist(
                series = seriesList,
                index = index,
                resume = false,
                anime = anime.value!!,
                history = history,
            )
        )
    }

    /**
     * Selects every series, or none, according to the new flag.
     */
    fun toggleSelectAll() {
        allSelected = !allSelected
        series.value?.apply {
            forEach {
                it.value.forEach { series ->
                    series.state = if (allSelected) Series.DownloadState.SELECTED else Series.DownloadState.NO_SELECTED
                }
            }
        }
        // Assigning the same map notifies observers again, because only the objects inside it
        // changed.
        series.value = series.value
        // false keeps the allSelected value that was just set.
        updateCounters(false)
    }

    /**
     * Empties the shown series and history, then reruns the history-then-playlist chain. Does
     * nothing when no anime is set.
     */
    fun refresh() {
        anime.value?.let {
            series.value = mapOf()
            history.value = mutableListOf()
            loadPlaylistHistory(it)
        }
    }

    /**
     * Both observers were registered with observeForever, so they are removed here.
     */
    public override fun onCleared() {
        super.onCleared()
        anime.removeObserver(animeObserver)
        playlistObserver?.let { playlistHistory?.removeObserver(it) }
    }
}
