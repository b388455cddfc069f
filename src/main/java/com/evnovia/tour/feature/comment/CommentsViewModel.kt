/*
 * Backs the comment screen for one post: the post id and a starting count come from saved state,
 * comments are paged from CommentRepository, and the count lives in commentsCount. Taps such as
 * delete, report and user selection become SingleEvent values on private LiveData, which the
 * screen reads through the getters. Repository writes run in viewModelScope. On success they
 * update the local count and post a CommentsCountUpdateEvent, so other screens share the number.
 * On failure, an ErrorCause goes to showError and any other error's message goes to
 * showToastMessage.
 */
package com.evnovia.tour.feature.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.account.UserRepository2
import app.comment.CommentRepository
import app.event.EventBus
import app.ui.BaseViewModel
import app.ui.SingleEvent
import app.util.applySchedulers
import app.util.empty
import com.evnovia.tour.model.Comment
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.SimpleUser
import com.evnovia.tour.model.event.CommentsCountUpdateEvent
import kotlinx.coroutines.launch

class CommentsViewModel(
        private val commentsRepository: CommentRepository,
        private val userRepository: UserRepository2,
        savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Assigned only in init when postId is present; reading it when saved state had no postId
     * throws UninitializedPropertyAccessException.
     */
    lateinit var comments: LiveData<PagingData<Comment>>
    private val postId = savedStateHandle.get<String>("postId")

    val commentsCount: LiveData<Int?>
        get() = _commentsCount
    private val _commentsCount =
            MutableLiveData<Int?>(savedStateHandle.get<Int>("commentsCount"))

    private val deleteRequests = MutableLiveData<SingleEvent>()
    private val userSelections = MutableLiveData<SingleEvent>()
    private val emptyInputs = MutableLiveData<SingleEvent>()
    private val reportRequests = MutableLiveData<SingleEvent>()
    private val removalEvents = MutableLiveData<SingleEvent>()
    private val commentPosted = MutableLiveData<SingleEvent>()

    val commentText = MutableLiveData<String>()
    val currentUserId: String
        get() = userRepository.getDeviceId()

    fun getDeleteRequests(): LiveData<SingleEvent> = deleteRequests
    fun getEmptyInputs(): LiveData<SingleEvent> = emptyInputs
    fun getReportRequests(): LiveData<SingleEvent> = reportRequests
    fun getRemovalEvents(): LiveData<SingleEvent> = removalEvents
    fun getUserSelections(): LiveData<SingleEvent> = userSelections
    fun getCommentPosted(): LiveData<SingleEvent> = commentPosted

    init {
        if (postId != null) {
            // cachedIn keeps loaded pages in viewModelScope, so a new observer, for example after
            // rotation, reuses them instead of restarting paging.
            comments = commentsRepository.commentsPager(postId)
                    .liveData
                    .cachedIn(viewModelScope)
            addDisposable(
                    commentsRepository.changes
                            .applySchedulers()
                            .subscribe {
                                // Each count from the repository is broadcast before it is stored
                                // locally, so other listeners and this screen end up with the same
                                // value.
                                EventBus.post(CommentsCountUpdateEvent(postId, it))
                                _commentsCount.value = it
                            }
            )
        }
    }

    fun requestDelete(commentId: String) {
        deleteRequests.value = SingleEvent(commentId)
    }

    fun selectUser(user: SimpleUser) {
        userSelections.value = SingleEvent(user)
    }

    fun requestReport(commentId: String) {
        reportRequests.value = SingleEvent(commentId)
    }

    fun reportComment(commentId: String) {
        viewModelScope.launch {
            // A success only fires removalEvents; unlike deleteComment, the count is left
            // unchanged here.
            val result = commentsRepository.reportComment(commentId)
            if (result.isSuccess) {
                removalEvents.value = SingleEvent(Unit)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                if (error is ErrorCause) {
                    showError(error)
                } else {
                    showToastMessage(error.message)
                }
            }
        }
    }

    fun submitComment() {
        // With an empty auth token nothing is sent and emptyInputs fires instead; a blank text
        // further down returns silently with no event.
        if (userRepository.getAuthToken().isEmpty()) {
            emptyInputs.value = SingleEvent(Unit)
        } else {
            if (commentText.value.isNullOrBlank()) {
                return
            }

            if (postId != null) {
                viewModelScope.launch {
                    // The non-blank check above makes the !! hold; the text is trimmed, so "  hi "
                    // is sent as "hi".
                    val result = commentsRepository.writeComment(postId, commentText.value!!.trim())
                    if (result.isSuccess) {
                        commentText.value = String.empty()
                        commentPosted.value = SingleEvent(Unit)
                        // A null count is taken as 0, so the first post from an unknown count
                        // gives 1.
                        _commentsCount.value = (_commentsCount.value ?: 0) + 1
                        EventBus.post(CommentsCountUpdateEvent(postId, _commentsCount.value ?: 0))
                    }

                    val error = result.exceptionOrNull()
                    if (error != null) {
                        if (error is ErrorCause) {
                            showError(error)
                        } else {
                            showToastMessage(error.message)
                        }
                    }
                }
            }
        }
    }

    fun deleteComment(commentId: String) {
        viewModelScope.launch {
            val result = commentsRepository.deleteComment(commentId)
            if (result.isSuccess) {
                // The local count drops only after the repository reports success; a count of 5
                // becomes 4, and that value is what gets posted.
                _commentsCount.value = (_commentsCount.value ?: 0) - 1
                if (postId != null) {
                    EventBus.post(CommentsCountUpdateEvent(postId, _commentsCount.value ?: 0))
                }
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                if (error is ErrorCause) {
                    showError(error)
                } else {
                    showToastMessage(error.message)
                }
            }
        }
    }
}
