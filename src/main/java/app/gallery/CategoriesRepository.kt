/*
 * Builds the image pager and passes category fetches through to the remote data source. setQuery
 * stores the new queries and invalidates the live paging source, so the pager asks its factory for
 * a fresh source that reads them.
 */
package app.gallery

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.network.ApiService
import com.evnovia.tour.model.UnsplashImage

class CategoriesRepository(
    private val api: ApiService,
    private val remoteDataSource: CategoriesRemoteDataSource,
) {

  private var pagingSource: PagingSource<String, UnsplashImage>? = null

  private var queries: List<String>? = null

  suspend fun fetchCategories() = remoteDataSource.fetchCategories()

  fun createPager() = Pager(
      PagingConfig(pageSize = 30, initialLoadSize = 30),
      pagingSourceFactory = { ImagesPagingSource(api, getQuery() ?: listOf("spring")).apply {
        pagingSource = this
      }})

  fun getQuery(): List<String>? = queries

  fun setQuery(queries: List<String>?) {
    this.queries = queries
    pagingSource?.invalidate()
  }
}
