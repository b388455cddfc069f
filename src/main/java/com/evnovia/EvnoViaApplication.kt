package com.evnovia

import android.app.Application
import app.account.UserRepository2
import app.analytics.Tracker
import app.di.AppComponent
import app.di.DaggerAppComponent
import app.preference.AccountPreference
import com.google.firebase.FirebaseApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Builds the app component, which the Hilt bases of every screen reach through
 * generatedComponent(), signs the device in on its first start and fetches its subscription state.
 */
class EvnoViaApplication : Application(), GeneratedComponentManager<Any> {

    lateinit var accountPreference: AccountPreference

    lateinit var tracker: Tracker

    lateinit var userRepository2: UserRepository2

    private val componentManager = ApplicationComponentManager {
        DaggerAppComponent.newBuilder()
            .setApplicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as AppComponent).injectEvnoViaApplication(this)
        super.onCreate()
        FirebaseApp.initializeApp(this)
        MainScope().launch {
            // Every request needs the device user's key: create the user when none is stored yet.
            if (accountPreference.getUser() == null) userRepository2.fetchSettings()
            // Then the server's subscription state, which hides Share's ad part for subscribers.
            userRepository2.getDeviceId().ifEmpty { null }?.let { userRepository2.fetchPreferences(it) }
        }
    }
}
