/*
 * Shows one user's followers or followings as a paged list and connects FollowUserAdapter to
 * FollowUserViewModel. Row taps open UserPostActivity, badge taps call followUser, and the
 * adapter's load states set the view model's loading and empty flags. Pages arrive through
 * getFollowerStatus and go to submitData. The first load is requested only while that LiveData has
 * no value, so a view rebuilt over a kept view model reuses the data it already has.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FollowUserBinding
import app.di.InjectedFragment
import app.ui.SingleEventObserver
import app.util.ViewUtils.showToast
import com.evnovia.R
import com.evnovia.tour.feature.followdetail.FollowUserViewModel
import com.evnovia.tour.feature.userpost.UserPostActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One page of the follow lists: the followers (isFollower) or the followings of a user, each row
 * with a follow button.
 */
class ProfileFragment : InjectedFragment() {

    override fun inject() = (generatedComponent() as ProfileFragmentInjector).injectProfileFragment(this)

    private lateinit var binding: FollowUserBinding
    private val viewModel: FollowUserViewModel by viewModels()
    /**
     * requireArguments throws unless arguments were set, as newInstance sets them; a missing key
     * reads as false.
     */
    private val isFollower: Boolean
        get() = requireArguments().getBoolean("isFollower")

    /**
     * Built once per fragment, so the same adapter is reattached whenever the view is recreated.
     */
    private val userAdapter by lazy {
        // For example, on my own profile the followings list hides every badge, while the
        // followers list hides only my own row.
        FollowUserAdapter(
            onUserClick = { startActivity(UserPostActivity.createIntent(requireContext(), it)) },
            onFollowClick = { viewModel.followUser(it.id) },
            // My own row, and on my own page the people I follow already, get no follow button.
            showFollow = { it.id != viewModel.currentUserId && !(viewModel.isOwnProfile && !isFollower) }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_user, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setFlag(isFollower)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = userAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            userAdapter.loadStateFlow.collectLatest {
                viewModel.setLoading(it.refresh is LoadState.Loading)
                // A failed refresh counts as neither loading nor empty, and empty is set only once
                // a refresh has finished with no rows.
                viewModel.setEmpty(it.refresh is LoadState.NotLoading && userAdapter.itemCount == 0)
            }
        }
        viewModel.getFollowerStatus.observe(viewLifecycleOwner) {
            // Tied to the view's lifecycle, so paging stops along with the view.
            userAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
        viewModel.getFollowCompleted.observe(viewLifecycleOwner, SingleEventObserver {
            showToast(requireContext(), getString(R.string.follow_user_success))
        })
        // The view model loads nothing by itself.
        if (viewModel.getFollowerStatus.value == null) viewModel.updateFollowState(isFollower)
    }

    companion object {
        fun newInstance(userId: String, isFollower: Boolean) = ProfileFragment().apply {
            arguments = bundleOf("userId" to userId, "isFollower" to isFollower)
        }
    }
}
