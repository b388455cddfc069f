/*
 * Backs a user's profile screen, made up of the header data and a paged list of that user's posts.
 * The user id is fixed at creation and is used by the requests and event filters; an empty id
 * makes refreshUser and refreshFollowState skip their requests. Local post changes go into
 * postsFeedHelper and bump feedChanges, which makes requestScope run postsFeedHelper.apply over
 * the cached pages again. EventBus events from elsewhere feed into those same paths. Results and
 * navigation requests reach the screen as SingleEvent LiveData.
 */
package com.evnovia.tour.feature.userpost

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.account.UserRepository2
import app.event.EventBus
import app.posts.PostsRemoteSource
import app.ui.BaseViewModel
import app.ui.SingleEvent
import app.util.applySchedulers
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Post
import com.evnovia.tour.model.SimpleUser
import com.evnovia.tour.model.Subscription
import com.evnovia.tour.model.User
import com.evnovia.tour.model.UserExtraInfo
import com.evnovia.tour.model.event.CommentsCountUpdateEvent
import com.evnovia.tour.model.event.FollowUserEvent
import com.evnovia.tour.model.event.PostDeleteEvent
import com.evnovia.tour.model.event.PostInsertEvent
import com.evnovia.tour.model.event.PostUpdateEvent
import com.evnovia.tour.model.event.UserBlockEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import posts.PostsFeedHelper
import posts.PostsFeedSource

/**
 * A user's page: the header (user, counts, follow state, block state) and the user's posts. The
 * user comes from the "user" extra, or only its id from "userId" (deep link).
 */
class UserPostViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository2,
    private val postsFeedSource: PostsFeedSource,
    private val postsRemoteSource: PostsRemoteSource,
    private val postsFeedHelper: PostsFeedHelper
) : BaseViewModel() {

    /**
     * The id of a passed user takes precedence over "userId". With neither present, the id is an
     * empty string.
     */
    private val userId: String = savedStateHandle.get<SimpleUser>("user")?.id
        ?: savedStateHandle.get<String>("userId") ?: ""

    private val user = MutableLiveData<SimpleUser>(savedStateHandle.get<SimpleUser>("user"))
    private val userExtraInfo = MutableLiveData<UserExtraInfo>()
    /**
     * The blocked state is read once, from the ids returned by userRepository.getFavoriteIds.
     * After that, blockUser and unblockUser set it directly.
     */
    private val blocked = MutableLiveData(userRepository.getFavoriteIds().contains(userId))
    private val emptyVisible = MutableLiveData(false)
    // Bumped to lay the locally changed posts over the feed again
    private val feedChanges = MutableStateFlow(0)

    val userLiveData: LiveData<SimpleUser> get() = user
    val blockedState: LiveData<Boolean> get() = blocked
    val newPostsLive = MutableLiveData<SingleEvent>()
    val postClicks = MutableLiveData<SingleEvent>()
    val errorLive = MutableLiveData<SingleEvent>()
    val followResultLive = MutableLiveData<SingleEvent>()
    val blockResult = MutableLiveData<SingleEvent>()
    val messageLive = MutableLiveData<SingleEvent>()
    val lastPostLive = MutableLiveData<SingleEvent>()
    val commentsCountLive = MutableLiveData<SingleEvent>()
    val commentsCount = MutableLiveData<SingleEvent>()
    val userIdTrigger = MutableLiveData<SingleEvent>()
    val unfollowEvents = MutableLiveData<SingleEvent>()
    val profileEditEvents = MutableLiveData<SingleEvent>()
    val followDetailsEvent = MutableLiveData<SingleEvent>()

    var isLoading = false

    val currentUser: User?
        get() = userRepository.getCurrentUser()

    val isFollowing: Boolean
        get() = userExtraInfo.value?.isFollowing ?: false

    /**
     * cachedIn keeps one loaded pager for this user in viewModelScope, and requestScope reads from
     * it.
     */
    private val pagingData = postsFeedSource.createUserPostsPager(userId).flow.cachedIn(viewModelScope)

    /**
     * Each new feedChanges value makes flatMapLatest drop the previous mapping and map the cached
     * pages again with the current local changes.
     */
    val requestScope: Flow<PagingData<Post>> =
        feedChanges.flatMapLatest { pagingData.map { postsFeedHelper.apply(it) } }

    init {
        refreshUser()
        addDisposable(EventBus.observe(CommentsCountUpdateEvent::class.java)
            .applySchedulers()
            .subscribe { commentsCount.value = SingleEvent(Pair(it.postId, it.commentsCount)) })
        addDisposable(EventBus.observe(PostUpdateEvent::class.java)
            .applySchedulers()
            .subscribe { trackPost(it.post) })
        addDisposable(EventBus.observe(PostDeleteEvent::class.java)
            .applySchedulers()
            .subscribe {
                // The deletion is recorded locally and the feed is mapped again; no reload from
                // the server happens here.
                postsFeedHelper.deletePost(it.postId)
                feedChanges.value++
            })
        addDisposable(EventBus.observe(PostInsertEvent::class.java)
            .applySchedulers()
            .subscribe { newPostsLive.value = SingleEvent(Unit) })
        addDisposable(EventBus.observe(FollowUserEvent::class.java)
            .applySchedulers()
            .subscribe { if (it.followUserId == userId || isMyProfile()) refreshFollowState() })
    }

    // Bindings
    fun getUser(): LiveData<SimpleUser> = user

    fun getUserSubmitter(): LiveData<SimpleUser> = user

    fun getUserExtraInfo(): LiveData<UserExtraInfo> = userExtraInfo

    fun getEmptyVisible(): LiveData<Boolean> = emptyVisible

    fun isSubscribed(): Boolean = Subscription.isSubscribed

    /**
     * Compares getDeviceId with the page's id, so a signed-out device with an empty id matches a
     * page whose id is also empty.
     */
    fun isMyProfile(): Boolean = userRepository.getDeviceId() == userId

    fun getStatusMessage(): String? = user.value?.bio

    // The follow button of the header: not registered yet → sign up first
    fun follow() {
        userIdTrigger.value = SingleEvent(userId)
        // A blank auth token sends the screen to profile editing instead of following.
        // userIdTrigger has already fired in both cases.
        if (userRepository.getAuthToken().isBlank()) {
            profileEditEvents.value = SingleEvent(true)
        } else {
            followUser()
        }
    }

    // Asks first; the dialog's yes calls unfollowUser
    fun unfollow() {
        unfollowEvents.value = SingleEvent(userId)
    }

    fun onProfileActionClick() {
        // isFollowing stays false until userExtraInfo loads, so a tap before then follows.
        if (isFollowing) unfollow() else follow()
    }

    fun onStatsClick() {
        followDetailsEvent.value = SingleEvent(Unit)
    }

    fun setEmptyState(isEmpty: Boolean) {
        emptyVisible.value = isEmpty
    }

    // A like tap from the grid
    fun setLastPost(post: Post) {
        // lastPostLive fires before the request, but the feed changes only after the server
        // succeeds. For example, a liked post with 5 likes is then stored as unliked with 4.
        lastPostLive.value = SingleEvent(post)
        viewModelScope.launch {
            val result = postsRemoteSource.likePost(post.id)
            if (result.isSuccess) {
                trackPost(post.toggleLike())
            } else {
                onFailure(result.exceptionOrNull())
            }
        }
    }

    fun openPost(post: Post) {
        postClicks.value = SingleEvent(post)
    }

    // The posts here are all this user's, so the author is the page already shown
    fun openUser(user: SimpleUser) {
    }

    // Opens the comments of a post
    fun updatePost(post: Post) {
        commentsCountLive.value = SingleEvent(post)
    }

    fun trackPost(post: Post) {
        postsFeedHelper.updatePost(post)
        // The increment gives the StateFlow a new value, which it needs in order to emit.
        feedChanges.value++
    }

    fun refreshUser() {
        viewModelScope.launch {
            if (userId.isEmpty()) return@launch
            val result = userRepository.fetchActivity(userId)
            // Success and failure are handled independently. onFailure does nothing when there is
            // no error.
            result.getOrNull()?.let { user.value = it.toSimpleUser() }
            onFailure(result.exceptionOrNull())
        }
        // This runs straight away rather than after the user load, so both requests run side by
        // side.
        refreshFollowState()
    }

    fun blockUser() {
        // No request is made in this method; the block is saved through the repository and the
        // rest of the app is told by UserBlockEvent.
        userRepository.saveUserId(userId)
        blocked.value = true
        blockResult.value = SingleEvent(true)
        EventBus.post(UserBlockEvent.INSTANCE)
    }

    fun unblockUser() {
        userRepository.deleteUserId(userId)
        blocked.value = false
        blockResult.value = SingleEvent(false)
        EventBus.post(UserBlockEvent.INSTANCE)
    }

    // After a sign-up: does what the follow button asked for
    fun toggleFollow() {
        // The direction depends on the follow state loaded at the time of the call.
        if (isFollowing) unfollowUser() else followUser()
    }

    fun refreshFollowState() {
        viewModelScope.launch {
            if (userId.isEmpty()) return@launch
            val result = userRepository.syncDocument(userId, true, true)
            // A failed sync is ignored, and the old follow state stays.
            result.getOrNull()?.let { userExtraInfo.value = it }
        }
    }

    fun unfollowUser() {
        viewModelScope.launch {
            val result = userRepository.fetchUser(userId)
            if (result.isSuccess) {
                // userExtraInfo is not changed here. The event's id matches this page, so the
                // subscription in init calls refreshFollowState.
                EventBus.post(FollowUserEvent(userId))
            }
            onFailure(result.exceptionOrNull())
        }
    }

    private fun followUser() {
        viewModelScope.launch {
            val result = userRepository.loadTours(userId)
            if (result.isSuccess) {
                // followResultLive fires only when the follow succeeds.
                followResultLive.value = SingleEvent(Unit)
                EventBus.post(FollowUserEvent(userId))
            }
            onFailure(result.exceptionOrNull())
        }
    }

    /**
     * An ErrorCause goes to errorLive, any other throwable goes to messageLive as its message, and
     * null does nothing.
     */
    private fun onFailure(error: Throwable?) {
        if (error is ErrorCause) {
            errorLive.value = SingleEvent(error)
        } else if (error != null) {
            messageLive.value = SingleEvent(error.message)
        }
    }
}
