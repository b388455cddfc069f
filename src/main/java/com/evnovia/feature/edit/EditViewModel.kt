package com.evnovia.feature.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.SingleEvent
import com.evnovia.model.CalliType
import com.evnovia.model.PhotoType
import com.evnovia.model.ReverseStatus

/**
 * State of the data-bound editor (activity_edit and its four includes). Taps that need the
 * activity (leaving, saving, cropping, the hint) go out through action.
 */
class EditViewModel : ViewModel() {

    enum class Action { BACK, SAVE, CROP, HINT, FLIP, SHARPEN, UNDO, NEXT, ICON }

    private val actionEvent = MutableLiveData<SingleEvent>()
    val action: LiveData<SingleEvent> get() = actionEvent

    val isBackEnabled: LiveData<Boolean> = MutableLiveData(true)
    val isNavigateEnabled: LiveData<Boolean> = MutableLiveData(true)
    val isLoading = MutableLiveData(false)

    /** Shown while a render runs; its end ends it, and the navigation bar comes back. */
    val isHeaderShown: LiveData<Boolean> = isLoading
    val isBusy: LiveData<Boolean> = isLoading
    val isEraseMode: LiveData<Boolean> = MutableLiveData(false)
    val isDrawing: LiveData<Boolean> = MutableLiveData(false)
    val checkState: LiveData<Boolean> = MutableLiveData(false)
    val adjustMode: LiveData<Boolean> = MutableLiveData(true)

    /** Calli tools shown (true) or photo tools (false); the navigation bar's two rows. */
    val secondaryToggle = MutableLiveData(true)
    val primaryToggle = MutableLiveData(false)
    val panelHidden = MutableLiveData(false)

    val calliType = MutableLiveData(CalliType.ORIGINAL)

    /**
     * DISABLED only while calliType is ORIGINAL. The black, white and color filters move it to
     * OFF, and the reverse toggle only switches between ON and OFF.
     */
    val reverseStatus = MutableLiveData(ReverseStatus.DISABLED)
    val photoType = MutableLiveData(PhotoType.ORIGINAL)

    private fun send(action: Action) {
        actionEvent.value = SingleEvent(action)
    }

    fun onBackClick() = send(Action.BACK)

    fun onNavigateClick() = send(Action.SAVE)

    fun cut() = send(Action.CROP)

    fun flip() = send(Action.FLIP)

    fun sharpen() = send(Action.SHARPEN)

    fun undo() = send(Action.UNDO)

    fun next() = send(Action.NEXT)

    fun onIconClick() = send(Action.ICON)

    /** Shows the calli tools, with the two-finger hint. */
    fun showHintText() {
        secondaryToggle.value = true
        send(Action.HINT)
    }

    /** Shows the photo tools. */
    fun editText() {
        secondaryToggle.value = false
    }

    fun selectCalliType(type: CalliType) {
        // ORIGINAL always disables reversing; coming from ORIGINAL starts it at OFF, and a
        // previous ON or OFF is kept across black, white and color.
        if (type == CalliType.ORIGINAL) {
            reverseStatus.value = ReverseStatus.DISABLED
        } else if (reverseStatus.value == ReverseStatus.DISABLED) {
            reverseStatus.value = ReverseStatus.OFF
        }
        calliType.value = type
    }

    /** The reverse toggle: switches ON and OFF; while DISABLED nothing changes. */
    fun reset() {
        when (reverseStatus.value) {
            ReverseStatus.ON -> reverseStatus.value = ReverseStatus.OFF
            ReverseStatus.OFF -> reverseStatus.value = ReverseStatus.ON
            else -> {}
        }
    }

    fun setPhotoType(type: PhotoType) {
        photoType.value = type
    }

    fun closePanel() {
        panelHidden.value = true
    }

    fun onTitleClick() {
        panelHidden.value = panelHidden.value != true
    }
}
