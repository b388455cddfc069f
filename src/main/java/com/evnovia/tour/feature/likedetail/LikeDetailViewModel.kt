/*
 * Builds the likers pager for one post and publishes its PagingData as LiveData for
 * LikeDetailActivity. The empty flag is written from the activity, which reads the adapter's load
 * states.
 */
package com.evnovia.tour.feature.likedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.account.UserRepository2
import app.ui.BaseViewModel
import com.evnovia.tour.model.SimpleUser
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import posts.PostsFeedSource

/**
 * The users who liked one post, read from the "postId" extra LikeDetailActivity.createIntent puts.
 */
class LikeDetailViewModel(
        savedStateHandle: SavedStateHandle,
        private val userRepository: UserRepository2,
        private val postsFeedSource: PostsFeedSource
) : BaseViewModel() {

    /**
     * Read once at construction; it is null when the intent carries no "postId" extra.
     */
    private val postId = savedStateHandle.get<String>("postId")
    private val empty = MutableLiveData<Boolean>()
    private val likers = MutableLiveData<PagingData<SimpleUser>>()

    val getLikers: LiveData<PagingData<SimpleUser>>
        get() = likers

    fun getEmpty(): LiveData<Boolean> = empty

    fun setEmpty(isEmpty: Boolean) {
        empty.value = isEmpty
    }

    init {
        viewModelScope.launch {
            // Without a postId no pager is created and the list stays empty.
            if (postId == null) return@launch

            // cachedIn keeps the loaded pages in viewModelScope, so a re-created activity gets
            // them without a reload. collectLatest drops work on an older PagingData when a new
            // one arrives.
            postsFeedSource.createLikesPager(postId).flow
                    .cachedIn(viewModelScope)
                    .collectLatest {
                        likers.value = it
                    }
        }
    }
}
