/*
 * Bottom sheet whose three seek bars write rotation, size and letter spacing into the activity's
 * FontEditViewModel as they move. Each drag therefore changes the shared editor state at once,
 * with no separate apply step.
 */
package sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.FontEditSlidersBinding
import app.fontedit.BottomSheetBase
import app.fontedit.FontEditPanelInjector
import com.evnovia.R
import com.evnovia.feature.fontEdit.FontEditViewModel
import com.evnovia.feature.fontEdit.onProgress

/**
 * Alignment, rotation, size and letter-spacing panel of the font editor.
 */
class BottomSheetHost : BottomSheetBase() {

    /**
     * The same activity-scoped view model that SeekSheetController uses, so edits made here reach
     * the editor directly.
     */
    private val viewModel by activityViewModels<FontEditViewModel>()

    override fun inject(component: FontEditPanelInjector) = component.injectBottomSheetHost(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FontEditSlidersBinding>(inflater, R.layout.bottom_dialog_font_spacing, container, false).apply {
            setListener(this@BottomSheetHost)
            setViewModel(viewModel)
            lifecycleOwner = viewLifecycleOwner
            blueSeekBar.onProgress { viewModel.rotation.value = it }
            // Size goes through setSize, while the other two bars assign their LiveData values
            // directly.
            redSeekBar.onProgress { viewModel.setSize(it) }
            greenSeekBar.onProgress { viewModel.letterSpacing.value = it }
        }.root
}
