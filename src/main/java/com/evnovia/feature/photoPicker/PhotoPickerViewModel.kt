/*
 * Loads photo buckets from the repository's observable stream and publishes them, with the
 * currently chosen bucket and an item flag, as LiveData. Each bucket list keeps the selected
 * bucket if one with the same key still exists, otherwise picks the first, or PhotoBucket.EMPTY
 * when the list is empty. Paged photos are rebuilt for whichever bucket is selected, and the keys
 * selected in a SelectionManager are pruned whenever a non-empty list drops them.
 */
package com.evnovia.feature.photoPicker

import feature.PhotoPickerUseCase
import model.PhotoBucket
import model.SquareImageModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.ui.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.catch

class PhotoPickerViewModel(
    private val repository: PhotoPickerUseCase,
) : BaseViewModel() {

    private val bucketsData = MutableLiveData<List<PhotoBucket>>()
    private val selectedBucketData = MutableLiveData<PhotoBucket>()

    /** Derived paged photos inside the currently-selected bucket.
     *  This stream is re-created whenever the selected bucket changes. */
    private val selectedPhotosData: LiveData<PagingData<SquareImageModel>> =
        selectedBucketData.switchMap { bucket ->
            repository.observePhotos(bucket) { photos ->
                photos.forEach(bucket::add)
            }.flow
                .catch { e -> FirebaseCrashlytics.getInstance().recordException(e) }
                .cachedIn(viewModelScope)
                .asLiveData()
        }

    /**
     * Starts as true, so observers see items until the first bucket list arrives.
     */
    private val hasItemsData = MutableLiveData(true)

    private val selectionStore = SelectionManager(false)

    init {
        // The selected bucket is posted before the list itself; the match reads
        // selectedBucketData.value, which still holds the previously set bucket because postValue
        // applies later on the main thread.
        addDisposable(
            repository.observeBuckets(init = true)
                .doOnNext { buckets ->
                    if (buckets.isEmpty()) selectedBucketData.postValue(PhotoBucket.EMPTY)
                    else selectedBucketData.postValue(buckets.find { bucket -> bucket.key == selectedBucketData.value?.key } ?: buckets.first())
                }
                .doOnNext { hasItemsData.postValue(it.isNotEmpty()) }
                .subscribe(
                    { list ->
                        bucketsData.postValue(list)
                        // An empty list skips pruning, so a momentarily empty result keeps the
                        // selection.
                        if (list.isNotEmpty()) prunePhotoSelection(buckets = list)
                    },
                    { throwable -> FirebaseCrashlytics.getInstance().recordException(throwable) }
                )
        )
    }

    // ---------------- data -------------------------------------------------
    val buckets: LiveData<List<PhotoBucket>> = bucketsData
    val selectedBucket: LiveData<PhotoBucket> = selectedBucketData
    val hasItems: LiveData<Boolean> = hasItemsData

    // ---------------- photos per bucket ------------------------------------
    val selectedPhotos: LiveData<PagingData<SquareImageModel>> = selectedPhotosData

    /** Returns an up-to-date list of currently selected photos. */
    fun getSelectedPhotoList(): List<SquareImageModel> = buildList {
        // Follows the order of selectedKeysView; keys whose photo is found in no bucket, or any
        // key while no list has arrived yet, are left out.
        selectionStore.selectedKeysView.forEach { key ->
            bucketsData.value
                ?.firstOrNull { b -> b.containsKey(key) }   // find the bucket
                ?.photoByKey(key)                           // actual model
                ?.let(::add)                                // add if present
        }
    }

    val selection
        get() = selectionStore

    fun refresh() { repository.refresh(clear = true) }
    fun toggleSelection(key: String) { selectionStore.toggle(key) }

    /**
     * Uses setValue, so it must run on the main thread; the new value makes switchMap rebuild the
     * paged photo stream.
     */
    fun selectBucket(bucket: PhotoBucket) { selectedBucketData.value = bucket }

    /**
     * Remove any selected keys that no longer exist in any of [buckets].
     * Called whenever the bucket-list changes.
     */
    private fun prunePhotoSelection(buckets: List<PhotoBucket>) {
        // For example, with a and b selected and only a present in some bucket, missing is [b].
        val missing = selectionStore.selectedKeysView.filterNot { key -> buckets.any { it.containsKey(key) } }
        selectionStore.updateKeys(missing, false)
    }

    companion object
}
