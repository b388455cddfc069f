package com.evnovia.tour.feature.best;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.evnovia.r.Analytics;
import com.evnovia.r.c.Event;
import com.evnovia.r.e.b.BaseViewModel;
import com.evnovia.r.e.b.PostsRepository;
import com.evnovia.r.g.RxBus;
import com.evnovia.tour.model.Post;
import com.evnovia.tour.model.event.PostDeleteEvent;
import com.evnovia.tour.model.event.PostUpdateEvent;

import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import org.joda.time.DateTime;

/**
 * Pages one calendar month of posts at a time. Forward paging stops at minDateTime, the month of
 * yesterday; backward paging stops at the fixed month held in maxDateTime.
 */
public final class BestPostsViewModel extends BaseViewModel {

    private final PostsRepository postsRepository;

    private final DateTime minDateTime;
    private final MutableLiveData<DateTime> displayDateTime;
    private final MutableLiveData<DateTime> maxDateTime;
    private final MutableLiveData<Event<Integer>> pageEvents;

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    public final void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(Boolean.TRUE);

    /**
     * Each call builds a new paging stream for the month now in displayDateTime, cached in the
     * view model scope so pages survive configuration changes.
     */
    public final LiveData<PagingData<Post>> getPagedPosts() {
        DateTime dateTime = displayDateTime.getValue();
        // The end keeps the start-of-day time, so the range ends at the start of the month's last
        // day, not at its end.
        DateTime endDateTime = displayDateTime.getValue().dayOfMonth()
                .withMaximumValue();
        return PagingLiveData.cachedIn(
                PagingLiveData.getLiveData(
                        postsRepository.loadPosts(dateTime, Analytics.toDate(endDateTime))
                ),
                ViewModelKt.getViewModelScope(this)
        );
    }

    public final DateTime getMinDateTime() {
        return minDateTime;
    }

    public final LiveData<Event<Integer>> getPageEvents() {
        return pageEvents;
    }

    public final LiveData<DateTime> getDisplayDateTime() {
        return displayDateTime;
    }

    public final LiveData<DateTime> getMaxDateTime() {
        return maxDateTime;
    }

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    public final LiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public final void showNextMonth() {
        DateTime dateTime = displayDateTime.getValue();
        // Forward navigation is allowed only while before minDateTime, so it can never pass the
        // month of yesterday.
        if (dateTime != null && dateTime.isBefore(minDateTime)) {
            displayDateTime.setValue(dateTime.plusMonths(1));
            // SCROLL_NEXT (1) and SCROLL_PREVIOUS (-1) tell observers which way to move the pager.
            pageEvents.setValue(
                    new Event<>(
                            SCROLL_NEXT
                    )
            );
        }
    }

    public final void showPreviousMonth() {
        DateTime dateTime = displayDateTime.getValue();
        if (dateTime != null) {
            // Despite its name, this value is the lower bound for backward navigation.
            DateTime minDate = maxDateTime.getValue();
            if (minDate != null && dateTime.isAfter(minDate)) {
                displayDateTime.setValue(dateTime.minusMonths(1));
                pageEvents.setValue(
                        new Event<>(
                                SCROLL_PREVIOUS
                        )
                );
            }
        }
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing.setValue(refreshing);
    }

    private static final int SCROLL_NEXT = 1;
    private static final int SCROLL_PREVIOUS = -1;

    public BestPostsViewModel(PostsRepository postsRepository) {
        this.postsRepository = postsRepository;
        // Going back a day first means that on the first of a month the starting month is the
        // previous one.
        minDateTime = DateTime.now()
                .minusDays(1)
                .dayOfMonth()
                .withMinimumValue()
                .withTimeAtStartOfDay();
        // Every later value comes from adding or subtracting whole months, so it stays on day 1 at
        // start of day.
        displayDateTime = new MutableLiveData<>(minDateTime);
        maxDateTime =
                new MutableLiveData<>(
                        new DateTime()
                                .withDate(2021, 2, 1)
                                .withTimeAtStartOfDay()
                );
        pageEvents = new MutableLiveData<>();
        // Deletes and edits made on other screens are passed to the repository so this list stays
        // current.
        addDisposable(Analytics.schedule(RxBus.events.ofType(PostDeleteEvent.class))
                .subscribe(event -> this.postsRepository.deletePost(event.getPostId())));
        addDisposable(Analytics.schedule(RxBus.events.ofType(PostUpdateEvent.class))
                .subscribe(event -> this.postsRepository.updatePost(event.getPost())));
    }
}
