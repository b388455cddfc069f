/*
 * Fetches the categories and alert text through ApiCallHelper, using an empty string when the
 * response has no alert.
 */
package app.content

import app.network.ApiCallHelper
import app.network.ApiService
import app.util.empty

class CategoriesRemoteDataSource(val api: ApiService) {

  suspend fun fetchCategories() = ApiCallHelper.call {
    val response = api.getCategories()
    Pair(response.categories, response.alertText ?: String.empty())
  }
}
