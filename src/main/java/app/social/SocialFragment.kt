package app.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.MainBinding
import com.evnovia.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The social tab's host (fragment_social_main): two pages of SocialMainFragment, all posts and
 * the posts of followed users. Tapping the selected tab or the button scrolls its page to the top.
 */
class SocialFragment : Fragment() {

    private lateinit var binding: MainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_main, container, false)!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int) = SocialMainFragment.newInstance(showOnlyFollowing = position == 1)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.social_all else R.string.following)
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = scrollToTop()
        })
        binding.fab.setOnClickListener { scrollToTop() }
    }

    // FragmentStateAdapter tags each page "f" + its item id (here its position).
    private fun scrollToTop() {
        (childFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}") as? SocialMainFragment)?.scrollToTop()
    }
}
