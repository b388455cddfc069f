package com.evnovia.tour.feature.postdetail;

import S5.h_2;
import S5.s_2;
import S5.v_2;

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

import androidx.lifecycle.X_2;

import com.evnovia.tour.R;
import com.evnovia.tour.feature.likedetail.LikeDetailActivity;
import com.evnovia.tour.feature.userpost.UserPostActivity;
import com.evnovia.tour.model.ErrorCause;
import com.evnovia.tour.model.Post;
import com.evnovia.tour.model.SimpleUser;

import app.comment.CommentsActivity;

import app.binding.PostDetailBinding;

import dialog.ConfirmDialog;

import e6.l_2;

import f6.C_2;
import f6.E_2;
import f6.g_2;
import f6.n_2;
import f6.o_2;

import app.ui.BaseBindingActivity;
import app.ui.SingleEventObserver;

import util.ViewUtils;

/**
 * Post detail activity.
 */
public final class PostDetailActivity extends PostDetailActivityBase {
    /**
     * Static holder for createIntent. It carries no state.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Built from this activity's store, factory and extras providers. The null default makes
     * ExtrasProvider always fall back to the activity's own extras.
     */
    private final h_2 viewModel = new X_2(
            C_2.b(PostDetailViewModel.class),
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
        // Static forwarders so the local handler classes and lambdas below can reach private
        // members.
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
        activity.showUnfollowAlert(selectedPost);
    }

    public PostDetailActivity() {
        super(2131558439);
    }

    private PostDetailViewModel getViewModel() {
        return (PostDetailViewModel) viewModel.getValue();
    }

    /**
     * Shows the comments dialog for the post once it is available.
     *
     * @param activity PostDetailActivity.
     * @param post     Post to show comments.
     */
    private static void showCommentsFor(PostDetailActivity activity, Post post) {
        n_2.f(activity, "this$0");
        n_2.f(post, "post");
        // Assumes the post has a non-null user. The author id is passed as postUserId.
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
        n_2.f(activity, "this$0");
        n_2.f(menu, "$menu");
        n_2.f(post, "it");
        // Exactly one of Report and Delete survives. Report is removed when n_2.a matches the
        // author id with the current user id, and Delete is removed otherwise.
        if (n_2.a(post.getUser().getId(), activity.getViewModel().getCurrentUserId())) {
            menu.removeItem(R.id.report);
        } else {
            menu.removeItem(R.id.delete);
        }
        // Hides Share for posts without a share URL, matching the null check in the share handler.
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
        n_2.f(activity, "this$0");
        n_2.f(menu, "$menu");
        // Only removes items. A later false value never restores items removed earlier.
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
        n_2.f(activity, "this$0");
        Bundle bundle = new Bundle();
        // The event is logged even when no post is present, in which case post_id is simply absent
        // from the bundle.
        Post value = (Post) activity.getViewModel().getPost().e();
        if (value != null) {
            bundle.putString("post_id", value.getId());
        }
        v_2 unit = v_2.a;
        ViewUtils.logEvent(activity, "clicked_postDetail_menu_delete", bundle, "postDetail");
        // The dialog closes before deletion is requested. The screen is closed later by
        // DeleteDoneHandler, not here.
        dialog.dismiss();
        activity.getViewModel().deletePost();
    }

    /**
     * Dismisses report confirmation dialog.
     *
     * @param dialog The cancelled dialog.
     * @param which  The button pressed.
     */
    private static void dismissReportDialog(DialogInterface dialog, int which) {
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
        n_2.f(activity, "this$0");
        Bundle bundle = new Bundle();
        // Same logging rule as delete: post_id is included only when a post is present.
        Post value = (Post) activity.getViewModel().getPost().e();
        if (value != null) {
            bundle.putString("post_id", value.getId());
        }
        v_2 unit = v_2.a;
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
        // Called from the error handler and the hideMenu observer, so the same items can be
        // removed more than once.
        menu.removeItem(R.id.report);
        menu.removeItem(R.id.delete);
        menu.removeItem(R.id.share);
    }

