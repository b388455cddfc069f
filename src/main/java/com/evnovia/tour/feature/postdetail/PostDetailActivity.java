/*
 * Shows one post and routes its user actions through PostDetailViewModel, which is created lazily
 * by ViewModelLazy from StoreOwnerProvider, FactoryProvider and ExtrasProvider and then bound to
 * the layout. In onCreate the activity subscribes to the view model's one-off events and turns
 * them into toasts, navigation, analytics logs and the unfollow confirm dialog. The options menu
 * is trimmed by observers of the post and of hideMenu, and its share, report and delete items lead
 * to a share chooser or to confirm dialogs that call the view model. A double tap on the content
 * container likes an unliked post, and a deep link stores its last path segment as the "id" extra
 * and, with a "comments" fragment, opens the comments dialog.
 */
package com.evnovia.tour.feature.postdetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.evnovia.R;
import com.evnovia.tour.feature.likedetail.LikeDetailActivity;
import com.evnovia.tour.feature.userpost.UserPostActivity;
import com.evnovia.tour.model.ErrorCause;
import com.evnovia.tour.model.Post;
import com.evnovia.tour.model.SimpleUser;

import app.comment.CommentsActivity;

import app.binding.PostDetailBinding;

import app.ui.dialog.AlertDialogFragment;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import app.ui.BaseBindingActivity;
import app.ui.SingleEventObserver;

import app.util.ViewUtils;

/**
 * Post detail activity.
 */
