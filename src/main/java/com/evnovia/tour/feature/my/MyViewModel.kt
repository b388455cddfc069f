/*
 * Backs my page. Whenever myId changes, userFlow switches to a new user-posts pager, and inside it
 * each bump of feedChanges re-applies PostsFeedHelper to the cached pages. The profile counters in
 * extraInfo come from userRepository.syncDocument for myId. They are reloaded at start, after
 * sign-up, and on post-insert, post-delete and follow events. vip is re-read from
 * Subscription.isSubscribed on every reload, and clicks go out as SingleEvents on public
 * MutableLiveData fields.
 */
package com.evnovia.tour.feature.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.account.UserRepository2
import app.config.ConfigRepository
import app.event.EventBus
import app.posts.PostsRemoteSource
import app.ui.BaseViewModel
import app.ui.SingleEvent
import app.util.applySchedulers
import com.evnovia.tour.model.Post
import com.evnovia.tour.model.SimpleUser
import com.evnovia.tour.model.Subscription
import com.evnovia.tour.model.User
import com.evnovia.tour.model.UserExtraInfo
import com.evnovia.tour.model.event.FollowUserEvent
import com.evnovia.tour.model.event.PostDeleteEvent
import com.evnovia.tour.model.event.PostInsertEvent
import com.evnovia.tour.model.event.PostUpdateEvent
import com.evnovia.tour.model.event.ProfileUpdateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import posts.PostsFeedHelper
import posts.PostsFeedSource

/**
 * My page: my profile header (user, counts, membership) and my posts.
 */
