/*
 * Shows a paged list of users for the user id in saved state, built by the repository pager with
 * an isFollower flag and exposed as getFollowerStatus. followUser calls the repository and, on
 * success, signals getFollowCompleted and posts a FollowUserEvent. The init subscription answers
 * every such event, including ones this class posts, by rebuilding the pager with the isFollower
 * flag read from saved state.
 */
package com.evnovia.tour.feature.followdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.account.UserRepository2
import app.event.EventBus
import app.posts.PostsBaseViewModel
import app.ui.SingleEvent
import app.util.applySchedulers
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.SimpleUser
import com.evnovia.tour.model.event.FollowUserEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FollowUserViewModel(
        private val savedStateHandle: SavedStateHandle,
        private val userRepository: UserRepository2
) : PostsBaseViewModel() {

    private val userId = savedStateHandle.get<String>("userId")
    private val followerStatus = MutableLiveData<PagingData<SimpleUser>>()
    private val followCompleted = MutableLiveData<SingleEvent>()
    private var pagerJob: Job? = null
    val getFollowerStatus: LiveData<PagingData<SimpleUser>>
        get() = followerStatus
    val getFollowCompleted: LiveData<SingleEvent>
        get() = followCompleted
    val currentUserId: String
        get() = userRepository.getDeviceId()
    /**
     * False when no userId was saved, since the device id is then compared with null.
     */
    val isOwnProfile: Boolean
        get() = currentUserId == userId

    init {
        addDisposable(EventBus.observe(FollowUserEvent::class.java)
                .applySchedulers()
                .subscribe {
                    // If saved state holds no isFollower flag, events are ignored and the list is
                    // not rebuilt.
                    savedStateHandle.get<Boolean>("isFollower")?.let { updateFollowState(it) }
                }
        )
    }

    fun followUser(userId: String) {
        viewModelScope.launch {
            // The parameter shadows the saved userId, so both the request and the posted event use
            // the id passed in.
            val result = userRepository.loadTours(userId)
            if (result.isSuccess) {
                followCompleted.value = SingleEvent(Unit)
                EventBus.post(FollowUserEvent(userId))
            }

            val error = result.exceptionOrNull()
            if (error != null) {
                if (error is ErrorCause) {
                    showError(error)
                }
                else {
                    showToastMessage(error.message)
                }
            }
        }
    }

    fun updateFollowState(isFollower: Boolean) {
        // One pager at a time: the one of an earlier call stops writing followerStatus.
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch {
            // followerStatus gets no value until this runs with a saved userId; init only
            // subscribes and does not call it.
            if (userId == null) return@launch

            userRepository.createUserPager(userId, isFollower).flow
                    .cachedIn(viewModelScope)
                    .collectLatest {
                        followerStatus.value = it
                    }
        }
    }
}
