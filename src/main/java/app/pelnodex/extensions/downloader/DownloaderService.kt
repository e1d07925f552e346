/*
 * Runs as a started service that moves itself to the foreground on each start and shows a
 * notification that opens MainActivity when tapped. On API 26 and later it first registers a
 * channel with id download and uses the platform builder. Below that it uses the compat builder
 * with no channel. Each branch posts under its own fixed id, so repeated starts replace the
 * notification instead of stacking new ones. Binding is not supported, since onBind returns null.
 */
package app.pelnodex.extensions.downloader

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.pelnodex.R
import app.pelnodex.ui.MainActivity
import org.koin.android.ext.android.inject

class DownloaderService : Service() {

    private val downloder by inject<Downloader>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationIntent = Intent(this, MainActivity::class.java)
        // Tapping the notification launches MainActivity through this pending intent.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        val channelId = "download"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "My Background Service"
            val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
                setLightColor(Color.BLUE)
                // This assignment replaces the importance passed to the constructor, so the
                // channel is registered with IMPORTANCE_NONE.
                importance = NotificationManager.IMPORTANCE_NONE
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
            val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Registering an existing channel id again keeps a single channel, so this can run on
            // every start.
            service.createNotificationChannel(chan)
            val notification = Notification.Builder(this, channelId)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("sasd")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            startForeground(123121, notification)
            // Uses the same id as startForeground, so this updates that notification rather than
            // adding a second one.
            notificationManager.notify(123121, notification)
        } else {
            val notification = NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("sasd")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            startForeground(12311, notification)
            notificationManager.notify(12311, notification)
        }

        return super.onStartCommand(intent, flags, startId)
    }
}
