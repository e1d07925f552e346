/*
 * Backs a login screen. The login and password live data are built into a form, which is sent to
 * two interactor login calls off the main thread, and navigation then resets to the feed screen. A
 * loading flag is set for the whole attempt. Any failure becomes an error message taken from the
 * HTTP error body, from a wrapped exception's description, or from the exception's own message.
 */
package app.pelnodex.features.login.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.pelnodex.error.ErrorModel
import app.pelnodex.error2.WrappedException
import app.auth.model.LoginForm
import app.player.BaseViewModel
import app.player.SingleLiveEvent
import ru.terrakok.cicerone.Router as AppRouter
import app.navigation.screens.FeedScreen
import app.network.UserInteractor
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class LoginViewModel(
    private val mUserInteractor: UserInteractor,
    private val mRouter: AppRouter
) : BaseViewModel() {

    /**
     * These are exposed as mutable so the view can write the entered text; they are read only when
     * login runs and may be null if never set.
     */
    private val login = MutableLiveData<String>()
    private val password = MutableLiveData<String>()

    private val loading = MutableLiveData<Boolean>()
    private val errorMessage = SingleLiveEvent<String>()

    fun getLogin(): MutableLiveData<String> = login
    fun getPassword(): MutableLiveData<String> = password

    fun getLoading(): MutableLiveData<Boolean> = loading

    fun getErrorMessage(): SingleLiveEvent<String> = errorMessage

    /**
     * The view argument only supplies a context for describing wrapped exceptions.
     */
    fun login(v: View): Job =
        launch {
            loading.value = true
            try {
                withContext(Dispatchers.IO) {
                    val loginForm = LoginForm(
                        login.value,
                        password.value
                    )
                    mUserInteractor.masterLogin(loginForm)
                    // This runs only after masterLogin returns without throwing, and both calls
                    // use the same form.
                    mUserInteractor.slaveLogin(loginForm)
                }
                mRouter.newRootScreen(FeedScreen())
            } catch (e: Throwable) {
                Timber.e(e)
                val errorBody = (e as? HttpException)?.response()?.errorBody()
                if (e is HttpException && errorBody != null) {
                    // Fall back to the exception message when the error body can't be read
                    try {
                        errorMessage.value = Gson().fromJson(
                            errorBody.string(),
                            ErrorModel::class.java
                        ).error
                    } catch (parseError: Throwable) {
                        errorMessage.value = e.message
                    }
                } else if (e is WrappedException) {
                    errorMessage.value = ErrorBags.of(e).describe(v.context)
                } else {
                    errorMessage.value = e.message
                }
            } finally {
                // It is cleared in finally so the flag resets after success, after handled errors,
                // or after cancellation.
                this@LoginViewModel.loading.value = false
            }
        }
}
