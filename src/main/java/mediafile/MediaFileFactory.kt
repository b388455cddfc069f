package mediafile

import android.content.Context
import java.io.File

/**
 * Temporary files for images the app writes before uploading them.
 */
object MediaFileFactory {

    fun createImageFile(context: Context): File =
        File.createTempFile("image_", ".webp", context.cacheDir)
}
