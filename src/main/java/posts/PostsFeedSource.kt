package posts

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.network.ApiService
import app.posts.PostsRepository

/**
 * Builds the pagers of the post feeds.
 */
class PostsFeedSource(private val api: ApiService) {

    // The following feed, with the promo slot PostsRepository inserts
    fun createFollowingPager() = Pager(PagingConfig(20)) { PostsRepository(api) }
}
