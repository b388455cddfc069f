/*
 * Shows a two-action menu for the profile image. The gallery button and the delete button each run
 * the callback given to the constructor, then close the dialog. The callbacks are held only in
 * fields, not in the fragment's arguments, and newInstance just forwards them. Once the dialog
 * starts, its window is widened to 90% of the display width.
 */
package com.evnovia.tour.feature.profileedit

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.LayoutProfileImageMenuDialogBinding
import com.evnovia.R

class ImageActionsDialog(
    onGalleryClick: () -> Unit = {},
    onDeleteImageClick: () -> Unit = {}
) : DialogFragment(R.layout.layout_profile_image_menu_dialog) {

    private val onGalleryClickListener = onGalleryClick
    private val onDeleteImageClickListener = onDeleteImageClick

    companion object {

        fun newInstance(
            onGalleryClick: () -> Unit,
            onDeleteImageClick: () -> Unit
        ): ImageActionsDialog {
            return ImageActionsDialog(onGalleryClick, onDeleteImageClick)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored after a rotation or a process restart has lost its actions, so it closes.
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
        // The width is truncated to whole pixels, so a 1080-pixel display gives a 972-pixel
        // dialog. The attributes are assigned back so that the window applies the change.
        params?.width = (width * 0.9).toInt()
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must be a data binding layout, otherwise bind returns null and the assertion
        // throws.
        val binding = DataBindingUtil.bind<LayoutProfileImageMenuDialogBinding>(view)!!
        binding.galleryButton.setOnClickListener {
            onGalleryClickListener()
            dismiss()
        }
        binding.deleteButton.setOnClickListener {
            onDeleteImageClickListener()
            dismiss()
        }
    }
}
