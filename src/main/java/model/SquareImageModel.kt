package model

import android.content.ContentUris
import android.provider.MediaStore

/**
 * One device photo. Its key is its content Uri, which is also the path the grid and the pager load.
 */
data class SquareImageModel(val key: String) {

    val path: String
        get() = key

    companion object {
        fun of(id: Long) = SquareImageModel(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString())
    }
}
