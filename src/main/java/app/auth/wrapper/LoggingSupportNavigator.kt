package app.auth.wrapper

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import e.m.a.c
import e.m.a.o_2
import o.a.a_2
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

class LoggingSupportNavigator(
    val activity: c,
    val containerId: Int
) : SupportAppNavigator(activity, containerId) {

    /**
     * Retries are posted to the main looper, so the delayed second attempt always runs on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun describeScreen(screen: Screen?): String {
        val screenName = screen?.javaClass?.simpleName
        val fragmentName = (screen as? SupportAppScreen)?.b()?.javaClass?.canonicalName
        return "$screenName -> $fragmentName"
    }

    /**
     * Only logs the command; super still runs every command, including ones not listed here.
     */
    override fun a(command: Command) {
        when (command) {
            is Forward -> {
                a_2.a("Navigation").c("Forward: ${describeScreen(command.a)}")
            }
            is Replace -> {
                a_2.a("Navigation").c("Replace: ${describeScreen(command.a)}")
            }
            is BackTo -> {
                a_2.a("Navigation").c("BackTo: ${describeScreen(command.a)}")
            }
            is Back -> {
                a_2.a("Navigation").c("Back")
            }
        }
        super.a(command)
    }

    override fun a(
        command: Command,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: o_2
    ) {
        // Дополнительная настройка транзакции не нужна
    }

    override fun a(command: Forward) {
        // An empty container gives a null key, so the forward is skipped only when nextKey is also
        // null.
        val screenKey = (activity.g().a(containerId))?.javaClass?.canonicalName
        val nextKey = (command.a as SupportAppScreen).a_5
        // Не открываем экран, который уже показан
        if (screenKey == nextKey) {
            a_2.a("Navigation").c("Forward: canceled")
        } else {
            super.a(command)
        }
    }

    override fun a(command: Replace) {
        // Unlike Forward, the current key here comes from I() rather than the fragment class name.
        val screenKey = (activity.g().a(containerId))?.I()
        val nextKey = (command.a as SupportAppScreen).a_5
        if (screenKey == nextKey) {
            a_2.a("Navigation").c("Replace: canceled")
        } else {
            super.a(command)
        }
    }

    /**
     * Only one retry is made. An IllegalStateException from the delayed call is not caught and
     * reaches the main thread.
     */
    override fun a(commands: Array<out Command>) {
        try {
            super.a(commands)
        } catch (e: IllegalStateException) {
            a_2.c.b(e)
            // Повторная попытка через 100 мс
            handler.postDelayed({
                super.a(commands)
            }, 100)
        }
    }
}
