package posts

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.network.ApiService
import app.posts.PostsRepository
import com.evnovia.tour.feature.likedetail.LikesPagingSource

/**
 * Builds the pagers of the post feeds.
 */
class PostsFeedSource(private val api: ApiService) {

    // The following feed, with the promo slot PostsRepository inserts
    fun createFollowingPager() = Pager(PagingConfig(20)) { PostsRepository(api) }

    // Every user's posts, newest first, with the same promo slot
    fun createAllPager() = Pager(PagingConfig(20)) { PostsRepository(api, following = false) }

    // The users who liked one post
    fun createLikesPager(postId: String) = Pager(PagingConfig(30, initialLoadSize = 30)) { LikesPagingSource(api, postId) }

    // The posts of one user (the user page, my page)
    fun createUserPostsPager(userId: String) = Pager(PagingConfig(20)) { UserPostsPagingSource(api, userId) }
}
