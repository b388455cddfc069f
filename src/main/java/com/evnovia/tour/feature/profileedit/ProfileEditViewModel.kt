package com.evnovia.tour.feature.profileedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserRepository2
import app.event.EventBus
import app.images.ImageOptions
import app.ui.BaseViewModel
import app.ui.SingleEvent
import app.util.empty
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.event.ProfileUpdateEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class ProfileEditViewModel(
    private val userRepository: UserRepository2
) : BaseViewModel() {

    private val resultEvent = MutableLiveData<SingleEvent>()
    val result: LiveData<SingleEvent>
        get() = resultEvent
    private val nameState: MutableStateFlow<String>
    private val nicknameState: MutableStateFlow<String>
    private val bioState: MutableStateFlow<String>
    val bio: MutableStateFlow<String>
        get() = bioState
    val name: MutableStateFlow<String>
        get() = nameState
    val nickname: MutableStateFlow<String>
        get() = nicknameState
    // The avatar's progress overlay shows while the profile is being saved.
    @Suppress("UNCHECKED_CAST")
    val saving: LiveData<Boolean>
        get() = loading as LiveData<Boolean>

    init {
        // Each field falls back to empty when there is no current user.
        nameState = MutableStateFlow(userRepository.getCurrentUser()?.profileImageUrl ?: String.empty())
        nicknameState = MutableStateFlow(userRepository.getCurrentUser()?.nickname ?: String.empty())
        bioState = MutableStateFlow(userRepository.getCurrentUser()?.bio ?: String.empty())
    }

    val isNicknameChanged: Boolean
        get() {
        // Only the trimmed input is compared; with no current user, any value counts as changed.
        return nicknameState.value.trim() != userRepository.getCurrentUser()?.nickname
    }

    // A preset image name, a blank value or the current value is not a change.
    val isSubmittable: Boolean
        get() {
        return !ImageOptions.options().contains(nameState.value)
                && !nameState.value.isBlank()
                && userRepository.getCurrentUser()?.profileImageUrl != nameState.value
    }

    // A picked image replaces the preset one; only a preset is sent as the default image URL.
    fun submitProfile(image: MultipartBody.Part?) {
        // A blank nickname sends nothing and leaves the loading state untouched.
        if (nicknameState.value.isBlank()) {
            return
        }
        viewModelScope.launch {
            userRepository.uploadTourStep(
                nicknameState.value.trim(),
                bioState.value.takeIf { !it.isBlank() },
                nameState.value.takeIf { image == null && ImageOptions.options().contains(it) },
                image
            ).onSuccess { logged ->
                hideLoading()
                // The saved user's id is published; my page reloads on the event.
                resultEvent.value = SingleEvent(logged.id)
                EventBus.post(ProfileUpdateEvent())
            }.onFailure { throwable ->
                hideLoading()
                // ErrorCause failures go through showError; any other failure shows its raw
                // message.
                if (throwable is ErrorCause) {
                    showError(throwable)
                } else {
                    showToastMessage(throwable.message)
                }
            }
        }
    }
}
