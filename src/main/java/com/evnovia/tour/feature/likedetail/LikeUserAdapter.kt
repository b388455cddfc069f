package com.evnovia.tour.feature.likedetail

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
 * One layout_follow_user_item row per user, with no follow button; a click on a row hands its user to onUserClick.
 */
class LikeUserAdapter(
    private val onUserClick: (SimpleUser) -> Unit
) : PagingDataAdapter<SimpleUser, LikeUserAdapter.UserViewHolder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<SimpleUser>() {
            override fun areItemsTheSame(oldItem: SimpleUser, newItem: SimpleUser) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: SimpleUser, newItem: SimpleUser) = oldItem == newItem
        }
    }

    class UserViewHolder(val binding: UserItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = DataBindingUtil.inflate<UserItemBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_follow_user_item, parent, false
        )
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = getItem(position) ?: return
        holder.binding.setUser(user)
        holder.binding.executePendingBindings()
        holder.binding.badgeView.visibility = View.GONE
        holder.binding.root.setOnClickListener { onUserClick(user) }
    }
}
