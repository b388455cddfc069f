/*
 * Screen for picking one image and uploading it as a new post. selectImage opens
 * SelectCalliActivity, and its result hands the image Uri to UploadViewModel, along with a
 * calligraphy post id when there is one, then shows a preview. upload reads the chosen image's
 * bytes, measures its size, wraps it in a multipart part and passes all three to the view model.
 * The activity observes the view model's completion, toast and error events to finish or to show a
 * toast. The binding is given both this activity and the view model, so the layout can reach both.
 */
package com.evnovia.tour.feature.upload

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityUploadBinding
import app.ui.SingleEventObserver
import com.bumptech.glide.Glide
import com.evnovia.R
import com.evnovia.tour.feature.selectcalli.SelectCalliActivity
import com.evnovia.tour.model.ErrorCause
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadActivity : BaseUploadActivity(R.layout.activity_upload) {

    companion object {
        // "from" names the screen that opened the upload.
        fun createIntent(context: Context, from: String): Intent {
            val intent = Intent(context, UploadActivity::class.java)
            intent.putExtra("from", from)
            return intent
        }
    }

    private val viewModel: UploadViewModel by viewModels()

    private val uploadBinding: ActivityUploadBinding
        get() = binding as ActivityUploadBinding

    /**
     * SelectCalliActivity answers with "calliUri" and "calliPostId" for a calligraphy, or passes
     * the photo picker's result on unchanged, whose data is the picked image.
     */
    private val selectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            // A calligraphy Uri takes precedence over the picker's data Uri. If neither is
            // present, nothing changes.
            val uri = data.getParcelableExtra<Uri>("calliUri") ?: data.data
            if (uri != null) {
                // calliPostId is null for a plain photo pick.
                viewModel.selectImage(uri, data.getStringExtra("calliPostId"))
                Glide.with(this).load(uri).into(uploadBinding.previewImage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uploadBinding.setActivity(this)
        uploadBinding.setViewModel(viewModel)
        setSupportActionBar(uploadBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupBackPressed(null)

        // The screen closes after a successful upload.
        viewModel.getUploadCompleted.observe(this, SingleEventObserver {
            finish()
        })
        viewModel.getToast().observe(this, SingleEventObserver { message ->
            Toast.makeText(this, message as String, Toast.LENGTH_SHORT).show()
        })
        // NetworkUnavailable carries an empty message, so a string resource is shown for it
        // instead. Every other cause shows its own message.
        viewModel.getError().observe(this, SingleEventObserver { errorCause ->
            val text = when (val cause = errorCause as ErrorCause) {
                is ErrorCause.NetworkUnavailable -> getString(R.string.pcsListNetworkUnavailable)
                else -> cause.message
            }
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        })
    }

    fun selectImage() {
        selectLauncher.launch(SelectCalliActivity.createIntent(this))
    }

    fun upload() {
        // Nothing happens until an image has been picked.
        val uri = viewModel.imageUri ?: return
        lifecycleScope.launch {
            // The image is read and measured off the main thread.
            val bytes = withContext(Dispatchers.IO) {
                // If the stream cannot be opened, the result is null and the upload stops without
                // any message.
                contentResolver.openInputStream(uri)?.use { it.readBytes() }
            } ?: return@launch
            // With inJustDecodeBounds, only the image bounds are decoded, which fills outWidth and
            // outHeight without building a bitmap. If the bytes cannot be decoded, both are set to
            // -1.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            val mediaType = (contentResolver.getType(uri) ?: "image/*").toMediaTypeOrNull()
            // The form field is named "image". The file name is the Uri's last path segment, or
            // "image" when the Uri has none.
            val part = MultipartBody.Part.createFormData("image", uri.lastPathSegment ?: "image", bytes.toRequestBody(mediaType))
            viewModel.upload(part, options.outWidth, options.outHeight)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the back dispatcher, so it takes the same path as the Back button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
