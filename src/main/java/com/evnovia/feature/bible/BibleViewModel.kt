package com.evnovia.feature.bible

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.bible.BibleRepository
import com.evnovia.tour.model.BibleBook
import com.evnovia.tour.model.BibleMessage
import com.evnovia.tour.model.BibleState
import com.evnovia.tour.model.BibleStatement
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

// The models are Java classes: their Companion fields are reached through typed values.
private val stateCompanion: BibleState.Companion = BibleState.Companion
private val statementCompanion: BibleStatement.Companion = BibleStatement.Companion
private val bookCompanion: BibleBook.Companion = BibleBook.Companion

class BibleViewModel(private val repository: BibleRepository) : ViewModel() {

    /**
     * The filter row's container shows at first, the search frame while searching; the filter bar
     * itself stays, so its search word can leave search again.
     */
    private val _filterVisible = MutableLiveData(true)
    val filterVisible: LiveData<Boolean>
        get() = _filterVisible
    private val _searchVisible = MutableLiveData(false)
    val searchVisible: LiveData<Boolean>
        get() = _searchVisible

    // Statement, book, chapter and verse chosen so far; the empty state filters nothing.
    private val _state = MutableStateFlow(stateCompanion.empty)
    val state: BibleState
        get() = _state.value
    private val _query = MutableStateFlow<String?>(null)

    /**
     * The last verse of the chosen chapter, 0 until it is known.
     */
    private val _maxVerse = MutableLiveData(0)
    val maxVerse: LiveData<Int>
        get() = _maxVerse

    /**
     * A query searches all verses; without one the list follows the filters. An empty filter
     * level (empty statement or book, chapter or verse below 1) is left out of the request.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val messages: Flow<PagingData<BibleMessage>> = combine(_state, _query) { state: BibleState, query: String? -> state to query }
        .flatMapLatest { (state, query) ->
            if (query != null) {
                repository.createPager(null, null, null, null, query).flow
            } else {
                repository.createPager(
                    state.statement.takeUnless { it.isEmpty() }?.id,
                    state.book.takeUnless { it.isEmpty() }?.id,
                    state.chapter.takeIf { it > 0 },
                    state.verse.takeIf { it > 0 },
                    null
                ).flow
            }
        }
        .cachedIn(viewModelScope)

    private fun books(): List<BibleBook> =
        if (state.statement.isEmpty()) emptyList() else repository.getTestamentBooks(state.statement.isIdOne())

    /**
     * Names offered for one filter level; empty while the level above is not chosen.
     */
    fun filterItems(type: Int): List<String> = when (type) {
        BibleNavigationTarget.STATEMENT -> repository.getBooks().map { it.name }
        BibleNavigationTarget.BOOK -> books().map { it.name }
        BibleNavigationTarget.CHAPTER ->
            if (state.book.isEmpty()) emptyList() else (1..state.book.maxChapter).map { it.toString() }
        else ->
            if (state.chapter < 1) emptyList() else (1..(_maxVerse.value ?: 0)).map { it.toString() }
    }

    /**
     * Position of the current choice in filterItems(type), or -1.
     */
    fun selectedPosition(type: Int): Int = when (type) {
        BibleNavigationTarget.STATEMENT -> repository.getBooks().indexOf(state.statement)
        BibleNavigationTarget.BOOK -> books().indexOf(state.book)
        BibleNavigationTarget.CHAPTER -> state.chapter - 1
        else -> state.verse - 1
    }

    /**
     * Chooses the item at position for one level (-1 clears it) and clears the levels below.
     */
    fun selectFilter(type: Int, position: Int) {
        val current = state
        when (type) {
            BibleNavigationTarget.STATEMENT -> _state.value = BibleState(
                repository.getBooks().getOrNull(position) ?: statementCompanion.empty,
                bookCompanion.empty, -1, -1
            )
            BibleNavigationTarget.BOOK -> _state.value = BibleState(
                current.statement, books().getOrNull(position) ?: bookCompanion.empty, -1, -1
            )
            BibleNavigationTarget.CHAPTER -> {
                val chapter = if (position < 0) -1 else position + 1
                _state.value = BibleState(current.statement, current.book, chapter, -1)
                _maxVerse.value = 0
                if (chapter > 0) {
                    loadMaxVerse(current.book.id, chapter)
                }
            }
            else -> _state.value = BibleState(current.statement, current.book, current.chapter, if (position < 0) -1 else position + 1)
        }
    }

    private var maxVerseJob: Job? = null

    private fun loadMaxVerse(bookId: Int, chapter: Int) {
        maxVerseJob?.cancel()
        maxVerseJob = viewModelScope.launch {
            repository.getMaxVerse(bookId, chapter).onSuccess { _maxVerse.value = it }
        }
    }

    fun search(query: String) {
        _query.value = query.trim().takeIf { it.isNotEmpty() }
    }

    /**
     * Shows the search frame, or hides it again; leaving search drops the query.
     */
    fun toggleSearch() {
        val searching = !(_searchVisible.value ?: false)
        _searchVisible.value = searching
        _filterVisible.value = !searching
        if (!searching) {
            _query.value = null
        }
    }
}
