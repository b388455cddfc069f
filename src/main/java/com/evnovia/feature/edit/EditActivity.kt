/*
 * Editor activity that lays a calligraphy image over a photo and redraws each layer through
 * PreviewRenderer whenever the view model's photo type, calli type or reverse status changes. It
 * also carries out the one-shot actions EditViewModel sends. Each layer keeps the Uri it arrived
 * with and a current Uri that follows the latest crop. Saving snapshots the composed layout,
 * writes it on the IO dispatcher with PhotoCompositor and opens ShareActivity with the resulting
 * file Uri.
 */
package com.evnovia.feature.edit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.binding.EditBinding2
import app.ui.BaseBindingActivity
import app.ui.SingleEvent
import com.evnovia.R
import com.evnovia.image.export.PhotoCompositor
import com.evnovia.model.CalliType
import com.evnovia.util.PreviewRenderer
import com.evnovia.util.TempFileCleaner
import com.evnovia.util.TwoFingerTouchListener
import com.evnovia.view.activity.ShareActivity
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.theartofdev.edmodo.cropper.CropImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.android.OpenCVLoader

/**
 * The data-bound editor: a calligraphy image over a photo, each with its filter, cropped from its
 * origin, composed and handed to ShareActivity. Start it through createIntent.
 */
class EditActivity : BaseBindingActivity(R.layout.activity_edit) {

    private val viewModel: EditViewModel by viewModels()

    /**
     * The origin Uris come from the intent and never change. The current Uris are what the
     * renderers draw, and each crop result replaces them. All four are set in onCreate before any
     * observer can render.
     */
    private lateinit var photoOriginUri: Uri
    private lateinit var calliOriginUri: Uri
    private lateinit var photoCurrentUri: Uri
    private lateinit var calliCurrentUri: Uri

    /** Crop outputs only; superseded ones are deleted on save, all of them in onDestroy. */
    private val selectedUris = ArrayList<Uri>()
    private var hintShown = false

    /** Initial color offered by the picker; the renderer receives it for every calli type. */
    private var calliColor = Color.WHITE

    private val photoView get() = findViewById<ImageView>(R.id.photo_imgview)
    private val calliView get() = findViewById<ImageView>(R.id.calli_imgview)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filters run on OpenCV: its library is loaded before the first render.
        OpenCVLoader.initDebug()
        (binding as EditBinding2).setViewModel(viewModel)
        // The activity fails at start if either extra is missing; createIntent always sets both.
        photoOriginUri = intent.getParcelableExtra<Uri>(EXTRA_PHOTO_URI)!!
        calliOriginUri = intent.getParcelableExtra<Uri>(EXTRA_CALLI_URI)!!
        photoCurrentUri = photoOriginUri
        calliCurrentUri = calliOriginUri

