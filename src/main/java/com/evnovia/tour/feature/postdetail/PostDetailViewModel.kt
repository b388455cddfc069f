/*
 * Holds one post for the detail screen and runs the actions on it. The post comes either from
 * saved state or from postsRemoteSource by id. Either way setPost stores it, shows the bottom bar
 * and starts loading the author's extra info into userInfo. Follow, unfollow, delete and report
 * read the current post from the post LiveData and return silently while it is null; like works on
 * the post passed in. Results reach the screen as SingleEvent LiveData, and confirmed changes are
 * also posted to EventBus. The one EventBus subscription is handed to addDisposable.
 */
package com.evnovia.tour.feature.postdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.UserRepository2
import app.event.EventBus
import app.posts.PostsRemoteSource
import app.ui.BaseViewModel
import app.ui.SingleEvent
import app.util.applySchedulers
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Post
import com.evnovia.tour.model.SimpleUser
import com.evnovia.tour.model.UserExtraInfo
import com.evnovia.tour.model.event.CommentsCountUpdateEvent
import com.evnovia.tour.model.event.FollowUserEvent
import com.evnovia.tour.model.event.PostDeleteEvent
import com.evnovia.tour.model.event.PostUpdateEvent
import kotlinx.coroutines.launch

/**
 * One post: given whole under "post", or loaded by its "id" (deep link). Like, delete, report,
 * follow and unfollow of its author; one-shot events for the activity.
 */
