package app.pelnodex.extensions.db

import androidx.room.RoomDatabase
import app.pelnodex.extensions.downloader.DownloadDao
import app.pelnodex.features.feed.ui.player.HistoryDao

/**
 * Room generates the implementation; each abstract getter exposes one DAO over the same database.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun getDownloaderDao(): DownloadDao

    abstract fun getPlaybackDao(): HistoryDao

}
