/*
 * Loads extra info for the user id held in saved state through userRepository.syncDocument and
 * exposes it as userInfo. It runs once from init and again each time a FollowUserEvent is posted
 * on the EventBus.
 */
package com.evnovia.tour.feature.followdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.UserRepository2
import app.event.EventBus
import app.ui.BaseViewModel
import app.util.applySchedulers
import com.evnovia.tour.model.UserExtraInfo
import com.evnovia.tour.model.event.FollowUserEvent
import kotlinx.coroutines.launch

class FollowDetailViewModel (
        private val savedStateHandle: SavedStateHandle,
        private val userRepository: UserRepository2
) : BaseViewModel() {

    private val userId: String? = savedStateHandle.get("userId")
    private val extraInfo = MutableLiveData<UserExtraInfo>()
    val userInfo: LiveData<UserExtraInfo> get() = extraInfo

    init {
        loadUserInfo()
        addDisposable(EventBus.observe(FollowUserEvent::class.java)
                .applySchedulers()
                .subscribe {
                    loadUserInfo()
                })
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            // Without a userId nothing is requested and userInfo never gets a value.
            if (userId == null) return@launch

            val result = userRepository.syncDocument(userId, true, false)
            // A failed sync leaves the last loaded info in place.
            if (result.isSuccess) {
                extraInfo.value = result.getOrNull()
            }
        }
    }
}