public final class PostDetailActivity extends PostDetailActivityBase {
    /**
     * Holds createIntent; the DefaultConstructorMarker argument only selects the public
     * constructor and is ignored.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Nothing is created at construction: the first getValue() asks StoreOwnerProvider and
     * FactoryProvider for the activity's store and factory at that moment. ExtrasProvider gets a
     * null default provider, so the activity's default creation extras are used.
     */
    private final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(PostDetailViewModel.class),
            new StoreOwnerProvider(this),
            new FactoryProvider(this),
            new ExtrasProvider(null, this)
    );

    /**
     * Returns PostDetailActivity's PostDetailViewModel.
     *
     * @param activity PostDetailActivity.
     */
    public static PostDetailViewModel viewModelOf(PostDetailActivity activity) {
        // Static bridge used by the local handler classes in showUnfollowAlert and onCreate to
        // reach the private getViewModel.
        return activity.getViewModel();
    }

    /**
     * Removes menu items related with post detail.
     *
     * @param activity PostDetailActivity.
     * @param menu     Menu where post detail menu items are removed.
     */
    public static void removeDetailMenuItems(PostDetailActivity activity, Menu menu) {
        activity.removeDetailMenuItems(menu);
    }

    /**
     * Shows unfollow alert for selected post.
     *
     * @param activity     PostDetailActivity.
     * @param selectedPost Post selected to unfollow.
     */
    public static void showUnfollowAlertFor(PostDetailActivity activity, Post selectedPost) {
        // Called by UnfollowClickHandler after it logs the click; the dialog it opens is where the
        // unfollow is decided.
        activity.showUnfollowAlert(selectedPost);
    }

    public PostDetailActivity() {
        // The layout id goes up to PostDetailActivityBase, whose constructor also registers the
        // listener that injects this activity once a context is available.
        super(R.layout.activity_post_detail);
    }

    /**
     * Static form of Companion.createIntent, for callers that write PostDetailActivity.createIntent.
     */
    public static Intent createIntent(Context context, Post post) {
        return Companion.createIntent(context, post);
    }

    private PostDetailViewModel getViewModel() {
        // The first call here creates the view model through the lazy holder; later calls return
        // that same instance.
        return (PostDetailViewModel) viewModel.getValue();
    }

    /**
     * Shows the comments dialog for the post once it is available.
     *
     * @param activity PostDetailActivity.
     * @param post     Post to show comments.
     */
    private static void showCommentsFor(PostDetailActivity activity, Post post) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(post, "post");
        // Passes the post id, its comment count and the author's id, the same three values
        // openComments takes.
        activity.showCommentsDialog(post.getId(), post.getCommentCount(), post.getUser().getId());
    }

    /**
     * Updates menu items when post is ready after post changes.
     *
     * @param activity PostDetailActivity.
     * @param menu     Menu to update.
     * @param post     Post in PostDetailViewModel.
     */
    private static void updateMenuForPost(PostDetailActivity activity, Menu menu, Post post) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(menu, "$menu");
        Intrinsics.checkNotNullParameter(post, "it");
        // Exactly one of Report and Delete survives. Report is removed when Intrinsics.areEqual
        // matches the author id with the current user id, and Delete is removed otherwise.
        if (Intrinsics.areEqual(post.getUser().getId(), activity.getViewModel().getCurrentUserId())) {
            menu.removeItem(R.id.report);
        } else {
            menu.removeItem(R.id.delete);
        }
        // Share is removed when there is no share URL, matching the share branch of
        // onOptionsItemSelected, which does nothing without one. Removed items are not added back
        // by later post values.
        if (post.getShareUrl() == null) {
            menu.removeItem(R.id.share);
        }
    }

    /**
     * Removes detail menu items when menu is hidden after hideMenu changes.
     *
     * @param activity   PostDetailActivity.
     * @param menu       Menu to update.
     * @param isNotFound True if the detail menu items should be removed.
     */
    private static void updateMenuVisibility(PostDetailActivity activity, Menu menu, boolean isNotFound) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(menu, "$menu");
        // Only true removes the items; false or a later change back to false leaves the menu as it
        // is.
        if (isNotFound) {
            activity.removeDetailMenuItems(menu);
        }
    }

    /**
     * Dismisses delete confirmation dialog.
     *
     * @param dialog the cancelled dialog.
     * @param which  the button pressed.
     */
    private static void dismissDeleteDialog(DialogInterface dialog, int which) {
        // Cancel only closes the dialog; nothing is logged and no delete is requested.
        dialog.dismiss();
    }

    /**
     * Confirmed post deletion when delete dialog confirm is clicked.
     *
     * @param activity PostDetailActivity.
     * @param dialog   The dialog that was confirmed.
     * @param which    The button that was clicked (e.g. AlertDialog.BUTTON_POSITIVE) or the position of the item clicked.
     */
    private static void confirmDelete(PostDetailActivity activity, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Bundle bundle = new Bundle();
        Post value = (Post) activity.getViewModel().getPost().getValue();
        // If no post is loaded yet the event is still logged, just with an empty bundle.
        if (value != null) {
            bundle.putString("post_id", value.getId());
        }
        Unit unit = Unit.INSTANCE;
        // The click is logged before the dialog closes and before deletePost; the result comes
        // back through deleteDone, which shows a toast and finishes the activity.
        ViewUtils.logEvent(activity, "clicked_postDetail_menu_delete", bundle, "postDetail");
        dialog.dismiss();
        // Deletion is requested only after confirm; the dialog cannot be cancelled by back or
        // outside touch.
        activity.getViewModel().deletePost();
    }

    /**
     * Dismisses report confirmation dialog.
     *
     * @param dialog The cancelled dialog.
     * @param which  The button pressed.
     */
    private static void dismissReportDialog(DialogInterface dialog, int which) {
        // Cancel only closes the dialog; nothing is logged and reportPost is not called.
        dialog.dismiss();
    }

    /**
     * Confirms post reported when report dialog confirm is clicked.
     *
     * @param activity PostDetailActivity.
     * @param dialog   The dialog that was confirmed.
     * @param which    The button that was clicked (e.g. AlertDialog.BUTTON_POSITIVE) or the position of the item clicked.
     */
    private static void confirmReport(PostDetailActivity activity, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Bundle bundle = new Bundle();
        Post value = (Post) activity.getViewModel().getPost().getValue();
        if (value != null) {
            bundle.putString("post_id", value.getId());
        }
        Unit unit = Unit.INSTANCE;
        // Logged with the post id when a post is loaded, then the dialog closes and reportPost is
        // called; reportDone later shows a success toast.
        ViewUtils.logEvent(activity, "clicked_postDetail_menu_report", bundle, "postDetail");
        dialog.dismiss();
        activity.getViewModel().reportPost();
    }

    /**
     * Removes menu items related with post detail.
     *
     * @param menu Menu where post detail menu items are removed.
     */
    private void removeDetailMenuItems(Menu menu) {
        // Menu.removeItem does nothing for an id that is already gone, so repeated calls from the
        // error and hideMenu paths are harmless.
        menu.removeItem(R.id.report);
        menu.removeItem(R.id.delete);
        menu.removeItem(R.id.share);
    }

    private void setupGestureDetector() {
        try {
            // A failure while building the detector or setting the listener is only printed, and
            // the screen keeps working without double tap to like.
            GestureDetector detector = new GestureDetector(this, new GestureListener());
            ((PostDetailBinding) getBinding()).contentContainer.setOnTouchListener(new DoubleTapTouchListener(detector));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void setupToolbar() {
        // The binding's toolbar becomes the action bar so the options menu and the home button
        // below go through it.
        setSupportActionBar(((PostDetailBinding) getBinding()).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title is replaced with the value from ViewUtils.empty, so the toolbar shows no
            // post title text.
            actionBar.setTitle(ViewUtils.empty(StringCompanionObject.INSTANCE));
        }
    }

    /**
     * Shows the comments dialog for [postId] and [commentCount].
     *
     * @param postId      Id to correlate a post.
     * @param commentCount Comment count of post.
     * @param postUserId  UserId to correlate a user.
     */
    private void showCommentsDialog(String postId, int commentCount, String postUserId) {
        // Opened as a bottom dialog fragment under a fixed tag, with "postDetail" passed as the
        // source screen.
        CommentsActivity.Companion.newInstance(postId, commentCount, postUserId, "postDetail").show(getSupportFragmentManager(), "CommentsBottomDialogFragment");
    }

    /**
     * Shows a confirm dialog(unfollow alert dialog).
     *
     * @param selectedPost Post selected to unfollow.
     */
    private void showUnfollowAlert(Post selectedPost) {
        // The unfollow is requested only here, on confirm (unfollowUser). The click handler that
        // opens this dialog only logs.
        final class UnfollowConfirmAction extends Lambda implements Function0 {
            public void onConfirm() {
                // The unfollow request goes out first, then the confirm is logged with the post
                // id, the current user as follower and the post author as followee.
                viewModelOf(PostDetailActivity.this).unfollowUser();
                PostDetailActivity activity = PostDetailActivity.this;
                Bundle bundle = new Bundle();
                Post post = selectedPost;
                PostDetailActivity activity2 = PostDetailActivity.this;
                bundle.putString("post_id", post.getId());
                bundle.putString("follower_id", viewModelOf(activity2).getCurrentUserId());
                bundle.putString("followee_id", post.getUser().getId());
                Unit unit = Unit.INSTANCE;
                ViewUtils.logEvent(activity, "clicked_unfollowAlertDialog_yes", bundle, "postDetail");
            }

            @Override
            public Object invoke() {
                onConfirm();
                return Unit.INSTANCE;
            }

            UnfollowConfirmAction() {
                super(0);
            }
        }
        final class UnfollowCancelAction extends Lambda implements Function0 {
            /**
             * Cancel requests nothing; it only logs the same three ids under the "no" event.
             */
            public void onCancel() {
                PostDetailActivity activity = PostDetailActivity.this;
                Bundle bundle = new Bundle();
                Post post = selectedPost;
                PostDetailActivity activity2 = PostDetailActivity.this;
                bundle.putString("post_id", post.getId());
                bundle.putString("follower_id", viewModelOf(activity2).getCurrentUserId());
                bundle.putString("followee_id", post.getUser().getId());
                Unit unit = Unit.INSTANCE;
                ViewUtils.logEvent(activity, "clicked_unfollowAlertDialog_no", bundle, "postDetail");
            }

            @Override
            public Object invoke() {
                onCancel();
                return Unit.INSTANCE;
            }

            UnfollowCancelAction() {
                super(0);
            }
        }
        String message = getString(R.string.unfollow_confirm_message);
        // The confirm and cancel actions are handed to the dialog fragment as Function0 callbacks,
        // together with the message, a null argument and the two button labels from resources.
        AlertDialogFragment.Companion.newInstance(
                new UnfollowConfirmAction(),
                new UnfollowCancelAction(),
                message, null, getString(R.string.unfollow_action),
                getString(R.string.unfollow_keep)).show(getSupportFragmentManager(), "UnfollowAlertDialogFragment");
        // The shown event is logged right after the dialog is shown, whatever the user later
        // picks.
        Bundle bundle = new Bundle();
        bundle.putString("post_id", selectedPost.getId());
        bundle.putString("follower_id", getViewModel().getCurrentUserId());
        bundle.putString("followee_id", selectedPost.getUser().getId());
        Unit unit = Unit.INSTANCE;
        ViewUtils.logEvent(this, "shown_unfollowAlertDialog", bundle, "postDetail");
    }

    /**
     * Opens comments dialog for [postId].
     *
     * @param postId Id to correlate a post.
     */
    public void openComments(String postId, int commentCount, String postUserId) {
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(postUserId, "postUserId");
        // The dialog is opened first and the click is logged afterward with no bundle.
        showCommentsDialog(postId, commentCount, postUserId);
        ViewUtils.logEvent(this, "clicked_postDetail_comments", null, "postDetail");
    }

    /**
     * Opens like detail for [postId].
     *
     * @param postId Id to correlate post whose like detail will show.
     */
    public void openLikes(String postId) {
        Intrinsics.checkNotNullParameter(postId, "postId");
        Bundle bundle = new Bundle();
        bundle.putString("post_id", postId);
        Unit unit = Unit.INSTANCE;
        // The click is logged with the post id before LikeDetailActivity is started for the same
        // id.
        ViewUtils.logEvent(this, "clicked_postDetail_likeDetail", bundle, "postDetail");
        startActivity(
                LikeDetailActivity.Companion.createIntent(this, postId)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first and sets up the Hilt component before any view model or
        // binding work below.
        super.onCreate(savedInstanceState);

        setupToolbar();

        // Calls the default-argument form of setupBackPressed with its first argument left at its
        // default.
        BaseBindingActivity.setupBackPressed$default(this, null, 1, null);

        setupGestureDetector();

        // For a deep link whose path ends in a segment such as abc, the intent gets "abc" under
        // the "id" extra; a link with no path segments leaves the intent unchanged.
        Uri data = getIntent().getData();
        if (data != null) {
            String lastPathSegment = data.getLastPathSegment();
            if (lastPathSegment != null) {
                getIntent().putExtra("id", lastPathSegment);
            }
        }

        final class DeleteDoneHandler extends Lambda implements Function1 {
            public void onEvent(Unit value) {
                // A successful delete shows a toast and closes the screen.
                ViewUtils.showToast(PostDetailActivity.this, getString(R.string.post_deleted));
                finish();
            }

            @Override
            public Object invoke(Object value) {
                onEvent((Unit) value);
                return Unit.INSTANCE;
            }

            DeleteDoneHandler() {
                super(1);
            }
        }
        // Every event below is observed with this activity as lifecycle owner, so each observer
        // stops when the activity is destroyed.
        getViewModel().deleteDone().observe(this, new SingleEventObserver(new DeleteDoneHandler()));
        // A stored report is confirmed, as in the older detail.
        getViewModel().reportDone().observe(this, new SingleEventObserver(value -> {
            ViewUtils.showToast(this, getString(R.string.report_success));
            return Unit.INSTANCE;
        }));

        final class LikeErrorHandler extends Lambda implements Function1 {
            public void onEvent(Unit value) {
                // Only a toast; the like state shown comes from the view model.
                ViewUtils.showToast(PostDetailActivity.this, getString(R.string.like_error));
            }

            @Override
            public Object invoke(Object value) {
                onEvent((Unit) value);
                return Unit.INSTANCE;
            }

            LikeErrorHandler() {
                super(1);
            }
        }
        getViewModel().likeError().observe(this, new SingleEventObserver(new LikeErrorHandler()));
        final class FollowErrorHandler extends Lambda implements Function1 {
            public void onEvent(Unit value) {
                // Only a toast; no retry is made here.
                ViewUtils.showToast(PostDetailActivity.this, getString(R.string.follow_error));
            }

            @Override
            public Object invoke(Object value) {
                onEvent((Unit) value);
                return Unit.INSTANCE;
            }

            FollowErrorHandler() {
                super(1);
            }
        }
        getViewModel().followError().observe(this, new SingleEventObserver(new FollowErrorHandler()));
        final class ToastMessageHandler extends Lambda implements Function1 {
            public void onEvent(String value) {
                // The event carries the message text itself, shown without a lookup.
                ViewUtils.showToast(PostDetailActivity.this, value);
            }

            @Override
            public Object invoke(Object value) {
                onEvent((String) value);
                return Unit.INSTANCE;
            }

            ToastMessageHandler() {
                super(1);
            }
        }
        getViewModel().getToast().observe(this, new SingleEventObserver(new ToastMessageHandler()));
        // On any error loading ends and every detail menu item is removed.
        // NetworkUnavailable gets a fixed message; other causes show their own message.
        final class ErrorHandler extends Lambda implements Function1 {
            public void onEvent(ErrorCause value) {
                getViewModel().hideLoading();
                Menu menu = ((PostDetailBinding) getBinding()).toolbar.getMenu();
                // Fails fast if the toolbar returns no menu, since the removal below needs one.
                Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
                removeDetailMenuItems(menu);
                if (value instanceof ErrorCause.NetworkUnavailable) {
                    ViewUtils.showToast(PostDetailActivity.this, getString(R.string.network_unavailable));
                } else {
                    ViewUtils.showToast(PostDetailActivity.this, value.getMessage());
                }
            }

            @Override
            public Object invoke(Object value) {
                onEvent((ErrorCause) value);
                return Unit.INSTANCE;
            }

            ErrorHandler() {
                super(1);
            }
        }
        getViewModel().getError().observe(this, new SingleEventObserver(new ErrorHandler()));
        final class NicknameClickHandler extends Lambda implements Function1 {
            public void onEvent(SimpleUser simpleUser) {
                // Opens that user's post list first, then logs the click with the user id.
                startActivity(UserPostActivity.Companion.createIntent(PostDetailActivity.this, simpleUser));
                PostDetailActivity activity = PostDetailActivity.this;
                Bundle bundle = new Bundle();
                bundle.putString("user_id", simpleUser.getId());
                Unit unit = Unit.INSTANCE;
                ViewUtils.logEvent(activity, "clicked_postDetail_nickname", bundle, "postDetail");
            }

            @Override
            public Object invoke(Object value) {
                onEvent((SimpleUser) value);
                return Unit.INSTANCE;
            }

            NicknameClickHandler() {
                super(1);
            }
        }
        getViewModel().nicknameClick().observe(this, new SingleEventObserver(new NicknameClickHandler()));
        final class LikeClickHandler extends Lambda implements Function1 {
            public void onEvent(Post post) {
                PostDetailActivity activity = PostDetailActivity.this;
                Bundle bundle = new Bundle();
                bundle.putString("post_id", post.getId());
                // is_on logs the state the click leads to: a post with isLiked true logs false, an
                // unliked one logs true. This handler only logs; it does not request the like.
                bundle.putBoolean("is_on", !post.isLiked());
                Unit unit = Unit.INSTANCE;
                ViewUtils.logEvent(activity, "clicked_like_post", bundle, "postDetail");
            }

            @Override
            public Object invoke(Object value) {
                onEvent((Post) value);
                return Unit.INSTANCE;
            }

            LikeClickHandler() {
                super(1);
            }
        }
        getViewModel().likeClick().observe(this, new SingleEventObserver(new LikeClickHandler()));
        final class FollowClickHandler extends Lambda implements Function1 {
            public void onEvent(Post post) {
                PostDetailActivity activity = PostDetailActivity.this;
                Bundle bundle = new Bundle();
                bundle.putString("post_id", post.getId());
                // Follow clicks are only logged here, with follower as current user and followee
                // as post author.
                bundle.putString("follower_id", viewModelOf(PostDetailActivity.this).getCurrentUserId());
                bundle.putString("followee_id", post.getUser().getId());
                Unit unit = Unit.INSTANCE;
                ViewUtils.logEvent(activity, "clicked_postDetail_follow", bundle, "postDetail");
            }

            @Override
            public Object invoke(Object value) {
                onEvent((Post) value);
                return Unit.INSTANCE;
            }

            FollowClickHandler() {
                super(1);
            }
        }
        getViewModel().followClick().observe(this, new SingleEventObserver(new FollowClickHandler()));
        final class UnfollowClickHandler extends Lambda implements Function1 {
            public void onEvent(Post post) {
                PostDetailActivity activity = PostDetailActivity.this;
                Bundle bundle = new Bundle();
                bundle.putString("post_id", post.getId());
                bundle.putString("follower_id", viewModelOf(PostDetailActivity.this).getCurrentUserId());
                bundle.putString("followee_id", post.getUser().getId());
                Unit unit = Unit.INSTANCE;
                ViewUtils.logEvent(activity, "clicked_postDetail_unfollow", bundle, "postDetail");
                // The click is logged before the confirm dialog is shown; the unfollow itself
                // happens only in that dialog's confirm action.
                PostDetailActivity.showUnfollowAlertFor(PostDetailActivity.this, post);
            }

            @Override
            public Object invoke(Object value) {
                onEvent((Post) value);
                return Unit.INSTANCE;
            }

            UnfollowClickHandler() {
                super(1);
            }
        }
        getViewModel().unfollowClick().observe(this, new SingleEventObserver(new UnfollowClickHandler()));
        final class CommentErrorHandler extends Lambda implements Function1 {
            public void onEvent(Unit value) {
                // Only a toast for a failed comment action.
                ViewUtils.showToast(PostDetailActivity.this, getString(R.string.comment_error));
            }

            @Override
            public Object invoke(Object value) {
                onEvent((Unit) value);
                return Unit.INSTANCE;
            }

            CommentErrorHandler() {
                super(1);
            }
        }
        getViewModel().commentError().observe(this, new SingleEventObserver(new CommentErrorHandler()));
        ((PostDetailBinding) getBinding()).setViewModel(getViewModel());
        ((PostDetailBinding) getBinding()).setActivity(this);
        ((PostDetailBinding) getBinding()).setLifecycleOwner(this);

        // Logged once per onCreate, with no bundle and a null screen argument.
        ViewUtils.logEvent(this, "shown_postDetail", null, null);

        Uri data2 = getIntent().getData();
        // Only a deep link whose fragment is exactly "comments" opens the comments dialog, once,
        // for the first post delivered.
        if (data2 != null && Intrinsics.areEqual(data2.getFragment(), "comments")) {
            getViewModel().getPost().observe(this, new Observer() {
                @Override
                public void onChanged(Object post) {
                    if (post != null) {
                        // The observer removes itself before showing the dialog, so later post
                        // updates or reloads do not open the comments again.
                        getViewModel().getPost().removeObserver(this);
                        showCommentsFor(PostDetailActivity.this, (Post) post);
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onCreateOptionsMenu(menu);
        // Inflated after super so the detail items exist before the observers below remove any of
        // them.
        getMenuInflater().inflate(R.menu.menu_post_detail, menu);

        // Each non-null post re-trims the menu for that post; the null check skips values before a
        // post is loaded.
        getViewModel().getPost().observe(this, post -> {
            if (post != null) updateMenuForPost(this, menu, (Post) post);
        });

        getViewModel().getHideMenu().observe(this, isNotFound -> {
            // A null hideMenu value is ignored rather than treated as false.
            if (isNotFound != null) updateMenuVisibility(this, menu, (Boolean) isNotFound);
        });

        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                break;
            case R.id.share:
                // Nothing is shared or logged while no post is loaded or the post has no share
                // URL.
                Post post = (Post) getViewModel().getPost().getValue();
                if (post != null) {
                    String shareUrl = post.getShareUrl();
                    if (shareUrl != null) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // The shared text is the nickname line from resources, a newline, then the
                        // share URL.
                        intent.putExtra(
                                Intent.EXTRA_TEXT,
                                getString(R.string.share_post_text, post.getUser().getNickname()) + "\n" + shareUrl
                        );
                        startActivity(
                                Intent.createChooser(intent, getResources().getString(R.string.share_chooser_title))
                        );
                        // is_my_post is true when the author id equals the current user id, the
                        // same check that picks Report or Delete in the menu.
                        ViewUtils.logEvent(this, "clicked_postDetail_menu_share", BundleKt.bundleOf(
                                TuplesKt.to("post_id", post.getId()),
                                TuplesKt.to("is_my_post", Intrinsics.areEqual(post.getUser().getId(), getViewModel().getCurrentUserId()))
                        ), "postDetail");
                    }
                }
                break;
            case R.id.report:
                // Not cancelable, so only the cancel or confirm button closes the report dialog.
                AlertDialog.Builder aVar = new AlertDialog.Builder(this, R.style.PostDetailDialog);
                aVar
                        .setCancelable(false);
                aVar
                        .setMessage(R.string.post_report_confirm);
                aVar
                        .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissReportDialog(dialog, which);
                            }
                        });
                aVar
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                confirmReport(PostDetailActivity.this, dialog, which);
                            }
                        });
                aVar.create().show();
                break;
            case R.id.delete:
                // Same shape as the report dialog, but confirm calls deletePost through
                // confirmDelete.
                AlertDialog.Builder bVar = new AlertDialog.Builder(this, R.style.PostDetailDialog);
                bVar
                        .setCancelable(false);
                bVar
                        .setMessage(R.string.post_delete_confirm);
                bVar
                        .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDeleteDialog(dialog, which);
                            }
                        });
                bVar
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                confirmDelete(PostDetailActivity.this, dialog, which);
                            }
                        });
                bVar.create().show();
                break;
            default:
                break;
        }
        // Every branch, handled or not, ends by returning the superclass result.
        return super.onOptionsItemSelected(item);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Creates the intent for this activity.
         *
         * @param context Context in which intent will run.
         * @param post    Post to set extra.
         * @return Intent for this activity.
         */
        public final Intent createIntent(Context context, Post post) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(post, "post");
            Intent intent = new Intent(context, PostDetailActivity.class);
            // The whole post is stored under the "post" extra for the new activity.
            intent.putExtra("post", post);
            return intent;
        }
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public GestureListener() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            Post p = (Post) getViewModel().getPost().getValue();
            // A double tap only likes: an already liked post is left as is, and nothing happens
            // while no post is loaded.
            if (p != null && !p.isLiked()) {
                getViewModel().likePost(p);
            }

            // The double tap is reported handled whether or not a like was requested.
            return true;
        }
    }
}
