package com.evnovia.feature.fontEdit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.account.UserRepository2
import app.fontedit.FontEditRepository
import app.fontedit.FontTypeEntity
import app.ui.BaseViewModel
import app.ui.SingleEvent
import com.evnovia.model.PhotoType
import com.evnovia.model.TextAlign
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the text editor: the text, its font, colour, size, alignment, background, outline and
 * shadow, and the photo under it. The panels and the layouts read and write the same values.
 */
class FontEditViewModel(
    private val repository: FontEditRepository,
    private val userRepository: UserRepository2
) : BaseViewModel() {

    val text = MutableStateFlow("")
    /** Stored in tenths of sp (240 is 24sp). */
    val textSize = MutableLiveData(240)
    /** The size sliders' progress; the text is progress + 10 sp. */
    val size = MutableLiveData(14)
    val textColor = MutableLiveData<Int>()
    /** 30 is no extra spacing; the layout uses (value - 30) / 100. */
    val letterSpacing = MutableLiveData(30)
    /** 180 is upright; the layout uses value - 180 degrees. */
    val rotation = MutableLiveData(180)
    val padding = MutableLiveData(0)
    val textAlign = MutableLiveData(TextAlign.CENTER)
    val textBackgroundVisible = MutableLiveData(false)
    val outlineColor = MutableLiveData(0)
    val outlineWidth = MutableLiveData(0)
    val shadowEnabled = MutableLiveData(false)
    val shadowColor = MutableLiveData<Int>()
    val shadowRadius = MutableLiveData(0)
    val shadowOffset = MutableLiveData(0)
    /** Opacity of the photo in percent. */
    val imageAlpha = MutableLiveData(100)
    val photoType = MutableLiveData(PhotoType.ORIGINAL)

    /** Which tool is shown: the font tool (true) or the photo tool (false). */
    val secondSelected = MutableLiveData(true)
    val contentVisible = MutableLiveData(true)
    val photoTypeVisible = MutableLiveData(false)
    val toolRowVisible = MutableLiveData(true)
    /** True while the font list is empty. */
    val content = MutableLiveData(false)
    /** Which of the two list headers (top, bottom) is active. */
    val shadowParams = MutableLiveData(Pair(true, false))

    /** The font currently applied to the text. */
    val debouncedFontName = MutableLiveData<FontTypeEntity>()
    val fontChangedEvent = MutableLiveData<SingleEvent>()
    val saveEvent = MutableLiveData<SingleEvent>()

    val selectedFont: LiveData<PagingData<FontTypeEntity>> =
        repository.createPager().liveData.cachedIn(viewModelScope)

    // The panels name some values differently; they are the same values.
    val align: LiveData<TextAlign> get() = textAlign
    val scale: LiveData<Int> get() = size
    val spacing: LiveData<Int> get() = letterSpacing
    val offsetX: LiveData<Int> get() = shadowOffset
    val outline: LiveData<Int> get() = outlineWidth
    val styleIndex: LiveData<Int> get() = outlineColor
    val selectedColor: LiveData<Int> get() = textColor
    val progressLive: MutableLiveData<Int> get() = imageAlpha

    fun setSize(progress: Int) {
        size.value = progress
        textSize.value = (progress + 10) * 10
    }

    fun setAlign(align: TextAlign) {
        textAlign.value = align
    }

    fun setTextAlign(align: TextAlign) = setAlign(align)

    fun setPhotoType(type: PhotoType) {
        photoType.value = type
    }

    fun setLoading(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    fun setShowEmpty(empty: Boolean) {
        content.value = empty
    }

    fun visibleLive(): LiveData<Boolean> = content

    fun clearCache() {
        repository.invalidate()
    }

    /** A tap in the font list picks the font; saving applies it to the text. */
    fun selectFont(font: FontTypeEntity) {
        debouncedFontName.value = font
    }

    /** Remembers a font whose file is now on the device. */
    fun onFontDownloaded(font: FontTypeEntity) {
        repository.addFontId(font.id)
    }

    fun requestSave() {
        debouncedFontName.value?.let { fontChangedEvent.value = SingleEvent(it) }
    }

    /** The navigation bar's save: the activity composes the image. */
    fun requestImageSave() {
        saveEvent.value = SingleEvent(text.value)
    }

    /** A tap on the photo hides the tool panels; the navigation bar shows them again. */
    fun hide() {
        contentVisible.value = false
        photoTypeVisible.value = false
    }

    fun onTopLayoutClick() {
        shadowParams.value = Pair(true, false)
    }

    fun onBottomLayoutClick() {
        shadowParams.value = Pair(false, true)
    }

    fun onStatusClick() = clearCache()

    fun onSecondLayoutClick() {
        secondSelected.value = true
        photoTypeVisible.value = false
        contentVisible.value = true
    }

    fun onThirdLayoutClick() {
        secondSelected.value = false
        photoTypeVisible.value = true
        contentVisible.value = false
    }
}
