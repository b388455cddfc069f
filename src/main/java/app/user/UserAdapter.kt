package app.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.UserPostBindingBase
import com.evnovia.R
import com.evnovia.tour.feature.userpost.UserPostViewModel

/**
 * The one header row of the user page (layout_user_post_header across both columns), bound to the page's view model.
 */
class UserAdapter(
    private val viewModel: UserPostViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<UserAdapter.HeaderViewHolder>() {

    private var blocked = false

    fun setBlockedState(isBlocked: Boolean) {
        blocked = isBlocked
    }

    fun refreshItems() = notifyItemChanged(0)

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = DataBindingUtil.inflate<UserPostBindingBase>(
            LayoutInflater.from(parent.context), R.layout.layout_user_post_header, parent, false)
        binding.root.layoutParams = StaggeredGridLayoutManager.LayoutParams(binding.root.layoutParams).apply { isFullSpan = true }
        binding.lifecycleOwner = lifecycleOwner
        binding.setViewModel(viewModel)
        return HeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // The flag marks a blocked user: it shows the badge and hides the follow button.
        holder.binding.setFollowing(blocked)
        holder.binding.executePendingBindings()
    }

    class HeaderViewHolder(val binding: UserPostBindingBase) : RecyclerView.ViewHolder(binding.root)
}
