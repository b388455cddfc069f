package app.comment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException
import app.network.ApiCallHelper
import app.network.ApiService
import com.evnovia.tour.model.Comment
import com.evnovia.tour.model.ErrorCause
import io.reactivex.rxjava3.subjects.PublishSubject

class CommentRemoteMediator(
        val api: ApiService,
        val postId: String,
        private val cacheSupplier: () -> List<Comment>,
        private val chunkLoadedAction: (List<Comment>, String?) -> Unit,
        private val cursorSupplier: () -> String?
) : PagingSource<String, Comment>() {

    val changes = PublishSubject.create<Int>()

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Comment> {
        val cachedComments = cacheSupplier()
        // On a refresh a non-empty cache is returned as the first page, continuing with the cursor
        // after the last cached page; later pages come from the server.
        if (params.key == null && cachedComments.isNotEmpty()) {
            return LoadResult.Page(
                    data = cachedComments.toList(),
                    prevKey = null,
                    nextKey = cursorSupplier()
            )
        }

        return try {
            val result = ApiCallHelper.call {
                // The key is null on the first load, which requests the first page; later loads
                // pass the previous nextCursor.
                api.getComments(postId, params.key, params.loadSize)
            }

            if (result.isSuccess) {
                val data = result.getOrThrow()
                changes.onNext(data.totalCount)
                // Each fetched page and its cursor are written to the cache, so the source created
                // after an invalidation starts from there and pages on after it.
                chunkLoadedAction(data.comments, data.nextCursor)

                return LoadResult.Page(
                        data = data.comments,
                        prevKey = null,
                        nextKey = data.nextCursor
                )
            } else {
                LoadResult.Error(result.exceptionOrNull() ?: ErrorCause.Unknown)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any thrown exception is reported as ErrorCause.Unknown, and its cause is dropped.
            LoadResult.Error(ErrorCause.Unknown)
        }
    }

    override fun getRefreshKey(state: PagingState<String, Comment>): String? {
        // A null refresh key restarts a refresh from the first page.
        return null
    }
}
