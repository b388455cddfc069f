package saying

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.network.ApiService
import com.evnovia.tour.model.Saying

class SayingUseCase(
    private val api: ApiService,
    private val remoteDataSource: SayingRemoteDataSource,
) {

  /**
   * Kept so that setCategoryKeys can invalidate the live source.
   */
  private var pagingSource: PagingSource<String, Saying>? = null

  /**
   * Null lists the sayings of every category.
   */
  private var categoryKeys: List<String>? = null

  suspend fun fetchCategories() = remoteDataSource.fetchCategories()

  fun createPager() = Pager(
      PagingConfig(pageSize = 30, initialLoadSize = 30),
      pagingSourceFactory = { SayingsPagingSource(api, categoryKeys, null).apply {
        pagingSource = this
      }})

  fun setCategoryKeys(categoryKeys: List<String>?) {
    this.categoryKeys = categoryKeys
    // Invalidation makes the Pager build a fresh source with the new keys. Before the first
    // source exists, this does nothing.
    pagingSource?.invalidate()
  }
}
