/*
 * Runs the main feed screen: a two-column staggered grid of paged posts with a header row above
 * it, plus handlers that turn view-model events into navigation, dialogs, toasts and analytics
 * logs. onCreate sets up the toolbar and registers every observer, but the list is built only when
 * readyEvent fires, which creates itemAdapter and starts feeding it paged posts. The adapter's
 * refresh load state then drives the view model's loading and empty flags. Observers that touch
 * itemAdapter need readyEvent to have fired first.
 */
package com.evnovia.tour.feature.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evnovia.R
import com.evnovia.databinding.MainBinding
import app.comment.CommentsActivity
import app.posts.PostAdapter
import app.ui.SingleEventObserver
import app.util.dpToPx
import app.util.empty
import app.util.logEvent
import app.util.openStorePage
import app.util.screenWidth
import com.evnovia.tour.feature.best.BestPostsActivity
import com.evnovia.tour.feature.detail.DetailActivity
import com.evnovia.tour.feature.upload.UploadActivity
import com.evnovia.tour.feature.userpost.UserPostActivity
import com.evnovia.tour.model.Post
import com.evnovia.tour.model.SimpleUser
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<MainBinding>(R.layout.activity_tour_main) {
    companion object {
        fun createIntent(context: Context) = Intent(context, MainActivity::class.java)
    }

    private val viewModel: MainViewModel by viewModels()
    /**
     * Assigned only in setupRv; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var itemAdapter: PostAdapter

    private fun setupRv() {
        val headerAdapter = HeaderAdapter(viewModel)
        // Each of the two columns gets half of the remaining screen width
        itemAdapter = PostAdapter(viewModel, (screenWidth() - dpToPx(42)) / 2)
        // ConcatAdapter puts the header's items before the posts, so the header scrolls as part of
        // the same list.
        val adapter = ConcatAdapter(headerAdapter, itemAdapter)

        val layoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            ).apply {
                // Lets the layout manager move items between the two columns to close gaps left by
                // posts of different heights.
                gapStrategy =
                    StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
        // A null animator turns off RecyclerView's add, remove and change animations as paged data
        // updates.
        binding.rv.itemAnimator = null
        binding.rv.addOnScrollListener(ScrollListener(this))
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = adapter

        lifecycleScope.launch {
            // Only the refresh state is inspected, so append and prepend loads never change the
            // loading or empty flags.
            itemAdapter.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.Loading -> {
                        // The loader appears only while the list is empty, so a refresh over
                        // existing posts keeps them on screen.
                        if (itemAdapter.itemCount == 0) {
                            viewModel.showLoading(true)
                        }
                        viewModel.showEmpty(false)
                    }
                    else -> {
                        // Hiding the loader and choosing between empty and error waits 500 ms, and
                        // itemCount is read when the callback runs. For example, a refresh that
                        // ends with zero posts gives showLoading(false), then showEmpty(true) half
                        // a second later.
                        binding.rv.postDelayed({
                            viewModel.showLoading(false)
                            when (loadStates.refresh) {
                                is LoadState.NotLoading ->
                                    viewModel.showEmpty(itemAdapter.itemCount == 0)
                                is LoadState.Error ->
                                    showToast(getString(R.string.unknown_error))
                                else -> Unit
                            }
                        }, 500)
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = String.empty()
        }
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Each payload arrives untyped and is cast in its handler, so a payload of another type
        // throws ClassCastException.
        viewModel.readyEvent.observe(this, SingleEventObserver {
            setupRv()
            // submitData suspends until the next PagingData arrives; collectLatest cancels a
            // submission when newer data comes.
            lifecycleScope.launch { viewModel.posts.collectLatest { itemAdapter.submitData(it) } }
        })
        viewModel.openPostDetailEvent.observe(this, SingleEventObserver {
            it as Post
            startActivity(DetailActivity.Companion.createIntent(this, it))
            // The post id goes into the logged event's parameters.
            logEvent("click_post_from_main", Bundle().apply { putString("post_id", it.id) })
        })
        viewModel.openUserPostsEvent.observe(this, SingleEventObserver {
            startActivity(UserPostActivity.createIntent(this, it as SimpleUser))
        })
        viewModel.openCommentsEvent.observe(this, SingleEventObserver {
            it as Post
            // Comments open as a dialog fragment over this screen, not as a new activity.
            CommentsActivity.newInstance(it.id, it.commentCount, it.user.id, "main")
                .show(supportFragmentManager, "CommentsBottomDialogFragment")
        })
        viewModel.error.observe(this, SingleEventObserver {
            showToast(getString(R.string.unknown_error))
        })
        // A new post was uploaded: reload the list and go back to its top.
        viewModel.refreshEvent.observe(this, SingleEventObserver {
            itemAdapter.refresh()
            binding.rv.smoothScrollToPosition(0)
        })
        // The dialog cannot be dismissed, and both buttons finish the screen.
        viewModel.confirmDialogEvent.observe(this, SingleEventObserver {
            AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setCancelable(false)
                .setMessage(R.string.need_app_update)
                .setNegativeButton(R.string.cancel) { _, _ -> finish() }
                .setPositiveButton(R.string.ok) { _, _ ->
                    finish()
                    // finish() only schedules the close, so the activity can still serve as the
                    // context for opening the store page.
                    openStorePage(this)
                }
                .create()
                .show()
        })
        viewModel.openBest.observe(this, SingleEventObserver {
            startActivity(BestPostsActivity.createIntent(this))
            logEvent("click_best_from_main")
        })
        viewModel.likeClickEvent.observe(this, SingleEventObserver {
            it as Post
            logEvent("click_like_from_main", Bundle().apply {
                putString("post_id", it.id)
                // is_on records the opposite of the post's isLiked value at the moment the event
                // is handled.
                putBoolean("is_on", !it.isLiked)
            })
        })

        // Hands the view model to the layout's data-binding expressions.
        binding.viewModel = viewModel
        logEvent("show_main")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button leaves the screen through the same goBack path as
            // back.
            android.R.id.home -> onBackPressed()
            R.id.action_my -> {
                startActivity(UserPostActivity.createIntent(this, viewModel.currentUser))
                logEvent("click_my_from_main")
            }
            R.id.action_upload -> {
                startActivity(UploadActivity.createIntent(this, from = "main"))
                logEvent("click_upload_from_main")
            }
        }
        // Every item, handled or not, still returns the superclass's result.
        return super.onOptionsItemSelected(item)
    }
}
