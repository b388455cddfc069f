package app.images

/**
 * The preset avatars offered by the profile edit screen: images on the API server, sent back as
 * default_image_url. The picker dialog shows the seven in this order.
 */
object ImageOptions {

    private val names = listOf("grey", "red", "yellow", "green", "blue", "purple", "orange")

    fun options(): ArrayList<String> {
        val baseUrl = System.getProperty("api.base.url", "https://www.app-server.example")
        return names.mapTo(ArrayList()) { "$baseUrl/files/$it.png" }
    }
}
