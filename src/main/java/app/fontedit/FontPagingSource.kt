/*
 * Paging source that loads font types forward only, keyed by the server's cursor. Each API result
 * becomes a page or an error, never an escaped exception.
 */
package app.fontedit

import androidx.paging.PagingSource
import kotlin.coroutines.cancellation.CancellationException
import androidx.paging.PagingState
import app.network.ApiCallHelper.call
import app.network.ApiService
import com.evnovia.tour.model.ErrorCause

/**
 * Pages the server's font list (font_types) by its cursor.
 */
class FontPagingSource(
    private val api: ApiService
) : PagingSource<String, FontTypeEntity>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FontTypeEntity> {
        return try {
            // The key is null on the first load, and Retrofit leaves a null query out. Later keys
            // are the previous page's nextCursor.
            val result = call { api.getFontTypes(params.key, params.loadSize) }
            if (result.isSuccess) {
                val data = result.getOrThrow()
                // A null nextCursor tells Paging there is nothing more to append. A missing
                // fontTypes list gives an empty page.
                LoadResult.Page(
                    data = data.fontTypes.orEmpty(),
                    prevKey = null, // Only paging forward.
                    nextKey = data.nextCursor
                )
            } else {
                LoadResult.Error(result.exceptionOrNull() ?: ErrorCause.Unknown)
            }
        } catch (exception: CancellationException) {
            // Rethrown so the coroutine stops instead of being reported as a load error.
            throw exception
        } catch (exception: Exception) {
            LoadResult.Error(ErrorCause.Unknown)
        }
    }

    /**
     * A null refresh key makes every refresh restart from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, FontTypeEntity>): String? = null
}
