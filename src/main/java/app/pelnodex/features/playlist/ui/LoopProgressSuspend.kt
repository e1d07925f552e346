package app.pelnodex.features.playlist.ui

import android.app.DownloadManager
import app.catalog.SeriesType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import obralin.com.ua.core.features.main.models.Series

/** Polls DownloadManager every second and updates the download progress of the series */
class LoopProgressSuspend(
    private val viewModel: PlaylistViewModel,
    private val downloadsByType: Map<SeriesType, MutableList<Series>>,
    private val progressFlag: Ref.BooleanRef
) {
    /**
     * scope is only checked for isActive. delay also stops the loop by throwing on cancellation.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // Check for coroutine cancellation before entering the loop
        if (!scope.isActive) return

        // The first poll happens one second after start.
        delay(1_000)

        while (true) {
            downloadsByType.values.forEach { seriesList ->
                seriesList.forEach { downloadItem ->
                    // Generate the file hash from the anime title and series name
                    val hash = (viewModel.anime.value!!.title + downloadItem.name).hashCode()

                    // Query the DownloadManager for running downloads
                    val cursor = viewModel.downloadManager.query(
                        DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_RUNNING)
                    )

                    // When no download is running, polling stops entirely, not just for this item.
                    if (cursor.count == 0) return cursor.close()

                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        // Retrieve local URI of the file and check for the hash
                        val path = cursor.getString(cursor.getColumnIndex("local_uri"))
                        // Matches the hash used as the file name at enqueue time.
                        if (path?.contains(hash.toString()) == true) {
                            // Calculate progress scaled to 5
                            val totalSize = cursor.getFloat(cursor.getColumnIndex("total_size"))
                            val downloadedSize = cursor.getFloat(cursor.getColumnIndex("bytes_so_far"))
                            // Progress is scaled to 0..5. For example, 40 of 100 bytes gives 2.0.
                            val percent = if (totalSize > 0) (downloadedSize / totalSize) * 5 else 0f
                            downloadItem.progress = percent
                            progressFlag.element = true // Signal that progress has been updated
                            break
                        }
                        cursor.moveToNext()
                    }
                    cursor.close()
                }
            }

            // The flag is never reset here, so after one update the loop continues until no
            // download is running or the scope is cancelled.
            if (!progressFlag.element) return

            // Publish the updated series map
            viewModel.series.value = downloadsByType

            // Check if coroutine is still active before sleeping again
            if (!scope.isActive) return
            delay(1_000) // Wait again before repeating the loop
        }
    }
}
