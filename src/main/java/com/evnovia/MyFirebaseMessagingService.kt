package com.evnovia

import app.di.ServiceComponent
import app.preference.AccountPreference
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager

/**
 * Keeps the push token the API sends as user-notification-id up to date.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    lateinit var accountPreference: AccountPreference

    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as ServiceComponent).injectMyFirebaseMessagingService(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        accountPreference.setNotificationToken(token)
    }
}
