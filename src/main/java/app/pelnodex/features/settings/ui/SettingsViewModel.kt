package app.pelnodex.features.settings.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.navigation.screens.NewsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.player.BaseViewModel
import app.version.model.VersionResponse
import app.network.UserInteractor
import app.auth.model.MasterToken
import app.auth.model.SlaveAccess
import app.user.model.User
import n.a.a.f_2
import o.a.a_2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException

class SettingsViewModel(
    val userInteractor: UserInteractor,
    val router: f_2
) : BaseViewModel() {

    init {
        checkUpdate()
    }

    val apkUrl = "http://app.updates.example/app.apk"

    var outputStream: BufferedOutputStream? = null

    var inputStream: BufferedInputStream? = null

    val loggedIn = MutableLiveData<Boolean>()
    val user = MutableLiveData<User>()
    val loading = MutableLiveData<Boolean>()

    val progress = MutableLiveData<Int>()

    val downloading = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<String>()

    val updateInfo = MutableLiveData<VersionResponse>()

    fun download(view: View) = launch {

    }

    fun cancelUpdate() {
        errorMessage.postValue(null)
        downloading.value = false
        outputStream?.let {
            try {
                it.close()
            } catch (e:IOException) {
                e.printStackTrace()
            }
        }
        if(inputStream != null) {
            try {
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        inputStream?.close()
                    }
                }
            } catch (e:IOException) {
                e.printStackTrace()
            }
        }
    }

    fun loadUser() {
        loggedIn.value = userInteractor.isLoggedOut()
        if(!loggedIn.value!!) {
            launch {
                loading.value = true
                try {
                    withContext(Dispatchers.IO) {
                        val repository = userInteractor.repository
                        val accessToken = repository.storage.getAccessToken()!!
                        user.postValue(repository.api.getUserInfo(accessToken)[0])
                    }
                }catch (t:Throwable) {
                    a_2.c.a(t)
                }finally {
                    loading.value = false
                }
            }
        }
    }

    fun checkUpdate() = launch {
        try {
            withContext(Dispatchers.IO) {
                updateInfo.postValue(userInteractor.commonInteractor.repository.api.getUpdateInfo())
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    fun clearUser() {
        user.value = User("", "")
        userInteractor.repository.apply {
            storage.setMasterToken((null) as MasterToken?)
            storage.setSlaveAccess((null) as SlaveAccess?)
        }
        loggedIn.value = userInteractor.isLoggedOut()
    }

    fun navigateBack() = router.a()

    fun openAbout() = router.a(NewsScreen())
}
