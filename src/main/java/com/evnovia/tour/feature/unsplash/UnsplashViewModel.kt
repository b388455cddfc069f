/*
 * Backs a photo screen that has a category list and a paged photo list from CategoriesRepository.
 * Categories load once at creation and again on refresh, each time with a "setting" entry appended
 * at the end. Choosing a category either raises the settings event, or stores the key in
 * _selected, passes it to repository.setQuery and reports it as a non-silent selection. Loading,
 * empty and error state are pushed in by the screen through setLoading, setEmpty and setError.
 */
package com.evnovia.tour.feature.unsplash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.gallery.CategoriesRepository
import app.ui.BaseViewModel
import app.ui.SingleEvent
import app.util.empty
import com.evnovia.tour.model.Category
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.UnsplashImage
import kotlinx.coroutines.launch
import util.IdentifiedValue

class UnsplashViewModel(
    private val repository: CategoriesRepository
) : BaseViewModel() {

    private val _categories = MutableLiveData<List<Category>>()
    val categories: LiveData<List<Category>>
        get() = _categories
    /**
     * The key of the chosen category; UnsplashItemBinding marks the chip holding this same key.
     */
    private val _selected = MutableLiveData<IdentifiedValue<String>>()
    val selectedLive: LiveData<IdentifiedValue<String>>
        get() = _selected
    /**
     * (key, silent): a silent selection reloads no ad and logs nothing.
     */
    private val _categorySelection = MutableLiveData<Pair<String, Boolean>>()
    val categorySelection: LiveData<Pair<String, Boolean>>
        get() = _categorySelection
    private val _settingClickEvent = MutableLiveData<SingleEvent>()
    val settingClickEvent: LiveData<SingleEvent>
        get() = _settingClickEvent
    private val _empty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean>
        get() = _empty
    val errorEvent: LiveData<*>
        get() = error
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so the screen gets the same paging data
     * back when it observes again.
     */
    val photos: LiveData<PagingData<UnsplashImage>> =
        repository.createPager().liveData.cachedIn(viewModelScope)

    init {
        loadCategories()
    }

    // The "setting" entry goes last; setCategory sends it to settings instead of filtering.
    private fun loadCategories() {
        viewModelScope.launch {
            // A failed fetch is ignored, and the previous category list stays in place.
            repository.fetchCategories().onSuccess { loaded ->
                _categories.value = loaded + Category(String.empty(), "setting", String.empty())
            }
        }
    }

    fun setCategory(category: Category) {
        // The "setting" key is matched as a plain string, so a fetched category with that key
        // would also open settings.
        if (category.key == "setting") {
            _settingClickEvent.value = SingleEvent(Unit)
        } else {
            _selected.value = IdentifiedValue(category.key)
            repository.setQuery(listOf(category.key))
            // false because a tap is not a silent selection.
            _categorySelection.value = Pair(category.key, false)
        }
    }

    /**
     * After the settings screen: categories and photos are loaded again for the kept selection.
     */
    fun refresh() {
        loadCategories()
        // The current query is passed back to setQuery to reload the photos. The selected key
        // itself does not change.
        repository.setQuery(repository.getQuery())
    }

    fun setLoading(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    fun setEmpty(empty: Boolean) {
        _empty.value = empty
    }

    fun setError(cause: ErrorCause) {
        showError(cause)
    }
}
