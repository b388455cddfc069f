/*
 * Loads sayings from the API one page at a time for the given categories and query. The cursor
 * Paging holds is sent as the key, and the server's next cursor is returned for the following
 * page.
 */
package saying

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException
import app.network.ApiService
import app.network.ApiCallHelper.call
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Saying

class SayingsPagingSource(
    private val api: ApiService,
    private val categoryKeys: List<String>?,
    private val query: String?
  ) : PagingSource<String, Saying>() {

  override suspend fun load(
      params: LoadParams<String>
  ): LoadResult<String, Saying> {
    try {
      // On the first load params.key is null; each later load passes the previous page's
      // nextCursor.
      val result = call { api.getSayings(
          categoryKeys, query,
          params.key, params.loadSize) }
      return if (result.isSuccess) {
        val data = result.getOrThrow()
        LoadResult.Page(
            data = data.sayings,
            prevKey = null, // Only paging forward.
            nextKey = data.nextCursor
        )
      } else {
        // A failure that carries no exception still yields an error, ErrorCause.Unknown.
        LoadResult.Error(result.exceptionOrNull() ?: ErrorCause.Unknown)
      }
    } catch (exception: CancellationException) {
      // Rethrown so that coroutine cancellation is not turned into a load error.
      throw exception
    } catch (exception: Exception) {
      // Any other exception becomes ErrorCause.Unknown, and its details are lost.
      return LoadResult.Error(ErrorCause.Unknown)
    }
  }

  override fun getRefreshKey(state: PagingState<String, Saying>): String? {
    // A null key makes a refresh restart from the first page.
    return null
  }
}
