package picker

import model.PhotoBucket
import model.SquareImageModel

/**
 * Clicks of the photo picker screen: a folder in the folder list, a photo in the grid.
 */
interface PhotoPickerListener {
    fun onBucketClicked(bucket: PhotoBucket)

    fun onPhotoClicked(photo: SquareImageModel)
}
