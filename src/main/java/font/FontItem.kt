/*
 * Alignment bottom sheet of the font editor. It inflates its layout with data binding and binds
 * both itself and the activity's editor view model, so the panel's controls act on the same
 * editing state as the editor screen.
 */
package font

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.FontEditBinding
import app.fontedit.BottomSheetBase
import app.fontedit.FontEditPanelInjector
import com.evnovia.R
import com.evnovia.feature.fontEdit.FontEditViewModel

/**
 * Alignment panel (left, centre, right) of the font editor.
 */
class FontItem : BottomSheetBase() {

    /**
     * Taken from the activity, so the sheet reads and changes the activity's editing state rather
     * than a state of its own.
     */
    private val viewModel by activityViewModels<FontEditViewModel>()

    override fun inject(component: FontEditPanelInjector) = component.injectFontItem(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FontEditBinding>(inflater, R.layout.bottom_dialog_font_align, container, false).apply {
            setFontItem(this@FontItem)
            setFontEditViewModel(viewModel)
            lifecycleOwner = viewLifecycleOwner
        }.root
}
