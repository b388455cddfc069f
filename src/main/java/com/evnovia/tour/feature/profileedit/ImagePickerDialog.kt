/*
 * Lets the user pick one of seven preset profile images. Each image view passes a fixed entry of
 * ImageOptions.options() to the constructor's callback, then closes the dialog. The same list is
 * also bound to the layout's items. The callback is kept only in a field. Once the dialog starts,
 * its window is widened to 80% of the display width.
 */
package com.evnovia.tour.feature.profileedit

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.binding.IconListBinding
import app.images.ImageOptions
import com.evnovia.R

class ImagePickerDialog(
    onImageClick: (String) -> Unit = {}
) : DialogFragment(R.layout.layout_profile_default_image_dialog) {

    private val imageClickListener = onImageClick

    companion object {

        fun newInstance(onImageClick:(String) -> Unit): ImagePickerDialog {
            return ImagePickerDialog(onImageClick)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored after a rotation or a process restart has lost its action, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()

        val display = (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x

        val params = dialog?.window?.attributes
        // With a 1080-pixel-wide display the dialog becomes 864 pixels wide, because the fraction
        // is truncated to whole pixels.
        params?.width = (width * 0.8).toInt()
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = IconListBinding.bind(view)
        binding.imageView5.setOnClickListener {
            // The views map to list positions out of the order of their names: imageView5 gives
            // entry 0, imageView7 gives entry 1 and imageView1 gives entry 6. The list must hold
            // at least seven entries, or a tap throws an index error.
            imageClickListener(ImageOptions.options()[0])
            dismiss()
        }
        binding.imageView7.setOnClickListener {
            imageClickListener(ImageOptions.options()[1])
            dismiss()
        }
        binding.imageView3.setOnClickListener {
            imageClickListener(ImageOptions.options()[2])
            dismiss()
        }
        binding.imageView4.setOnClickListener {
            imageClickListener(ImageOptions.options()[3])
            dismiss()
        }
        binding.imageView2.setOnClickListener {
            imageClickListener(ImageOptions.options()[4])
            dismiss()
        }
        binding.imageView6.setOnClickListener {
            imageClickListener(ImageOptions.options()[5])
            dismiss()
        }
        binding.imageView1.setOnClickListener {
            imageClickListener(ImageOptions.options()[6])
            dismiss()
        }
        binding.setItems(ImageOptions.options())
    }
}
