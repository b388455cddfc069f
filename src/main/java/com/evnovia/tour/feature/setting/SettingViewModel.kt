package com.evnovia.tour.feature.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserRepository2
import app.ui.BaseViewModel
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.User
import kotlinx.coroutines.launch

/**
 * Push on/off ("notifications") and christian-only on/off ("sound"), kept on the server; the
 * repository stores the server's answer in AccountPreference.
 */
class SettingViewModel(private val userRepository: UserRepository2) : BaseViewModel() {

    // Emits only after a setting was saved, so the caller reloads only then.
    private val settingChanged = MutableLiveData<Boolean>()
    private val notifications = MutableLiveData<Boolean>()
    private val sound = MutableLiveData<Boolean>()
    private val subscriptionLoaded = MutableLiveData<Boolean>()

    fun getSettingChanged(): LiveData<Boolean> = settingChanged

    fun getNotifications(): LiveData<Boolean> = notifications

    fun getSound(): LiveData<Boolean> = sound

    // Emits once the server's subscription state is in Subscription.
    fun getSubscriptionLoaded(): LiveData<Boolean> = subscriptionLoaded

    // Null when no user has signed in yet.
    fun getUserId(): String? = userRepository.getDeviceId().ifEmpty { null }

    init {
        // The stored user shows at once; the server's copy follows, as the stored one is not
        // rewritten when a switch changes.
        getUserId()?.let { userId ->
            show(userRepository.getCurrentUser())
            viewModelScope.launch { userRepository.fetchActivity(userId).onSuccess { show(it) } }
            viewModelScope.launch { userRepository.fetchPreferences(userId).onSuccess { subscriptionLoaded.value = true } }
        }
    }

    private fun show(user: User) {
        notifications.value = user.isPushOn
        sound.value = user.isChristianOn
    }

    fun onNotificationsChanged(isOn: Boolean) = save(notifications, isOn) {
        userRepository.syncEditorFlag(isOn).map { it.isPushOn }
    }

    fun onSoundChanged(isOn: Boolean) = save(sound, isOn) {
        userRepository.syncNotifications(isOn).map { it.isChristianOn }
    }

    /**
     * The switch also reports the values set from its LiveData; those are no change. On failure
     * the switch goes back.
     */
    private fun save(state: MutableLiveData<Boolean>, isOn: Boolean, request: suspend () -> Result<Boolean>) {
        if (state.value == isOn) return
        state.value = isOn
        viewModelScope.launch {
            request()
                .onSuccess {
                    state.value = it
                    settingChanged.value = true
                }
                .onFailure {
                    state.value = !isOn
                    showError(it as ErrorCause)
                }
        }
    }
}
