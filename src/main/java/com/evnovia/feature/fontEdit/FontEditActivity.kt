package com.evnovia.feature.fontEdit

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.FontEditBinding4
import app.di.InjectedActivity
import app.fontedit.FontSelectBottomSheet
import app.fontedit.FontTypeEntity
import app.ui.SingleEventObserver
import color.ColorSettings
import color.ColorSheetController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.evnovia.R
import com.evnovia.image.export.PhotoCompositor
import com.evnovia.view.activity.ShareActivity
import controller.FontEditController
import font.FontItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * The text editor: lays text on the photo with a font from the server's list, a colour, size,
 * alignment and background. Saving composes the layout and hands the file to ShareActivity, as
 * the calligraphy editor does. Start it through createIntent.
 */
class FontEditActivity : InjectedActivity(R.layout.activity_font_edit) {

    override fun inject() = (generatedComponent() as FontEditActivityInjector).injectFontEditActivity(this)

    private val viewModel: FontEditViewModel by viewModels()

    private val fontEditBinding: FontEditBinding4
        get() = binding as FontEditBinding4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fontEditBinding.setViewModel(viewModel)
        fontEditBinding.setActivity(this)
        fontEditBinding.fontToolBinding.sizeSeekBar.onProgress { viewModel.setSize(it) }
        // The photo keeps its pixel size, which save() gives the image it writes; the view fits it
        // to the screen.
        intent.getParcelableExtra<Uri>(EXTRA_PHOTO_URI)?.let {
            Glide.with(this).load(it).override(Target.SIZE_ORIGINAL).into(fontEditBinding.bodyBinding.toggleIcon)
        }
        // The navigation bar's outer items have no binding: the first leaves, the fourth saves.
        fontEditBinding.naviBarBinding.firstLayout.setOnClickListener { finish() }
        fontEditBinding.naviBarBinding.fourthLayout.setOnClickListener { viewModel.requestImageSave() }
        viewModel.saveEvent.observe(this, SingleEventObserver { save() })
        viewModel.fontChangedEvent.observe(this, SingleEventObserver { applyFont(it as FontTypeEntity) })
    }

    /** The font name opens the font list. */
    fun onTitleTextClick() = show(FontSelectBottomSheet.newInstance())

    /** The text opens the text input. */
    fun onNameTextClick() = show(FontEditController())

    fun onFirstOptionClick() = show(ColorSheetController())

    fun onSecondOptionClick() = show(FontItem())

    fun onThirdOptionClick() = show(ColorSettings())

    private fun show(sheet: DialogFragment) {
        sheet.show(supportFragmentManager, sheet.javaClass.simpleName)
    }

    /**
     * Sets the chosen font on the text. A font without a file is the system font; a font file is
     * downloaded once into the app's files and kept there.
     */
    private fun applyFont(font: FontTypeEntity) {
        val title = fontEditBinding.bodyBinding.title
        val url = font.downloadUrl
        if (url == null) {
            title.typeface = Typeface.DEFAULT
            return
        }
        lifecycleScope.launch {
            val typeface = withContext(Dispatchers.IO) {
                runCatching {
                    val file = File(filesDir, "fonts/${font.id}.ttf")
                    if (!file.exists()) {
                        file.parentFile?.mkdirs()
                        val part = File(file.path + ".part")
                        URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                        check(part.renameTo(file))
                        viewModel.onFontDownloaded(font)
                    }
                    Typeface.createFromFile(file)
                }.getOrNull()
            }
            if (typeface != null) {
                title.typeface = typeface
            } else {
                Toast.makeText(this@FontEditActivity, R.string.unknown_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun save() {
        val photoView = fontEditBinding.bodyBinding.toggleIcon
        val photoBitmap = (photoView.drawable as? BitmapDrawable)?.bitmap
        if (photoBitmap == null) {
            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show()
            return
        }
        val layout = fontEditBinding.bodyBinding.electric
        layout.buildDrawingCache()
        val layoutBitmap = layout.drawingCache
        viewModel.setLoading(true)
        lifecycleScope.launch {
            val fileUri = withContext(Dispatchers.IO) {
                PhotoCompositor().execute(this@FontEditActivity, layoutBitmap, photoBitmap.width, photoBitmap.height,
                    photoView.width, photoView.height)
            }
            viewModel.setLoading(false)
            if (fileUri != null) {
                startActivity(Intent(this@FontEditActivity, ShareActivity::class.java).putExtra("fileUri", fileUri))
            } else {
                Toast.makeText(this@FontEditActivity, R.string.unknown_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val EXTRA_PHOTO_URI = "photoUri"

        fun createIntent(context: Context, photoUri: Uri): Intent =
            Intent(context, FontEditActivity::class.java).putExtra(EXTRA_PHOTO_URI, photoUri)
    }
}
