/*
 * On creation, calls the interactor's logged-out check in a coroutine and then resets navigation
 * to the feed screen, pausing one second first when the check throws.
 */
package app.launcher

import android.annotation.SuppressLint
import app.player.BaseViewModel
import ru.terrakok.cicerone.Router as AppRouter
import app.navigation.screens.FeedScreen
import app.network.UserInteractor
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class LauncherViewModel(
    private val mRouter: AppRouter,
    private val mInteractor: UserInteractor,
) : BaseViewModel() {

    init {
        launch {
            try {
                mInteractor.isLoggedOut()
            } catch (e: Exception) {
                e.printStackTrace()
                // Keep the launcher visible for a moment before moving on
                async {
                    delay(1000)
                }.await()
            }
            // The check's returned value is discarded, so only a thrown exception changes the
            // timing, never the destination.
            mRouter.newRootScreen(FeedScreen())
        }
    }
}
