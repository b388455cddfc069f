/*
 * Pages notifications and inserts a title row before the first row of each of the today, week and
 * earlier sections. The time of the previous visit is read when the view model is built and then
 * overwritten with now, so rows newer than that visit can be highlighted. Following a user from a
 * row calls the repository, then fires followed so the screen reloads, and posts FollowUserEvent
 * for other view models.
 */
package com.evnovia.tour.feature.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.liveData
import app.account.UserRepository2
import app.event.EventBus
import app.ui.BaseViewModel
import app.ui.SingleEvent
import app.util.empty
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Notification
import com.evnovia.tour.model.event.FollowUserEvent
import kotlinx.coroutines.launch
import notification.ui.NotificationViewModelFactory
import org.joda.time.DateTime
import org.joda.time.LocalDate

class NotificationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val factory: NotificationViewModelFactory,
    private val userRepository: UserRepository2
) : BaseViewModel() {

    private val _empty = MutableLiveData(false)
    val empty: LiveData<Boolean>
        get() = _empty
    /**
     * The time of the previous visit: rows updated after it are highlighted as new.
     */
    private val _currentTime = MutableLiveData(userRepository.getLastSyncTime())
    val currentTime: LiveData<DateTime>
        get() = _currentTime
    /**
     * The id of a user followed back from a row; the list then reloads to show the new state.
     */
    private val _followed = MutableLiveData<SingleEvent>()
    val followed: LiveData<SingleEvent>
        get() = _followed

    // A title row ("today", "week" or "earlier") goes before the first row of each section.
    @Suppress("UNCHECKED_CAST")
    val notifications: LiveData<PagingData<Notification>> =
        (factory.createPager() as Pager<String, Notification>).liveData.map { data ->
            data.insertSeparators { before: Notification?, after: Notification? ->
                val section = after?.let { sectionOf(it) }
                // Example: before null with after from today inserts a "today" title; before from
                // today with after five days old inserts "week"; two "week" rows get nothing;
                // after null at the end gets nothing. The title copies after.updatedAt into both
                // of its time fields.
                if (section == null || (before != null && sectionOf(before) == section)) null
                else Notification(section, Notification.NotificationType.TITLE, String.empty(), emptyList(), null, String.empty(), null, null, after.updatedAt, after.updatedAt)
            }
        }.cachedIn(viewModelScope)

    /**
     * Initializers and init blocks run in declaration order, so _currentTime has already read the
     * previous visit before it is replaced here.
     */
    init {
        userRepository.setLastSyncTime(DateTime.now())
    }

    /**
     * Example with today the 10th: the 10th or later is "today"; the 4th to the 9th are "week",
     * being after the 3rd; the 3rd and earlier are "earlier". Each row is checked against the
     * current date.
     */
    private fun sectionOf(notification: Notification): String {
        val today = LocalDate.now()
        val day = notification.updatedAt.toLocalDate()
        return when {
            !day.isBefore(today) -> "today"
            day.isAfter(today.minusWeeks(1)) -> "week"
            else -> "earlier"
        }
    }

    fun setEmpty(empty: Boolean) {
        _empty.value = empty
    }

    fun follow(notification: Notification) {
        // Rows without a followUserId do nothing.
        val userId = notification.followUserId ?: return
        viewModelScope.launch {
            // On success the screen reloads, and FollowUserEvent reaches other subscribers such as
            // MyViewModel's counters. On failure an ErrorCause goes through showError, and any
            // other throwable is shown by its message.
            userRepository.loadTours(userId).onSuccess {
                _followed.value = SingleEvent(userId)
                EventBus.post(FollowUserEvent(userId))
            }.onFailure { throwable ->
                if (throwable is ErrorCause) showError(throwable) else showToastMessage(throwable.message)
            }
        }
    }
}
