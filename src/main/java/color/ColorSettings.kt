package color

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import app.fontedit.BottomSheetBase
import app.fontedit.FontEditPanelInjector
import com.evnovia.R
import com.evnovia.feature.fontEdit.FontEditViewModel
import com.evnovia.feature.fontEdit.onProgress

/**
 * Text background panel of the font editor (bottom_dialog_text_background, which has no binding
 * class): opening it turns the background behind the text on or off, its seek bar sets the
 * padding around the text.
 */
class ColorSettings : BottomSheetBase() {

    private val viewModel by activityViewModels<FontEditViewModel>()

    override fun inject(component: FontEditPanelInjector) = component.injectColorSettings(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            viewModel.textBackgroundVisible.value = viewModel.textBackgroundVisible.value != true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_dialog_text_background, container, false).apply {
            findViewById<SeekBar>(R.id.opacitySeekBar).run {
                progress = viewModel.padding.value ?: 0
                onProgress { viewModel.padding.value = it }
            }
        }
}
