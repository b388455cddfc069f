package com.evnovia.tour.feature.profileedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.images.ImageOptions
import app.ui.BaseViewModel
import app.ui.SingleEvent
import app.util.empty
import com.evnovia.tour.model.ErrorCause
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class ProfileEditViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    private val resultEvent = MutableLiveData<SingleEvent<String>>()
    val result: LiveData<SingleEvent<String>>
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

    init {
        // Name and bio fall back to empty when there is no current user; the nickname field starts
        // from the initial account value instead.
        nameState = MutableStateFlow(userRepository.getCurrentUser()?.name ?: String.empty())
        nicknameState = MutableStateFlow(userRepository.getInitialAccount())
        bioState = MutableStateFlow(userRepository.getCurrentUser()?.bio ?: String.empty())
    }

    fun isNicknameChanged(): Boolean {
        // Only the trimmed input is compared; with no current user, any value counts as changed.
        return nicknameState.value.trim() != userRepository.getCurrentUser()?.nickname
    }

    // A preset image name, a blank value or the current value is not a change.
    fun isSubmittable(): Boolean {
        return !ImageOptions.options().contains(nameState.value)
                && !nameState.value.isBlank()
                && userRepository.getCurrentUser()?.name != nameState.value
    }

    // A picked image replaces the preset one, so the preset name is only sent without an image.
    fun submitProfile(image: MultipartBody.Part?) {
        // A blank nickname sends nothing and leaves the loading state untouched.
        if (nicknameState.value.isBlank()) {
            return
        }
        viewModelScope.launch {
            userRepository.uploadTourStep(
                nicknameState.value.trim(),
                bio = bioState.value.takeIf { !it.isBlank() },
                avatar = if (image == null) nameState.value else null,
                file = image
            ).onSuccess { logged ->
                hideLoading()
                // The avatar returned by the server is published, not the one that was sent.
                resultEvent.value = SingleEvent(logged.profileImageUrl)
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
