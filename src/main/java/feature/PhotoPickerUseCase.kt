package feature

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import com.evnovia.feature.photoPicker.paging.PhotoPagingSource
import favorite.FavoriteRepository
import favorite.PhotoLocalDataSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import model.PhotoBucket
import model.SquareImageModel

/**
 * The photo picker's repository: the device's photo folders and the paged photos of one folder.
 */
class PhotoPickerUseCase(
    private val favoriteRepository: FavoriteRepository,
    private val remoteDataSource: PhotoRemoteDataSource,
    private val localDataSource: PhotoLocalDataSource,
) {

    private val refreshes = PublishSubject.create<Boolean>()

    /**
     * Kept so that refresh(clear = true) can drop the loaded pages.
     */
    private var pagingSource: PagingSource<Int, SquareImageModel>? = null

    /**
     * The folder list, loaded again on every refresh; with [init] it is also loaded at once.
     */
    fun observeBuckets(init: Boolean): Observable<List<PhotoBucket>> =
        (if (init) refreshes.startWithItem(false) else refreshes)
            .observeOn(Schedulers.io())
            .map { localDataSource.loadBuckets() }

    fun observePhotos(bucket: PhotoBucket, onLoaded: (List<SquareImageModel>) -> Unit) = Pager(
        PagingConfig(pageSize = 60, initialLoadSize = 60),
        pagingSourceFactory = { PhotoPagingSource(remoteDataSource, bucket.key, onLoaded).apply {
            pagingSource = this
        }})

    /**
     * Loads the folder list again; with [clear] the photo pages loaded so far are dropped too.
     */
    fun refresh(clear: Boolean) {
        if (clear) pagingSource?.invalidate()
        refreshes.onNext(clear)
    }
}
