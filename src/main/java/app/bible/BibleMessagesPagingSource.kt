package app.bible

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException
import app.network.ApiService
import app.network.ApiCallHelper.call as safeApiCall
import com.evnovia.tour.model.BibleMessage
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Subscription

class BibleMessagesPagingSource(
  private val api: ApiService,
  private val statementId: Int?,
  private val bookId: Int?,
  private val chapter: Int?,
  private val verse: Int?,
  private val query: String?,
) : PagingSource<String, BibleMessage>() {
  private var firstLoad = true

  /**
   * A failed first load still counts as the first, so the extra item is never added to a later
   * page. A new instance starts over, so each refresh inserts it again.
   */
  override suspend fun load(params: LoadParams<String>): LoadResult<String, BibleMessage> {
    try {
      val result = safeApiCall {
        api.getBibleMessages(
          statementId,
          bookId,
          chapter,
          verse,
          query,
          cursor = params.key,
          limit = params.loadSize
        )
      }

      if (result.isSuccess) {
        val data = result.getOrThrow()
        val messages = data.messages.toMutableList()
        // On the first page, non-subscribers get an extra item inserted after at most two messages.
        if (firstLoad && messages.isNotEmpty() && !Subscription.isSubscribed) {
          // The index is capped at the list size: with 1 message the item goes last, with 5 it
          // goes third.
          // BibleMessage is Java: its Companion field is reached through a typed value.
          val companion: BibleMessage.Companion = BibleMessage.Companion
          messages.add(minOf(messages.size, 2), companion.empty)
        }

        // No previous key, so paging only moves forward; a null cursor ends the list.
        return LoadResult.Page(messages, null, data.nextCursor)
      }

      return LoadResult.Error(result.exceptionOrNull() ?: ErrorCause.Unknown)
    } catch (exception: CancellationException) {
      throw exception
    } catch (_: Exception) {
      return LoadResult.Error(ErrorCause.Unknown)
    } finally {
      firstLoad = false
    }
  }

  /**
   * A refresh always reloads from the first page rather than the current position.
   */
  override fun getRefreshKey(state: PagingState<String, BibleMessage>): String? {
    return null
  }
}
