/*
 * Wraps comment write, delete and report calls on ApiService in ApiCallHelper.call, each returning
 * a Result; writing keeps only the Comment from the response.
 */
package app.comment

import app.network.ApiCallHelper
import app.network.ApiService
import com.evnovia.tour.model.Comment
import com.evnovia.tour.model.request.ReportRequest
import com.evnovia.tour.model.request.WriteCommentRequest

class CommentRemoteDataSource(val api: ApiService) {
    suspend fun writeComment(postId: String, comment: String): Result<Comment> {
        return ApiCallHelper.call {
            val response = api.postComment(WriteCommentRequest(postId,comment))
            response.comment
        }
    }
    suspend fun deleteComment(commentId: String): Result<Unit> {
        return ApiCallHelper.call { api.deleteComment(commentId) }
    }

    suspend fun reportComment(commentId: String): Result<Unit> {
        // Comments are reported through the post report endpoint, with the request marked
        // "comment".
        return ApiCallHelper.call { api.reportPost(ReportRequest(commentId,"comment")) }
    }

}
