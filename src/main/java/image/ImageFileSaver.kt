package image

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Saves a downloaded picture into the cache directory, so the editor can open it by file Uri.
 */
object ImageFileSaver {

    fun save(context: Context, bitmap: Bitmap): File =
        File.createTempFile("image_", ".jpg", context.cacheDir).also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        }
}
