/*
 * Drives the settings screen: account state, a version check and an in-app update download with
 * progress and cancellation. download opens the output file and hands the view model to
 * DownloadStreamCoroutine, which fills the shared stream fields. cancelUpdate closes those same
 * fields from outside to stop the copy. The download and cancelUpdate coordinate through the
 * downloading flag. Account actions read and clear tokens through userInteractor, then refresh
 * loggedOut, and signedIn is derived from loggedOut.
 */
package app.pelnodex.features.settings.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.navigation.screens.NewsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.player.BaseViewModel
import app.version.model.VersionResponse
import app.network.UserInteractor
import app.user.model.User
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class SettingsViewModel(
    val userInteractor: UserInteractor,
    val router: Router
) : BaseViewModel() {

    init {
        checkUpdate()
    }

    val apkUrl = "http://app.updates.example/app.apk"

    /**
     * Non-null only while a download runs; download sets it and cancelUpdate may close it from
     * another thread.
     */
    var outputStream: BufferedOutputStream? = null

    var inputStream: BufferedInputStream? = null

    val loggedOut = MutableLiveData<Boolean>()
    val user = MutableLiveData<User>()
    val loading = MutableLiveData<Boolean>()

    val progress = MutableLiveData<Int>()

    val downloading = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<String>()

    val updateInfo = MutableLiveData<VersionResponse>()

    fun download(view: View) = launch {

        // Streams apkUrl into a file through DownloadStreamCoroutine, which reports progress and
        // posts the file's path to errorMessage when it is complete; cancelUpdate closes the
        // streams, which ends the copy with an IOException.
        if (downloading.value == true) return@launch
        // Setting the flag before any IO makes a second tap return early, and it is the flag
        // cancelUpdate clears to mark a cancellation.
        downloading.value = true
        progress.value = 0
        // getExternalFilesDir returns null when external storage is unavailable, so app-private
        // internal storage is used instead.
        val dir = view.context.getExternalFilesDir(null) ?: view.context.filesDir
        try {
            withContext(Dispatchers.IO) {
                val file = File(dir, "update.apk")
                outputStream = BufferedOutputStream(FileOutputStream(file))
                DownloadStreamCoroutine(this@SettingsViewModel, URL(apkUrl).openConnection(), file).run()
                // Pushes the last buffered bytes to the file before finally closes the stream.
                outputStream?.flush()
            }
        } catch (e: Throwable) {
            Timber.e(e)
            // After cancelUpdate, downloading is already false, so the failure caused by the
            // closed streams is logged but not shown.
            if (downloading.value == true) errorMessage.value = "Не удалось загрузить обновление"
        } finally {
            withContext(Dispatchers.IO) {
                try {
                    outputStream?.close()
                    inputStream?.close()
                } catch (e: IOException) {
                    Timber.e(e)
                }
            }
            // Clearing both fields means a later cancelUpdate or download finds no stale streams.
            outputStream = null
            inputStream = null
            downloading.value = false
        }
    }

    fun cancelUpdate() {
        // Clears any pending path or error message before the streams are closed.
        errorMessage.postValue(null)
        downloading.value = false
        outputStream?.let {
            try {
                it.close()
            } catch (e:IOException) {
                e.printStackTrace()
            }
        }
        // The input stream is closed in a separate coroutine on Dispatchers.IO rather than on the
        // calling thread.
        if(inputStream != null) {
            try {
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        try { inputStream?.close() } catch (e: IOException) { e.printStackTrace() }
                    }
                }
            } catch (e:IOException) {
                e.printStackTrace()
            }
        }
    }

    fun loadUser() {
        loggedOut.value = userInteractor.isLoggedOut()
        // Fetches only when signed in and posts the first entry returned by getUserInfo.
        if(!loggedOut.value!!) {
            launch {
                loading.value = true
                try {
                    withContext(Dispatchers.IO) {
                        val repository = userInteractor.repository
                        // A missing token throws here, and the catch below logs it; loading is
                        // still reset.
                        val accessToken = repository.storage.getAccessTokenValue()!!
                        user.postValue(repository.api.getUserInfo(accessToken)[0])
                    }
                }catch (t:Throwable) {
                    Timber.e(t)
                }finally {
                    loading.value = false
                }
            }
        }
    }

    fun checkUpdate() = launch {
        try {
            withContext(Dispatchers.IO) {
                updateInfo.postValue(userInteractor.versionUseCase.repository.commonApi.getVersion())
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    fun clearUser() {
        // Replaces the shown user with empty fields before the stored token and credentials are
        // removed.
        user.value = User("", "")
        userInteractor.repository.apply {
            storage.setAccessToken(null)
            storage.setCredentials(null)
        }
        // Recomputed rather than set to true, so signedIn reflects whatever isLoggedOut reports
        // after clearing.
        loggedOut.value = userInteractor.isLoggedOut()
    }

    fun navigateBack() = router.exit()

    fun openAbout() = router.navigateTo(NewsScreen())

    // What fragment_settings's binding (ActionButtonsBinding) reads and calls. loggedOut holds
    // isLoggedOut(), so signed in is its negation; "log in" opens NewsScreen (the login screen).
    val signedIn: LiveData<Boolean> = Transformations.map(loggedOut) { !it }

    fun onCloseClick() = navigateBack()

    fun onOptionsClick(v: View) = checkUpdate()

    fun onButtonClick() = clearUser()

    fun onActionClick() = openAbout()
}
