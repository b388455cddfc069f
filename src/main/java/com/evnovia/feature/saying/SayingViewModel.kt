package com.evnovia.feature.saying

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.ui.BaseViewModel
import com.evnovia.tour.model.Category
import com.evnovia.tour.model.Saying
import kotlinx.coroutines.launch
import saying.SayingUseCase
import util.IdentifiedValue

class SayingViewModel(
    private val useCase: SayingUseCase
) : BaseViewModel() {

    private val _categories = MutableLiveData<List<Category>>()
    val categories: LiveData<List<Category>>
        get() = _categories
    /**
     * Holds the key of the chosen category; no category is chosen at first.
     */
    private val _selected = MutableLiveData<IdentifiedValue<String>>()
    val selected: LiveData<IdentifiedValue<String>>
        get() = _selected
    /**
     * activity_saying shows its empty text while this is true, so it is set when the list has no
     * items.
     */
    private val _empty = MutableLiveData(false)
    val empty: LiveData<Boolean>
        get() = _empty
    val sayings: LiveData<PagingData<Saying>> =
        useCase.createPager().liveData.cachedIn(viewModelScope)

    init {
        loadCategories()
    }

    fun loadCategories() {
        viewModelScope.launch {
            useCase.fetchCategories().onSuccess { loaded ->
                _categories.value = loaded
            }
        }
    }

    fun selectCategory(category: Category) {
        _selected.value = IdentifiedValue(category.key)
        useCase.setCategoryKeys(listOf(category.key))
    }

    fun setEmpty(empty: Boolean) {
        _empty.value = empty
    }
}
