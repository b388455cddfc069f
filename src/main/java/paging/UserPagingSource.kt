/*
 * Each load calls the followers or the followings endpoint, chosen by isFollower, with the cursor
 * and page size. A success becomes a forward-only page keyed by the server's next cursor, and a
 * failure an error result.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ApiCallHelper
import app.network.ApiService
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.SimpleUser

/**
 * Pages the followers (isFollower) or the followings of one user by the server's cursor.
 */
class UserPagingSource(
    private val api: ApiService,
    private val userId: String,
    private val isFollower: Boolean
) : PagingSource<String, SimpleUser>() {

    /**
     * Null, so a refresh starts again from the first page instead of the position shown.
     */
    override fun getRefreshKey(state: PagingState<String, SimpleUser>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, SimpleUser> {
        val result = ApiCallHelper.call {
            if (isFollower) api.getFollowers(userId, params.key, params.loadSize)
            else api.getFollowings(userId, params.key, params.loadSize)
        }
        return result.fold(
            { LoadResult.Page(data = it.users, prevKey = null, nextKey = it.nextCursor) },
            { LoadResult.Error(it) }
        )
    }
}
