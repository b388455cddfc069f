/*
 * Each load calls the notifications endpoint with the cursor and page size. A success becomes a
 * forward-only page whose next key is the server's cursor, and a failure becomes an error result.
 */
package notification.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ApiCallHelper
import app.network.ApiService
import com.evnovia.tour.model.Notification

/**
 * Pages the current user's notifications by the server's cursor.
 */
class NotificationPagingSource(
    private val api: ApiService
) : PagingSource<String, Notification>() {

    /**
     * With no refresh key, a refresh reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Notification>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Notification> {
        val result = ApiCallHelper.call {
            api.getNotifications(params.key, params.loadSize)
        }
        return result.fold(
            { LoadResult.Page(data = it.notifications, prevKey = null, nextKey = it.nextCursor) },
            { LoadResult.Error(it) }
        )
    }
}
