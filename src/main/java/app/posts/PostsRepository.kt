package app.posts

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException
import app.network.ApiCallHelper
import app.network.ApiService
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Post
import com.evnovia.tour.model.Subscription

class PostsRepository(
    private val api: ApiService,
    // false pages every user's posts (the "all" feed) instead of the followed users' posts
    private val following: Boolean = true
) : PagingSource<String, Post>() {

    // Only the first load may insert the promo post; reset after every load.
    private var promoEnabled = true

    /**
     * Returning null means a refresh restarts from a null key, the first cursor.
     */
    override fun getRefreshKey(state: PagingState<String, Post>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Post> = try {
        val result = ApiCallHelper.call {
            if (following) api.getFollowingPosts(params.key, params.loadSize)
            else api.getUserPosts(null, null, params.key, params.loadSize)
        }
        if (result.isSuccess) {
            val response = result.getOrThrow()
            val newPosts = response.posts
            val nextKey = response.nextCursor
            // Non-subscribers get a promo post at position 6 of the first page.
            if (promoEnabled && newPosts.size > 6 && !Subscription.isSubscribed) {
                // Index 6 places the promo after the sixth fetched post. Requiring more than 6
                // posts keeps it inside the page, so a page of 6 or fewer gets none.
                newPosts.add(6, Post.createPromo())
            }
            LoadResult.Page(data = newPosts, prevKey = null, nextKey = nextKey)
        } else {
            LoadResult.Error(result.exceptionOrNull() ?: ErrorCause.Unknown)
        }
    } catch (err: CancellationException) {
        throw err
    } catch (err: Exception) {
        // Any thrown exception, including one from getOrThrow or add, becomes ErrorCause.Unknown.
        LoadResult.Error(ErrorCause.Unknown)
    } finally {
        // This runs after success, error and exception alike, so a failed first load also rules
        // out the promo on later pages.
        promoEnabled = false
    }
}
