package com.evnovia.tour.feature.nickname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnovia.common.base.BaseViewModel
import com.evnovia.common.base.Event
import com.evnovia.common.data.repository.UserRepository
import kotlinx.coroutines.launch

class NicknameViewModel(private val userRepository: UserRepository) : BaseViewModel() {
    private val _updateResult = MutableLiveData<Event<Boolean>>()

    val updateResult: LiveData<Event<Boolean>> get() = _updateResult
    val nickname = MutableLiveData<String>()

    fun updateNickname() {
        // Null or blank input is ignored, with no loading shown and no result posted.
        if (nickname.value.isNullOrBlank()) return
        showLoading()
        viewModelScope.launch {
            // Any exception from the repository becomes a failure routed to onError.
            val user = runCatching {
                // Surrounding spaces are trimmed, so " Kim " is saved as "Kim".
                userRepository.updateNickname(nickname.value!!.trim())
            }
            when {
                user.isSuccess -> user.getOrThrow().let {
                    // Loading is hidden on both branches so the spinner never stays on.
                    hideLoading()
                    // An empty nickname in the response means it was rejected as a duplicate
                    _updateResult.value = Event(!it.nickname.isNullOrBlank())
                }
                user.isFailure -> {
                    hideLoading()
                    onError()
                }
            }
        }
    }
}
