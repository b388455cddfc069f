package model

/**
 * A device photo folder (MediaStore bucket) and its photos, newest first. The paged grid adds the
 * photos it loads, so access is synchronized.
 */
class PhotoBucket(val key: String, val name: String) {

    private val photoMap = LinkedHashMap<String, SquareImageModel>()

    val photos: List<SquareImageModel>
        @Synchronized get() = photoMap.values.toList()

    val count: Int
        @Synchronized get() = photoMap.size

    @Synchronized
    fun add(photo: SquareImageModel) {
        photoMap[photo.key] = photo
    }

    @Synchronized
    fun containsKey(key: String) = photoMap.containsKey(key)

    @Synchronized
    fun photoByKey(key: String) = photoMap[key]

    companion object {
        val EMPTY = PhotoBucket("", "")
    }
}
