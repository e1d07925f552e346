/*
 * Extends Cicerone's SupportAppNavigator to log each forward, replace, back-to and back command
 * before the default handling runs. Forward and Replace are dropped when the fragment shown in the
 * container has a tag equal to the target screen's key. If a batch of commands throws
 * IllegalStateException, it is logged and run once more 100 ms later on the main looper.
 */
package app.auth.wrapper

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import timber.log.Timber
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

class LoggingSupportNavigator(
    val activity: FragmentActivity,
    val containerId: Int
) : SupportAppNavigator(activity, containerId) {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Gives "null -> null" for a null screen, and a null fragment name for screens that are not
     * SupportAppScreen.
     */
    private fun describeScreen(screen: Screen?): String {
        val screenName = screen?.javaClass?.simpleName
        val fragmentName = (screen as? SupportAppScreen)?.fragment?.javaClass?.canonicalName
        return "$screenName -> $fragmentName"
    }

    override fun applyCommand(command: Command) {
        when (command) {
            is Forward -> {
                Timber.tag("Navigation").d("Forward: ${describeScreen(command.screen)}")
            }
            is Replace -> {
                Timber.tag("Navigation").d("Replace: ${describeScreen(command.screen)}")
            }
            is BackTo -> {
                Timber.tag("Navigation").d("BackTo: ${describeScreen(command.screen)}")
            }
            is Back -> {
                Timber.tag("Navigation").d("Back")
            }
        }
        super.applyCommand(command)
    }

    /**
     * Leaves the transaction without extra setup.
     */
    override fun setupFragmentTransaction(
        command: Command,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // Дополнительная настройка транзакции не нужна
    }

    override fun fragmentForward(command: Forward) {
        // A null tag for an empty container matches only a null screen key.
        val screenKey = activity.supportFragmentManager.findFragmentById(containerId)?.tag
        // The cast throws ClassCastException for screens that are not SupportAppScreen, and
        // Replace does the same.
        val nextKey = (command.screen as SupportAppScreen).screenKey
        // Не открываем экран, который уже показан
        if (screenKey == nextKey) {
            Timber.tag("Navigation").d("Forward: canceled")
        } else {
            super.fragmentForward(command)
        }
    }

    override fun fragmentReplace(command: Replace) {
        // As in Forward, the current key is the shown fragment's tag, under which the screen was added.
        val screenKey = activity.supportFragmentManager.findFragmentById(containerId)?.tag
        val nextKey = (command.screen as SupportAppScreen).screenKey
        if (screenKey == nextKey) {
            Timber.tag("Navigation").d("Replace: canceled")
        } else {
            super.fragmentReplace(command)
        }
    }

    override fun applyCommands(commands: Array<out Command>) {
        try {
            super.applyCommands(commands)
        } catch (e: IllegalStateException) {
            Timber.e(e)
            // Повторная попытка через 100 мс
            handler.postDelayed({
                super.applyCommands(commands)
            }, 100)
        }
    }
}
