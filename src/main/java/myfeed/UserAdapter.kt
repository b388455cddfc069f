/*
 * Single-row adapter for the profile header. The row is created with the view model and lifecycle
 * owner bound, and each bind sets the current user and flushes the bindings at once. Callers
 * change the user with update, then call notifyUpdate to redraw row 0.
 */
package myfeed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ProfileBaseBinding
import com.evnovia.R
import com.evnovia.tour.feature.my.MyViewModel
import com.evnovia.tour.model.SimpleUser

/**
 * The one header row of my page (layout_my_profile_item), across both columns: my profile and counters.
 */
class UserAdapter(
    private var user: SimpleUser,
    private val viewModel: MyViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<UserAdapter.ProfileViewHolder>() {

    /**
     * Only replaces the stored user; nothing redraws until notifyUpdate is called.
     */
    fun update(user: SimpleUser) {
        this.user = user
    }

    fun notifyUpdate() = notifyItemChanged(0)

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = DataBindingUtil.inflate<ProfileBaseBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_my_profile_item, parent, false)
        // Full span makes the header cross every column of the staggered grid; the inflated params
        // are copied so their size is kept.
        binding.getRoot().layoutParams = StaggeredGridLayoutManager.LayoutParams(binding.getRoot().layoutParams).apply { isFullSpan = true }
        binding.lifecycleOwner = lifecycleOwner
        binding.setModel(viewModel)
        return ProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.binding.setUser(user)
        holder.binding.executePendingBindings()
    }

    // getRoot(): the binding's own field "root" is the inner layout of that id, not the row
    class ProfileViewHolder(val binding: ProfileBaseBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
