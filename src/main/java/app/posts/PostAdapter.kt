package app.posts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdItemBinding
import app.binding.PostItemBinding
import com.evnovia.R
import com.evnovia.tour.model.Post
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The paged post grid: one layout_post_item cell per post, its image layoutWidth wide, and a
 * native ad cell (layout_main_post_ad) in place of the promo post. On my page the author row is
 * hidden, as every post is mine.
 */
class PostAdapter(
    private val listener: PostActionListener,
    private val layoutWidth: Int,
    private val isMyPage: Boolean = false
) : PagingDataAdapter<Post, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private var nativeAds: List<NativeAd> = emptyList()

    // The loaded ads; the first one fills the promo cell
    fun submitList(ads: List<NativeAd>) {
        nativeAds = ads
    }

    override fun getItemViewType(position: Int) =
        if (getItem(position)?.id == Post.PROMO_ID) TYPE_AD else TYPE_POST

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_AD) {
            AdViewHolder(DataBindingUtil.inflate(inflater, R.layout.layout_main_post_ad, parent, false))
        } else {
            PostViewHolder(DataBindingUtil.inflate(inflater, R.layout.layout_post_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PostViewHolder -> getItem(position)?.let { holder.bind(it) }
            is AdViewHolder -> holder.bind(nativeAds.firstOrNull())
        }
    }

    inner class PostViewHolder(private val binding: PostItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(post: Post) {
            binding.postImage.layoutParams.height =
                if (post.image.width > 0) layoutWidth * post.image.height / post.image.width else layoutWidth
            binding.setListener(listener)
            binding.setFollowing(isMyPage)
            binding.setPost(post)
            binding.executePendingBindings()
        }
    }

    class AdViewHolder(private val binding: AdItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // With no ad loaded the cell stays empty and hidden.
        fun bind(ad: NativeAd?) {
            binding.adView.visibility = if (ad == null) View.GONE else View.VISIBLE
            if (ad == null) return
            binding.headlineView.text = ad.headline
            binding.bodyView.text = ad.body
            binding.callToActionView.text = ad.callToAction
            binding.advertiserView.text = ad.advertiser
            binding.iconView.setImageDrawable(ad.icon?.drawable)
            binding.adView.headlineView = binding.headlineView
            binding.adView.bodyView = binding.bodyView
            binding.adView.callToActionView = binding.callToActionView
            binding.adView.advertiserView = binding.advertiserView
            binding.adView.iconView = binding.iconView
            binding.adView.mediaView = binding.mediaView
            binding.adView.setNativeAd(ad)
        }
    }

    companion object {
        private const val TYPE_POST = 0
        private const val TYPE_AD = 1

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Post>() {
            override fun areItemsTheSame(oldItem: Post, newItem: Post) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Post, newItem: Post) = oldItem == newItem
        }
    }
}
