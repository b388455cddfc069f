/*
 * One launcher serves both text sources. When the launched activity returns OK, its result is read
 * as "saying" first and then "text", and the first present value replaces the view model's text.
 * The view model is scoped to the host activity, so the text outlives this panel and is the
 * instance that activity holds.
 */
package controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.FontEditTextBaseBinding
import app.fontedit.BottomSheetBase
import app.fontedit.FontEditPanelInjector
import com.evnovia.R
import com.evnovia.feature.bible.BibleActivity
import com.evnovia.feature.fontEdit.FontEditViewModel
import com.evnovia.feature.saying.SayingActivity

/**
 * Text input panel of the font editor; the text is bound two-way to the view model. Its two rows
 * are the text sources: a saying (SayingActivity answers "saying") and a Bible verse (BibleActivity
 * answers "text").
 */
class FontEditController : BottomSheetBase() {

    private val viewModel by activityViewModels<FontEditViewModel>()

    /**
     * Registered in a property initializer, before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val textSource = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled pick, missing data, or an OK result with neither extra leaves the current
        // text unchanged.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            (data.getStringExtra("saying") ?: data.getStringExtra("text"))?.let { viewModel.text.value = it }
        }
    }

    override fun inject(component: FontEditPanelInjector) = component.injectFontEditController(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FontEditTextBaseBinding>(inflater, R.layout.bottom_dialog_font_text_input, container, false).apply {
            setController(this@FontEditController)
            setViewModel(viewModel)
            // Data binding only observes the view model's observable values once a lifecycle owner
            // is set. Without it, the text field would not follow changes.
            lifecycleOwner = viewLifecycleOwner
        }.root

    /**
     * The close row opens the saying list; the tool row below opens Bible verses.
     */
    fun onCloseRowClick() = textSource.launch(Intent(requireContext(), SayingActivity::class.java))

    fun onToolRowClick() = textSource.launch(Intent(requireContext(), BibleActivity::class.java))

    fun onRemoveClick() {
        // Sets an empty string, not null, so the bound field shows blank text.
        viewModel.text.value = ""
    }
}
