/*
 * Shows a two-column, paged feed of posts, either all posts or only followed ones, depending on
 * the argument set by newInstance. Once the view exists, it collects the view model's paging data,
 * builds the grid on the first emission, and passes each value to the post adapter. A separate
 * coroutine loads native ads into the same adapter for users who are not subscribed. View-model
 * events drive navigation, toasts, refreshes, the comments sheet and an update dialog, and clicks
 * are logged under a screen name built from the argument. The binding is created in onCreateView
 * and must exist before the list is touched.
 */
package app.social

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.MainRefreshBinding
import app.comment.CommentsActivity
import app.di.FragmentComponent
import app.di.InjectedFragment
import app.posts.PostAdapter
import app.ui.SingleEventObserver
import app.util.ViewUtils
import app.util.openStorePage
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
import posts.SpacingItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SocialMainFragment: InjectedFragment() {

    /**
     * The cast throws a ClassCastException if the generated component is not a FragmentComponent.
     */
    override fun inject() = (generatedComponent() as FragmentComponent).injectSocialMainFragment(this)

    companion object {
        // Stores the flag under the same key that showOnlyFollowing reads, so the two strings must
        // stay equal.
        fun newInstance(showOnlyFollowing: Boolean) = SocialMainFragment().apply {
            arguments = Bundle().apply { putBoolean("showOnlyFollowing", showOnlyFollowing) }
        }
    }

    private lateinit var viewBinder: MainRefreshBinding
    private val viewModel: MainViewModel by viewModels()
    /**
     * Holds every native ad loaded for this fragment. The whole list is resubmitted to the adapter
     * each time one arrives.
     */
    private val nativeAds = ArrayList<NativeAd>()

    /**
     * Falls back to false when the fragment has no arguments, for example when it was created
     * without newInstance.
     */
    private val showOnlyFollowing: Boolean by lazy { arguments?.getBoolean("showOnlyFollowing") ?: false }
    /**
     * Gives socialMain_following or socialMain_all, which is passed as the screen to the logged
     * click events.
     */
    private val screenName: String by lazy { "socialMain_${if (showOnlyFollowing) "following" else "all"}" }
    private val postAdapter: PostAdapter by lazy {
        // Each item's width is half of the screen width minus 44 dp, using integer division. If
        // the screen is 1080 px and dpToPx turns 44 into 132, each item gets (1080 - 132) / 2 =
        // 474 px. Because it is lazy, requireContext is only called on first use.
        PostAdapter(viewModel, layoutWidth = (ViewUtils.getScreenWidth(requireContext()) - ViewUtils.dpToPx(requireContext(), 44)) / 2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The non-null assertion throws if inflation yields no binding.
        viewBinder = DataBindingUtil.inflate<MainRefreshBinding>(inflater,
            R.layout.fragment_social_posts, container, false)!!
        return viewBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ads load in their own coroutine tied to the view lifecycle, so the post stream does not
        // wait for them.
        viewLifecycleOwner.lifecycleScope.launch {
            loadNativeAds()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the block for an older value when a newer one arrives.
            viewModel.posts
                .collectLatest { data ->
                    // The list is set up once the first page arrives
                    if (viewBinder.recyclerView.adapter == null) {
                        setupRecyclerView()
                    }
                    postAdapter.submitData(data)
                }
        }

        // The spinner is switched off at once. The loading indicator then comes from the
        // load-state collector in setupRecyclerView.
        viewBinder.refreshLayout.setOnRefreshListener {
            refreshList()
            viewBinder.refreshLayout.isRefreshing = false
        }

        // A post's comment count changed on another screen. Only posts already in the loaded
        // snapshot are updated; an id not loaded yet is ignored.
        viewModel.postCountUpdatedEvent.observe(viewLifecycleOwner, SingleEventObserver { event ->
            val (postId, count) = event as Pair<*, *>
            // find takes the first loaded item with a matching id. A copy carrying the new count
            // is handed to updatePost, and the count cast throws if it is not an Int.
            postAdapter.snapshot().items.find { it.id == postId }?.
            let { viewModel.updatePost(it.copy(commentCount = count as Int)) }
        })

        // Opens the post detail screen, then logs the click with the post id.
        viewModel.openPostDetailEvent.observe(viewLifecycleOwner, SingleEventObserver {
            it as Post
            startActivity(PostDetailActivity.createIntent(requireContext(), it))
            ViewUtils.logEvent(requireContext(),
                "clicked_socialMain_post_item",
                bundle = bundleOf("post_id" to it.id),
                screen = screenName)
        })

        viewModel.openUserPostsEvent.observe(viewLifecycleOwner, SingleEventObserver { user ->
            user as SimpleUser
            startActivity(UserPostActivity.createIntent(requireContext(), user))
            ViewUtils.logEvent(requireContext(), "clicked_socialMain_post_nickname",
                bundleOf("user_id" to user.id), screenName)
        })

        viewModel.toast.observe(viewLifecycleOwner, SingleEventObserver { message ->
            ViewUtils.showToast(this, message as String)
        })

        // On a timeout, the network-changed text is appended to the base network message. Any
        // other cause shows its own message, and the cast throws if the event is not an
        // ErrorCause.
        viewModel.error.observe(viewLifecycleOwner, SingleEventObserver { error ->
            if (error is ErrorCause.NetworkUnavailable) {
                val errorMessage = getString(R.string.network_error_message)
                if (error.isTimeOut) {
                    ViewUtils.showToast(this, "$errorMessage${getString(R.string.network_changed_error)}")
                } else {
                    ViewUtils.showToast(this, errorMessage)
                }
            } else {
                ViewUtils.showToast(this, (error as ErrorCause).message)
            }
        })

        // Takes the same path as pull-to-refresh.
        viewModel.refreshEvent.observe(viewLifecycleOwner, SingleEventObserver { refreshList() })

        viewModel.confirmDialogEvent.observe(viewLifecycleOwner, SingleEventObserver { showConfirmDialog() })

        // is_on is logged as the opposite of the post's current isLiked value.
        viewModel.likeClickEvent.observe(viewLifecycleOwner, SingleEventObserver { post ->
            post as Post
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

        viewModel.openCommentsEvent.observe(viewLifecycleOwner, SingleEventObserver {
            it as Post
            showCommentsDialog(it.id,  it.commentCount, it.user.id)
        })

        // Gives the binding the view lifecycle, so its observations stop when the view is
        // destroyed.
        viewBinder.setViewModel(viewModel)
        viewBinder.lifecycleOwner = viewLifecycleOwner

        ViewUtils.logEvent(requireContext(), "shown_socialMain")
    }

    private fun setupRecyclerView() {
        // Two vertical spans. The gap strategy lets the layout move items between spans to close
        // gaps left by items of different heights.
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL).
                apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS }
        viewBinder.recyclerView.apply {
            itemAnimator = null
            // Adds 2.5 spacing around each item, outer edges included.
            addItemDecoration(SpacingItemDecoration(requireContext(), spacing = 2.5f,
                includeEdge = true))
            this.layoutManager = layoutManager
            // ConcatAdapter shows all of ViewHolderAdapter's items before the posts.
            adapter = ConcatAdapter(ViewHolderAdapter(), postAdapter)

        }

        // This runs only when the grid is first set up, so each view gets one load-state
        // collector.
        viewLifecycleOwner.lifecycleScope.launch {
            postAdapter.loadStateFlow.collectLatest { loadStates ->
                viewModel.showLoading(loadStates.refresh is LoadState.Loading)
                // Empty is shown only when the refresh has finished with nothing loaded. A refresh
                // error forces the empty state and toasts the error message.
                viewModel.showEmpty(loadStates.refresh is LoadState.NotLoading && postAdapter.itemCount == 0)
                if (loadStates.refresh is LoadState.Error) {
                    viewModel.showEmpty(true)
                    ViewUtils.showToast(this@SocialMainFragment,
                        (loadStates.refresh as LoadState.Error).error.message)
                }
            }
        }
    }


    private suspend fun loadNativeAds() {
        // Subscribers get no ads. The flag is read once, when loading starts.
        if (!Subscription.isSubscribed) {
            // The ad calls and the adapter updates in the callback stay on the main thread.
            withContext(Dispatchers.Main) {
                val adLoader = AdLoader.Builder(requireContext(), getString(R.string.ad_unit_id))
                    .forNativeAd { ad : NativeAd ->
                        nativeAds.add(ad)
                        // Every ad resubmits the whole ad list. Only on the first ad is position 6
                        // redrawn.
                        postAdapter.submitList(nativeAds)
                        if (nativeAds.size == 1) {
                            postAdapter.notifyItemChanged(6)
                        }
                    }.build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    fun scrollToTop() {
        // Does nothing before onCreateView has set the lateinit binding.
        if (::viewBinder.isInitialized) {
            viewBinder.recyclerView.scrollToPosition(0)
        }
    }

    private fun refreshList() {
        postAdapter.refresh()
        // Scrolling is posted to the list's message queue, so it runs after the current work on
        // the main thread rather than inside refreshList.
        viewBinder.recyclerView.post {
            scrollToTop()
        }
    }

    private fun showCommentsDialog(postId: String, commentCount: Int, authorId: String) {
        // The sheet is shown on the child fragment manager under a fixed tag, and the click is
        // logged after it.
        CommentsActivity.newInstance(
            postId,
            commentCount,
            authorId,
            screenName)
            .show(childFragmentManager, "CommentsBottomDialogFragment")
        ViewUtils.logEvent(requireContext(), "clicked_socialMain_post_comments", screen = screenName)
    }

    private fun showConfirmDialog() {
        // The dialog cannot be dismissed without a button, and both buttons finish the activity.
        AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
            .setCancelable(false)
            .setMessage(R.string.need_app_update)
            .setPositiveButton(R.string.ok) { dialog, _ -> onConfirmClicked(dialog) }
            .setNegativeButton(R.string.cancel) { dialog, _ -> onCancelClicked(dialog) }
            .create()
            .show()
    }

    /**
     * Unlike cancel, confirm also opens the store page after finishing the activity.
     */
    private fun onConfirmClicked(di: DialogInterface) {
        requireActivity().finish()
        openStorePage(requireContext())
    }

    private fun onCancelClicked(di: DialogInterface) {
        // Cancel only finishes the activity.
        requireActivity().finish()
    }
}
