/*
 * Keeps comments in step between the server and a CommentStore cache. Writes and deletes go to the
 * server first, and only on success is the cache updated and the latest paging source invalidated,
 * so Paging builds a new source that serves the cache as its first page. The pager factory records
 * each source it creates and forwards its total-count stream to changes.
 */
package app.comment

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.network.ApiService
import app.util.mainThread
import com.evnovia.tour.model.Comment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CommentRepository(
        val api: ApiService,
        private val remoteDataSource: CommentRemoteDataSource,
        private val cachedDataSource: CommentStore
) {
    /**
     * Holds the latest source made by the factory; it stays null until a pager first loads, and
     * until then a write updates only the cache.
     */
    private var mediator : CommentRemoteMediator? = null
    private val changesSubject = PublishSubject.create<Int>()
    val changes: Observable<Int>
        get() = changesSubject

    suspend fun writeComment(postId: String, message: String): Result<Comment> {
        val result = remoteDataSource.writeComment(postId, message)
        result.getOrNull()?.also {
            cachedDataSource.addComment(it)
            mediator?.invalidate()
        }
        return result
    }

    suspend fun deleteComment(commentId: String): Result<Unit> {
        val result = remoteDataSource.deleteComment(commentId)
        // The cache removal and invalidation run only when the server deleted the comment.
        if (result.isSuccess) {
            cachedDataSource.removeComment(commentId)
            mediator?.invalidate()
        }
        return result
    }

    suspend fun reportComment(commentId: String): Result<Unit> {
        return remoteDataSource.reportComment(commentId)
    }

    fun commentsPager(postId: String): Pager<String, Comment> = Pager(PagingConfig(pageSize = 15), pagingSourceFactory = {
        CommentRemoteMediator(api,postId,{cachedDataSource.getComments()}, { comments, cursor ->
            cachedDataSource.addComments(comments)
            cachedDataSource.setNextCursor(cursor)
        }, {cachedDataSource.getNextCursor()}).also {
            mediator = it
            // Repeats of the same total from one source are dropped before reaching changes.
            it.changes.distinctUntilChanged().mainThread().subscribe(changesSubject::onNext)
        }
    })
}
