/*
 * Runs each post operation against ApiService through ApiCallHelper.call, so every method returns
 * a Result.
 */
package app.posts

import app.network.ApiCallHelper
import app.network.ApiService
import com.evnovia.tour.model.Post
import com.evnovia.tour.model.request.PostIdRequest

class PostsDataSource(val api: ApiService) {

    suspend fun deletePost(id: String): Result<Unit> =
        ApiCallHelper.call {
            api.deletePost(id)
        }

    suspend fun getPost(id: String): Result<Post> = ApiCallHelper.call {
        // Only the post field of the response is kept, so the Result holds the Post itself.
        api.getPost(id).post
    }

    suspend fun likePost(id: String): Result<Unit> = ApiCallHelper.call {
        // Unlike the other calls, the id is sent inside a PostIdRequest.
        api.likePost(PostIdRequest(id))
    }

    suspend fun reportPost(id: String): Result<Unit> = ApiCallHelper.call {
        api.markPostReported(id)
    }
}
