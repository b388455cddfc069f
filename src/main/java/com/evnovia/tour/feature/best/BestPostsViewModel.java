package com.evnovia.tour.feature.best;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import app.event.EventBus;
import app.posts.PostActionListener;
import app.ui.BaseViewModel;
import app.ui.SingleEvent;
import app.util.ViewUtilsKt;
import com.evnovia.tour.model.Post;
import com.evnovia.tour.model.SimpleUser;
import com.evnovia.tour.model.event.PostDeleteEvent;
import com.evnovia.tour.model.event.PostUpdateEvent;

import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import org.joda.time.DateTime;

import kotlin.jvm.functions.Function1;

/**
 * Pages one calendar month of posts at a time. Forward paging stops at maxDateTime, the month of
 * yesterday; backward paging stops at the fixed month held in minDateTime. A tap on a post or its
 * author is handed on through postClicks / userClicks.
 */
public final class BestPostsViewModel extends BaseViewModel implements PostActionListener {

    private final PostsRepository postsRepository;

    private final DateTime maxDateTime;
    private final MutableLiveData<DateTime> displayDateTime;
    private final MutableLiveData<DateTime> minDateTime;
    private final MutableLiveData<SingleEvent> pageEvents;
    private final MutableLiveData<SingleEvent> postClicks = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent> userClicks = new MutableLiveData<>();
    private final LiveData<PagingData<Post>> pagedPosts;

    // The base's loading value, here true when the loading/empty layout shows.
    public final void setLoading(boolean loading) {
        if (loading) showLoading(); else hideLoading();
    }

    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(Boolean.TRUE);

    /**
     * One paging stream that follows displayDateTime: each month gets its own stream, cached in
     * the view model scope so pages survive configuration changes.
     */
    public final LiveData<PagingData<Post>> getPagedPosts() {
        return pagedPosts;
    }

    private LiveData<PagingData<Post>> loadMonth(DateTime dateTime) {
        // The range ends at the start of the next month (exclusive), so the month's last day is in.
        DateTime endDateTime = dateTime.plusMonths(1);
        return PagingLiveData.cachedIn(
                PagingLiveData.getLiveData(
                        postsRepository.loadPosts(dateTime, endDateTime.toDate())
                ),
                ViewModelKt.getViewModelScope(this)
        );
    }

    public final LiveData<SingleEvent> getPostClicks() {
        return postClicks;
    }

    public final LiveData<SingleEvent> getUserClicks() {
        return userClicks;
    }

    @Override
    public void onPostClick(Post post) {
        postClicks.setValue(new SingleEvent(post));
    }

    @Override
    public void onUserClick(SimpleUser user) {
        userClicks.setValue(new SingleEvent(user));
    }

    // Likes and comments are handled on the post's own screen.
    @Override
    public void onLikeClick(Post post) {
        onPostClick(post);
    }

    @Override
    public void onCommentClick(Post post) {
        onPostClick(post);
    }

    public final DateTime getMaxDateTime() {
        return maxDateTime;
    }

    public final LiveData<SingleEvent> getPageEvents() {
        return pageEvents;
    }

    public final LiveData<DateTime> getDisplayDateTime() {
        return displayDateTime;
    }

    public final LiveData<DateTime> getMinDateTime() {
        return minDateTime;
    }

    public final LiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public final void showNextMonth() {
        DateTime dateTime = displayDateTime.getValue();
        // Forward navigation is allowed only while before maxDateTime, so it can never pass the
        // month of yesterday.
        if (dateTime != null && dateTime.isBefore(maxDateTime)) {
            displayDateTime.setValue(dateTime.plusMonths(1));
            // SCROLL_NEXT (1) and SCROLL_PREVIOUS (-1) tell observers which way to move the pager.
            pageEvents.setValue(
                    new SingleEvent(
                            SCROLL_NEXT
                    )
            );
        }
    }

    public final void showPreviousMonth() {
        DateTime dateTime = displayDateTime.getValue();
        if (dateTime != null) {
            DateTime minDate = minDateTime.getValue();
            if (minDate != null && dateTime.isAfter(minDate)) {
                displayDateTime.setValue(dateTime.minusMonths(1));
                pageEvents.setValue(
                        new SingleEvent(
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
        maxDateTime = DateTime.now()
                .minusDays(1)
                .dayOfMonth()
                .withMinimumValue()
                .withTimeAtStartOfDay();
        // Every later value comes from adding or subtracting whole months, so it stays on day 1 at
        // start of day.
        displayDateTime = new MutableLiveData<>(maxDateTime);
        minDateTime =
                new MutableLiveData<>(
                        new DateTime()
                                .withDate(2021, 2, 1)
                                .withTimeAtStartOfDay()
                );
        pageEvents = new MutableLiveData<>();
        pagedPosts = Transformations.switchMap(displayDateTime,
                (Function1<DateTime, LiveData<PagingData<Post>>>) this::loadMonth);
        // Deletes and edits made on other screens are passed to the repository so this list stays
        // current.
        addDisposable(ViewUtilsKt.applySchedulers(EventBus.INSTANCE.observe(PostDeleteEvent.class))
                .subscribe(event -> this.postsRepository.deletePost(event.getPostId())));
        addDisposable(ViewUtilsKt.applySchedulers(EventBus.INSTANCE.observe(PostUpdateEvent.class))
                .subscribe(event -> this.postsRepository.updatePost(event.getPost())));
    }
}
