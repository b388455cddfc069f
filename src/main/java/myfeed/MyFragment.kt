/*
 * Shows the user's own page: a user header row above a paged two-column grid of their posts, with
 * an upload button and a settings menu. Clicks from both adapters go to MyViewModel, and the
 * fragment reacts to the one-shot events it emits by opening post detail, comments, follow detail,
 * upload or profile-edit screens and logging analytics. The grid is built only when the first
 * paging data comes from userFlow. The header is redrawn from viewModel.userInfo after refresh,
 * scroll and sign-in results. Both sign-in and sign-up go through the profile-edit screen via
 * resultLauncher.
 */
package myfeed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.MyFragmentBinding
import com.evnovia.R
import com.evnovia.tour.feature.followdetail.FollowDetailActivity
import com.evnovia.tour.feature.my.MyViewModel
import com.evnovia.tour.feature.postdetail.PostDetailActivity
import com.evnovia.tour.feature.profileedit.ProfileEditActivity
import com.evnovia.tour.feature.setting.SettingActivity
import com.evnovia.tour.feature.upload.UploadActivity
import com.evnovia.tour.model.Post
import com.evnovia.tour.model.SimpleUser
import app.comment.CommentsActivity
import app.ui.SingleEventObserver
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.posts.PostActionListener
import app.posts.PostAdapter
import app.util.ViewUtils.showToast
import app.util.dpToPx
import app.util.empty
import app.util.logEvent
import app.util.screenWidth
import posts.SpacingItemDecoration

class MyFragment : BaseMyFragment() {

