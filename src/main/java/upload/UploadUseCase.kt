/*
 * Called like a function, it hands a new post's image, size and source post id on to
 * UploadRepository.
 */
package upload

import okhttp3.MultipartBody

class UploadUseCase(private val uploadRepository: UploadRepository) {

    suspend operator fun invoke(image: MultipartBody.Part, width: Int, height: Int, defaultCalliPostId: String) =
        uploadRepository.createPost(image, width, height, defaultCalliPostId)
}
