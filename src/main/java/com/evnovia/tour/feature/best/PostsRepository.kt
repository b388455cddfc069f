package com.evnovia.tour.feature.best

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ApiCallHelper
import app.network.ApiService
import com.evnovia.tour.model.Post
import org.joda.time.DateTime
import java.util.Date

/**
 * The best posts of a time range: every post created in [from, to), most liked first. The server
 * pages posts newest first, so pages are read until one reaches past the start of the range.
 * Posts deleted or changed on other screens are laid over the list.
 */
class PostsRepository(private val api: ApiService) {

    private val updatedPosts = mutableMapOf<String, Post>()
    private val deletedIds = mutableSetOf<String>()
    private var source: PagingSource<String, Post>? = null

    fun loadPosts(from: DateTime, to: Date) = Pager(PagingConfig(PAGE_SIZE)) {
        RangeSource(from, DateTime(to)).also { source = it }
    }

    fun deletePost(id: String) {
        deletedIds.add(id)
        source?.invalidate()
    }

    fun updatePost(post: Post) {
        updatedPosts[post.id] = post
        source?.invalidate()
    }

    private inner class RangeSource(private val from: DateTime, private val to: DateTime) : PagingSource<String, Post>() {

        override fun getRefreshKey(state: PagingState<String, Post>): String? = null

        // The whole range is one page.
        override suspend fun load(params: LoadParams<String>): LoadResult<String, Post> {
            val posts = mutableListOf<Post>()
            var cursor: String? = null
            do {
                val result = ApiCallHelper.call { api.getUserPosts(null, null, cursor, PAGE_SIZE) }
                val response = result.getOrElse { return LoadResult.Error(it) }
                posts += response.posts.filter { val time = it.createdAt; time != null && !time.isBefore(from) && time.isBefore(to) }
                cursor = response.nextCursor
                val oldest = response.posts.lastOrNull()?.createdAt
            } while (cursor != null && oldest != null && !oldest.isBefore(from))
            val best = posts.filter { it.id !in deletedIds }.map { updatedPosts[it.id] ?: it }
                .sortedByDescending { it.likeCount }
            return LoadResult.Page(best, prevKey = null, nextKey = null)
        }
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