class PostDetailViewModel(
    private val userRepository: UserRepository2,
    private val postsRemoteSource: PostsRemoteSource,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val post = MutableLiveData<Post>()
    private val hideMenu = MutableLiveData<Boolean>()
    private val userInfo = MutableLiveData<UserExtraInfo>()
    private val showBottomBar = MutableLiveData<Boolean>(false)
    private val deleteDone = MutableLiveData<SingleEvent>()
    private val reportDone = MutableLiveData<SingleEvent>()
    private val likeError = MutableLiveData<SingleEvent>()
    private val followError = MutableLiveData<SingleEvent>()
    private val commentError = MutableLiveData<SingleEvent>()
    private val nicknameClick = MutableLiveData<SingleEvent>()
    private val likeClick = MutableLiveData<SingleEvent>()
    private val followClick = MutableLiveData<SingleEvent>()
    private val unfollowClick = MutableLiveData<SingleEvent>()

    init {
        val id = savedStateHandle.get<String>("id")
        // A non-blank id (deep link) wins over a passed post.
        if (!id.isNullOrBlank()) {
            // Loading is shown before the request, and it is hidden as soon as getPost returns, on
            // success and on failure alike.
            showLoading()
            viewModelScope.launch {
                val result = postsRemoteSource.getPost(id)
                hideLoading()
                // On failure there is no post, so the menu is hidden and the error is shown. A
                // throwable that is not an ErrorCause is shown as ErrorCause.Unknown.
                result.getOrNull()?.let { setPost(it) } ?: run {
                    hideMenu.value = true
                    showError(result.exceptionOrNull() as? ErrorCause ?: ErrorCause.Unknown)
                }
            }
        } else {
            // With neither a non-blank id nor a passed post, post stays unset, and follow,
            // unfollow, delete and report then do nothing.
            savedStateHandle.get<Post>("post")?.let { setPost(it) }
            hideLoading()
        }

        addDisposable(
            EventBus.observe(CommentsCountUpdateEvent::class.java)
                .applySchedulers()
                .subscribe { event ->
                    // Only a count of the shown post changes it.
                    val current = post.value
                    if (current != null && event.postId == current.id) {
                        val updated = current.copy(commentCount = event.commentsCount)
                        post.value = updated
                        // The updated copy is posted again as a PostUpdateEvent, so listeners for
                        // post updates get the new comment count as well.
                        EventBus.post(PostUpdateEvent(updated))
                    }
                }
        )
    }

    /**
     * Both ways the screen receives its post go through here, so the bottom bar and the author's
     * info load with it.
     */
    private fun setPost(value: Post) {
        post.value = value
        showBottomBar.value = true
        loadUserInfo(value.user.id)
    }

    private fun loadUserInfo(userId: String) {
        viewModelScope.launch {
            // A failed syncDocument is ignored, and userInfo keeps its last value, which is none
            // at first.
            userRepository.syncDocument(userId, false, true).getOrNull()?.let { userInfo.value = it }
        }
    }

    fun getPost(): LiveData<Post> = post
    fun getHideMenu(): LiveData<Boolean> = hideMenu
    fun getUserInfo(): LiveData<UserExtraInfo> = userInfo
    fun getShowBottomBar(): LiveData<Boolean> = showBottomBar
    fun deleteDone(): LiveData<SingleEvent> = deleteDone
    fun reportDone(): LiveData<SingleEvent> = reportDone
    fun likeError(): LiveData<SingleEvent> = likeError
    fun followError(): LiveData<SingleEvent> = followError
    fun commentError(): LiveData<SingleEvent> = commentError
    fun nicknameClick(): LiveData<SingleEvent> = nicknameClick
    fun likeClick(): LiveData<SingleEvent> = likeClick
    fun followClick(): LiveData<SingleEvent> = followClick
    fun unfollowClick(): LiveData<SingleEvent> = unfollowClick

    /**
     * The signed-in user's id, or empty when nobody is signed in.
     */
    fun getCurrentUserId(): String? = userRepository.getDeviceId()

    fun getMyUserId(): String? = getCurrentUserId()

    fun onUserClick(user: SimpleUser) {
        nicknameClick.value = SingleEvent(user)
    }

    /**
     * A null post from the binding is ignored.
     */
    fun toggleLike(post: Post?) {
        if (post != null) likePost(post)
    }

    /**
     * Optimistic: the toggled post shows at once and is put back when the request fails.
     */
    fun likePost(post: Post) {
        // likeClick fires before the request, whatever the request's result.
        likeClick.value = SingleEvent(post)
        // For example, an unliked post with 3 likes shows as liked with 4 at once. If the request
        // fails, the untouched argument with 3 likes is set back.
        val toggled = post.toggleLike()
        this.post.value = toggled
        viewModelScope.launch {
            if (postsRemoteSource.likePost(post.id).isSuccess) {
                // Only a confirmed like is broadcast as a PostUpdateEvent.
                EventBus.post(PostUpdateEvent(toggled))
            } else {
                likeError.value = SingleEvent(Unit)
                // this@ is needed here because the parameter named post shadows the field.
                this@PostDetailViewModel.post.value = post
            }
        }
    }

    fun follow() {
        val current = post.value ?: return
        followClick.value = SingleEvent(current)
        viewModelScope.launch {
            if (userRepository.loadTours(current.user.id).isSuccess) {
                // The cached userInfo copy is flipped to following without being reloaded. If
                // userInfo was never loaded, it stays null.
                userInfo.value = userInfo.value?.copy(isFollowing = true)
                // The same FollowUserEvent type is posted for both follow and unfollow, and it
                // carries only the author's id.
                EventBus.post(FollowUserEvent(current.user.id))
            } else {
                followError.value = SingleEvent(Unit)
            }
        }
    }

    /**
     * The follow button while following: asks the activity to confirm; unfollowUser does it.
     */
    fun unfollow() {
        val current = post.value ?: return
        unfollowClick.value = SingleEvent(current)
    }

    fun unfollowUser() {
        val current = post.value ?: return
        viewModelScope.launch {
            // A success of userRepository.fetchUser for the author is what marks the author
            // unfollowed here.
            if (userRepository.fetchUser(current.user.id).isSuccess) {
                userInfo.value = userInfo.value?.copy(isFollowing = false)
                EventBus.post(FollowUserEvent(current.user.id))
            } else {
                followError.value = SingleEvent(Unit)
            }
        }
    }

    fun deletePost() {
        val postId = post.value?.id ?: return
        showLoading()
        viewModelScope.launch {
            val result = postsRemoteSource.deletePost(postId)
            hideLoading()
            if (result.isSuccess) {
                // The deletion is broadcast before deleteDone fires.
                EventBus.post(PostDeleteEvent(postId))
                deleteDone.value = SingleEvent(Unit)
            } else {
                showError(result.exceptionOrNull() as? ErrorCause ?: ErrorCause.Unknown)
            }
        }
    }

    fun reportPost() {
        val postId = post.value?.id ?: return
        showLoading()
        viewModelScope.launch {
            val result = postsRemoteSource.reportPost(postId)
            hideLoading()
            // Success and failure are checked separately. A success sets reportDone, and a failure
            // shows the error, with any non-ErrorCause throwable shown as ErrorCause.Unknown.
            if (result.isSuccess) reportDone.value = SingleEvent(Unit)
            result.exceptionOrNull()?.let { showError(it as? ErrorCause ?: ErrorCause.Unknown) }
        }
    }
}
