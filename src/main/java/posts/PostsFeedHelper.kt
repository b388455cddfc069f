package posts

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.evnovia.tour.model.Post

/**
 * Keeps the posts changed or deleted on this device and lays them over a paged feed, so a list
 * shows them without reloading from the server.
 */
class PostsFeedHelper {

    private val updatedPosts = mutableMapOf<String, Post>()
    private val deletedIds = mutableSetOf<String>()

    fun updatePost(post: Post) {
        updatedPosts[post.id] = post
    }

    fun deletePost(id: String) {
        deletedIds.add(id)
    }

    fun apply(data: PagingData<Post>): PagingData<Post> =
        data.filter { it.id !in deletedIds }.map { updatedPosts[it.id] ?: it }
}
