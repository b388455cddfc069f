package followdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import profile.ProfileFragment

/**
 * The two pages of the follow lists: position 0 the followers, 1 the followings of the user.
 */
class FollowDetailPagerAdapter(
    private val userId: String,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = ProfileFragment.newInstance(userId, position == 0)
}