class MyViewModel(
    private val userRepository: UserRepository2,
    private val postsFeedSource: PostsFeedSource,
    private val postsRemoteSource: PostsRemoteSource,
    private val configRepository: ConfigRepository,
    private val postsFeedHelper: PostsFeedHelper
) : BaseViewModel() {

    // The signed-in user's id; empty before the first start created one
    private val myId = MutableStateFlow(userRepository.getDeviceId())
    /**
     * Unset until the first load for a non-empty id succeeds; a failed load keeps the last value.
     */
    private val extraInfo = MutableLiveData<UserExtraInfo>()
    /**
     * A snapshot of Subscription.isSubscribed, refreshed only when loadExtraInfo runs.
     */
    private val vip = MutableLiveData(Subscription.isSubscribed)
    private val empty = MutableLiveData(false)
    // Bumped to lay the locally changed posts over the feed again
    private val feedChanges = MutableStateFlow(0)

    // true while no user has signed up: the page asks to sign in; false once there is one
    val isRefreshing = MutableLiveData(!isSignedIn)
    val refreshEvent = MutableLiveData<SingleEvent>()
    val scrollEvent = MutableLiveData<SingleEvent>()
    val openPostEvent = MutableLiveData<SingleEvent>()
    val openProfileEditEvent = MutableLiveData<SingleEvent>()
    val likeEvent = MutableLiveData<SingleEvent>()
    val commentEvent = MutableLiveData<SingleEvent>()
    val likeCountEvent = MutableLiveData<SingleEvent>()
    val followDetailEvent = MutableLiveData<SingleEvent>()
    val messageEvent = MutableLiveData<SingleEvent>()

    // A user has signed up (has a name), so following, uploading and commenting are open
    val isSignedIn: Boolean
        get() = userRepository.getAuthToken().isNotBlank()

    /**
     * null while getDeviceId() is empty.
     */
    val userInfo: User?
        get() = if (userRepository.getDeviceId().isEmpty()) null else userRepository.getCurrentUser()

    /**
     * flatMapLatest drops the previous pager when myId changes. Example: with myId "" the flow
     * emits nothing; after onSignedUp sets "u1", a pager for "u1" is built and cached in
     * viewModelScope. Each feedChanges value then re-collects the cached pages through the helper.
     */
    val userFlow: Flow<PagingData<Post>> = myId.flatMapLatest { id ->
        if (id.isEmpty()) emptyFlow()
        else postsFeedSource.createUserPostsPager(id).flow.cachedIn(viewModelScope)
            .let { pages -> feedChanges.flatMapLatest { pages.map { postsFeedHelper.apply(it) } } }
    }

    init {
        loadExtraInfo()
        addDisposable(EventBus.observe(PostInsertEvent::class.java)
            .applySchedulers()
            .subscribe {
                // A new post reaches this list only through a refresh. The counters reload because
                // the post count may have changed.
                refreshEvent.value = SingleEvent(Unit)
                loadExtraInfo()
            })
        addDisposable(EventBus.observe(PostUpdateEvent::class.java)
            .applySchedulers()
            .subscribe { updatePost(it.post) })
        addDisposable(EventBus.observe(PostDeleteEvent::class.java)
            .applySchedulers()
            .subscribe {
                // The delete is laid over the cached pages, and the counters reload as well.
                postsFeedHelper.deletePost(it.postId)
                feedChanges.value++
                loadExtraInfo()
            })
        // Following changes only the follow counts, so only the counters reload.
        addDisposable(EventBus.observe(FollowUserEvent::class.java)
            .applySchedulers()
            .subscribe { loadExtraInfo() })
        addDisposable(EventBus.observe(ProfileUpdateEvent::class.java)
            .applySchedulers()
            .subscribe { scrollEvent.value = SingleEvent(Unit) })
    }

    // Bindings (layout_my_profile_item)
    fun isVip(): LiveData<Boolean> = vip

    fun getExtraInfo(): LiveData<UserExtraInfo> = extraInfo

    // The counters panel opens the follow lists
    fun onMoreClick() {
        followDetailEvent.value = SingleEvent(Unit)
    }

    fun onEditClick() {
        openProfileEditEvent.value = SingleEvent(Unit)
    }

    // Post cells
    fun onPostClick(post: Post) {
        openPostEvent.value = SingleEvent(post)
    }

    fun onLikeClick(post: Post) {
        // likeEvent fires before the server answers.
        likeEvent.value = SingleEvent(post)
        viewModelScope.launch {
            val result = postsRemoteSource.likePost(post.id)
            // On failure the list keeps its old state, and the error's message goes out as
            // messageEvent.
            if (result.isSuccess) {
                updatePost(post.toggleLike())
            } else {
                onFailure(result.exceptionOrNull())
            }
        }
    }

    // The posts here are all mine, so the author is the page already shown
    fun onUserClick(user: SimpleUser) {
    }

    fun onCommentClick(post: Post) {
        commentEvent.value = SingleEvent(post)
    }

    fun updatePost(post: Post) {
        postsFeedHelper.updatePost(post)
        // Incrementing always yields a new StateFlow value, so the inner flatMapLatest re-applies
        // the helper.
        feedChanges.value++
    }

    fun showLoading(isLoading: Boolean) = if (isLoading) showLoading() else hideLoading()

    fun showEmpty(isEmpty: Boolean) {
        empty.value = isEmpty
    }

    // Back from a sign-up: the page now belongs to the new user
    fun onSignedUp() {
        // The new id switches userFlow over to the new user's pager.
        myId.value = userRepository.getDeviceId()
        // Recomputed from the new auth token; it becomes false once a name exists.
        isRefreshing.value = !isSignedIn
        loadExtraInfo()
    }

    private fun loadExtraInfo() {
        // Set before the launch, so membership updates even when there is no id.
        vip.value = Subscription.isSubscribed
        viewModelScope.launch {
            val id = myId.value
            // With no id, no request is made and extraInfo keeps its value.
            if (id.isEmpty()) return@launch
            // A failed result is dropped and leaves extraInfo as it was.
            userRepository.syncDocument(id, true, false).getOrNull()?.let { extraInfo.value = it }
        }
    }

    private fun onFailure(error: Throwable?) {
        // A null error sends nothing, and the message inside the event may itself be null.
        if (error != null) messageEvent.value = SingleEvent(error.message)
    }
}
