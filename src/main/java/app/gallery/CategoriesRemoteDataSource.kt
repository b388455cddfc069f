/*
 * Fetches the category list from the API through the call wrapper.
 */
package app.gallery

import app.network.ApiService
import app.network.ApiCallHelper.call

class CategoriesRemoteDataSource(val api: ApiService) {

    suspend fun fetchCategories() = call {
        api.getUnsplashCategories().categories
    }
}
