package com.evnovia.tour.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evnovia.core.applySchedulers
import com.evnovia.core.base.BaseViewModel
import com.evnovia.core.base.Event
import com.evnovia.core.bus.EventBus
import com.evnovia.core.data.post.PostRepository
import com.evnovia.core.data.user.UserRepository
import com.evnovia.tour.model.Post
import com.evnovia.tour.model.SimpleUser
import com.evnovia.tour.model.event.CommentsCountUpdateEvent
import com.evnovia.tour.model.event.PostDeleteEvent
import com.evnovia.tour.model.event.PostUpdateEvent
import kotlinx.coroutines.launch

class DetailViewModel constructor(
    private val userRepository: UserRepository,
    private val postRepository: PostRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val deletedEvent = MutableLiveData<Event<Unit>>()
    private val reportedEvent = MutableLiveData<Event<Unit>>()
    private val likeFailedEvent = MutableLiveData<Event<Unit>>()
    private val post = MutableLiveData<Post>()
    private val userSelectedEvent = MutableLiveData<Event<SimpleUser>>()
    private val likedPostEvent = MutableLiveData<Event<Post>>()

    /**
     * Starts true so the screen shows loading until a post arrives. It stays true when neither an
     * id nor a post is in the saved state.
     */
    private val loading = MutableLiveData(true)

    init {
        val id = savedStateHandle.get<String>("id")

        // Load the post by id when one is given, otherwise use the post passed in
        if (!id.isNullOrBlank()) {
            // A non-blank id takes precedence, and any "post" entry is then ignored. Both branches
            // clear loading, including on failure.
            viewModelScope.launch {
                try {
                    post.value = postRepository.getPost(id)
                    loading.value = false
                } catch (e: Throwable) {
                    showError()
                    hideProgress()
                    loading.value = false
                }
            }
        } else {
            savedStateHandle.get<Post>("post")?.let {
                post.value = it
                loading.value = false
            }
        }

        EventBus.listen(CommentsCountUpdateEvent::class.java)
            .applySchedulers()
            .subscribe {
                // Nothing happens until a post is shown. The local post is replaced only when the
                // event's postId matches the shown post's id.
                post.value?.let { currentPost ->
                    val postUpdate = currentPost.copy(commentsCount = it.commentsCount)
                    EventBus.publish(PostUpdateEvent(postUpdate))
                    if (it.postId == getPost().value?.id) {
                        post.value = postUpdate
                    }
                }
            }
            .also { addDisposable(it) }
    }

    fun getLoading(): LiveData<Boolean> = loading

    fun likePost(post: Post) {
        // This event carries the post as it was before toggling.
        likedPostEvent.value = Event(post)
        val toggledPost = toggleLike(post)
        // Optimistic update: the toggled post is shown before the request completes.
        this.post.value = toggledPost
        viewModelScope.launch {
            try {
                postRepository.likePost(post.id)
                EventBus.publish(PostUpdateEvent(toggledPost))
            } catch (e: Throwable) {
                likeFailedEvent.value = Event(Unit)
                // The parameter shadows the property here, so this restores the original post
                // after a failed request.
                this@DetailViewModel.post.value = post
            }
        }
    }

    /**
     * Flips isLiked and adjusts the count by one. For example, liked with 5 likes becomes unliked
     * with 4.
     */
    private fun toggleLike(post: Post): Post {
        val likesCount = if (post.isLiked) {
            post.likesCount - 1
        } else {
            post.likesCount + 1
        }
        return post.copy(
            isLiked = !post.isLiked,
            likesCount = likesCount
        )
    }

    fun selectUser(user: SimpleUser) {
        userSelectedEvent.value = Event(user)
    }

    fun reportPost() {
        showProgress()
        // Progress is shown before this check, so it is already visible if this returns early.
        val postId = getPost().value?.id ?: return
        viewModelScope.launch {
            try {
                postRepository.reportPost(postId)
                reportedEvent.value = Event(Unit)
                hideProgress()
            } catch (e: Throwable) {
                showError()
                hideProgress()
            }
        }
    }

    fun deletePost() {
        showProgress()
        val postId = getPost().value?.id ?: return
        viewModelScope.launch {
            try {
                postRepository.deletePost(postId)
                // Other listeners hear about the deletion before this screen receives
                // deletedEvent.
                EventBus.publish(PostDeleteEvent(postId))
                deletedEvent.value = Event(Unit)
            } catch (e: Throwable) {
                showError()
                hideProgress()
            }
        }
    }

    fun getDeletedEvent(): LiveData<Event<Unit>> = deletedEvent

    fun getLikedPostEvent(): LiveData<Event<Post>> = likedPostEvent

    fun getLikeFailedEvent(): LiveData<Event<Unit>> = likeFailedEvent

    fun getPost(): LiveData<Post> = post

    fun getReportedEvent(): LiveData<Event<Unit>> = reportedEvent

    fun getUserSelectedEvent(): LiveData<Event<SimpleUser>> = userSelectedEvent

    fun getCurrentUserId(): String? = userRepository.getCurrentUserId()
}
