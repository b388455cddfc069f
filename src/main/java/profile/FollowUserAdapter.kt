/*
 * Binds paged SimpleUser rows into layout_follow_user_item. The caller's three lambdas decide what
 * a row tap and a badge tap do and whether the badge shows, so the adapter keeps no follow state
 * of its own.
 */
package profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserItemBinding
import com.evnovia.R
import com.evnovia.tour.model.SimpleUser

/**
 * The rows of a follow list or the likers list (layout_follow_user_item); the badge is the row's follow button.
 */
class FollowUserAdapter(
    private val onUserClick: (SimpleUser) -> Unit,
    private val onFollowClick: (SimpleUser) -> Unit,
    private val showFollow: (SimpleUser) -> Boolean
) : PagingDataAdapter<SimpleUser, FollowUserAdapter.UserViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_follow_user_item, parent, false))

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // Items that have not loaded yet come back null, and their row is left unbound.
        val user = getItem(position) ?: return
        with(holder.binding) {
            setUser(user)
            // Applies the new user at once, so a recycled row never shows its previous user for a
            // frame.
            executePendingBindings()
            root.setOnClickListener { onUserClick(user) }
            badgeView.setOnClickListener { onFollowClick(user) }
            // Set on every bind, because a recycled row keeps the visibility it had for the user
            // it showed before.
            badgeView.visibility = if (showFollow(user)) View.VISIBLE else View.GONE
        }
    }

    class UserViewHolder(val binding: UserItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Rows are matched by id, and == on SimpleUser decides whether a matched row needs
         * rebinding.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SimpleUser>() {
            override fun areItemsTheSame(oldItem: SimpleUser, newItem: SimpleUser) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: SimpleUser, newItem: SimpleUser) = oldItem == newItem
        }
    }
}
