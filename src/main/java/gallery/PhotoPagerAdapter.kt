/*
 * Pager of full-screen photos. Each page is inflated on demand, loaded by its key, added to the
 * container and returned as its own page object, which isViewFromObject and destroyItem both rely
 * on.
 */
package gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import adapter.BindingAdapters
import app.binding.LayoutPhotoPickerPagerItemBinding
import com.evnovia.R

/**
 * One full-screen page per photo key (the key is the photo's content Uri).
 */
class PhotoPagerAdapter(val keys: List<String>) : PagerAdapter() {

    override fun getCount() = keys.size

    /**
     * The page object is the root view itself, so identity is the whole test.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<LayoutPhotoPickerPagerItemBinding>(
            LayoutInflater.from(container.context), R.layout.layout_photo_picker_pager_item, container, false)
        BindingAdapters.loadImage(binding.imageView, keys[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object is the view that instantiateItem returned, so the cast holds.
        container.removeView(obj as View)
    }

    // Pages are rebuilt on notifyDataSetChanged.
    override fun getItemPosition(obj: Any) = POSITION_NONE
}
