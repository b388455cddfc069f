package controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.FontEditTextBaseBinding
import app.fontedit.BottomSheetBase
import app.fontedit.FontEditPanelInjector
import com.evnovia.R
import com.evnovia.feature.fontEdit.FontEditViewModel

/**
 * Text input panel of the font editor; the text is bound two-way to the view model.
 */
class FontEditController : BottomSheetBase() {

    private val viewModel by activityViewModels<FontEditViewModel>()

    override fun inject(component: FontEditPanelInjector) = component.injectFontEditController(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FontEditTextBaseBinding>(inflater, R.layout.bottom_dialog_font_text_input, container, false).apply {
            setController(this@FontEditController)
            setViewModel(viewModel)
            lifecycleOwner = viewLifecycleOwner
        }.root

    fun onCloseRowClick() = dismiss()

    fun onToolRowClick() {
        viewModel.toolRowVisible.value = false
    }

    fun onRemoveClick() {
        viewModel.text.value = ""
    }
}
