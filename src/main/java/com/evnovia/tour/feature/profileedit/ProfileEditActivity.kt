/*
 * Runs a profile edit screen where the user changes a nickname, a bio and a profile image, then
 * submits them through ProfileEditViewModel. On save, the nickname is checked and a confirmation
 * is shown if it changed. saveProfile then compresses the chosen image off the main thread into a
 * webp multipart part and hands it to the view model on the main thread. The compressed file is
 * kept in pendingImageFile until the view model's result event arrives, and is deleted then.
 * LiveData events for result, toast and error drive the toasts, and on success the screen returns
 * RESULT_OK with the isSignUp flag.
 */
package com.evnovia.tour.feature.profileedit

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.evnovia.feature.photoPicker.PhotoPickerActivity
import com.evnovia.R
import com.evnovia.tour.model.ErrorCause
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.binding.ProfileEditBinding
import app.ui.SingleEventObserver
import app.util.hideKeyboard
import app.util.logEvent
import app.util.precheckPermission
import app.util.ViewUtils.showToast
import imagecompress.CompressOptions
import imagecompress.ImageCompressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mediafile.MediaFileFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ProfileEditActivity : ProfileEditBaseActivity(R.layout.activity_profile_edit) {

    private val viewModel: ProfileEditViewModel by viewModels()
    /**
     * Set by uploadProfileImage and deleted by the result observer in onCreate; stays null when no
     * image was compressed.
     */
    private var pendingImageFile: File? = null
    /**
     * Casts the base class binding on every access, so a binding of another type throws
     * ClassCastException.
     */
    private val editBinding: ProfileEditBinding
        get() = binding as ProfileEditBinding
    /**
     * Checks three cases in order. A blank nickname, such as "   ", only shows an error toast. A
     * changed nickname asks for confirmation, and only the positive button continues to
     * saveProfile. Any other nickname saves at once.
     */
    fun onSaveClicked() {
        if (viewModel.nickname.value.isBlank()) {
            showToast(this, getString(R.string.profile_edit_error_name))
        } else if (viewModel.isNicknameChanged) {
            // With setCancelable(false), the dialog closes only through one of its two buttons.
            AlertDialog.Builder(
                this,
                R.style.ThemeOverlay_AppCompat_Dialog
            ).setCancelable(false).setMessage(R.string.profile_edit_nickname_confirm)
                .setNegativeButton(R.string.profile_edit_nickname_cancel) { dialog, which ->
                    onCancelDialog(
                        dialog,
                        which
                    )
                }
                .setPositiveButton(R.string.profile_edit_nickname_submit) { dialog, which ->
                    onSaveConfirmed(
                        dialog,
                        which
                    )
                }
                .create().show()
        } else {
            saveProfile()
        }
    }

    /**
     * Calls showLoading on the calling thread before any work starts. When isSubmittable is false,
     * submitProfile still runs, but with a null part.
     */
    private fun saveProfile() {
        viewModel.showLoading()
        // Compression runs on Dispatchers.Default so the main thread is not blocked; submitProfile
        // is then launched back on Dispatchers.Main.
        lifecycleScope.launch(Dispatchers.Default) {
            val part = if (viewModel.isSubmittable) {
                // viewModel.name holds a URI string, written by onPhotoPicked or by the
                // ImagePickerDialog callback.
                val uri = Uri.parse(viewModel.name.value)
                uploadProfileImage("profile_image_file", uri)
            } else null

            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.submitProfile(part)
            }
        }
    }

    /**
     * Builds a multipart part from a new file holding the compressed image, with options 720 and
     * 720. No request is sent here. Any exception is recorded to Crashlytics and yields null, so
     * the save goes ahead without an image part.
     */
    private suspend fun uploadProfileImage(key: String, uri: Uri): MultipartBody.Part? {
        return try {
            val mediaFile = MediaFileFactory.createImageFile(this@ProfileEditActivity)
            val compressor = ImageCompressor(this@ProfileEditActivity, Dispatchers.IO)
            val config = CompressOptions(720, 720)
            compressor.compress(uri, config, mediaFile)
            // Assigned before the part is built, so the file is deleted by the result observer
            // even if a later line throws.
            pendingImageFile = mediaFile
            // The part is always typed image/webp, and the file name comes from the file
            // MediaFileFactory created.
            val mediaType = "image/webp".toMediaTypeOrNull()
            val requestFile = mediaFile.asRequestBody(mediaType)
            MultipartBody.Part.createFormData(key, mediaFile.name, requestFile)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Only dismisses the dialog, leaving the profile unsaved.
     */
    private fun onCancelDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Dismisses the dialog before starting the save, so it does not stay over the loading state.
     */
    private fun onSaveConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        saveProfile()
    }

    /**
     * Finds each keyword in the consent string with indexOf and covers exactly that range with a
     * ClickableSpan. For example, a keyword starting at 10 with length 5 spans indices 10 until
     * 15. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge stays outside the span.
     */
    private fun setupTermsText() {
        val termsText = getString(R.string.sign_up_consent)
        val termsKeyword = getString(R.string.sign_up_consent_terms)
        val privacyPolicyKeyword = getString(R.string.sign_up_consent_privacy_policy)

        val textSpan = SpannableStringBuilder(termsText)

        val termsClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openTermsDocument()
            }

            // Underlines the link and gives it saveButton's current text color, so the link
            // matches the surrounding text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = editBinding.saveButton.currentTextColor
            }
        }
        val termsStartIndex = termsText.indexOf(termsKeyword)
        textSpan.setSpan(termsClickSpan, termsStartIndex, termsStartIndex + termsKeyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privacyPolicyClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyDocument()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = editBinding.saveButton.currentTextColor
            }
        }
        val privacyPolicyStartIndex = termsText.indexOf(privacyPolicyKeyword)
        textSpan.setSpan(privacyPolicyClickSpan, privacyPolicyStartIndex, privacyPolicyStartIndex + privacyPolicyKeyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what delivers touches on the TextView to the ClickableSpan onClick
        // handlers.
        editBinding.saveButton.movementMethod = LinkMovementMethod.getInstance()
        editBinding.saveButton.text = textSpan
    }

    /**
     * Opens the privacy document in whichever app handles ACTION_VIEW for a web URL.
     */
    private fun openPrivacyDocument() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://docs.example/document/privacy-policy/edit?usp=sharing")
        }
        startActivity(intent)
    }

    /**
     * Opens the terms document the same way as openPrivacyDocument.
     */
    private fun openTermsDocument() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://docs.example/document/terms-of-service/edit?usp=sharing")
        }
        startActivity(intent)
    }

    /**
     * Enables the up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home.
     */
    private fun setupToolbar() {
        setSupportActionBar(editBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.profile_edit)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        hideKeyboard(editBinding.nicknameEt)
    }

    /**
     * Home triggers onBackPressed, then still falls through to super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 2001 is the request code that showImageSourceMenu passes to precheckPermission.
        when (requestCode) {
            2001 -> {
                // An empty grantResults array, as after a cancelled request, counts as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchPhotoPicker()
                } else {
                    Toast.makeText(this, R.string.permission_required, Toast.LENGTH_LONG).show()
                    // On denial, opens this app's details settings. If no activity handles that,
                    // it falls back to the list of all applications.
                    try {
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data =
                            Uri.parse("package:$packageName")
                        startActivity(intent)
                    } catch (anf: ActivityNotFoundException) {
                        startActivity(Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS))
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Hides the keyboard first so it does not cover the menu. Gallery goes through the permission
     * check with code 2001 before launching the picker. The other action opens ImagePickerDialog,
     * which writes its url into viewModel.name, the same field the photo picker writes.
     */
    fun showImageSourceMenu() {
        hideKeyboard(editBinding.nicknameEt)
        ImageActionsDialog.newInstance(
            onGalleryClick = {
                precheckPermission(2001) {
                    launchPhotoPicker()
                }
            },
            onDeleteImageClick = {
                ImagePickerDialog.newInstance { url ->
                    viewModel.name.value = url
                }.show(
                    supportFragmentManager,
                    "ProfileDefaultImageDialog"
                )
            }
        ).show(supportFragmentManager, "ProfileImageMenuDialog")

    }

    private fun launchPhotoPicker() {
        photoPickerLauncher.launch(PhotoPickerActivity.createIntent(this))
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    private val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPhotoPicked(it) }
    /**
     * Only RESULT_OK with a non-null intent and a non-null data URI updates name; otherwise name
     * keeps its previous value.
     */
    private fun onPhotoPicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            result.data?.data?.let { viewModel.name.value = it.toString() }
        }
    }

    private fun onImageClick(view: View) {
        // Clicking the avatar currently does nothing.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupTermsText()
        editBinding.avatarContainer.setOnClickListener { onImageClick(it) }
        // Deletes the pending image file on both outcomes. A non-blank string counts as success; a
        // blank one shows a generic error and keeps the screen open.
        viewModel.result.observe(
            this,
            SingleEventObserver {
                pendingImageFile?.delete()
                if ((it as String).isNotBlank()) {
                    showToast(this, getString(R.string.profile_edit_success))
                    // The default of true matches the default in createIntent, and the value is
                    // echoed back in the result intent.
                    val isSignUp = intent.getBooleanExtra("isSignUp", true)
                    logEvent("clicked_profileEdit_done", bundleOf("is_signup" to isSignUp))
                    val intent = Intent().apply {
                        putExtra("isSignUp", isSignUp)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    showToast(this, getString(R.string.api_error_unknown))
                }
            }
        )
        viewModel.toast.observe(
            this,
            SingleEventObserver {
                showToast(this, it as String)
            }
        )
        // A network timeout appends the timeout text to the network message, for example "enable"
        // + "timeout" in one toast; other causes show their own message.
        viewModel.error.observe(
            this,
            SingleEventObserver {
                it as ErrorCause
                if (it is ErrorCause.NetworkUnavailable) {
                    val rootMessage = getString(R.string.enable_network)
                    if (it.isTimeOut) {
                        showToast(this, "$rootMessage${getString(R.string.api_error_timeout)}")
                    } else {
                        showToast(this, rootMessage)
                    }
                } else {
                    showToast(this, it.message)
                }
            }
        )

        editBinding.nicknameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This keeps the nickname to one line. For example, "abc\n" gives lines() of
                // ["abc", ""], which is size 2, so the line break is removed to leave "abc".
                // The delete re-triggers afterTextChanged, so each remaining line break is removed
                // in turn until only one line remains.
                if ((s?.lines()?.size ?: 0) > 1) {
                    // The non-null assertion holds because the guard passes only for non-null s.
                    // For "ab\r\ncd", lines() gives 2 and index 2 is '\r'. Deleting it leaves
                    // "ab\ncd", and the next pass removes the '\n' to give "abcd".
                    val breakIndex = s!!.indexOfFirst { it == '\n' || it == '\r' }
                    s.delete(breakIndex, breakIndex + 1)
                }
            }

        })

        editBinding.bioEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming from the end limits the bio to at most three lines.
                if ((s?.lines()?.size ?: 0) > 3) {
                    // Deletes the field's last character, which is not necessarily a line break.
                    // For "a\nb\nc\nd", deleting 'd' leaves "a\nb\nc\n", which lines() still
                    // counts as 4, so a second pass removes the '\n'.
                    editBinding.bioEt.text.delete(editBinding.bioEt.text.length - 1, editBinding.bioEt.text.length)
                }
            }

        })
        // Binding variables are set after the observers are registered. The lifecycleOwner lets
        // LiveData bound in the layout update the views.
        editBinding.setViewModel(viewModel)
        editBinding.setActivity(this)
        editBinding.lifecycleOwner = this
        logEvent("shown_profileEdit")
    }

    companion object {
        /**
         * The isSignUp extra is read back by the result observer, with the same default of true.
         */
        fun createIntent(context: Context, isSignUp: Boolean = true): Intent {
            return Intent(context, ProfileEditActivity::class.java).apply {
                putExtra("isSignUp", isSignUp)
            }
        }
    }
}
