/*
 * Keeps the chosen image and runs the upload for UploadActivity. selectImage must be called first.
 * It stores the Uri that the activity reads back in upload, stores the optional calligraphy post
 * id that is sent with the image, and sets count to 1. upload calls UploadUseCase with the part
 * and its measured size. On success it signals completion and posts PostInsertEvent; on failure it
 * reports the error.
 */
package com.evnovia.tour.feature.upload

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserRepository2
import app.config.ConfigRepository
import app.event.EventBus
import app.ui.BaseViewModel
import app.ui.SingleEvent
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.event.PostInsertEvent
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import upload.UploadUseCase

class UploadViewModel(
        private val uploadUseCase: UploadUseCase,
        private val userRepository: UserRepository2,
        private val configRepository: ConfigRepository
) : BaseViewModel() {

    // How many images are picked (0 or 1); the binding shows the options once it is above 0.
    private val count = MutableLiveData(0)
    private val uploadCompleted = MutableLiveData<SingleEvent>()

    var imageUri: Uri? = null
        private set
    var calliPostId: String? = null
        private set

    fun getCount(): LiveData<Int> = count

    val getUploadCompleted: LiveData<SingleEvent>
        get() = uploadCompleted

    fun selectImage(uri: Uri, postId: String?) {
        imageUri = uri
        calliPostId = postId
        count.value = 1
    }

    fun upload(image: MultipartBody.Part, width: Int, height: Int) {
        viewModelScope.launch {
            showLoading()
            // Without a calligraphy post id, an empty string is sent.
            val result = uploadUseCase(image, width, height, calliPostId ?: "")
            hideLoading()
            if (result.isSuccess) {
                uploadCompleted.value = SingleEvent(Unit)
                // Lets the feeds know a post was added.
                EventBus.post(PostInsertEvent.INSTANCE)
            }

            // ErrorCause failures go to showError, and any other throwable shows its message as a
            // toast.
            val error = result.exceptionOrNull()
            if (error != null) {
                if (error is ErrorCause) {
                    showError(error)
                }
                else {
                    showToastMessage(error.message)
                }
            }
        }
    }
}
