/*
 * Shows one post in detail. The view model is built lazily on first use. Its one-shot events turn
 * into toasts, screen changes and analytics events. The options menu offers delete to the post's
 * author and report to everyone else, and each choice is confirmed in a dialog before the view
 * model acts. The screen can be opened by an intent carrying the full Post, or by a deep link
 * whose last path segment becomes the "id" extra.
 */
package com.evnovia.tour.feature.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.evnovia.R;
import com.evnovia.o.ActivityDetailBinding;
import com.evnovia.tour.feature.main.BaseActivity;
import com.evnovia.tour.feature.userpost.UserPostActivity;
import com.evnovia.tour.model.Post;
import com.evnovia.tour.model.SimpleUser;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import app.comment.CommentsActivity;
import app.ui.SingleEventObserver;
import app.util.ViewUtils;

public final class DetailActivity extends BaseActivity<ActivityDetailBinding> {
    /**
     * Shared holder for createIntent; its private constructor keeps this the only instance.
     */
    public static final IntentFactory Companion = new IntentFactory();

    /**
     * Typed as a plain Lazy, so getViewModel has to cast the value it returns.
     */
    private final Lazy viewModel;

    public DetailActivity() {
        super(R.layout.activity_detail);
        DefaultViewModelFactoryGetter factoryGetter = new DefaultViewModelFactoryGetter(this);
        // The view model is created on first access, in this activity's ViewModelStore, using the
        // activity's default factory and its default extras (the intent's, for the saved state).
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DetailViewModel.class),
                new ViewModelStoreGetter(this), factoryGetter, this::getDefaultViewModelCreationExtras);
    }

    /**
     * The first call creates the view model; every later call gets the same instance from the
     * lazy.
     */
    private DetailViewModel getViewModel() {
        return (DetailViewModel) viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // The "id" extra has to be in the intent before the first getViewModel call below, because
        // the view model is created with the intent's extras as its defaults.
        Uri data = getIntent().getData();
        if (data != null) {
            String lastPathSegment = data.getLastPathSegment();
            if (lastPathSegment != null) {
                getIntent().putExtra("id", lastPathSegment);
            }
        }
        // Each observer is bound to this activity's lifecycle, so it stops receiving when the
        // activity is destroyed.
        getViewModel().getDeletedEvent().observe(
                this, new SingleEventObserver(unit -> {
                    showToast(getString(R.string.delete_success));
                    // Once the post is deleted there is nothing left to show, so the screen closes
                    // after the toast.
                    finish();
                    return Unit.INSTANCE;
                }));
        getViewModel().getReportedEvent().observe(
                this, new SingleEventObserver(unit -> {
                    showToast(getString(R.string.report_success));
                    return Unit.INSTANCE;
                }));
        getViewModel().getLikeFailedEvent().observe(
                this, new SingleEventObserver(unit -> {
                    showToast(getString(R.string.unknown_error));
                    return Unit.INSTANCE;
                }));
        getViewModel().getGeneralError().observe(
                this, new SingleEventObserver(unit -> {
                    showToast(getString(R.string.unknown_error));
                    return Unit.INSTANCE;
                }));
        getViewModel().getUserSelectedEvent().observe(
                this, new SingleEventObserver(selected -> {
                    // The event payload is cast straight to SimpleUser; a payload of any other
                    // type would throw ClassCastException.
                    SimpleUser user = (SimpleUser) selected;
                    startActivity(UserPostActivity.Companion.createIntent(
                            this,
                            user
                    ));
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", user.getId());
                    ViewUtils.logEvent(
                            this,
                            "click_nickname_from_detail",
                            bundle,
                            null
                    );
                    return Unit.INSTANCE;
                }));
        getViewModel().getLikedPostEvent().observe(
                this, new SingleEventObserver(liked -> {
                    Post post = (Post) liked;
                    Bundle bundle = new Bundle();
                    bundle.putString("post_id", post.getId());
                    // "is_on" logs the opposite of the post's current isLiked; for example, a post
                    // whose isLiked is false is logged with is_on true.
                    bundle.putBoolean(
                            "is_on",
                            !post.isLiked()
                    );

                    ViewUtils.logEvent(this, "click_like_from_detail", bundle, null);
                    return Unit.INSTANCE;
                }));
        // The layout gets both the view model and this activity; with the lifecycle owner set,
        // LiveData bindings refresh while the activity is active.
        getBinding().setViewModel(getViewModel());
        getBinding().setActivity(this);
        getBinding().setLifecycleOwner(this);
        ViewUtils.logEvent(this, "show_detail", null, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.detail, menu);
        // The menu is inflated with both delete and report, and one of them is removed once the
        // post is known.
        getViewModel().getPost().observe(this, new Observer<Post>() {
            @Override
            public void onChanged(Post post) {
                // A null post leaves the observer in place, so it waits for the first loaded post.
                if (post == null) return;
                // The observer removes itself after the first non-null post, so the menu is
                // trimmed only once even if the post changes later.
                getViewModel().getPost().removeObserver(this);
                // The author can delete the post, everyone else can only report it
                if (Intrinsics.areEqual(post.getUser().getId(), getViewModel().getCurrentUserId())) {
                    menu.removeItem(R.id.action_report);
                } else {
                    menu.removeItem(R.id.action_delete);
                }
            }
        });
        return true;
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(ViewUtils.empty(StringCompanionObject.INSTANCE));
        }
    }

    @Override
    public void onBackPressed() {
        // The toolbar home button also comes here, so both back paths go through goBack.
        goBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home button is routed through onBackPressed, so it ends in goBack just like the
        // system back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.action_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            // With cancel disabled, the dialog closes only through its two buttons.
            builder.setCancelable(false);
            builder.setMessage(R.string.delete_check);
            builder.setNegativeButton(R.string.cancel, DeleteCancelListener.INSTANCE);
            builder.setPositiveButton(
                    R.string.ok, (dialog, which) -> {
                        Bundle bundle = new Bundle();
                        // If the post has not loaded yet, the event is still logged, with an empty
                        // bundle.
                        Post post = getViewModel().getPost().getValue();
                        if (post != null) {
                            bundle.putString("post_id", post.getId());
                        }
                        ViewUtils.logEvent(
                                this,
                                "click_delete_post_from_detail",
                                bundle,
                                null
                        );
                        // The dialog closes before the delete request; the result comes back as
                        // deletedEvent, which shows a toast and finishes the screen.
                        dialog.dismiss();
                        getViewModel().deletePost();
                    });
            builder.create().show();
        } else if (itemId == R.id.action_report) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            builder.setCancelable(false);
            builder.setMessage(R.string.report_alert_label);
            builder.setNegativeButton(R.string.cancel, ReportCancelListener.INSTANCE);
            builder.setPositiveButton(
                    R.string.ok, (dialog, which) -> {
                        Bundle bundle = new Bundle();
                        Post post = getViewModel().getPost().getValue();
                        if (post != null) {
                            bundle.putString("post_id", post.getId());
                        }
                        ViewUtils.logEvent(
                                this,
                                "click_report_post_from_detail",
                                bundle,
                                null
                        );
                        dialog.dismiss();
                        // The result comes back as reportedEvent, which shows a toast and leaves
                        // the screen open.
                        getViewModel().reportPost();
                    });
            builder.create().show();
        }
        // The super result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    public final void showComments(
            String postId, int commentCount,
            String postUserId
    ) {
        // The tag lets the fragment manager find this bottom dialog again by name.
        CommentsActivity.Companion.newInstance(
                postId,
                commentCount,
                postUserId
        ).show(
                getSupportFragmentManager(),
                "CommentsBottomDialogFragment"
        );
        ViewUtils.logEvent(this, "click_comments_from_detail", null, null);
    }

    public static final class IntentFactory {
        private IntentFactory() {}

        public final Intent createIntent(
                Context context,
                Post post
        ) {
            // The full Post is sent under "post", so the detail screen can open without the
            // deep-link "id".
            Intent intent = new Intent(
                    context,
                    DetailActivity.class
            );
            intent.putExtra(
                    "post",
                    post
            );
            return intent;
        }
    }
}
