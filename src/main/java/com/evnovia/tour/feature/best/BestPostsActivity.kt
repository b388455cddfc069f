package com.evnovia.tour.feature.best

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnovia.R
import app.posts.PostAdapter
import app.ui.SingleEventObserver
import app.util.logEvent
import app.util.screenWidth
import com.evnovia.databinding.ActivityBestPostsBinding
import com.evnovia.tour.feature.detail.DetailActivity
import com.evnovia.tour.feature.main.BaseActivity
import com.evnovia.tour.feature.userpost.UserPostActivity
import com.evnovia.tour.model.Post
import com.evnovia.tour.model.SimpleUser
import posts.SpacingItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BestPostsActivity : BaseActivity<ActivityBestPostsBinding>(R.layout.activity_best_posts) {

    private val viewModel by viewModels<BestPostsViewModel>()

    private lateinit var adapter: PostAdapter

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, BestPostsActivity::class.java)
        }
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        val headerAdapter = BestPostsHeaderAdapter(viewModel, this)
        adapter = PostAdapter(viewModel, screenWidth(this))
        // The header adapter comes first, so it always sits above the paged posts in the same
        // list.
        val concatAdapter = ConcatAdapter(headerAdapter, adapter)

        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@BestPostsActivity)
            addItemDecoration(SpacingItemDecoration(this@BestPostsActivity, 24f))
            adapter = concatAdapter
        }

        loadBestPosts()

        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.Loading) {
                    // The refreshing indicator appears only when the list is empty, so a refresh
                    // over existing posts keeps them on screen without a spinner.
                    if (adapter.itemCount == 0) viewModel.setRefreshing(true)
                    // The empty/loading state stays hidden while a refresh is running.
                    viewModel.setLoading(false)
                } else {
                    // Update the loading state shortly after the load has finished
                    binding.rv.postDelayed({
                        viewModel.setRefreshing(false)
                        // The layout's background is cleared once any refresh finishes, whether it
                        // succeeded or failed.
                        binding.loadingEmptyLayout.background = null

                        if (loadStates.refresh is LoadState.NotLoading) {
                            // After a successful load, the loading/empty state is shown only when
                            // no posts arrived.
                            viewModel.setLoading(adapter.itemCount == 0)
                        } else if (loadStates.refresh is LoadState.Error) {
                            showToast(getString(R.string.unknown_error))
                        }
                    }, 500)
                }
            }
        }


        viewModel.postClicks.observe(this, SingleEventObserver { post ->
            post as Post
            startActivity(DetailActivity.Companion.createIntent(this, post))
            val bundle = Bundle()
            bundle.putString("post_id", post.id)
            logEvent(this, "click_post_from_best", bundle, null)
        })

        viewModel.userClicks.observe(this, SingleEventObserver { user ->
            user as SimpleUser
            startActivity(UserPostActivity.createIntent(this, user))
            val bundle = Bundle()
            bundle.putString("user_id", user.id)
            logEvent(this, "click_nickname_from_best", bundle, null)
        })

        // The list follows the month by itself (pagedPosts switches with it); this only logs.
        viewModel.pageEvents.observe(this, SingleEventObserver { page ->
            // Page 1 is logged as moving to the next month, and any other page value as moving to
            // the previous month.
            logEvent(this,
                if (page == 1) "click_next_month_from_best"
                else "click_prev_month_from_best", null, null
            )
        })


        binding.setViewModel(viewModel)

        logEvent(this, "show_best", null, null)
    }

    private fun loadBestPosts() {
        viewModel.pagedPosts.observe(this) {
            lifecycleScope.launch {
                adapter.submitData(it)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button goes through onBackPressed, so it takes the same goBack path as the system
        // back button.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
