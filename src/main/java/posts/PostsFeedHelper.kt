package posts

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.evnovia.tour.model.Post

/**
 * Keeps the posts changed or deleted on this device and lays them over a paged feed, so a list
 * shows them without reloading from the server. A new generation of the feed (a refresh) comes
 * fresh from the server, so the changes kept for the older one are dropped.
 */
class PostsFeedHelper {

    private val updatedPosts = mutableMapOf<String, Post>()
    private val deletedIds = mutableSetOf<String>()
    private var shownData: PagingData<Post>? = null

    fun updatePost(post: Post) {
        updatedPosts[post.id] = post
    }

    fun deletePost(id: String) {
        deletedIds.add(id)
    }

    fun apply(data: PagingData<Post>): PagingData<Post> {
        if (data !== shownData) updatedPosts.clear()
        shownData = data
        return data.filter { it.id !in deletedIds }.map { updatedPosts[it.id] ?: it }
    }
}
