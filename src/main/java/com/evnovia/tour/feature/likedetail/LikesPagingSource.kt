/*
 * Loads one page of likers per call; the key is the server's cursor, null for the first page. A
 * failed call becomes a LoadResult.Error that shows up in the adapter's load state.
 */
package com.evnovia.tour.feature.likedetail

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ApiCallHelper
import app.network.ApiService
import com.evnovia.tour.model.SimpleUser

/**
 * Pages the users who liked one post by the server's cursor.
 */
class LikesPagingSource(
    private val api: ApiService,
    private val postId: String
) : PagingSource<String, SimpleUser>() {

    /**
     * With no refresh key, a refresh starts over from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, SimpleUser>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, SimpleUser> {
        val result = ApiCallHelper.call { api.getPostLikes(postId, params.key, params.loadSize) }
        // prevKey is always null, so pages only append, and paging stops once nextCursor is null.
        return result.fold(
            { LoadResult.Page(data = it.users, prevKey = null, nextKey = it.nextCursor) },
            { LoadResult.Error(it) }
        )
    }
}
