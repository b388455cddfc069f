/*
 * Each load reads up to params.loadSize photos of bucketKey from the offset in its key, off the
 * main thread, and reports them to the callback before Paging gets them; a short page ends paging,
 * and failures become LoadResult.Error.
 */
package com.evnovia.feature.photoPicker.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException
import feature.PhotoRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.SquareImageModel

/**
 * Pages a folder's photos by offset. Each loaded page is handed to [onLoaded].
 */
class PhotoPagingSource(
    private val remoteDataSource: PhotoRemoteDataSource,
    private val bucketKey: String,
    private val onLoaded: (List<SquareImageModel>) -> Unit,
) : PagingSource<Int, SquareImageModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SquareImageModel> {
        val offset = params.key ?: 0
        return try {
            val photos = withContext(Dispatchers.IO) { remoteDataSource.loadPhotos(bucketKey, offset, params.loadSize) }
            onLoaded(photos)
            // With loadSize 30 at offset 0, 30 photos give next key 30; 12 photos give null,
            // ending the list.
            LoadResult.Page(
                data = photos,
                prevKey = null, // Only paging forward.
                nextKey = if (photos.size < params.loadSize) null else offset + photos.size
            )
        } catch (exception: CancellationException) {
            // Rethrown so a cancelled load is not reported as a load error.
            throw exception
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Every refresh starts again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SquareImageModel>): Int? = null
}
