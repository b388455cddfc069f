/*
 * Bottom sheet that writes its two seek bars and its color wheel straight into the activity's
 * FontEditViewModel as they move, so the editor state changes while the user drags. applyChanges
 * then turns the shadow on or off from the chosen offset and closes the sheet.
 */
package seek

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.FontEditSeekBinding
import app.fontedit.BottomSheetBase
import app.fontedit.FontEditPanelInjector
import com.evnovia.R
import com.evnovia.feature.fontEdit.FontEditViewModel
import com.evnovia.feature.fontEdit.onProgress

/**
 * Outline and shadow panel of the font editor.
 */
class SeekSheetController : BottomSheetBase() {

    /**
     * Scoped to the activity, so this panel edits the same state as the editor and its other
     * panels.
     */
    private val viewModel by activityViewModels<FontEditViewModel>()

    override fun inject(component: FontEditPanelInjector) = component.injectSeekSheetController(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FontEditSeekBinding>(inflater, R.layout.bottom_dialog_font_outline, container, false).apply {
            setSheetController(this@SeekSheetController)
            setViewModel(viewModel)
            lifecycleOwner = viewLifecycleOwner
            sizeSeekBar.onProgress { viewModel.shadowOffset.value = it }
            opacitySeekBar.onProgress { viewModel.outlineWidth.value = it }
            colorWheel.colorChangeListener = { viewModel.outlineColor.value = it }
        }.root

    /**
     * Shows the shadow with the offset set here, then closes the panel.
     */
    fun applyChanges() {
        // A missing offset counts as 0. An offset of 0 leaves the shadow off, and an offset of 4
        // turns it on.
        viewModel.shadowEnabled.value = (viewModel.shadowOffset.value ?: 0) > 0
        dismiss()
    }
}
