/*
 * Holds the state of a category and image selection screen as LiveData. On construction it loads
 * the categories and title from the repository, reads the saved index from the repository's
 * preference value and derives the lock flag from the user repository's sync setting. Choosing the
 * appended "setting" entry raises a one-time settings event. Choosing any other category records
 * its id as the repository's only category and emits its nameKr as an event. Paged images come
 * from the repository's pager, and the caller sets the loading and empty flags.
 */
package com.evnovia.tour.feature.selectcalli

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.account.UserRepository2
import app.content.CategoriesRepository
import app.content.ImageEntity
import app.ui.BaseViewModel
import app.ui.SingleEvent
import app.util.empty
import com.evnovia.tour.model.Category
import kotlinx.coroutines.launch

class SelectCalliViewModel(
    selectCalliRepository: CategoriesRepository,
    private val userRepository: UserRepository2
) : BaseViewModel() {

    private val repository = selectCalliRepository
    private val _selectedName = MutableLiveData<String?>()
    val selectedName: LiveData<String?>
        get() = _selectedName
    private val _categories = MutableLiveData<MutableList<Category>>()
    val categories: LiveData<MutableList<Category>>
        get() = _categories
    private val _imageEvent = MutableLiveData<SingleEvent>()
    val imageEvent: LiveData<SingleEvent>
        get() = _imageEvent
    private val _title = MutableLiveData<String>()
    val title: LiveData<String>
        get() = _title
    private val _selectedIndex = MutableLiveData(repository.preferenceValue)
    val selectedIndex: LiveData<Int>
        get() = _selectedIndex
    private val _selectedAmount = MutableLiveData<SingleEvent?>()
    val selectedAmount: LiveData<SingleEvent?>
        get() = _selectedAmount
    /**
     * The lock shows until dismissPremiumLock stores the flag it reads.
     */
    private val _lockVisible = MutableLiveData(!userRepository.isSyncEnabled())
    val lockVisible: LiveData<Boolean>
        get() = _lockVisible
    private val _settingsEvent = MutableLiveData<SingleEvent?>()
    val settingsEvent: LiveData<SingleEvent?>
        get() = _settingsEvent
    /**
     * Each read builds a new LiveData from the pager, cached in the view model scope, so an
     * observer should read it once.
     */
    val callis: LiveData<PagingData<ImageEntity>>
        get() = repository.pager.liveData.cachedIn(viewModelScope)

    init {
        loadCategories()
    }

    // Appends a "setting" entry to the loaded categories and preselects the "total" one.
    fun loadCategories() {
        viewModelScope.launch {
            repository.loadCategories().onSuccess { loaded ->
                val list = loaded.first.toMutableList()
                list.add(Category(String.empty(), "setting", String.empty()))
                _categories.value = list
                // The search runs over the loaded list, not the extended one. With no "total" key
                // or a null id, the current selection is kept.
                loaded.first.firstOrNull { it.key == "total" }?.id?.let {
                    _selectedName.value = it
                }
                _title.value = loaded.second ?: String.empty()
            }
        }
    }

    fun dismissPremiumLock() {
        userRepository.setSyncEnabled(true)
    }

    fun selectImage(imageEntity: ImageEntity) {
        _imageEvent.value = SingleEvent(imageEntity)
    }

    fun selectCategory(category: Category) {
        // Choosing the appended entry opens settings and leaves both the selection and the
        // repository's categories unchanged.
        if (category.key == "setting") {
            _settingsEvent.value = SingleEvent(Unit)
        } else {
            _selectedName.value = category.id
            _selectedAmount.value = SingleEvent(category.nameKr)
            repository.categories = listOf(category.id)
        }
    }

    fun selectIndex(i: Int) {
        // The write happens only on a change. With 2 stored, selectIndex(2) does nothing, while
        // selectIndex(3) updates both the LiveData and the stored preference.
        if (_selectedIndex.value == null || i != _selectedIndex.value) {
            _selectedIndex.value = i
            repository.preferenceValue = i
        }
    }

    private val _empty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean>
        get() = _empty

    fun setLoading(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    fun setEmpty(empty: Boolean) {
        _empty.value = empty
    }
}
