/*
 * Serves Bible data from two sources: book lists and names come from the local catalog, and verse
 * limits come from the remote data source. Message pages come from a Pager whose factory builds a
 * new BibleMessagesPagingSource for the given filters. The Paging library calls the factory again
 * on each invalidation, so every new source starts with its own first-load flag set.
 */
package app.bible

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.network.ApiService
import com.evnovia.tour.model.BibleMessage

class BibleRepository(
  private val api: ApiService,
  private val remoteDataSource: BibleRemoteDataSource,
  localDataSource: BibleCatalog,
) {
  private val statements = localDataSource
  private var pagingSource: PagingSource<String, BibleMessage>? = null

  fun getTestamentBooks(oldTestament: Boolean) =
    if (oldTestament) statements.oldTestamentBooks else statements.newTestamentBooks

  fun createPager(statementId: Int?, bookId: Int?, chapter: Int?, verse: Int?, query: String?): Pager<String, BibleMessage> {
    // The initial load matches the page size, so the first request and each later one ask for 30
    // messages.
    return Pager(PagingConfig(pageSize = 30, initialLoadSize = 30), pagingSourceFactory = {
      BibleMessagesPagingSource(api, statementId, bookId, chapter, verse, query).also { pagingSource = it }
    })
  }

  fun getBooks() = statements.statements
  fun getBookName(id: Int): String = statements.getBookName(id)

  suspend fun getMaxVerse(bookId: Int, chapterId: Int): Result<Int> {
    return remoteDataSource.fetchMaxVerse(bookId, chapterId)
  }
}
