/*
 * Shows the users who liked one post. createIntent puts the post id into the intent, and
 * LikeDetailViewModel builds the pager from it. This screen hands each PagingData the view model
 * emits to a FollowUserAdapter. The adapter's load states go back into the view model as loading,
 * empty and error state. The view model's toast and error events then come back here as toasts.
 */
package com.evnovia.tour.feature.likedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityLikeDetailBinding
import app.ui.SingleEventObserver
import com.evnovia.R
import com.evnovia.tour.feature.userpost.UserPostActivity
import com.evnovia.tour.model.ErrorCause
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import profile.FollowUserAdapter

class LikeDetailActivity : LikeDetailBaseActivity(R.layout.activity_like_detail) {

    companion object {
        // The post id goes under "postId", the key LikeDetailViewModel reads.
        fun createIntent(context: Context, postId: String): Intent {
            val intent = Intent(context, LikeDetailActivity::class.java)
            intent.putExtra("postId", postId)
            return intent
        }
    }

    private val viewModel: LikeDetailViewModel by viewModels()

    /**
     * binding is cast to this layout's binding type to reach toolbar and list; the layout is the
     * one passed to the superclass constructor.
     */
    private val likeDetailBinding: ActivityLikeDetailBinding
        get() = binding as ActivityLikeDetailBinding

    // The follow lists' rows, without their follow button: the likers screen has no follow action.
    private val userAdapter = FollowUserAdapter(
        onUserClick = { startActivity(UserPostActivity.createIntent(this, it)) },
        onFollowClick = {},
        showFollow = { false }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        likeDetailBinding.setViewModel(viewModel)
        setSupportActionBar(likeDetailBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupBackPressed(null)
        likeDetailBinding.list.layoutManager = LinearLayoutManager(this)
        likeDetailBinding.list.adapter = userAdapter

        // Each PagingData is submitted inside lifecycleScope because submitData suspends; a newer
        // submission replaces the list the older one was showing.
        viewModel.getLikers.observe(this) { pagingData ->
            lifecycleScope.launch {
                userAdapter.submitData(pagingData)
            }
        }
        lifecycleScope.launch {
            userAdapter.loadStateFlow.collectLatest { loadState ->
                if (loadState.refresh is LoadState.Loading) viewModel.showLoading() else viewModel.hideLoading()
                // The flag is true only once the first load has finished with no rows. Example:
                // refresh NotLoading with itemCount 0 gives true, while refresh Loading or Error
                // gives false.
                viewModel.setEmpty(loadState.refresh is LoadState.NotLoading && userAdapter.itemCount == 0)
                // ErrorCause failures go to showError and come back through getError below; any
                // other throwable is shown by its message through the toast event.
                if (loadState.refresh is LoadState.Error) {
                    val error = (loadState.refresh as LoadState.Error).error
                    if (error is ErrorCause) {
                        viewModel.showError(error)
                    } else {
                        viewModel.showToastMessage(error.message)
                    }
                }
            }
        }
        viewModel.getToast().observe(this, SingleEventObserver { message ->
            Toast.makeText(this, message as String, Toast.LENGTH_SHORT).show()
        })
        // NetworkUnavailable gets a fixed string resource; every other cause shows its own
        // message.
        viewModel.getError().observe(this, SingleEventObserver { errorCause ->
            val text = when (val cause = errorCause as ErrorCause) {
                is ErrorCause.NetworkUnavailable -> getString(R.string.pcsListNetworkUnavailable)
                else -> cause.message
            }
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * The toolbar's up arrow goes through the back dispatcher, so it acts like system back;
     * returning true marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