    private void setupGestureDetector() {
        try {
            // Double taps on the content container reach GestureListener, which likes the post.
            GestureDetector detector = new GestureDetector(this, new GestureListener());
            ((PostDetailBinding) getBinding()).contentContainer.setOnTouchListener(new DoubleTapTouchListener(detector));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void setupToolbar() {
        F0(((PostDetailBinding) getBinding()).toolbar);
        androidx.appcompat.app.a_2 actionBar = v0();
        if (actionBar != null) {
            actionBar.s(true);
            actionBar.w(ViewUtils.resolveTitle(E_2.a));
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
        CommentsActivity.Companion.newInstance(postId, commentCount, postUserId, "postDetail").h2(k0(), "CommentsBottomDialogFragment");
    }

    /**
     * Shows a confirm dialog(unfollow alert dialog).
     *
     * @param selectedPost Post selected to unfollow.
     */
    private void showUnfollowAlert(Post selectedPost) {
        // The unfollow is requested only here, on confirm. The click handler that opens this
        // dialog only logs.
        final class UnfollowConfirmAction extends o_2 implements e6.a_2 {
            public void onConfirm() {
                viewModelOf(PostDetailActivity.this).unfollow();
                PostDetailActivity activity = PostDetailActivity.this;
                Bundle bundle = new Bundle();
                // Uses the selectedPost captured from the enclosing call, not the view model's
                // current post.
                Post post = selectedPost;
                PostDetailActivity activity2 = PostDetailActivity.this;
                bundle.putString("post_id", post.getId());
                bundle.putString("follower_id", viewModelOf(activity2).getCurrentUserId());
                bundle.putString("followee_id", post.getUser().getId());
                v_2 unit = v_2.a;
                ViewUtils.logEvent(activity, "clicked_unfollowAlertDialog_yes", bundle, "postDetail");
            }

            @Override
            public Object b() {
                onConfirm();
                return v_2.a;
            }

            UnfollowConfirmAction() {
                super(0);
            }
        }
        // Cancelling only logs. No view model call is made.
        final class UnfollowCancelAction extends o_2 implements e6.a_2 {
            public void onCancel() {
                PostDetailActivity activity = PostDetailActivity.this;
                Bundle bundle = new Bundle();
                Post post = selectedPost;
                PostDetailActivity activity2 = PostDetailActivity.this;
                bundle.putString("post_id", post.getId());
                bundle.putString("follower_id", viewModelOf(activity2).getCurrentUserId());
                bundle.putString("followee_id", post.getUser().getId());
                v_2 unit = v_2.a;
                ViewUtils.logEvent(activity, "clicked_unfollowAlertDialog_no", bundle, "postDetail");
            }

            @Override
            public Object b() {
                onCancel();
                return v_2.a;
            }

            UnfollowCancelAction() {
                super(0);
            }
        }
        String message = getString(2131886528);
        ConfirmDialog.Companion.newInstance(ConfirmDialog.INSTANCE,
                new UnfollowConfirmAction(),
                new UnfollowCancelAction(),
                message, null, getString(2131886537),
                getString(2131886399), 8, null).h2(k0(), "UnfollowAlertDialogFragment");
        // Logged as soon as the dialog is shown, whichever button is chosen later.
        Bundle bundle = new Bundle();
        bundle.putString("post_id", selectedPost.getId());
        bundle.putString("follower_id", getViewModel().getCurrentUserId());
        bundle.putString("followee_id", selectedPost.getUser().getId());
        v_2 unit = v_2.a;
        ViewUtils.logEvent(this, "shown_unfollowAlertDialog", bundle, "postDetail");
    }

    /**
     * Opens comments dialog for [postId].
     *
     * @param postId Id to correlate a post.
     */
    public void openComments(String postId, int commentCount, String postUserId) {
        n_2.f(postId, "postId");
        n_2.f(postUserId, "postUserId");
        showCommentsDialog(postId, commentCount, postUserId);
        // Mask 4 leaves the bundle at its default while supplying the screen name "postDetail".
        ViewUtils.logEvent$default(this, "clicked_postDetail_comments", null, "postDetail", 4, null);
    }

    /**
     * Opens like detail for [postId].
     *
     * @param postId Id to correlate post whose like detail will show.
     */
    public void openLikeDetail(String postId) {
        n_2.f(postId, "postId");
        Bundle bundle = new Bundle();
        bundle.putString("post_id", postId);
        v_2 unit = v_2.a;
        // Logged before the like detail screen starts.
        ViewUtils.logEvent(this, "clicked_postDetail_likeDetail", bundle, "postDetail");
        startActivity(
                LikeDetailActivity.Companion.createIntent(this, postId)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();

        BaseBindingActivity.setupBackHandler(this, null, 1, null);

        setupGestureDetector();

        // Copies the deep link's last path segment into the "id" extra, replacing any earlier
        // value. This runs before the first getViewModel call below, so the extra is already on
        // the intent when the view model is first obtained.
        Uri data = getIntent().getData();
        if (data != null) {
            String lastPathSegment = data.getLastPathSegment();
            if (lastPathSegment != null) {
                getIntent().putExtra("id", lastPathSegment);
            }
        }

        // A successful delete shows a toast and closes this screen.
        final class DeleteDoneHandler extends o_2 implements l_2 {
            public void onEvent(v_2 value) {
                ViewUtils.showToast(PostDetailActivity.this, getString(2131886240));
                finish();
            }

            @Override
            public Object i(Object value) {
                onEvent((v_2) value);
                return v_2.a;
            }

            DeleteDoneHandler() {
                super(1);
            }
        }
        getViewModel().deleteDone().h(this, new SingleEventObserver(new DeleteDoneHandler()));

        final class LikeErrorHandler extends o_2 implements l_2 {
            public void onEvent(v_2 value) {
                ViewUtils.showToast(PostDetailActivity.this, getString(2131886454));
            }

            @Override
            public Object i(Object value) {
                onEvent((v_2) value);
                return v_2.a;
            }

            LikeErrorHandler() {
                super(1);
            }
        }
        getViewModel().likeError().h(this, new SingleEventObserver(new LikeErrorHandler()));
        final class FollowErrorHandler extends o_2 implements l_2 {
            public void onEvent(v_2 value) {
                ViewUtils.showToast(PostDetailActivity.this, getString(2131886529));
            }

            @Override
            public Object i(Object value) {
                onEvent((v_2) value);
                return v_2.a;
            }

            FollowErrorHandler() {
                super(1);
            }
        }
        getViewModel().followError().h(this, new SingleEventObserver(new FollowErrorHandler()));
        final class ToastMessageHandler extends o_2 implements l_2 {
            public void onEvent(String value) {
                ViewUtils.showToast(PostDetailActivity.this, value);
            }

            @Override
            public Object i(Object value) {
                onEvent((String) value);
                return v_2.a;
            }

            ToastMessageHandler() {
                super(1);
            }
        }
        getViewModel().getToastMessage().h(this, new SingleEventObserver(new ToastMessageHandler()));
        // On any error the progress bar is hidden and every detail menu item is removed.
        // NetworkUnavailable gets a fixed message; other causes show their own message.
        final class ErrorHandler extends o_2 implements l_2 {
            public void onEvent(ErrorCause value) {
                ((PostDetailBinding) getBinding()).progressBar.setVisibility(View.GONE);
                Menu menu = ((PostDetailBinding) getBinding()).toolbar.getMenu();
                n_2.e(menu, "getMenu(...)");
                removeDetailMenuItems(menu);
                if (value instanceof ErrorCause.NetworkUnavailable) {
                    ViewUtils.showToast(PostDetailActivity.this, getString(2131886393));
                } else {
                    ViewUtils.showToast(PostDetailActivity.this, value.getMessage());
                }
            }

            @Override
            public Object i(Object value) {
                onEvent((ErrorCause) value);
                return v_2.a;
            }

            ErrorHandler() {
                super(1);
            }
        }
        getViewModel().getError().h(this, new SingleEventObserver(new ErrorHandler()));
        final class NicknameClickHandler extends o_2 implements l_2 {
            public void onEvent(SimpleUser simpleUser) {
                // Opens the tapped user's posts screen, then logs with that user's id.
                startActivity(UserPostActivity.Companion.createIntent(PostDetailActivity.this, simpleUser));
                PostDetailActivity activity = PostDetailActivity.this;
                Bundle bundle = new Bundle();
                bundle.putString("user_id", simpleUser.getId());
                v_2 unit = v_2.a;
                ViewUtils.logEvent(activity, "clicked_postDetail_nickname", bundle, "postDetail");
            }

            @Override
            public Object i(Object value) {
                onEvent((SimpleUser) value);
                return v_2.a;
            }

            NicknameClickHandler() {
                super(1);
            }
        }
        getViewModel().nicknameClick().h(this, new SingleEventObserver(new NicknameClickHandler()));
        final class LikeClickHandler extends o_2 implements l_2 {
            public void onEvent(Post post) {
                PostDetailActivity activity = PostDetailActivity.this;
                Bundle bundle = new Bundle();
                bundle.putString("post_id", post.getId());
                // Logs the state after the click. For a post not yet liked, is_on is true.
                bundle.putBoolean("is_on", !post.isLiked());
                v_2 unit = v_2.a;
                ViewUtils.logEvent(activity, "clicked_like_post", bundle, "postDetail");
            }

            @Override
            public Object i(Object value) {
                onEvent((Post) value);
                return v_2.a;
            }

            LikeClickHandler() {
                super(1);
            }
        }
        getViewModel().likeClick().h(this, new SingleEventObserver(new LikeClickHandler()));
        final class FollowClickHandler extends o_2 implements l_2 {
            public void onEvent(Post post) {
                PostDetailActivity activity = PostDetailActivity.this;
                Bundle bundle = new Bundle();
                bundle.putString("post_id", post.getId());
                bundle.putString("follower_id", viewModelOf(PostDetailActivity.this).getCurrentUserId());
                bundle.putString("followee_id", post.getUser().getId());
                v_2 unit = v_2.a;
                ViewUtils.logEvent(activity, "clicked_postDetail_follow", bundle, "postDetail");
            }

            @Override
            public Object i(Object value) {
                onEvent((Post) value);
                return v_2.a;
            }

            FollowClickHandler() {
                super(1);
            }
        }
        getViewModel().followClick().h(this, new SingleEventObserver(new FollowClickHandler()));
        final class UnfollowClickHandler extends o_2 implements l_2 {
            public void onEvent(Post post) {
                PostDetailActivity activity = PostDetailActivity.this;
                Bundle bundle = new Bundle();
                bundle.putString("post_id", post.getId());
                bundle.putString("follower_id", viewModelOf(PostDetailActivity.this).getCurrentUserId());
                bundle.putString("followee_id", post.getUser().getId());
                v_2 unit = v_2.a;
                ViewUtils.logEvent(activity, "clicked_postDetail_unfollow", bundle, "postDetail");
                // Logs first, then asks for confirmation through the unfollow alert.
                PostDetailActivity.showUnfollowAlertFor(PostDetailActivity.this, post);
            }

            @Override
            public Object i(Object value) {
                onEvent((Post) value);
                return v_2.a;
            }

            UnfollowClickHandler() {
                super(1);
            }
        }
        getViewModel().unfollowClick().h(this, new SingleEventObserver(new UnfollowClickHandler()));
        final class CommentErrorHandler extends o_2 implements l_2 {
            public void onEvent(v_2 value) {
                ViewUtils.showToast(PostDetailActivity.this, getString(2131886265));
            }

            @Override
            public Object i(Object value) {
                onEvent((v_2) value);
                return v_2.a;
            }

            CommentErrorHandler() {
                super(1);
            }
        }
        // The binding receives the view model only after every observer above is registered.
        getViewModel().commentError().h(this, new SingleEventObserver(new CommentErrorHandler()));
        ((PostDetailBinding) getBinding()).setViewModel(getViewModel());
        ((PostDetailBinding) getBinding()).setLifecycleOwner(this);

        // Mask 12 (4 + 8) leaves both the bundle and the screen name at their defaults.
        ViewUtils.logEvent$default(this, "shown_postDetail", null, null, 12, null);

        Uri data2 = getIntent().getData();
        // Only a deep link whose fragment is exactly "comments" opens the comments dialog, and
        // only for posts delivered by observeNonNull.
        if (data2 != null && n_2.a(data2.getFragment(), "comments")) {
            ViewUtils.observeNonNull(
                    getViewModel().getPost(),
                    post -> showCommentsFor(this, (Post) post)
            );
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        n_2.f(menu, "menu");
        super.onCreateOptionsMenu(menu);
        // The menu is inflated first, because the observers below only remove items from this
        // inflated menu.
        getMenuInflater().inflate(2131623939, menu);

        ViewUtils.observeNonNull(
                getViewModel().getPost(),
                post -> updateMenuForPost(this, menu, (Post) post)
        );

        ViewUtils.observeNonNull(
                getViewModel().getHideMenu(),
                isNotFound -> updateMenuVisibility(this, menu, (Boolean) isNotFound)
        );

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        n_2.f(item, "item");
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.share:
                // Share does nothing when no post is present or the post has no share URL.
                Post post = (Post) getViewModel().getPost().e();
                if (post != null) {
                    String shareUrl = post.getShareUrl();
                    if (shareUrl != null) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // Text is the formatted string with the author's nickname, then a newline,
                        // then the URL.
                        intent.putExtra(
                                Intent.EXTRA_TEXT,
                                getString(2131886435, post.getUser().getNickname()) + "\n" + shareUrl
                        );
                        startActivity(
                                Intent.createChooser(intent, getResources().getString(2131886511))
                        );
                        // is_my_post uses the same author comparison as updateMenuForPost.
                        ViewUtils.logEvent(this, "clicked_postDetail_menu_share", androidx.core.os.d_2.a(
                                s_2.a("post_id", post.getId()),
                                s_2.a("is_my_post", n_2.a(post.getUser().getId(), getViewModel().getCurrentUserId()))
                        ), "postDetail");
                    }
                }
                break;
            case R.id.report:
                // Report and delete dialogs share the same theme and button labels. Only the
                // message resource and the confirm handler differ.
                androidx.appcompat.app.b_2.a_2 aVar = new androidx.appcompat.app.b_2.a_2(this, 2131951618);
                aVar
                        .d(false);
                aVar
                        .h(2131886452);
                aVar
                        .j(2131886186, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissReportDialog(dialog, which);
                            }
                        });
                aVar
                        .n(2131886418, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                confirmReport(PostDetailActivity.this, dialog, which);
                            }
                        });
                aVar.a().show();
                break;
            case R.id.delete:
                androidx.appcompat.app.b_2.a_2 bVar = new androidx.appcompat.app.b_2.a_2(this, 2131951618);
                bVar
                        .d(false);
                bVar
                        .h(2131886239);
                bVar
                        .j(2131886186, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDeleteDialog(dialog, which);
                            }
                        });
                bVar
                        .n(2131886418, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                confirmDelete(PostDetailActivity.this, dialog, which);
                            }
                        });
                bVar.a().show();
                break;
            default:
                break;
        }
        // Every item, including those handled above, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    public static final class Companion {
        /**
         * The marker argument is ignored. Both constructors produce the same empty holder.
         */
        public Companion(g_2 marker) {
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
            n_2.f(context, "context");
            n_2.f(post, "post");
            Intent intent = new Intent(context, PostDetailActivity.class);
            // In-app launches pass the whole post under "post". Deep links supply only an "id"
            // extra.
            intent.putExtra("post", post);
            return intent;
        }
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public GestureListener() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            n_2.f(e, "e");
            Post p = (Post) getViewModel().getPost().e();
            // A double tap only likes. It never unlikes a liked post, and it does nothing while no
            // post is present.
            if (p != null && !p.isLiked()) {
                getViewModel().likePost(p);
            }

            // Returns true whether or not a like was requested.
            return true;
        }
    }
}
