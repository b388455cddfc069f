/*
 * Queries MediaStore for each image's id, folder id and folder name, and builds one PhotoBucket
 * per folder id from the rows.
 */
package favorite

import android.content.Context
import android.provider.MediaStore
import app.util.empty
import model.PhotoBucket
import model.SquareImageModel

class PhotoLocalDataSource(private val context: Context) {

    /**
     * Every image on the device grouped by folder; the folder of the newest photo comes first.
     */
    fun loadBuckets(): List<PhotoBucket> {
        // Insertion order is kept, and the rows come newest first, so buckets end up ordered by
        // each folder's newest image.
        val buckets = LinkedHashMap<String, PhotoBucket>()
        // If the query returns a null cursor, nothing is added and an empty list comes back.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME),
            null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a folder id are skipped. A missing folder name becomes an empty
                // string; only the first row of a folder sets its name.
                val bucketKey = cursor.getString(1) ?: continue
                buckets.getOrPut(bucketKey) { PhotoBucket(bucketKey, cursor.getString(2) ?: String.empty()) }
                    .add(SquareImageModel.of(cursor.getLong(0)))
            }
        }
        return buckets.values.toList()
    }
}
