package upload

import app.network.ApiCallHelper
import app.network.ApiService
import okhttp3.MultipartBody

/**
 * Sends a new post to the server: the image part, its size and the calligraphy post it was made from.
 */
class UploadRepository(private val api: ApiService) {

    suspend fun createPost(image: MultipartBody.Part, width: Int, height: Int, defaultCalliPostId: String) =
        ApiCallHelper.call { api.createPost(image, width, height, defaultCalliPostId) }
}
