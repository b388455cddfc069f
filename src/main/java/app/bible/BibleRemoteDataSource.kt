/*
 * Fetches a chapter's highest verse number from the API and wraps it in a Result through the call
 * helper.
 */
package app.bible

import app.network.ApiService
import app.network.ApiCallHelper.call as safeApiCall

class BibleRemoteDataSource(private val api: ApiService) {
  suspend fun fetchMaxVerse(bookId: Int, chapterId: Int): Result<Int> = safeApiCall { api.getBibleMaxVerse(bookId, chapterId).maxVerse }
}
