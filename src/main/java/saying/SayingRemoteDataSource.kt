package saying

import app.network.ApiService
import app.network.ApiCallHelper.call

class SayingRemoteDataSource(val api: ApiService) {

    /**
     * The request runs inside call, the same wrapper the saying paging uses.
     */
    suspend fun fetchCategories() = call {
        api.getSayingCategories().categories
    }
}
