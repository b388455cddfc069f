/*
 * Loads pages of posts for the given category ids, using string cursors from the API, and converts
 * each post to an ImageEntity. Paging only moves forward: prevKey is always null, and each page's
 * nextKey is the server's next cursor, so a null cursor ends the list.
 */
package app.content

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException
import app.network.ApiCallHelper
import app.network.ApiService
import com.evnovia.tour.model.ErrorCause

class PostsPagingSource(
    private val api: ApiService,
    private val categoryIds: List<String>?
) : PagingSource<String, ImageEntity>() {

    /**
     * Returning null makes each refresh start again from the first page instead of near the last
     * position viewed.
     */
    override fun getRefreshKey(state: PagingState<String, ImageEntity>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ImageEntity> {
        return try {
            // params.key is null on the first load, so the first request has no cursor.
            ApiCallHelper.call {
                api.getDefaultPosts(categoryIds,
                    params.key,
                    params.loadSize
                )
            }.let { result ->
                when {
                    // A failed result becomes an error carrying its exception, or
                    // ErrorCause.Unknown when it has none.
                    result.isSuccess -> {
                        val postsResponse = result.getOrThrow()

                        val list = postsResponse.posts.map { post ->
                            post.toImageEntity()
                        }

                        LoadResult.Page(
                            data = list,
                            prevKey = null,
                            nextKey = postsResponse.nextCursor
                        )
                    }
                    else -> LoadResult.Error(result.exceptionOrNull() ?: ErrorCause.Unknown)
                }
            }
        } catch (error: CancellationException) {
            // Rethrowing lets coroutine cancellation work normally instead of turning it into an
            // error page.
            throw error
        } catch (error: Exception) {
            LoadResult.Error(ErrorCause.Unknown)
        }
    }
}
