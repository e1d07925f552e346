/*
 * Hosts the app's screens in one activity: a fragment container driven by a Cicerone router, a
 * navigation drawer, and a player view. The player view's ExoPlayer and cache-backed data source
 * factory are held by MainViewModel. The navigator is attached in onResumeFragments and removed in
 * onPause, so router commands reach the fragment manager only between those calls. Back presses go
 * first to the player, then to the current fragment, then to a press-twice-to-exit check. On
 * destroy, progress for the current series is reported before the player is shut down.
 */
package app.pelnodex.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.pelnodex.R
import app.pelnodex.databinding.ActivityMainBinding
import app.pelnodex.extensions.navigation.AppNavigator
import app.pelnodex.features.feed.ui.player.PelnoDexPlayer
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import java.io.File
import kotlinx.android.synthetic.main.activity_main.*
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    private lateinit var binding: ActivityMainBinding
    private var exitTimer: CountDownTimer? = null
    private val router by inject<Router>()
    val vm by viewModel<MainViewModel>()
    private val navigatorHolder by inject<NavigatorHolder>()
    /**
     * Set by the first back press when the back stack is empty and cleared by exitResetTask two
     * seconds later. While it is set, the next back press goes to the router.
     */
    private var backPressedOnce = false
    private val containerId = R.id.frame
    /**
     * Bound to the frame container and handed to navigatorHolder only while the activity is
     * resumed.
     */
    private val navigator = AppNavigator(this, supportFragmentManager, containerId)
    private val exitResetTask = Runnable {
        backPressedOnce = false
    }
    /**
     * Created during activity construction on the main thread, so exitResetTask runs on the main
     * thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetches the instance id asynchronously, and InstanceIdLogger only logs the outcome.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(InstanceIdLogger)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.viewModel = vm
        playerVost.player = vm.exoPlayer
        playerVost.player.addListener(app.pelnodex.features.feed.ui.player.PlaybackListener())
        val outputDir = playerVost.context.cacheDir
        val outputFile = File(outputDir, "exo")
        // mkdirs also creates any missing parent directories, and the exists check skips the call
        // on later launches.
        if (!outputFile.exists()) outputFile.mkdirs()

        // The factory is built once and kept on the view model, so a recreated activity reuses it
        // instead of wrapping the cache again.
        if (vm.dataSourceFactory == null) {
            vm.dataSourceFactory = CacheDataSourceFactory(
                vm.cache,
                DefaultHttpDataSourceFactory("PelnoDex", DefaultBandwidthMeter())
            )
        }
        // The !! holds because the branch above assigns the factory whenever it is null.
        playerVost.setDataSourceFactory(vm.dataSourceFactory!!)
        playerVost.setOnEventPlayer(app.pelnodex.ui.ViewModelPlayerListener())

        navView.setNavigationItemSelectedListener(this)

        MobileAds.initialize(this)

        // Shows a long toast each time updateAvailable emits true, and ignores false.
        vm.updateAvailable.observe(this, Observer {
            if (it) Toast.makeText(this, "Доступна новая версия", Toast.LENGTH_LONG).show()
        })
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_main -> router.a("feed")
            R.id.nav_settings -> router.a("settings")
            R.id.nav_schedule -> router.a("schedule")
            else -> router.a("favorites")
        }
        drawerLayout.a()
        // Returning false leaves the tapped item unchecked in the drawer.
        return false
    }

    override fun onBackPressed() {
        // In fullscreen, back only shrinks the player to mini mode and goes no further.
        if (playerVost.mode == PelnoDexPlayer.PlayerMode.FULLSCREEN) {
            playerVost.enterMiniMode()
        } else {
            val withBack = supportFragmentManager.findFragmentById(containerId)
            // A fragment implementing BackPressHandler consumes the press by returning true, which
            // stops all further handling.
            if (withBack is BackPressHandler && withBack.handleBackPress()) return
            // With fragments on the back stack, or on a second press within two seconds, the
            // router handles back.
            if (backPressedOnce || supportFragmentManager.backStackEntryCount > 0) {
                router.a()
            } else {
                backPressedOnce = true
                Toast.makeText(
                    this,
                    "Пожалуйста, нажмите кнопку выхода еще раз, чтобы выйти",
                    Toast.LENGTH_SHORT
                ).show()
                // Clears the flag after 2000 ms, so a later single press shows the toast again
                // instead of leaving.
                handler.postDelayed(exitResetTask, 2000L)
            }
        }
    }

    override fun onDestroy() {
        // Runs before the player calls below, so the reported progress reflects the player as it
        // is at destroy. It is skipped when no playlist is loaded.
        playerVost.playlist?.let {
            playerVost.eventListener?.onProgress(
                it.anime.id,
                it.getCurrentSeriesKey(),
                playerVost.player.r()
            )
        }
        // Removes any pending progressSaveTask posts from the view's queue so that none of them
        // run after destroy.
        playerVost.removeCallbacks(playerVost.progressSaveTask)
        playerVost.player.a(false)
        playerVost.player.o()
        exitTimer?.cancel()
        super.onDestroy()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // onResumeFragments runs after the fragments resume, so queued commands are applied to a
        // resumed fragment manager.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Detached before super.onPause, so commands issued while paused wait until a navigator is
        // set again.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    fun openDrawer() {
        val drawer = drawerLayout
        if (drawer.c()) return
        drawer.b()
    }

    fun refreshPlayback() {
        vm.playlistLive.b(vm.playlistLive.b())
    }

    /**
     * Declared as an object so the pending Firebase task holds no reference to the activity.
     */
    private object InstanceIdLogger : OnCompleteListener<InstanceIdResult> {
        override fun onComplete(task: Task<InstanceIdResult>) {
            if (!task.isSuccessful) {
                Log.w("LOGS", "getInstanceId failed", task.exception)
                return
            }

            // If the result is null, the safe call yields null and toString gives the text null,
            // so the log line still runs.
            val token = task.result?.a().toString()
            Log.w("LOGS", "getInstanceId: $token")
        }
    }
}
