package com.evnovia.tour.feature.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evnovia.R
import com.evnovia.databinding.MainBinding
import com.evnovia.util.dpToPx
import com.evnovia.util.empty
import com.evnovia.util.event.EventObserver
import com.evnovia.util.logEvent
import com.evnovia.util.openStore
import com.evnovia.util.screenWidth
import com.evnovia.tour.feature.best.BestPostsActivity
import com.evnovia.tour.feature.detail.DetailActivity
import com.evnovia.tour.feature.upload.UploadActivity
import com.evnovia.tour.feature.userpost.UserPostActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<MainBinding>(R.layout.activity_tour_main) {
    companion object {
        fun createIntent(context: Context) = Intent(context, MainActivity::class.java)
    }

    private val viewModel: MainViewModel by viewModels()
    private lateinit var itemAdapter: PostAdapter

    private fun setupRv() {
        val headerAdapter = HeaderAdapter(viewModel, this)
        // Each of the two columns gets half of the remaining screen width
        itemAdapter = PostAdapter(viewModel, (screenWidth() - dpToPx(42)) / 2)
        // If dpToPx(42) is 126 on a 1080 px wide screen, each column is (1080 - 126) / 2 = 477 px.
        val adapter = ConcatAdapter(headerAdapter, itemAdapter)

        val layoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            ).apply {
                // When gaps appear, items are moved between the two columns to fill them.
                gapStrategy =
                    StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
        viewBinder.rv.itemAnimator = null
        viewBinder.rv.addOnScrollListener(ScrollListener(this))
        viewBinder.rv.layoutManager = layoutManager
        viewBinder.rv.adapter = adapter

        lifecycleScope.launch {
            itemAdapter.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.Loading -> {
                        // The spinner shows only when the list is empty. A refresh over items
                        // already on screen keeps those items visible instead.
                        if (itemAdapter.itemCount == 0) {
                            viewModel.showLoading(true)
                        }
                        viewModel.showEmpty(false)
                    }
                    else -> {
                        // The runnable posted here is not tied to the coroutine, so collectLatest
                        // does not cancel it. Every non-loading state still runs its own block 500
                        // ms later, using the load state it captured.
                        viewBinder.rv.postDelayed({
                            viewModel.showLoading(false)
                            when (loadStates.refresh) {
                                is LoadState.NotLoading ->
                                    viewModel.showEmpty(itemAdapter.itemCount == 0)
                                is LoadState.Error ->
                                    showError(getString(R.string.unknown_error))
                            }
                        }, 500)
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(viewBinder.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = String.empty()
        }
    }

    override fun onBackPressed() {
        finishScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // The grid is built only after readyEvent fires. itemAdapter is lateinit and assigned in
        // setupRv, so anything that touches it must run after this event.
        viewModel.readyEvent.observe(this, EventObserver {
            setupRv()
            // submitData suspends until the next PagingData arrives, so each submission runs in
            // its own lifecycleScope coroutine.
            viewModel.pagingData.observe(this) { lifecycleScope.launch { itemAdapter.submitData(it) } }
        })
        viewModel.openDetail.observe(this, EventObserver {
            startActivity(DetailActivity.createIntent(this, it))
            logEvent("click_post_from_main", Bundle().apply { putString("post_id", it.id) })
        })
        viewModel.showError.observe(this, EventObserver {
            showError(getString(R.string.unknown_error))
        })
        viewModel.scrollToTop.observe(this, EventObserver {
            viewBinder.rv.smoothScrollToPosition(0)
        })
        // This uses a plain Observer, not EventObserver, so every value shows a new dialog. That
        // includes the last value LiveData replays to a new observer. The dialog cannot be
        // dismissed, and both buttons finish the screen.
        viewModel.needUpdate.observe(this, Observer {
            AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setCancelable(false)
                .setMessage(R.string.need_app_update)
                .setNegativeButton(R.string.cancel) { _, _ -> finish() }
                .setPositiveButton(R.string.ok) { _, _ ->
                    finish()
                    openStore()
                }
                .create()
                .show()
        })
        viewModel.openBest.observe(this, EventObserver {
            startActivity(BestPostsActivity.createIntent(this))
            logEvent("click_best_from_main")
        })
        viewModel.likeEvent.observe(this, EventObserver {
            logEvent("click_like_from_main", Bundle().apply {
                putString("post_id", it.id)
                putBoolean("is_on", !it.liked)
            })
        })

        viewBinder.viewModel = viewModel
        logEvent("show_main")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button leaves the screen through the same finishScreen path as
            // back.
            android.R.id.home -> onBackPressed()
            R.id.action_my -> {
                startActivity(UserPostActivity.createIntent(this, viewModel.userId, viewModel.userName))
                logEvent("click_my_from_main")
            }
            R.id.action_upload -> {
                startActivity(UploadActivity.createIntent(this, from = "main"))
                logEvent("click_upload_from_main")
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
