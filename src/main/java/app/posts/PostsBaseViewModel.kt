package app.posts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel

/**
 * Base of the list screens' view models: BaseViewModel plus the loading and empty states their
 * layouts show.
 */
abstract class PostsBaseViewModel : BaseViewModel() {

    private val emptyState = MutableLiveData(false)

    fun getEmpty(): LiveData<Boolean> = emptyState

    fun setEmpty(isEmpty: Boolean) {
        emptyState.value = isEmpty
    }

    fun setLoading(isLoading: Boolean) = if (isLoading) showLoading() else hideLoading()
}
