package app.pelnodex.features.playlist.ui

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.view.View
import app.catalog.request.DownloadRequest
import app.catalog.request.FavoriteRecord
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import obralin.com.ua.core.features.main.models.Series

/**
 * Suspend function to enqueue the selected series on DownloadManager.
 */
class InitDownloadSuspend(
    private val viewModel: PlaylistViewModel,
    private val view: View
) {
    /**
     * Executes the download initialization logic off the main thread,
     * persisting metadata and enqueuing downloads as needed.
     */
    suspend operator fun invoke() {
        // Gathering, the inserts and the enqueues run on the IO dispatcher. saveSeries and
        // toggleEditMode run after it returns, on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            // Collect selected items that are not downloaded yet
            val selectedItems = mutableListOf<Series>()
            val selectedLog = StringBuilder()
            viewModel.series.value?.forEach { (_, list) ->
                list.forEach { item ->
                    if (item.state == Series.DownloadState.SELECTED && !item.downloaded) {
                        selectedItems.add(item)
                        selectedLog.append(item.name)
                    }
                }
            }

            // Proceed only if there are selected items and an anime is loaded
            if (selectedItems.isNotEmpty() && viewModel.anime.value != null) {
                val dm = view.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // Gather all series from the map
                val seriesList = mutableListOf<Series>().apply {
                    // The favorite record stores every series, not only the newly selected ones.
                    viewModel.series.value?.values?.forEach { addAll(it) }
                }
                // Guarded by the null check above.
                val animeId = viewModel.anime.value!!.id
                val animeJson = Gson().toJson(viewModel.anime.value)
                val seriesJson = Gson().toJson(seriesList)
                val lastUpdate = System.currentTimeMillis()

                // Persist the favorite record
                viewModel.insertAnime(
                    FavoriteRecord(
                        animeId,
                        animeJson,
                        seriesJson,
                        lastUpdate
                    )
                )

                // Enqueue each selected file for download
                for (item in selectedItems) {
                    // The file name is this hash, so it may start with a minus sign.
                    // LoopProgressSuspend finds the running download by searching local_uri for
                    // the same number, so both must build it from title + name in this order.
                    val fileId = (viewModel.anime.value!!.title + item.name).hashCode()
                    val file = File(view.context.externalCacheDir, fileId.toString())

                    // Choose URI based on user preference
                    val uri = if (viewModel.deleteFiles) Uri.parse(item.hd)
                    else Uri.parse(item.std)

                    // Configure and enqueue
                    val refId = dm.enqueue(
                        DownloadManager.Request(uri)
                            .setTitle(item.name)
                            .setDescription("Downloading ${item.name}")
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                            .setDestinationUri(Uri.fromFile(file))
                            .setAllowedOverMetered(true)
                            .setAllowedOverRoaming(true)
                    )

                    // Persist download record
                    viewModel.insertDownload(
                        DownloadRequest(
                            fileId.toLong(),
                            viewModel.anime.value!!.id,
                            refId,
                            file.absolutePath,
                            item.name
                        )
                    )
                    // Every enqueued id is also kept in the view model's downloadIds.
                    viewModel.downloadIds.add(refId)
                }
            }
        }
        // Save state and toggle edit mode
        viewModel.saveSeries()
        // Runs even when nothing was selected or no anime is loaded.
        viewModel.toggleEditMode(view)
    }
}
