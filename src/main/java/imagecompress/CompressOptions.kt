package imagecompress

/**
 * The largest size a compressed image may have; the aspect ratio is kept.
 */
data class CompressOptions(val maxWidth: Int, val maxHeight: Int)
