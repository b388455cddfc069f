/*
 * Shows paged UnsplashImage items in a RecyclerView and draws any item equal to
 * UnsplashImage.empty() as a native ad row. getItemViewType maps that sentinel to type 0, and
 * onCreateViewHolder turns type 0 into a NativeAdViewHolder and every other type into an
 * ImageViewHolder. onBindViewHolder then binds either the image or the ad stored by setNativeAd.
 * Both holder kinds get the fixed itemWidth when created and size their views from it.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdItemBinding
import app.binding.UnsplashImageBinding
import com.evnovia.R
import com.evnovia.tour.model.UnsplashImage
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class ImageAdapter(
    private val itemWidth: Int,
    private val eventHandler: SearchQueryListener) :
  PagingDataAdapter<UnsplashImage, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

  /**
   * One ad is shared by every ad row. setNativeAd only stores it, so rows show it when they are
   * next bound, and rows bound while it is null keep whatever their views already held.
   */
  private var nativeAd: NativeAd? = null

  fun setNativeAd(nativeAd: NativeAd?) {
    this.nativeAd = nativeAd
  }

  override fun getItemViewType(position: Int): Int {
    // Equality with the sentinel decides the type, so a null item from getItem is not equal to it
    // and gets type 1.
    return when (getItem(position)) {
      UnsplashImage.empty() -> 0
      else -> 1
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ImageViewHolder -> getItem(position)?.let { holder.bind(it) }
      is NativeAdViewHolder -> nativeAd?.let { holder.bindAd(it) }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> NativeAdViewHolder.create(parent, itemWidth)
      else -> ImageViewHolder.create(parent, itemWidth, eventHandler)
    }
  }

  class ImageViewHolder(private val binding: UnsplashImageBinding, private val width: Int) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(image: UnsplashImage) {
      val lp = binding.imageView.layoutParams
      lp.width = width
      // Keeps the image's aspect ratio at the fixed width: a 4000x3000 image at width 540 gets a
      // height of 3000 / 4000 * 540 = 405.
      lp.height = (image.height.toFloat() / image.width * width).toInt()
      binding.setUnsplashImage(image)
      binding.executePendingBindings()
    }

    companion object ImageViewHolderFactory {

      fun create(
          parent: ViewGroup,
          width: Int,
          eventHandler: SearchQueryListener): ImageViewHolder {
        val binding = DataBindingUtil.inflate<UnsplashImageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_unsplash_item,
            parent,
            false)
        // The listener is bound once per holder here rather than on every bind.
        return ImageViewHolder(binding, width).apply {
          binding.setImageItem(eventHandler)
        }
      }
    }
  }

  /**
   * Fills a pre-sized ad layout from a NativeAd. The body and call-to-action branches set
   * visibility both ways, so a recycled row hides those views when the new ad lacks them.
   */
  class NativeAdViewHolder(private val binding: AdItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun populateAdView(ad: NativeAd) {
      val adView = binding.adView
      val transparent = ContextCompat.getColor(binding.root.context, android.R.color.transparent)
      adView.setHeadlineView(binding.headlineView.apply { text = ad.headline })
      // An icon whose drawable is null leaves iconView's visibility and its registration on adView
      // unchanged.
      if (ad.icon == null) {
        binding.iconView.visibility = View.GONE
      } else {
        ad.icon?.drawable?.let {
          binding.iconView.apply {
            setImageDrawable(it)
            setBackgroundColor(transparent)
            visibility = View.VISIBLE
          }
          adView.setIconView(binding.iconView)
        }
      }

      // The advertiser takes precedence over the body, since both share bodyView. With neither
      // present, the view is hidden.
      ad.advertiser?.let {
        binding.bodyView.apply {
          text = it
          visibility = View.VISIBLE
        }
        adView.setAdvertiserView(binding.bodyView)
      } ?: run {
        ad.body?.let {
          binding.bodyView.visibility = View.VISIBLE
          binding.bodyView.text = it
          adView.setBodyView(binding.bodyView)
        } ?: run { binding.bodyView.visibility = View.GONE }
      }
      ad.mediaContent?.let {
        // mediaPlaceholder is hidden only when media content exists; otherwise its visibility is left as
        // it was.
        binding.mediaPlaceholder.visibility = View.GONE
        binding.mediaView.apply {
          setMediaContent(it)
          setBackgroundColor(transparent)
        }
        adView.setMediaView(binding.mediaView)
      }

      // Shown and registered only when the ad has call-to-action text.
      ad.callToAction?.let {
        binding.callToActionView.visibility = View.VISIBLE
        binding.callToActionView.text = it
        adView.setCallToActionView(binding.callToActionView)
      } ?: run { binding.callToActionView.visibility = View.GONE }

      // Attaches the ad last, after every asset view it uses has been registered on adView.
      adView.setNativeAd(ad)
    }

    companion object NativeAdViewHolderFactory {
      fun create(parent: ViewGroup, width: Int): NativeAdViewHolder {
        val binding = DataBindingUtil.inflate<AdItemBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_main_post_ad, parent, false)

        // The media view and its placeholder are square at the item width, while the
        // call-to-action view takes only the width.
        binding.mediaView.layoutParams.apply {
          this.width = width
          this.height = width
        }
        binding.callToActionView.layoutParams.apply {
          this.width = width
        }
        binding.mediaPlaceholder.layoutParams.apply {
          this.width = width
          this.height = width }
        return NativeAdViewHolder(binding)
      }
    }

    fun bindAd(nativeAd: NativeAd) {
      populateAdView(nativeAd)
    }
  }
  companion object {
    /**
     * Items count as the same by whole-object equality and as having the same contents by id;
     * DiffUtil asks areContentsTheSame only for pairs where areItemsTheSame returned true.
     */
    private val DIFF_CALLBACK =
      object : DiffUtil.ItemCallback<UnsplashImage>() {
        override fun areItemsTheSame(oldItem: UnsplashImage, newItem: UnsplashImage) =
          oldItem == newItem

        override fun areContentsTheSame(oldItem: UnsplashImage, newItem: UnsplashImage) =
          oldItem.id == newItem.id
      }
  }
}
