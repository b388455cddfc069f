/*
 * Lists notifications paged by NotificationViewModel. Tapping a row opens the post or user the
 * notification points to, and the follow button calls viewModel.follow. Load states drive the
 * progress and empty flags. A successful follow reloads the list through the followed event, and
 * toast and error events become toasts.
 */
package com.evnovia.tour.feature.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.NotificationsBinding
import app.ui.SingleEventObserver
import app.util.ViewUtils.showToast
import com.evnovia.R
import com.evnovia.tour.feature.postdetail.PostDetailActivity
import com.evnovia.tour.feature.userpost.UserPostActivity
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Notification
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import notification.ui.NotificationAdapter

class NotificationActivity : NotificationActivityBase(R.layout.activity_notification) {

    private val viewModel: NotificationViewModel by viewModels()

    private val notificationsBinding: NotificationsBinding
        get() = binding as NotificationsBinding

    /**
     * Created lazily, so viewModel is first read in onCreate; a viewModels() delegate read before
     * the activity is attached to its application throws.
     */
    private val adapter by lazy {
        NotificationAdapter(
            viewModel,
            this,
            { notification: Notification -> openNotification(notification) },
            { notification: Notification -> viewModel.follow(notification) }
        )
    }

    // The target is a post or a user; each screen reads the id from the link's last path segment.
    private fun openNotification(notification: Notification) {
        val uri = Uri.parse(notification.targetUri)
        // Example: a target whose path has a "posts" segment opens PostDetailActivity; any other
        // link opens UserPostActivity.
        val screen = if (uri.pathSegments.contains("posts")) PostDetailActivity::class.java else UserPostActivity::class.java
        startActivity(Intent(this, screen).setData(uri))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(notificationsBinding.mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        notificationsBinding.setViewModel(viewModel)
        notificationsBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        notificationsBinding.mRecyclerView.adapter = adapter

        // Passing the lifecycle lets the adapter tie the submission to this activity's lifecycle.
        viewModel.notifications.observe(this) { adapter.submitData(lifecycle, it) }
        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { state ->
                viewModel.setVisible(state.refresh is LoadState.Loading)
                // The flag is true whenever refresh is not loading and there are no rows, so a
                // failed first load also shows the empty state.
                viewModel.setEmpty(state.refresh !is LoadState.Loading && adapter.itemCount == 0)
            }
        }
        // refresh reloads from the first page, so the followed user's row shows its new state.
        viewModel.followed.observe(this, SingleEventObserver { adapter.refresh() })
        viewModel.toast.observe(this, SingleEventObserver { showToast(this, it as String) })
        viewModel.error.observe(this, SingleEventObserver {
            // NetworkUnavailable gets R.string.enable_network; other causes show their own
            // message.
            showToast(this, if (it is ErrorCause.NetworkUnavailable) getString(R.string.enable_network) else (it as ErrorCause).message)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes through onBackPressed; super still runs, and its result is returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
