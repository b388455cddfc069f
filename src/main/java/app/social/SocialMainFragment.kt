package app.social

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.MainRefreshBinding
import app.comment.CommentsActivity
import app.posts.PostActionListener
import app.posts.PostAdapter
import app.ui.SingleEvent
import app.ui.SingleEventObserver
import app.ui.ViewUtils
import com.evnovia.R
import com.evnovia.tour.feature.main.MainViewModel
import com.evnovia.tour.feature.postdetail.PostDetailActivity
import com.evnovia.tour.feature.userpost.UserPostActivity
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Post
import com.evnovia.tour.model.SimpleUser
import com.evnovia.tour.model.Subscription
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SocialMainFragment: Fragment() {

    companion object {
        /**
         * The flag goes into arguments rather than a field so the fragment can be rebuilt from it
         * after recreation.
         */
        fun newInstance(showOnlyFollowing: Boolean) = SocialMainFragment().apply {
            arguments = Bundle().apply { putBoolean("showOnlyFollowing", showOnlyFollowing) }
        }
    }

    private lateinit var viewBinder: MainRefreshBinding
    private val viewModel: MainViewModel by viewModels()
    private val nativeAds = ArrayList<NativeAd>()

    /**
     * With no arguments or no key, this falls back to false, which means the "all" feed.
     */
    private val showOnlyFollowing: Boolean by lazy { arguments?.getBoolean("showOnlyFollowing") ?: false }
    private val screenName: String by lazy { "socialMain_${if (showOnlyFollowing) "following" else "all"}" }
    /**
     * Each column gets half the screen width less 44dp. On a 1080px screen at density 3, 44dp is
     * 132px, so (1080 - 132) / 2 = 474px.
     */
    private val postAdapter: PostAdapter by lazy {
        PostAdapter(object : PostActionListener {
            override fun onUserClick(user: SimpleUser) = viewModel.openUserPosts(user)
            override fun onLikeClick(post: Post) = viewModel.toggleLike(post)
            override fun onCommentClick(post: Post) = viewModel.openComments(post)
            override fun onPostClick(post: Post) = viewModel.openPostDetail(post)
        }, layoutWidth = (ViewUtils.getScreenWidth(requireContext()) - ViewUtils.dpToPx(requireContext(), 44)) / 2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinder = DataBindingUtil.inflate<MainRefreshBinding>(inflater,
            R.layout.fragment_social_posts, container, false)!!
        return viewBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ads load in their own coroutine so they never hold up collecting posts.
        lifecycleScope.launch {
            loadNativeAds()
        }

        lifecycleScope.launch {
            viewModel.posts
                .collectLatest { data ->
                    // The list is set up once the first page arrives
                    if (viewBinder.recyclerView.adapter == null) {
                        setupRecyclerView()
                    }
                    postAdapter.submitData(data)
                }
        }

        viewBinder.refreshLayout.setOnRefreshListener {
            refreshList()
            // The spinner is cleared at once; loading progress is reported through showLoading
            // from the adapter's load states instead.
            viewBinder.refreshLayout.isRefreshing = false
        }

        // Only posts already in the loaded snapshot are updated; an id not loaded yet is ignored.
        viewModel.postCountUpdatedEvent.observe(this, SingleEventObserver { (postId, likes) ->
            postAdapter.snapshot().items.find { it.id == postId }?.
            let { viewModel.updatePost(it.copy(likeCount = likes)) }
        })

        viewModel.openPostDetailEvent.observe(this, SingleEventObserver {
            startActivity(PostDetailActivity.createIntent(requireContext(), it))
            ViewUtils.logEvent(requireContext(),
                "clicked_socialMain_post_item",
                bundle = bundleOf("post_id" to it.id),
                screenName = screenName)
        })

        viewModel.openUserPostsEvent.observe(this, SingleEventObserver { user ->
            startActivity(UserPostActivity.createIntent(requireContext(), user))
            ViewUtils.logEvent(requireContext(), "clicked_socialMain_post_nickname",
                bundleOf("user_id" to user.id), screenName)
        })

        viewModel.toastEvent.observe(this, SingleEventObserver { message ->
            ViewUtils.showToast(this, message)
        })

        viewModel.errorEvent.observe(this, SingleEventObserver { error ->
            if (error is ErrorCause.NetworkUnavailable) {
                val errorMessage = getString(R.string.network_error_message)
                if (error.networkChanged) {
                    ViewUtils.showToast(this, "$errorMessage${getString(R.string.network_changed_error)}")
                } else {
                    ViewUtils.showToast(this, errorMessage)
                }
            } else {
                ViewUtils.showToast(this, error.message)
            }
        })

        viewModel.refreshEvent.observe(this, SingleEventObserver { refreshList() })

        viewModel.confirmDialogEvent.observe(viewLifecycleOwner) { showConfirmDialog(it) }

        viewModel.likeClickEvent.observe(this, SingleEventObserver { post ->
            ViewUtils.logEvent(
                requireContext(),
                "clicked_like_post",
                bundleOf(
                    "post_id" to post.id,
                    "is_on" to !post.isLiked
                ),
                screenName
            )
        })

        viewModel.openCommentsEvent.observe(this, SingleEventObserver {
            showCommentsDialog(it.id,  it.commentCount, it.user.id)
        })

        viewBinder.viewModel = viewModel
        viewBinder.lifecycleOwner = this

        ViewUtils.logEvent(requireContext(), "shown_socialMain")
    }

    private fun setupRecyclerView() {
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL).
                apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS }
        viewBinder.recyclerView.apply {
            // With no animator, item updates such as like changes redraw without change
            // animations.
            itemAnimator = null
            addItemDecoration(ItemSpacingDecoration(requireContext(), spacing = 2.5f,
                includeEdge = true))
            this.layoutManager = layoutManager
            // Items from ViewHolderAdapter come before the posts in adapter positions.
            adapter = ConcatAdapter(ViewHolderAdapter(), postAdapter)

        }

        lifecycleScope.launch {
            postAdapter.loadStateFlow.collectLatest { loadStates ->
                viewModel.showLoading(loadStates.refresh is LoadState.Loading)
                // Empty means a finished refresh that produced zero items, not a refresh still
                // running.
                viewModel.showEmpty(loadStates.refresh is LoadState.NotLoading && postAdapter.itemCount == 0)
                // A failed refresh also shows the empty state, plus the error message as a toast.
                if (loadStates.refresh is LoadState.Error) {
                    viewModel.showEmpty(true)
                    ViewUtils.showToast(this@SocialMainFragment,
                        (loadStates.refresh as LoadState.Error).error.message)
                }
            }
        }
    }


    private suspend fun loadNativeAds() {
        // Subscribed users get no ads.
        if (!Subscription.isSubscribed) {
            withContext(Dispatchers.IO) {
                val adLoader = AdLoader.Builder(requireContext(), getString(R.string.ad_unit_id))
                    .forNativeAd { ad : NativeAd ->
                        nativeAds.add(ad)
                        // The whole accumulated ad list is handed over each time an ad arrives.
                        postAdapter.submitList(nativeAds)
                        // Only the first ad refreshes row 6; later ads rely on submitList alone.
                        if (nativeAds.size == 1) {
                            postAdapter.notifyItemChanged(6)
                        }
                    }.build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    fun scrollToTop() {
        // This is public and may run before onCreateView, when the binding is not yet set.
        if (::viewBinder.isInitialized) {
            viewBinder.recyclerView.scrollToPosition(0)
        }
    }

    private fun refreshList() {
        postAdapter.refresh()
        // The scroll is queued to the view so it runs after the current refresh call returns.
        viewBinder.recyclerView.post {
            scrollToTop()
        }
    }

    private fun showCommentsDialog(postId: String, commentCount: Int, authorId: String) {
        CommentsActivity.newInstance(
            postId,
            commentCount,
            authorId,
            screenName)
            .show(childFragmentManager, "CommentsBottomDialogFragment")
        ViewUtils.logEvent(requireContext(), "clicked_socialMain_post_comments", screenName = screenName)
    }

    private fun showConfirmDialog(event: SingleEvent<Unit>) {
        // The dialog cannot be dismissed by back or an outside tap, so one of the two buttons must
        // be pressed.
        AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog_Dark)
            .setCancelable(false)
            .setMessage(R.string.warning_block)
            .setPositiveButton(R.string.ok) { dialog, _ -> onConfirmClicked(dialog) }
            .setNegativeButton(R.string.cancel) { dialog, _ -> onCancelClicked(dialog) }
            .create()
            .show()
    }

    private fun onConfirmClicked(di: DialogInterface) {
        requireActivity().finish()
    }

    /**
     * Unlike confirm, cancel also opens the store page after finishing the activity.
     */
    private fun onCancelClicked(di: DialogInterface) {
        requireActivity().finish()
        ViewUtils.openStorePage(requireContext())
    }
}
