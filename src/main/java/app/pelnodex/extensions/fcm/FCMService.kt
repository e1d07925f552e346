/*
 * Receives Firebase Cloud Messaging messages and only writes each one to the debug log under the
 * tag LOGS.
 */
package app.pelnodex.extensions.fcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.d("LOGS", "onMessageReceived: $message")
    }
}
