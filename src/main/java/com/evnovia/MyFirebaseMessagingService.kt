/*
 * Receives the messaging service's callbacks. A new push token is stored in AccountPreference, and
 * each incoming message becomes a system notification whose tap opens NotificationActivity.
 * Injection runs in onCreate before either callback can use accountPreference.
 */
package com.evnovia

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.di.ServiceComponent
import app.preference.AccountPreference
import com.evnovia.tour.feature.notification.NotificationActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager

/**
 * Keeps the push token the API sends as user-notification-id up to date, and shows each push
 * message; tapping it opens the notification list.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    lateinit var accountPreference: AccountPreference

    /**
     * Injects before super.onCreate, so accountPreference is set before any callback.
     */
    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as ServiceComponent).injectMyFirebaseMessagingService(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        accountPreference.setNotificationToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O. Creating one that already exists under the same
            // id does not add a second channel.
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, every message reuses one PendingIntent.
        // FLAG_IMMUTABLE is required from Android 12.
        val intent = PendingIntent.getActivity(
            this, 0, Intent(this, NotificationActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The title falls back to the app name. The text falls back to the data's "message" entry,
        // and if both are missing the notification has no text.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(message.notification?.title ?: getString(R.string.app_name))
            .setContentText(message.notification?.body ?: message.data["message"])
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()
        val manager = NotificationManagerCompat.from(this)
        // Without the notification permission (Android 13+) nothing is shown.
        if (manager.areNotificationsEnabled()) {
            // The id comes from the message id, so the same id replaces a notification. A null
            // message id hashes to 0, so such messages replace one another.
            manager.notify(message.messageId.hashCode(), notification)
        }
    }

    companion object {
        private const val CHANNEL_ID = "notifications"
    }
}
