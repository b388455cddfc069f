/*
 * Each load asks the user-posts endpoint for the cursor and page size, always passing null as the
 * second argument. A success becomes a forward-only page keyed by the server's next cursor.
 */
package posts

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ApiCallHelper
import app.network.ApiService
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Post

/**
 * Pages the posts of one user (all posts when userId is null) by the server's cursor.
 */
class UserPostsPagingSource(
    private val api: ApiService,
    private val userId: String?
) : PagingSource<String, Post>() {

    override fun getRefreshKey(state: PagingState<String, Post>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Post> {
        val result = ApiCallHelper.call { api.getUserPosts(userId, null, params.key, params.loadSize) }
        // A failure that is not an ErrorCause is reported as ErrorCause.Unknown, so every error
        // result carries an ErrorCause.
        return result.fold(
            { LoadResult.Page(data = it.posts, prevKey = null, nextKey = it.nextCursor) },
            { LoadResult.Error(it as? ErrorCause ?: ErrorCause.Unknown) }
        )
    }
}
