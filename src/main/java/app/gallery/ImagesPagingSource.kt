/*
 * Loads one page of images for the given queries on each call, passing the paging key as a cursor
 * and returning the response's next cursor as the next key. On the first load of each source
 * instance, unless the user is subscribed, an empty sentinel image is put into the page for the
 * adapter to draw as an ad. Failed responses and thrown exceptions become LoadResult.Error, while
 * cancellation is rethrown.
 */
package app.gallery

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.network.ApiService
import app.network.ApiCallHelper.call
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Subscription
import com.evnovia.tour.model.UnsplashImage
import kotlin.coroutines.cancellation.CancellationException

class ImagesPagingSource(
    private val api: ApiService,
    private val queries: List<String>
  ) : PagingSource<String, UnsplashImage>() {

  /**
   * Cleared in finally after the first load, whatever its outcome, so only a new source, such as
   * the one built after invalidation, can place another ad.
   */
  private var loadAd = true
  override suspend fun load(
      params: LoadParams<String>
  ): LoadResult<String, UnsplashImage> {
    try {
      val response = call { api.getUnsplashImages(
          queries,
          params.key, params.loadSize) }
      response.also { result ->
        return if (result.isSuccess) {
          val data = result.getOrThrow()
          val imageList = data.images.toMutableList()
          // The ad takes the fourth slot; a page with fewer than three images gets no ad.
          if (loadAd && !Subscription.isSubscribed && imageList.size >= 3) imageList.add(3, UnsplashImage.empty())
          LoadResult.Page(
              data = imageList,
              prevKey = null, // Only paging forward.
              nextKey = data.nextCursor
          )
        } else {
          LoadResult.Error(result.exceptionOrNull() ?: ErrorCause.Unknown)
        }
      }
    } catch (exception: CancellationException) {
      throw exception
    } catch (exception: Exception) {
      return LoadResult.Error(ErrorCause.Unknown)
    } finally {
      loadAd = false
    }
  }

  override fun getRefreshKey(state: PagingState<String, UnsplashImage>): String? {
    return null
  }
}
