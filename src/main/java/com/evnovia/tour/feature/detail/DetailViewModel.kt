/*
 * Backs a post detail screen by holding the shown post and a loading flag, and by exposing
 * one-shot events for likes, reports, deletion, user selection and errors as read-only LiveData.
 * The post is fetched remotely when the saved "id" argument is non-blank, and is otherwise taken
 * from the saved "post" argument. Likes update the local post before the request and restore it on
 * failure. Successful changes are broadcast over EventBus, and a bus subscription keeps the shown
 * post's comment count in step. Requests run in viewModelScope, and the bus subscription is passed
 * to addDisposable.
 */
package com.evnovia.tour.feature.detail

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
import com.evnovia.tour.model.event.CommentsCountUpdateEvent
import com.evnovia.tour.model.event.PostDeleteEvent
import com.evnovia.tour.model.event.PostUpdateEvent
import kotlinx.coroutines.launch

class DetailViewModel constructor(
    private val userRepository: UserRepository2,
    private val postRepository: PostsRemoteSource,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val deletedEvent = MutableLiveData<SingleEvent>()
    private val reportedEvent = MutableLiveData<SingleEvent>()
    private val likeFailedEvent = MutableLiveData<SingleEvent>()
    private val post = MutableLiveData<Post>()
    private val userSelectedEvent = MutableLiveData<SingleEvent>()
    private val likedPostEvent = MutableLiveData<SingleEvent>()

    /**
     * Starts true. If there is no id and no "post" argument, nothing sets it false and the post
     * stays null.
     */
    private val loading = MutableLiveData(true)

    init {
        val id = savedStateHandle.get<String>("id")

        // Load the post by id when one is given, otherwise use the post passed in
        if (!id.isNullOrBlank()) {
            viewModelScope.launch {
                try {
                    // getOrThrow turns a failed result into an exception, so every failure takes
                    // the catch branch.
                    post.value = postRepository.getPost(id).getOrThrow()
                    loading.value = false
                } catch (e: Throwable) {
                    // Any throwable that is not an ErrorCause is reported as ErrorCause.Unknown.
                    showError(e as? ErrorCause ?: ErrorCause.Unknown)
                    hideLoading()
                    loading.value = false
                }
            }
        } else {
            savedStateHandle.get<Post>("post")?.let {
                post.value = it
                loading.value = false
            }
        }

        EventBus.observe(CommentsCountUpdateEvent::class.java)
            .applySchedulers()
            .subscribe {
                // Nothing happens until a post is shown. The local post is replaced and broadcast
                // only when the event's postId matches the shown post's id.
                post.value?.let { currentPost ->
                    if (it.postId == getPost().value?.id) {
                        // For example, an event with the matching postId and commentsCount 5
                        // yields a copy with commentCount 5. That copy is broadcast before it
                        // replaces the local value.
                        val postUpdate = currentPost.copy(commentCount = it.commentsCount)
                        EventBus.post(PostUpdateEvent(postUpdate))
                        post.value = postUpdate
                    }
                }
            }
            .also { addDisposable(it) }
    }

    fun getPostLoading(): LiveData<Boolean> = loading

    /**
     * likedPostEvent carries the post as it was before toggling. The toggled post is shown at
     * once, and on failure the untoggled post passed in is put back.
     */
    fun likePost(post: Post) {
        likedPostEvent.value = SingleEvent(post)
        val toggledPost = post.toggleLike()
        this.post.value = toggledPost
        viewModelScope.launch {
            try {
                postRepository.likePost(post.id).getOrThrow()
                EventBus.post(PostUpdateEvent(toggledPost))
            } catch (e: Throwable) {
                likeFailedEvent.value = SingleEvent(Unit)
                // The qualifier is needed because the parameter named post shadows the field.
                this@DetailViewModel.post.value = post
            }
        }
    }

    fun selectUser(user: SimpleUser) {
        userSelectedEvent.value = SingleEvent(user)
    }

    fun reportPost() {
        showLoading()
        // The id is read from the post shown when the call is made.
        val postId = getPost().value?.id ?: return
        viewModelScope.launch {
            try {
                postRepository.reportPost(postId).getOrThrow()
                reportedEvent.value = SingleEvent(Unit)
                hideLoading()
            } catch (e: Throwable) {
                showError(e as? ErrorCause ?: ErrorCause.Unknown)
                hideLoading()
            }
        }
    }

    fun deletePost() {
        showLoading()
        val postId = getPost().value?.id ?: return
        viewModelScope.launch {
            try {
                postRepository.deletePost(postId).getOrThrow()
                EventBus.post(PostDeleteEvent(postId))
                // The success path does not call hideLoading; the screen is expected to react to
                // this event.
                deletedEvent.value = SingleEvent(Unit)
            } catch (e: Throwable) {
                showError(e as? ErrorCause ?: ErrorCause.Unknown)
                hideLoading()
            }
        }
    }

    fun getDeletedEvent(): LiveData<SingleEvent> = deletedEvent

    fun getLikedPostEvent(): LiveData<SingleEvent> = likedPostEvent

    fun getLikeFailedEvent(): LiveData<SingleEvent> = likeFailedEvent

    fun getPost(): LiveData<Post> = post

    fun getReportedEvent(): LiveData<SingleEvent> = reportedEvent

    fun getUserSelectedEvent(): LiveData<SingleEvent> = userSelectedEvent

    /**
     * Casts the base class's error stream to the element type the screen observes.
     */
    fun getGeneralError(): LiveData<SingleEvent> = getError() as LiveData<SingleEvent>

    /**
     * The current user id is the repository's device id.
     */
    fun getCurrentUserId(): String? = userRepository.getDeviceId()
}
