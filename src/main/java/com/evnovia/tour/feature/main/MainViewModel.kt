/*
 * Picks the following or the all-posts pager from "showOnlyFollowing" and caches its pages. It
 * re-applies PostsFeedHelper to them each time the changes counter moves, so local edits show
 * without reloading from the server. EventBus subscriptions feed edits and deletes from other
 * screens into the helper, and turn inserts and comment-count changes into one-shot events. At
 * start, the config check fires either the update-dialog event or the ready event. Clicks from
 * post cells come in through PostActionListener and go out as SingleEvents.
 */
package com.evnovia.tour.feature.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.account.UserRepository2
import app.config.ConfigRepository
import app.event.EventBus
import app.posts.PostActionListener
import app.posts.PostsRemoteSource
import app.ui.BaseViewModel
import app.ui.SingleEvent
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Post
import com.evnovia.tour.model.SimpleUser
import com.evnovia.tour.model.event.CommentsCountUpdateEvent
import com.evnovia.tour.model.event.PostDeleteEvent
import com.evnovia.tour.model.event.PostInsertEvent
import com.evnovia.tour.model.event.PostUpdateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import posts.PostsFeedHelper
import posts.PostsFeedSource

/**
 * The post feed of SocialMainFragment (one per tab, "showOnlyFollowing" from the fragment's
 * arguments) and of the older MainActivity. Likes, edits and deletes made here or on other screens
 * are laid over the paged feed through PostsFeedHelper.
 */
class MainViewModel(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository2,
    postsFeedSource: PostsFeedSource,
    private val postsRemoteSource: PostsRemoteSource,
    private val configRepository: ConfigRepository,
    private val postsFeedHelper: PostsFeedHelper
) : BaseViewModel(), PostActionListener {

    /**
     * A missing argument means false, which selects the all-posts feed.
     */
    private val showOnlyFollowing = savedStateHandle.get<Boolean>("showOnlyFollowing") ?: false

    // Bumped on every local change so the cached feed is laid over again
    private val changes = MutableStateFlow(0)

    /**
     * cachedIn comes before combine, so a bump re-applies the helper to the already loaded
     * PagingData instead of starting a new load. Example: changes going from 0 to 1 makes combine
     * run apply again on the latest cached data.
     */
    val posts: Flow<PagingData<Post>> =
        (if (showOnlyFollowing) postsFeedSource.createFollowingPager() else postsFeedSource.createAllPager())
            .flow.cachedIn(viewModelScope)
            .combine(changes) { data, _ -> postsFeedHelper.apply(data) }

    private val _empty = MutableLiveData(false)
    val empty: LiveData<Boolean> get() = _empty

    private val _readyEvent = MutableLiveData<SingleEvent>()
    val readyEvent: LiveData<SingleEvent> get() = _readyEvent
    private val _confirmDialogEvent = MutableLiveData<SingleEvent>()
    val confirmDialogEvent: LiveData<SingleEvent> get() = _confirmDialogEvent
    private val _refreshEvent = MutableLiveData<SingleEvent>()
    val refreshEvent: LiveData<SingleEvent> get() = _refreshEvent
    private val _openBest = MutableLiveData<SingleEvent>()
    val openBest: LiveData<SingleEvent> get() = _openBest
    private val _openPostDetailEvent = MutableLiveData<SingleEvent>()
    val openPostDetailEvent: LiveData<SingleEvent> get() = _openPostDetailEvent
    private val _openUserPostsEvent = MutableLiveData<SingleEvent>()
    val openUserPostsEvent: LiveData<SingleEvent> get() = _openUserPostsEvent
    private val _openCommentsEvent = MutableLiveData<SingleEvent>()
    val openCommentsEvent: LiveData<SingleEvent> get() = _openCommentsEvent
    private val _likeClickEvent = MutableLiveData<SingleEvent>()
    val likeClickEvent: LiveData<SingleEvent> get() = _likeClickEvent
    // (postId, comment count) when a post's comments changed on another screen
    private val _postCountUpdatedEvent = MutableLiveData<SingleEvent>()
    val postCountUpdatedEvent: LiveData<SingleEvent> get() = _postCountUpdatedEvent

    // The signed-in user, for the way to my own posts
    val currentUser: SimpleUser
        get() = userRepository.getCurrentUser().toSimpleUser()

    init {
        viewModelScope.launch {
            // An installed version older than the server's minimum blocks the feed with a dialog.
            val config = configRepository.loadConfig().getOrNull()
            // A failed config load gives null here, so the feed goes ready instead of blocking.
            val minVersion = config?.minVersion
            if (minVersion != null && configRepository.isUpdateRequired(minVersion)) {
                _confirmDialogEvent.value = SingleEvent(Unit)
            } else {
                _readyEvent.value = SingleEvent(Unit)
            }
        }
        // Edits made on other screens take the same path as a local like.
        addDisposable(EventBus.observe(PostUpdateEvent::class.java).subscribe { updatePost(it.post) })
        addDisposable(EventBus.observe(PostDeleteEvent::class.java).subscribe {
            postsFeedHelper.deletePost(it.postId)
            changes.value++
        })
        // A new post is not laid over; instead the screen gets a refresh event. postValue can be
        // called from any thread and delivers on the main thread.
        addDisposable(EventBus.observe(PostInsertEvent::class.java).subscribe {
            _refreshEvent.postValue(SingleEvent(Unit))
        })
        addDisposable(EventBus.observe(CommentsCountUpdateEvent::class.java).subscribe {
            // The event carries a Pair of postId and commentsCount.
            _postCountUpdatedEvent.postValue(SingleEvent(it.postId to it.commentsCount))
        })
    }

    /**
     * A value that was never set counts as not empty.
     */
    fun isEmpty(): Boolean = _empty.value == true

    fun showEmpty(isEmpty: Boolean) {
        _empty.value = isEmpty
    }

    /**
     * Lets a load-state listener pass one Boolean to BaseViewModel's showLoading and hideLoading.
     */
    fun showLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    fun updatePost(post: Post) {
        postsFeedHelper.updatePost(post)
        // Incrementing always yields a new value. A MutableStateFlow skips a value equal to its
        // current one, so setting a fixed value would not re-emit posts.
        changes.value++
    }

    override fun onPostClick(post: Post) {
        _openPostDetailEvent.value = SingleEvent(post)
    }

    override fun onUserClick(user: SimpleUser) {
        _openUserPostsEvent.value = SingleEvent(user)
    }

    override fun onCommentClick(post: Post) {
        _openCommentsEvent.value = SingleEvent(post)
    }

    fun openBestPosts() {
        _openBest.value = SingleEvent(Unit)
    }

    // The server toggles the like; the list shows the new state once it answers.
    override fun onLikeClick(post: Post) {
        // Fires at once, before the server answers.
        _likeClickEvent.value = SingleEvent(post)
        viewModelScope.launch {
            postsRemoteSource.likePost(post.id)
                .onSuccess {
                    // toggleLike is applied only on success, so after a failure the list keeps its
                    // old state. A throwable that is not an ErrorCause is shown as
                    // ErrorCause.Unknown.
                    updatePost(post.toggleLike())
                }
                .onFailure { showError(it as? ErrorCause ?: ErrorCause.Unknown) }
        }
    }
}
