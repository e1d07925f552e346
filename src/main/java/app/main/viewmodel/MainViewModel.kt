package app.main.viewmodel

import app.pelnodex.features.main.ui.player.PelnoDexPlayer
import app.navigation.screens.SearchScreen

import androidx.lifecycle.MutableLiveData

import f.e.b.a.h1.f0.m_2
import f.e.b.a.h1.r
import f.e.b.a.h1.t
import f.e.b.a.s0

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.anime.sort.MainInteractor
import app.catalog.request.HistoryRequest
import app.network.UserInteractor
import app.user.model.FcmRequest
import app.player.BaseViewModel
import app.player.PlayerFactory

import n.a.a.f_2

import o.a.a_2

import java.io.File

import obralin.com.ua.core.extensions.db.AppDatabase

class MainViewModel(
    private val feedInteractor: MainInteractor,
    private val database: AppDatabase,
    playerExo: s0,
    val cachePlayer: m_2,
    router: f_2,
    private val mUserInteractor: UserInteractor
) : BaseViewModel() {
    val updateAvailable = MutableLiveData<Boolean>()
    private lateinit var dataSourceFactory: t
    val playerState = MutableLiveData<Int>()

    fun setupPlayer(player: PelnoDexPlayer) {
        feedInteractor.repository.requestPermission()
        player.attachPlayer(PlayerFactory.createPlayer(player.context))
        val path = player.context.cacheDir
        val cacheDir = File(path, "exo")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        // Built once per view model, so every player attached later shares the same factory.
        if(!this::dataSourceFactory.isInitialized)
            dataSourceFactory = PlayerFactory.createDataSourceFactory(cachePlayer)
        player.dataSourceFactory = dataSourceFactory
        player.dataSourceFactoryFile = r(player.context, "PelnoDex")
        player.onEventPlayer = PlayerSeriesListener(viewModel = this)
    }

    fun history(animeId: Long, series: String, time: Long) {
        launch(Dispatchers.IO) {
            // Example: animeId 5 and series "1" (hashCode 49) give row id 54.
            database.tempHistoryDao().saveHistory(
                HistoryRequest(
                    id = animeId + series.hashCode(),
                    animeId = animeId,
                    series = series,
                    time = time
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


    /**
     * The temp row is deleted in finally, so it is dropped whether the remote save succeeds or
     * fails.
     */
    fun saveHistory(entity: HistoryRequest) =
        launch {
            try {
                feedInteractor.saveHistory(entity)
            } catch (th: Throwable) {
                a_2.c.a(th)
            } finally {
                deleteHistoryDao(entity)
            }
        }

    fun prepareTempHistory() {
        launch(Dispatchers.IO) {
            // Each entry gets its own coroutine, so one failed upload does not stop the rest.
            database.tempHistoryDao().getAllTempHistory().forEach {
                saveHistory(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        cachePlayer.a()
    }

    fun attachFCM(token: String) = launch {
        try {
            withContext(Dispatchers.IO) {
                val repository = mUserInteractor.userRepository
                val userId = repository.session.userId
                if (userId != null) {
                    // the trimmed value is computed but never used
                    val trimmed = userId.trim()
                    if (trimmed.length > 1024) {
                        trimmed.substring(0, 1024)
                    }
                }
                // Sent even when userId is null; only the token goes in the request.
                repository.api.attachFcm(FcmRequest(token))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    init {
        router.b(SearchScreen())
        launch {
            try {
                withContext(Dispatchers.IO) {
                    val update = mUserInteractor.updateRepository.remote.api.checkUpdate()
                    // postValue is required here because this runs on an IO thread.
                    updateAvailable.postValue(update.versionCode > 21102)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // setValue needs the main thread, so the view model must be constructed there.
        playerState.value = 1
    }
}
