/*
 * Room database whose generated implementation supplies the anime and temporary history DAOs.
 */
package obralin.com.ua.core.extensions.db

import androidx.room.RoomDatabase
import app.anime.local.AnimeDao
import app.anime.local.TempHistoryDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun animeDao(): AnimeDao

    abstract fun tempHistoryDao(): TempHistoryDao

}