    private lateinit var viewBinder: MyFragmentBinding
    private val viewModel: MyViewModel by viewModels()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSignInResult(it)
        }

    private val postAdapter by lazy {
        // Screen width minus 44 dp, halved for the two columns, using integer division: on a
        // 1080-pixel screen where dpToPx(44) returns 132, each cell is (1080 - 132) / 2 = 474
        // pixels.
        val imageSize = (requireContext().screenWidth() - requireContext().dpToPx(44)) / 2
        PostAdapter(
            listener = object : PostActionListener {
                override fun onPostClick(post: Post) {
                    viewModel.onPostClick(post)
                }

                override fun onLikeClick(post: Post) {
                    viewModel.onLikeClick(post)
                }

                override fun onUserClick(user: SimpleUser) {
                    viewModel.onUserClick(user)
                }

                override fun onCommentClick(post: Post) {
                    viewModel.onCommentClick(post)
                }
            },
            layoutWidth = imageSize,
            isMyPage = true
        )
    }
    /**
     * Lazy because it reads viewLifecycleOwner, which exists only after onCreateView. The user
     * shown at creation is a fallback until refreshUserInfo replaces it.
     */
    private val userAdapter by lazy {
        UserAdapter(viewModel.userInfo?.toSimpleUser() ?: SimpleUser.empty(), viewModel, viewLifecycleOwner)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is not attached here. Every other method reads viewBinder, so none may run
        // before this assignment.
        viewBinder = DataBindingUtil.inflate<MyFragmentBinding>(inflater, R.layout.fragment_my, container, false)!!
        return viewBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarMenu()

        // True shows the sign-in dialog. False only redraws the header.
        viewModel.isRefreshing.observe(viewLifecycleOwner, Observer {
            if (it) {
                showSignInDialog()
            } else {
                refreshUserInfo()
            }
        })
        // collectLatest cancels a still-suspended submitData when a newer PagingData arrives. The
        // view lifecycle scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userFlow.collectLatest {
                // the list is set up when the first page arrives
                if (viewBinder.recyclerView.adapter == null) {
                    setupRecyclerView()
                }
                postAdapter.submitData(it)
            }
        }
        viewModel.refreshEvent.observe(this, SingleEventObserver {
            postAdapter.refresh()
            // Posted so the scroll runs after the list has handled the refresh, not before the
            // layout pass.
            viewBinder.recyclerView.post { viewBinder.recyclerView.scrollToPosition(0) }
        })
        viewModel.scrollEvent.observe(this, SingleEventObserver {
            refreshUserInfo()
        })
        viewModel.openPostEvent.observe(this, SingleEventObserver { post ->
            post as Post
            startActivity(PostDetailActivity.createIntent(requireContext(), post))
            val bundle = Bundle()
            bundle.putString("post_id", post.id)
            requireContext().logEvent("clicked_my_post_item", bundle, "my")
        })
        viewModel.openProfileEditEvent.observe(this, SingleEventObserver {
            // Not signed up yet: the profile screen signs up.
            resultLauncher.launch(ProfileEditActivity.createIntent(requireContext(), !viewModel.isSignedIn))
        })
        viewModel.likeEvent.observe(this, SingleEventObserver { post ->
            post as Post
            val bundle = Bundle()
            bundle.putString("post_id", post.id)
            // Logs the opposite of isLiked, so the value is the state the click switches to while
            // the post still holds its old state.
            bundle.putBoolean("is_on", !post.isLiked)
            requireContext().logEvent("clicked_like_post", bundle, "my")
        })
        viewModel.commentEvent.observe(this, SingleEventObserver { post ->
            post as Post
            showComments(post.id, post.commentCount, post.user.id)
        })
        viewModel.likeCountEvent.observe(this, SingleEventObserver { event ->
            val (id, likeCount) = event as Pair<String, Int>
            // Searches only the pages loaded so far. A post that is not loaded is skipped
            // silently.
            val post = postAdapter.snapshot().items.firstOrNull { it.id == id }
            post?.let {
                viewModel.updatePost(it.copy(likeCount = likeCount))
            }
        })
        viewModel.followDetailEvent.observe(this, SingleEventObserver {
            // Nothing happens when userInfo is null. A missing nickname is passed as an empty
            // string.
            viewModel.userInfo?.run {
                startActivity(FollowDetailActivity.createIntent(requireContext(), id, nickname ?: String.empty()))
                requireContext().logEvent("clicked_my_followDetail", bundleOf("user_id" to id), "my")
            }
        })
        viewModel.messageEvent.observe(this, SingleEventObserver { message ->
            showToast(this, message as String?)
        })
        // Method reference whose signature matches View.OnClickListener.
        viewBinder.addButton.setOnClickListener(::onUploadClicked)

        viewBinder.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        viewBinder.setLifecycleOwner(this)

        requireContext().logEvent("shown_my")
    }

    private fun setupToolbarMenu() {
        with(viewBinder.toolbar) {
            inflateMenu(R.menu.my)
            // Every click result comes from onMenuItemClick, which always returns true, so even
            // unknown items count as handled.
            setOnMenuItemClickListener { onMenuItemClick(it) }
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.setting -> startActivity(SettingActivity.createIntent(requireContext(), false))
        }
        return true
    }

    private fun setupRecyclerView() {
        // Two vertical columns; the gap strategy lets items move between spans to fill gaps left
        // by differing heights.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }
        viewBinder.recyclerView.run {
            // Disabling the animator prevents change animations, for example when the header or a
            // like count is updated.
            itemAnimator = null
            setLayoutManager(layoutManager)
            addItemDecoration(SpacingItemDecoration(requireContext(), 2.5f))
            // The user header comes first, so position 0 is the user row and the posts follow it.
            adapter = ConcatAdapter(userAdapter, postAdapter)
        }
        // Launched only once the list exists, so load states are collected for the adapter
        // actually shown.
        viewLifecycleOwner.lifecycleScope.launch {
            postAdapter.loadStateFlow.collectLatest {
                viewModel.showLoading(it.refresh is LoadState.Loading)
                // itemCount here counts posts only, so the page is empty when the first load
                // finished and returned no posts.
                viewModel.showEmpty(it.refresh is LoadState.NotLoading && postAdapter.itemCount == 0)

                // An error overrides the empty flag set above and shows the error message as a
                // toast.
                if (it.refresh is LoadState.Error) {
                    viewModel.showEmpty(true)
                    showToast(this@MyFragment, (it.refresh as LoadState.Error).error.message)
                }
            }
        }
    }

    private fun onUploadClicked(view: View) {
        if (!viewModel.isSignedIn) {
            showSignInDialog()
        } else {
            startActivity(UploadActivity.createIntent(requireContext(), from = "my"))
        }
        requireContext().logEvent("clicked_my_uploadFAB", screenName = "my")
    }

    private fun onSignInResult(result: ActivityResult) {
        // Cancelled results are ignored. Only RESULT_OK redraws the header.
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or extra counts as a plain sign-in.
            val isSignUp = result.data?.getBooleanExtra("isSignUp", false) ?: false
            if (isSignUp) {
                viewModel.onSignedUp()
            }
            refreshUserInfo()
        }
    }

    private fun refreshUserInfo() {
        // Falls back to an empty user when nobody is signed in, so the header is still redrawn.
        val user = viewModel.userInfo?.toSimpleUser() ?: SimpleUser.empty()
        userAdapter.update(user)
        userAdapter.notifyUpdate()
    }

    private fun showSignInDialog() {
        // Not cancelable, so the user must choose a button. OK only closes the dialog.
        AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            .setCancelable(false)
            .setTitle(R.string.sign_in_prompt)
            .setPositiveButton(R.string.ok) { dialog, which ->
                dialog.dismiss()
            }
            .setNegativeButton(R.string.sign_in) { dialog, which ->
                dialog.dismiss()
                // Uses the default createIntent arguments, unlike the profile-edit event, which
                // passes the sign-up flag.
                resultLauncher.launch(ProfileEditActivity.createIntent(requireContext()))
            }
            .create()
            .show()
    }

    private fun showComments(postId: String, commentCount: Int, postUserId: String) {
        // Shown as a dialog on the child fragment manager under this tag; "my" identifies the page
        // it was opened from.
        CommentsActivity.newInstance(postId, commentCount, postUserId, "my")
            .show(childFragmentManager, "CommentsBottomDialogFragment")
        requireContext().logEvent("clicked_my_post_comments", screenName = "my")
    }

    companion object {

        fun newInstance(): MyFragment {
            return MyFragment().apply {
                // The fragment takes no arguments, so the bundle stays empty.
                arguments = Bundle()
            }
        }
    }
}
