/*
 * A paged RecyclerView adapter that shows image posts, with a second holder that binds native ads
 * from its own list in rotation. DiffUtil matches items by postId and rebinds them when they are
 * no longer equal. The view type picks the holder to inflate: 0 gives an ad holder and any other
 * value an image holder. onBindViewHolder then branches on the holder's class. Image cells are
 * sized from imageSize, and setImageSize only affects cells bound after the call.
 */
package app.content

import android.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.NativeAdBinding
import app.binding.SelectCalliBaseBinding
import com.evnovia.tour.feature.selectcalli.SelectCalliViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class ContentAdapter(
    private val viewModel: SelectCalliViewModel,
    private var imageSize: Int,
) : PagingDataAdapter<ImageEntity, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Index in ads of the next ad to bind. It wraps back to 0 after the last ad.
     */
    private var adIndex = 0
    private var ads = ArrayList<NativeAd>()

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ImageEntity>() {
            override fun areItemsTheSame(oldItem: ImageEntity, newItem: ImageEntity): Boolean {
                // Matching by postId lets DiffUtil treat an edited post as the same row, so it
                // shows a change instead of a removal and an insert.
                return oldItem.postId == newItem.postId
            }

            override fun areContentsTheSame(oldItem: ImageEntity, newItem: ImageEntity): Boolean {
                // Uses ImageEntity's equals to decide whether an existing row must be rebound.
                return oldItem == newItem
            }
        }
    }

    fun setImageSize(newSize: Int) {
        imageSize = newSize
    }

    /**
     * Every position reports type 1, so onCreateViewHolder takes its else branch and creates image
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            // getItem returns null for a placeholder that is not loaded yet, and that row is left
            // unbound.
            getItem(position)?.let {
                holder.bind(it, imageSize)
            }
        } else if (holder is NativeAdViewHolder) {
            // Ads are handed out in turn, whatever the position. With three ads, successive binds
            // use indexes 0, 1, 2, 0, so a rebound row can show a different ad.
            if (ads.isNotEmpty()) {
                holder.bind(ads[adIndex])
                adIndex = if (adIndex < ads.size - 1) {
                    adIndex + 1
                } else 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> NativeAdViewHolder.create(parent)
            else -> ImageViewHolder.create(parent, viewModel)
        }
    }

    class NativeAdViewHolder(private val binding: NativeAdBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(nativeAd: NativeAd) {
            bindAd(nativeAd)
        }

        /**
         * Each optional asset view is hidden when the ad lacks that asset. When the asset is
         * present, the view is filled and registered with the NativeAdView so the SDK links it to
         * the ad.
         */
        private fun bindAd(ad: NativeAd) {
            val adView: NativeAdView = binding.adView

            val headlineTv: TextView = binding.headlineView
            headlineTv.text = ad.headline
            adView.setHeadlineView(headlineTv)

            if (ad.icon == null) {
                binding.iconView.visibility = View.GONE
            } else {
                // If the icon exists but its drawable is null, the icon view keeps whatever
                // visibility and content it had from its previous binding.
                ad.icon?.drawable?.let {
                    binding.iconView.setImageDrawable(it)
                    binding.iconView.setBackgroundColor(
                        ContextCompat.getColor(binding.root.context, R.color.transparent)
                    )
                    binding.iconView.visibility = View.VISIBLE
                    adView.setIconView(binding.iconView)
                }
            }

            // The body view also shows the advertiser. An advertiser name takes priority and is
            // registered as the advertiser view. Otherwise the body text fills it and it is
            // registered as the body view.
            if (ad.advertiser == null) {
                if (ad.body == null) {
                    binding.bodyView.visibility = View.GONE
                } else {
                    binding.bodyView.visibility = View.VISIBLE
                    binding.bodyView.text = ad.body
                    adView.setBodyView(binding.bodyView)
                }
            } else {
                binding.bodyView.text = ad.advertiser
                binding.bodyView.visibility = View.VISIBLE
                adView.setAdvertiserView(binding.bodyView)
            }

            if (ad.callToAction == null) {
                binding.callToActionView.visibility = View.GONE
            } else {
                binding.callToActionView.visibility = View.VISIBLE
                binding.callToActionView.text = ad.callToAction
                adView.setCallToActionView(binding.callToActionView)
            }

            // This runs after the asset views are registered, so the ad is attached together with
            // its full set of views.
            adView.setNativeAd(ad)
        }

        companion object {
            fun create(parent: ViewGroup): NativeAdViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Layout resource of the native ad item
                val binding: NativeAdBinding = DataBindingUtil.inflate(inflater, com.evnovia.R.layout.layout_select_calli_ad, parent, false)
                return NativeAdViewHolder(binding)
            }
        }
    }

    class ImageViewHolder(private val binding: SelectCalliBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(image: ImageEntity, size: Int?) {

            // A null size keeps the layout's own dimensions. Otherwise the icon becomes a square
            // of that many pixels, for example 300 gives 300 by 300.
            size?.let {
                (binding.iconView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = it
                    height = it
                }
            }

            // Passes the entity to the data-bound layout, which renders its fields.
            binding.setItem(image)
        }

        companion object {
            fun create(
                parent: ViewGroup,
                viewModel: SelectCalliViewModel
            ): ImageViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Layout resource of the image item
                val binding: SelectCalliBaseBinding = DataBindingUtil.inflate(inflater, com.evnovia.R.layout.layout_select_calli_photo_item, parent, false)
                // The view model is set once, when the holder is created, because every row shares
                // it.
                return ImageViewHolder(binding).apply { this.binding.setViewModel(viewModel) }
            }
        }
    }
}
