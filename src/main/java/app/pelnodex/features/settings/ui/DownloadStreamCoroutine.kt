/*
 * Copies the connection's body into the view model's already opened output stream on the calling
 * thread, 8192 bytes per read. It stores the input stream on the view model so the view model can
 * close it, and it posts the download percentage after each chunk.
 */
package app.pelnodex.features.settings.ui

import java.io.BufferedInputStream
import java.io.File
import java.net.URLConnection

class DownloadStreamCoroutine(private val viewModel: SettingsViewModel,
                              private val connection: URLConnection,
                              private val file:File) {

    fun run() {
        connection.connect()

        viewModel.outputStream?.apply {
          viewModel. inputStream = BufferedInputStream(connection.getInputStream())
            var downloadedSize = 0L
            val buffer = ByteArray(8192)
            var bufferLength = 0 // number of bytes returned by the last read
            while (viewModel.inputStream!!.read(buffer).also { bufferLength = it } >= 0) {
                write(buffer, 0, bufferLength)
                downloadedSize += bufferLength
                // Progress is the percentage of contentLength copied so far: 8192 of 16384 bytes
                // posts 50.
                viewModel.progress.postValue(((downloadedSize.toFloat() / connection.contentLength) * 100).toInt())
            }
        }
        viewModel.errorMessage.postValue(file.absolutePath)
    }
}
