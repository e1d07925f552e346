/*
 * Backs the main screen. On creation it resets navigation to the launcher screen, checks the
 * server version and seeds playerState. setupPlayer wires a PelnoDexPlayer with a player, an "exo"
 * cache folder and data source factories, one of them built over cachePlayer, which onCleared
 * releases. history writes playback progress to the local temp history table. prepareTempHistory
 * later pushes every stored row through saveHistory, which removes each row through
 * deleteHistoryDao. attachFCM sends a push token to the server.
 */
package app.main.viewmodel

import app.pelnodex.features.main.ui.player.PelnoDexPlayer
import app.navigation.screens.LauncherScreen

import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.anime.sort.MainInteractor
import app.catalog.request.HistoryRequest
import app.network.UserInteractor
import app.user.model.FcmRequest
import app.player.BaseViewModel
import app.player.PlayerFactory

import ru.terrakok.cicerone.Router

import timber.log.Timber

import java.io.File

import obralin.com.ua.core.extensions.db.AppDatabase

class MainViewModel(
    private val feedInteractor: MainInteractor,
    private val database: AppDatabase,
    playerExo: SimpleExoPlayer,
    val cachePlayer: SimpleCache,
    router: Router,
    private val mUserInteractor: UserInteractor
) : BaseViewModel() {
    val updateAvailable = MutableLiveData<Boolean>()
    /**
     * Built on the first setupPlayer call and reused by later ones, so every player shares one
     * cached HTTP factory over cachePlayer.
     */
    private lateinit var dataSourceFactory: DefaultHttpDataSourceFactory
    val playerState = MutableLiveData<Int>()

    fun setupPlayer(player: PelnoDexPlayer) {
        feedInteractor.repository.requestPermission()
        player.setupPlayer(PlayerFactory.createPlayer(player.context))
        val path = player.context.cacheDir
        // Ensures the "exo" folder exists under the app cache directory. mkdirs also creates any
        // missing parent folders.
        val cacheDir = File(path, "exo")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        if(!this::dataSourceFactory.isInitialized)
            dataSourceFactory = PlayerFactory.createDataSourceFactory(cachePlayer)
        player.dataSourceFactory = dataSourceFactory
        player.dataSourceFactoryFile = DefaultDataSourceFactory(player.context, "PelnoDex")
        player.setOnEventPlayer(PlayerSeriesListener(this))
    }

    fun history(animeId: Long, series: String, time: Long) {
        launch(Dispatchers.IO) {
            // The row key is animeId plus the hash of series. For example, animeId 10 and series
            // "1" ("1".hashCode() is 49) give 59.
            database.tempHistoryDao().saveHistory(
                HistoryRequest(
                    animeId + series.hashCode(),
                    animeId,
                    series,
                    time
                )
            )
        }
    }

    fun deleteHistoryDao(entity: HistoryRequest) {
        launch(Dispatchers.IO) {
            database.tempHistoryDao().deleteHistory(
                entity
            )
        }
    }


    fun saveHistory(entity: HistoryRequest) =
        launch {
            try {
                feedInteractor.saveHistory(entity)
            } catch (th: Throwable) {
                Timber.e(th)
            } finally {
                deleteHistoryDao(entity)
            }
        }

    fun prepareTempHistory() {
        launch(Dispatchers.IO) {
            // Runs on IO. Each row gets its own saveHistory coroutine, so the uploads are not
            // awaited here and may finish in any order.
            database.tempHistoryDao().getAllTempHistory().forEach {
                saveHistory(it)
            }
        }
    }

    /**
     * The player was swiped away (PelnoDexPlayer.hide): the progress it kept in temp_history is
     * sent to the server now.
     */
    fun onPlayerHidden() {
        prepareTempHistory()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the shared cache when the ViewModel is cleared. dataSourceFactory still refers
        // to it afterwards.
        cachePlayer.release()
    }

    fun attachFCM(token: String) = launch {
        try {
            withContext(Dispatchers.IO) {
                val repository = mUserInteractor.repository
                val userId = repository.storage.deviceId
                if (userId != null) {
                    // the trimmed value is computed but never used
                    val trimmed = userId.trim()
                    if (trimmed.length > 1024) {
                        trimmed.substring(0, 1024)
                    }
                }
                // The token is sent whatever the device id holds. Any exception is only printed.
                repository.apiSlave.sendFcmToken(FcmRequest(token))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    init {
        router.newRootScreen(LauncherScreen())
        launch {
            try {
                withContext(Dispatchers.IO) {
                    val update = mUserInteractor.versionUseCase.repository.commonApi.getVersion()
                    // postValue is used because this runs on an IO thread. A code strictly above
                    // 21102 posts true, and an equal or lower code posts false.
                    updateAvailable.postValue(update.code > 21102)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // This uses the value setter, which LiveData permits only on the main thread, so the
        // ViewModel must be constructed there.
        playerState.value = 1
    }
}
