/*
 * Reads one page of a device photo folder from MediaStore. The query asks only for image ids in
 * that bucket, newest first; the cursor then skips to the offset, and each id becomes a photo
 * model keyed by its content Uri.
 */
package feature

import android.content.Context
import android.provider.MediaStore
import model.SquareImageModel

class PhotoRemoteDataSource(private val context: Context) {

    /**
     * Up to [limit] photos of the folder [bucketKey] from [offset] on, newest first.
     */
    fun loadPhotos(bucketKey: String, offset: Int, limit: Int): List<SquareImageModel> {
        val photos = ArrayList<SquareImageModel>()
        // When the query returns no cursor, nothing is read and the list stays empty.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            "${MediaStore.Images.Media.BUCKET_ID} = ?", arrayOf(bucketKey),
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            if (cursor.moveToPosition(offset)) {
                // moveToPosition fails past the last row, so an offset beyond the folder gives an
                // empty list; for example, 130 photos, offset 120 and limit 60 give 10.
                do {
                    photos.add(SquareImageModel.of(cursor.getLong(0)))
                } while (photos.size < limit && cursor.moveToNext())
            }
        }
        return photos
    }
}