        // Each observer also fires once with its current value when the activity starts, which
        // draws the first previews. The calli layer is drawn by both the calliType and the
        // reverseStatus observers.
        viewModel.photoType.observe(this) { renderPhoto() }
        viewModel.calliType.observe(this) { type ->
            if (type == CalliType.COLOR) pickCalliColor() else renderCalli()
        }
        viewModel.reverseStatus.observe(this) { renderCalli() }
        // Actions with no branch here, such as FLIP or UNDO, are ignored by this activity.
        viewModel.action.observe(this) { event: SingleEvent ->
            when (event.contentIfNotHandled) {
                EditViewModel.Action.BACK -> finish()
                EditViewModel.Action.SAVE -> save()
                EditViewModel.Action.CROP -> crop()
                // The toast shows once per activity instance, since hintShown is not kept in the
                // saved state.
                EditViewModel.Action.HINT -> if (!hintShown) {
                    hintShown = true
                    Toast.makeText(this, R.string.two_finger_zoom_rotate, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
        calliView.setOnTouchListener(TwoFingerTouchListener { viewModel.showHintText() })
    }

    private fun renderPhoto() {
        viewModel.isLoading.value = true
        // The photo preview is rendered at the screen's pixel width.
        PreviewRenderer.INSTANCE.renderPhoto(this, photoCurrentUri, photoView, resources.displayMetrics.widthPixels,
            viewModel.photoType.value) { viewModel.isLoading.value = false }
    }

    private fun renderCalli() {
        viewModel.isLoading.value = true
        PreviewRenderer.INSTANCE.renderCalli(this, calliCurrentUri, calliView, viewModel.calliType.value, calliColor,
            viewModel.reverseStatus.value) { viewModel.isLoading.value = false }
    }

    private fun pickCalliColor() {
        ColorPickerDialogBuilder.with(this, R.style.ColorDialog).setTitle("Choose color").initialColor(calliColor)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
            .setPositiveButton("OK") { _, selectedColor, _ ->
                calliColor = selectedColor
                renderCalli()
            }
            .setNegativeButton("Cancel") { _, _ -> }
            .build().show()
    }

    /** Crops the layer whose tools are shown, always from its origin so crops never compound. */
    private fun crop() {
        // When secondaryToggle is null or false, the photo is cropped.
        val calli = viewModel.secondaryToggle.value == true
        val intent = CropImage.activity(if (calli) calliOriginUri else photoOriginUri)
            .setAllowRotation(false).setAllowCounterRotation(false).getIntent(this)
        startActivityForResult(intent, if (calli) CALLI_CROP_REQUEST else PHOTO_CROP_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled crop, or one with no data, leaves both current Uris unchanged and records
        // nothing.
        if (resultCode != RESULT_OK || data == null) return
        val uri = CropImage.getActivityResult(data).uri
        // Every accepted crop is recorded, including ones a later crop replaces. Cropping the
        // photo twice records A then B, and B becomes the current Uri.
        selectedUris.add(uri)
        if (requestCode == CALLI_CROP_REQUEST) {
            calliCurrentUri = uri
            renderCalli()
        } else if (requestCode == PHOTO_CROP_REQUEST) {
            photoCurrentUri = uri
            renderPhoto()
        }
    }

    private fun save() {
        // The photo bitmap supplies only its pixel size. It is null until a render has set a
        // bitmap, and then saving stops with a toast.
        val photoBitmap = (photoView.drawable as? BitmapDrawable)?.bitmap
        if (photoBitmap == null) {
            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show()
            return
        }
        // Only crops that are no longer current are deleted here; in the A, B example, A goes and
        // B stays, because the layout still shows it.
        deleteTempFiles(photoCurrentUri, calliCurrentUri)
        val layout = findViewById<ConstraintLayout>(R.id.photo_calli_layout)
        // The drawing cache captures the photo and calli exactly as they are laid out, including
        // any two-finger zoom or rotation.
        layout.buildDrawingCache()
        val layoutBitmap = layout.drawingCache
        // View sizes are read on the main thread before the work moves to the IO dispatcher.
        val viewWidth = photoView.width
        val viewHeight = photoView.height
        viewModel.isLoading.value = true
        lifecycleScope.launch {
            val fileUri = withContext(Dispatchers.IO) {
                PhotoCompositor().execute(this@EditActivity, layoutBitmap, photoBitmap.width, photoBitmap.height,
                    viewWidth, viewHeight)
            }
            viewModel.isLoading.value = false
            // A null Uri from the compositor is treated as a failed save.
            if (fileUri != null) {
                startActivity(Intent(this@EditActivity, ShareActivity::class.java).putExtra("fileUri", fileUri))
            } else {
                Toast.makeText(this@EditActivity, R.string.unknown_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun deleteTempFiles(vararg keep: Uri) {
        // With no arguments, every recorded crop is deleted; a Uri without a path is skipped.
        selectedUris.filter { it !in keep }.forEach { uri -> uri.path?.let { TempFileCleaner.INSTANCE.delete(it) } }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing is kept here, so every crop file this activity received is removed.
        deleteTempFiles()
    }

    companion object {
        const val EXTRA_PHOTO_URI = "photoUri"
        const val EXTRA_CALLI_URI = "calliUri"
        /**
         * onActivityResult uses these request codes to tell which layer a crop result belongs to.
         */
        private const val CALLI_CROP_REQUEST = 200
        private const val PHOTO_CROP_REQUEST = 201

        fun createIntent(context: Context, photoUri: Uri, calliUri: Uri): Intent =
            Intent(context, EditActivity::class.java).putExtra(EXTRA_PHOTO_URI, photoUri).putExtra(EXTRA_CALLI_URI, calliUri)
    }
}
