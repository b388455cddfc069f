/*
 * A font editor bottom sheet for text colour. It binds its layout to the activity-wide
 * FontEditViewModel, so wheel picks and the reset both write the textColor value the editor
 * shares.
 */
package color

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.FontColorBaseBinding
import app.fontedit.BottomSheetBase
import app.fontedit.FontEditPanelInjector
import com.evnovia.R
import com.evnovia.feature.fontEdit.FontEditViewModel

/**
 * Text colour panel of the font editor.
 */
class ColorSheetController : BottomSheetBase() {

    /**
     * Scoped to the activity, so this panel and the editor read and write the same instance.
     */
    private val viewModel by activityViewModels<FontEditViewModel>()

    override fun inject(component: FontEditPanelInjector) = component.injectColorSheetController(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FontColorBaseBinding>(inflater, R.layout.bottom_dialog_font_color, container, false).apply {
            // Hands the sheet to the layout as its sheetController variable.
            setSheetController(this@ColorSheetController)
            setViewModel(viewModel)
            // The view's lifecycle stops the layout's LiveData observers once the sheet's view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            // Each wheel change writes straight into textColor.
            colorWheel.colorChangeListener = { viewModel.textColor.value = it }
        }.root

    /**
     * The reset text: the text goes back to its default colour.
     */
    fun pickColor() {
        viewModel.textColor.value = null
    }
}
