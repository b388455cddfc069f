/*
 * Fragment that shows a paged font list, data-bound to the font-edit view model shared with the
 * host activity. onCreateView inflates the layout and sets this fragment as the binding's item, so
 * the layout can reach onSaveClick. onViewCreated then attaches a FontTypeAdapter and passes it
 * each paging value that selectedFont emits. Saving asks the view model to save, then pops this
 * page.
 */
package app.fontedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FontEditBinding5
import com.evnovia.R
import com.evnovia.feature.fontEdit.FontEditViewModel
import kotlinx.coroutines.launch

/**
 * Full-page font list (fragment_font_select); the button saves and leaves the page.
 */
class FontEditInjectable : BaseFontEditFragment() {

    /**
     * Scoped to the host activity, so it outlives this fragment and is the same instance for any
     * fragment of that activity that asks for it.
     */
    private val viewModel by activityViewModels<FontEditViewModel>()

    private lateinit var viewBinder: FontEditBinding5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinder = DataBindingUtil.inflate<FontEditBinding5>(inflater, R.layout.fragment_font_select, container, false).apply {
            setItem(this@FontEditInjectable)
            setViewModel(viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return viewBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FontTypeAdapter(viewModel, viewLifecycleOwner, null)
        viewBinder.list.layoutManager = LinearLayoutManager(requireContext())
        viewBinder.list.adapter = adapter
        viewModel.selectedFont.observe(viewLifecycleOwner) {
            // submitData suspends until the next value replaces it. Launching it in the view
            // lifecycle scope cancels it when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { adapter.submitData(it) }
        }
    }

    fun onSaveClick() {
        viewModel.requestSave()
        // Popping after requestSave means the save is requested while the fragment is still
        // attached.
        parentFragmentManager.popBackStack()
    }
}
