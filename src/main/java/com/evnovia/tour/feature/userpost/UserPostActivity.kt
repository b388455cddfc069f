/*
 * Shows one user's profile header above that user's posts in a two-column staggered grid, and
 * turns view-model events into navigation, dialogs, toasts and analytics logs. A ConcatAdapter
 * places the header adapter before the paged post adapter. Pages arrive from the view model's
 * requestScope flow, and the post adapter's load states feed loading and empty flags back into the
 * view model. Most other behaviour runs through one-shot LiveData events observed in onCreate,
 * each delivered once by SingleEventObserver. The options menu depends on the loaded user, follow
 * state and blocked state, and blockResult invalidates it so onPrepareOptionsMenu can retitle the
 * block item.
 */
package com.evnovia.tour.feature.userpost

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.UserPostBinding
import app.comment.CommentsActivity
import app.extra.ExtraDelegate
import app.posts.PostActionListener
import app.posts.PostAdapter
import app.ui.dialog.AlertDialogFragment
import app.ui.SingleEventObserver
import app.user.UserAdapter
import app.util.ViewUtils.dpToPx
import app.util.empty
import app.util.ViewUtils.getScreenWidth
import app.util.ViewUtils.logEvent
import app.util.ViewUtils.showToast
import com.evnovia.R
import com.evnovia.tour.feature.followdetail.FollowDetailActivity
import com.evnovia.tour.feature.postdetail.PostDetailActivity
import com.evnovia.tour.feature.profileedit.ProfileEditActivity
import com.evnovia.tour.feature.upload.UploadActivity
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Post
import com.evnovia.tour.model.SimpleUser
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import posts.SpacingItemDecoration

class UserPostActivity : BaseUserPostActivity(R.layout.activity_user_post) {

