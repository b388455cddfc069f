/*
 * Serves category loading, a stored preference value and a paged image feed filtered by the
 * selected categories. The pager's factory builds a PostsPagingSource from the current categories
 * and remembers it. Assigning new categories invalidates that source, so the Paging library calls
 * the factory again and the new source uses the new filter.
 */
package app.content

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.network.ApiService
import app.preference.AccountPreference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class CategoriesRepository(
    private val preference: AccountPreference,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val categoriesRemoteDataSource: CategoriesRemoteDataSource,
    private val api: ApiService) {

    suspend fun loadCategories() = categoriesRemoteDataSource.fetchCategories()

    private var pagingSource: PagingSource<String, ImageEntity>? = null

    var categories: List<String>? = null
        set(value) {
            field = value
            // Before any pager has created a source, pagingSource is null and nothing is
            // invalidated.
            pagingSource?.invalidate()
        }

    var preferenceValue: Int
        get() = preference.getValue()
        set(value) {
            preference.setValue(value)
        }

    /**
     * Each read builds a new Pager. Both the first load and later pages ask for 30 items.
     */
    val pager: Pager<String, ImageEntity>
        get() = Pager(
            config = PagingConfig(
                pageSize = 30,
                initialLoadSize = 30
            ),
            pagingSourceFactory = {
                val pagingSource = PostsPagingSource(api, categories)
                this@CategoriesRepository.pagingSource = pagingSource
                pagingSource
            }
        )
}
