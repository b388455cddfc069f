package com.evnovia.tour.feature.nickname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserRepository2
import app.ui.BaseViewModel
import app.ui.SingleEvent
import com.evnovia.tour.model.ErrorCause
import kotlinx.coroutines.launch

class NicknameViewModel(private val userRepository: UserRepository2) : BaseViewModel() {
    private val _updateResult = MutableLiveData<SingleEvent>()

    val updateResult: LiveData<SingleEvent> get() = _updateResult
    val nickname = MutableLiveData<String>()

    fun updateNickname() {
        // Null or blank input is ignored, with no loading shown and no result posted.
        if (nickname.value.isNullOrBlank()) return
        showLoading()
        viewModelScope.launch {
            // Any failure of the call comes back as a failed result routed to showError. Only the
            // nickname is sent (the profile update without bio or image).
            // Surrounding spaces are trimmed, so " Kim " is saved as "Kim".
            val user = userRepository.uploadTourStep(nickname.value!!.trim(), null, null, null)
            when {
                user.isSuccess -> user.getOrThrow().let {
                    // Loading is hidden on both branches so the spinner never stays on.
                    hideLoading()
                    // An empty nickname in the response means it was rejected as a duplicate
                    _updateResult.value = SingleEvent(!it.nickname.isNullOrBlank())
                }
                user.isFailure -> {
                    hideLoading()
                    showError(user.exceptionOrNull() as ErrorCause)
                }
            }
        }
    }
}