    private val user by ExtraDelegate<SimpleUser>("user")
    private val viewModel by viewModels<UserPostViewModel>()
    /**
     * The base class's binding cast to this layout's binding type; reading it throws
     * ClassCastException if the base holds a different binding.
     */
    private val viewBinding get() = binding as UserPostBinding
    /**
     * Registered as a field so registration happens before the activity starts, which the Activity
     * Result API requires; results are handled by onSignUpResult.
     */
    private val userLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onSignUpResult
    )

    /**
     * Lazy, so the view model and screen width are read only on first use inside onCreate. Worked
     * example: a 1080px screen at density 3 gives 44dp = 132px, so each column is (1080 - 132) / 2
     * = 474px. Taps go to the view model, which answers through the events observed below.
     */
    private val postAdapter by lazy {
        val postActionListener = object : PostActionListener {
            override fun onLikeClick(post: Post) = viewModel.setLastPost(post)
            override fun onPostClick(post: Post) = viewModel.openPost(post)
            override fun onUserClick(user: SimpleUser) = viewModel.openUser(user)
            override fun onCommentClick(post: Post) = viewModel.updatePost(post)
        }
        // Two columns: screen width minus the 44dp of spacing, split in half.
        PostAdapter(postActionListener, (getScreenWidth(this) - dpToPx(this, 44)) / 2, true)
    }
    private val userAdapter by lazy { UserAdapter(viewModel, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleDeepLink()
        setupToolbar()

        setupRecyclerView()

        // collectLatest cancels a pending submitData when a newer PagingData arrives, so only the
        // latest stream feeds the adapter.
        lifecycleScope.launch {
            viewModel.requestScope.collectLatest {
                postAdapter.submitData(it)
            }
        }

        // The header adapter gets the new blocked flag and redraws its items to match.
        viewModel.blockedState.observe(this) {
            userAdapter.setBlockedState(it)
            userAdapter.refreshItems()
        }

        // The scroll is posted to the view's queue so it runs after the refresh call returns
        // instead of during it.
        viewModel.newPostsLive.observe(this, SingleEventObserver {
            postAdapter.refresh()
            viewBinding.recyclerView.post {
                viewBinding.recyclerView.scrollToPosition(0)
            }
        })

        viewModel.postClicks.observe(this, SingleEventObserver {
            it as Post
            startActivity(PostDetailActivity.createIntent(this, it))
            logEvent(context = this,
                name = "clicked_userPost_post_item",
                bundle = Bundle().apply {
                    putString("post_id", it.id)
                },
                screen = "user_post")
        })

        viewModel.errorLive.observe(this, SingleEventObserver {
            it as ErrorCause
            // A network timeout gets the retry-later text appended; any other cause shows its own
            // message.
            when (it) {
                is ErrorCause.NetworkUnavailable -> {
                    val message = getString(R.string.error_network_unavailable).run {
                        if (it.isTimeOut) {
                            this + getString(R.string.error_retry_later)
                        } else {
                            this
                        }
                    }
                    showToast(this, message)
                }
                else -> showToast(this, it.message)
            }
        })

        viewModel.followResultLive.observe(this, SingleEventObserver {
            showToast(this, getString(R.string.follow_user_success))
        })

        viewModel.blockResult.observe(this, SingleEventObserver {
            it as Boolean
            // true means the user was just blocked, false unblocked; the menu is then invalidated
            // so onPrepareOptionsMenu retitles the block item. The name comes from the loaded
            // user, as a deep link brings no "user" extra.
            if (it) {
                showToast(this, getString(R.string.message_block_user, viewModel.userLiveData.value?.nickname))
            } else {
                showToast(this, getString(R.string.message_unblock_user, viewModel.userLiveData.value?.nickname))
            }
            invalidateOptionsMenu()
        })

        viewModel.messageLive.observe(this, SingleEventObserver {
            showToast(this, it as String?)
        })

        viewModel.lastPostLive.observe(this, SingleEventObserver {
            it as Post
            val bundle = Bundle().apply {
                putString("post_id", it.id)
                putBoolean("is_on", !it.isLiked)
            }
            logEvent(this, "clicked_like_post", bundle, "user_post")
        })

        // The post's id, comment count and author id open the comments sheet.
        viewModel.commentsCountLive.observe(this, SingleEventObserver { it as Post; openComments(it.id, it.commentCount, it.user.id) })

        // The pair is (post id, comment count). Only a post already in the loaded snapshot is
        // found; if it has been paged out, nothing is tracked.
        viewModel.commentsCount.observe(this, SingleEventObserver {
            it as Pair<String, Int>
            val post = postAdapter.snapshot().items.find { post ->
                post.id == it.first
            }
            post?.let { found -> viewModel.trackPost(found.copy(commentCount = it.second)) }
        })

        viewModel.userIdTrigger.observe(this, SingleEventObserver {
            it as String
            val bundle = Bundle().apply {
                putString("follower_id", viewModel.currentUser?.id)
                putString("followee_id", it)
            }
            logEvent(this, "clicked_userPost_follow", bundle, "user_post")
        })

        // Only the unfollow tap is logged here; the actual unfollow waits for the dialog's
        // positive button.
        viewModel.unfollowEvents.observe(this, SingleEventObserver {
            it as String
            val bundle = Bundle().apply {
                putString("follower_id", viewModel.currentUser?.id)
                putString("followee_id", it)
            }
            logEvent(this, "clicked_userPost_unfollow", bundle, "user_post")
            showUnfollowDialog(it)
        })

        // Launched through userLauncher, so the edit screen's result comes back to onSignUpResult.
        viewModel.profileEditEvents.observe(this, SingleEventObserver {
            userLauncher.launch(ProfileEditActivity.createIntent(this, it as Boolean))
        })

        viewModel.followDetailsEvent.observe(this, SingleEventObserver {
            // The user as loaded now, read once per tap.
            viewModel.userLiveData.value?.let {
                startActivity(FollowDetailActivity.createIntent(this, it.id, it.nickname ?: String.empty()))
                logEvent(this, "clicked_userPost_followDetail",
                    bundleOf("user_id" to it.id),
                    "user_post"
                )
            }
        })

        viewBinding.fab.setOnClickListener { onUploadClicked(it) }
        viewBinding.setViewModel(viewModel)
        logEvent(context = this,
            name = "shown_userPost")

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_user_post, menu)
        // Read once for this menu: an observer added here would stay for every later menu.
        viewModel.userLiveData.value?.let { user ->
            updateMenuVisibility(menu, user)
        }
        return true
    }

    // Deep links carry the user id as their last path segment.
    private fun handleDeepLink() {
        // Writes the segment as the "userId" extra on the activity's own intent; an intent without
        // data is left unchanged.
        intent.data?.run {
            lastPathSegment?.let { intent.putExtra("userId", it) }
        }
    }

    /**
     * The load-state collector is started before the adapter is attached, so the first refresh
     * state is not missed.
     */
    private fun setupRecyclerView() {
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // Moving items between spans lets the grid close gaps left when items of different heights
        // shift.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS

        lifecycleScope.launch {
            // Example: refresh NotLoading with postAdapter.itemCount 0 marks the list empty; the
            // header adapter is not counted. A refresh Error also forces the empty state and shows
            // the error text.
            postAdapter.loadStateFlow.collectLatest { loadStates ->
                viewModel.isLoading = loadStates.refresh is LoadState.Loading
                viewModel.setEmptyState(loadStates.refresh is LoadState.NotLoading && postAdapter.itemCount == 0)

                if (loadStates.refresh is LoadState.Error) {
                    viewModel.setEmptyState(true)
                    showToast(this@UserPostActivity, (loadStates.refresh as LoadState.Error).error.message)
                }
            }
        }

        // No item animator, so refreshes and count updates redraw without animation.
        viewBinding.recyclerView.setItemAnimator(null)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.addItemDecoration(SpacingItemDecoration(this, 2.5f))
        // The header adapter comes first, so the profile row sits above every post.
        viewBinding.recyclerView.adapter = ConcatAdapter(userAdapter, postAdapter)

    }

    private fun setupToolbar() {
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = String.empty()
    }

    private fun openComments(postId: String, commentsCount: Int, postUserId: String) {
        CommentsActivity.newInstance(postId, commentsCount, postUserId, "user_post")
            .show(supportFragmentManager, "CommentsBottomDialogFragment")

        logEvent(context = this,
            name = "clicked_userPost_post_comments",
            screen = "user_post")
    }

    private fun onUploadClicked(view: View) {
        startActivity(UploadActivity.createIntent(this, from = "user_post"))

        logEvent(context = this,
            name = "clicked_userPost_uploadFAB",
            screen = "user_post")
    }

    /**
     * The delete and block items are removed when the user has no nickname or isFollowing is true;
     * later lookups of those ids then return null, which onPrepareOptionsMenu tolerates.
     */
    private fun updateMenuVisibility(menu: Menu, user: SimpleUser) {
        if (user.nickname.isNullOrBlank() || viewModel.isFollowing) {
            menu.removeItem(R.id.action_delete)
            menu.removeItem(R.id.action_block)
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

    /**
     * Dismisses the dialog, then only asks the view model to refresh the user.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        viewModel.refreshUser()
    }

    /**
     * An already blocked user is unblocked at once with no dialog; otherwise a non-cancellable
     * confirmation appears and only its positive button blocks.
     */
    private fun handleLoginPrompt(isBlocked: Boolean) {
        if (isBlocked) {
            viewModel.unblockUser()
        } else {
            val builder = AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
            builder.setCancelable(false)
                .setMessage(R.string.prompt_block)
                .setNegativeButton(R.string.alert_cancel, ::closeDialog)
                .setPositiveButton(R.string.alert_ok, ::onLogoutConfirmed)
            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun closeDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

    private fun onLogoutConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        viewModel.blockUser()
    }

    /**
     * Nothing happens unless the launched screen returns RESULT_OK. A true "isSignUp" extra
     * toggles the follow first; the follow state is refreshed after any OK result.
     */
    private fun onSignUpResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.run {
                if (getBooleanExtra("isSignUp", false)) {
                    viewModel.toggleFollow()
                }
            }
            viewModel.refreshFollowState()
        }
    }

    /**
     * Every item, handled here or not, still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_block -> {
                // The current blockedState decides whether the tap unblocks at once or asks before
                // blocking; read once, so a later change does not act again.
                handleLoginPrompt(viewModel.blockedState.value == true)
            }
            R.id.action_delete -> {
                val builder = AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                builder.setCancelable(false)
                    .setMessage(R.string.user_delete_message)
                    .setNegativeButton(R.string.alert_cancel, ::dismissDialog)
                    .setPositiveButton(R.string.alert_ok, ::onDeleteConfirmed)
                val dialog = builder.create()
                dialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When not following, the block item reads unblock only if blockedState is exactly true; null
     * or false shows block.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (!viewModel.isFollowing) {
            val blockMenuItem = menu?.findItem(R.id.action_block)
            blockMenuItem?.title = if (viewModel.blockedState.value == true) {
                getString(R.string.unblock)
            } else {
                getString(R.string.block)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Three events are logged, each with the same follower and followee ids: shown, yes and no.
     * The yes callback also unfollows through the view model.
     */
    private fun showUnfollowDialog(userId: String) {
        val unfollowDialogFragment = AlertDialogFragment.newInstance(
            {
                viewModel.unfollowUser()
                val bundle1 = Bundle().apply {
                    putString("follower_id", viewModel.currentUser?.id)
                    putString("followee_id", userId)
                }
                logEvent(this, "clicked_unfollowAlertDialog_yes", bundle1, "user_post")
            },
            {
                val bundle1 = Bundle().apply {
                    putString("follower_id", viewModel.currentUser?.id)
                    putString("followee_id", userId)
                }
                logEvent(this, "clicked_unfollowAlertDialog_no", bundle1, "user_post")
            },
            getString(R.string.alert_unfollow),
            positiveText = getString(R.string.alert_unfollow_confirm),
            negativeText = getString(R.string.alert_cancelled)
        )
        unfollowDialogFragment.show(supportFragmentManager, "UnfollowAlertDialogFragment")
        val bundle1 = Bundle().apply {
            putString("follower_id", viewModel.currentUser?.id)
            putString("followee_id", userId)
        }
        logEvent(this, "shown_unfollowAlertDialog", bundle1, "user_post")
    }

    companion object {
        /**
         * Puts the user under the "user" extra that the ExtraDelegate field reads back.
         */
        fun createIntent(context: Context, user: SimpleUser): Intent {
            return Intent(context, UserPostActivity::class.java).apply {
                putExtra("user", user)
            }
        }
    }
}
