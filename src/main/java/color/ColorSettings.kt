package color

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.fontedit.BottomSheetBase
import app.fontedit.FontEditPanelInjector
import com.evnovia.R
import com.evnovia.feature.fontEdit.FontEditViewModel

/**
 * Text background panel of the font editor: opening it shows the background behind the text.
 */
class ColorSettings : BottomSheetBase() {

    private val viewModel by activityViewModels<FontEditViewModel>()

    override fun inject(component: FontEditPanelInjector) = component.injectColorSettings(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.textBackgroundVisible.value = true
        return inflater.inflate(R.layout.bottom_dialog_text_background, container, false)
    }
}
