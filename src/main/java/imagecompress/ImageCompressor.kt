/*
 * One suspending call does all the work on the injected dispatcher. A stream that cannot be opened
 * or decoded becomes an IOException, and the caller owns the output file, which is overwritten.
 */
package imagecompress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

/**
 * Decodes an image URI, scales it down to fit the options and writes it to a file as WebP.
 */
class ImageCompressor(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun compress(uri: Uri, options: CompressOptions, outFile: File): File = withContext(dispatcher) {
        val source = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("cannot decode $uri")
        // Capped at 1 so small images are never enlarged; for example, 4000×3000 into 1080×1080
        // gives min(1, 0.27, 0.36) = 0.27, about 1080×810.
        val scale = minOf(1f, options.maxWidth.toFloat() / source.width, options.maxHeight.toFloat() / source.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(source, (source.width * scale).toInt().coerceAtLeast(1), (source.height * scale).toInt().coerceAtLeast(1), true)
        } else source
        outFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.WEBP, 90, it) }
        outFile
    }
}
