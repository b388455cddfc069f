/*
 * Shows a horizontally scrolling list of font types in a bottom sheet dialog and shares the
 * activity-scoped FontEditViewModel with the host screen. Paging data observed from the view model
 * is submitted to the adapter, and the adapter's load states are fed back into the view model's
 * loading and empty flags. After a short delay the list scrolls next to the current font, and
 * confirming asks the view model to save before the sheet is dismissed.
 */
package app.fontedit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FontEditListBinding
import posts.SpacingItemDecoration
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.ui.SingleEventObserver
import app.util.logEvent
import com.evnovia.R
import com.evnovia.feature.fontEdit.FontEditViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FontSelectBottomSheet :
    BottomSheetBase() {

    companion object {
        fun newInstance(): FontSelectBottomSheet {
            return FontSelectBottomSheet().apply {
                arguments = Bundle()
            }
        }
    }

    private lateinit var viewBinder: FontEditListBinding
    private val viewModel by activityViewModels<FontEditViewModel>()

    /**
     * Lazy so that viewLifecycleOwner is first read in onViewCreated, once the view exists;
     * reading it before the view is created throws.
     */
    private val adapter by lazy {
        FontTypeAdapter(viewModel, viewLifecycleOwner, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment is bound as the layout's listener, and setting lifecycleOwner lets
        // LiveData-backed bindings refresh while the view is alive.
        viewBinder = DataBindingUtil.inflate<FontEditListBinding>(inflater, R.layout.bottom_dialog_font_type_select, container, false).apply {
            setViewModel(this@FontSelectBottomSheet.viewModel)
            setListener(this@FontSelectBottomSheet)
            lifecycleOwner = viewLifecycleOwner
        }
        return viewBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinder.recyclerView.run {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    2f
                )
            )
            adapter = this@FontSelectBottomSheet.adapter
        }

        //观察字体分页数据 => 提交给适配器
        viewModel.selectedFont
            .observe(viewLifecycleOwner) {
                applyFont(it)
            }

        //观察加载状态 => 更新加载中/空状态
        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest {
                // The loading flag is true only while a refresh is in progress; append and prepend
                // loads do not affect it.
                viewModel.setLoading(it.refresh is LoadState.Loading)
                // Empty is shown for the NotLoading state only when the adapter reports zero items.
                viewModel.setShowEmpty(it.refresh is LoadState.NotLoading && adapter.itemCount == 0)
                // The Error state always shows the empty view, overriding the line above.
                if (it.refresh is LoadState.Error) {
                    viewModel.setShowEmpty(true)
                }
            }
        }

        viewModel.fontChangedEvent.observe(
            viewLifecycleOwner,
            SingleEventObserver {

            })

        // 稍后滚动到当前选中的字体
        viewBinder.recyclerView.postDelayed(
            {
                // If the first page has not arrived within the 200 ms delay, the snapshot search
                // finds no match and no scroll happens; a null font name skips it entirely.
                viewModel.debouncedFontName.value?.let {
                    scrollToSelected(it)
                }
            },
            200,
        )

        requireContext().logEvent("shown_fontSelectBottomSheet", screenName = "FontSelectBottomSheet")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press and outside taps close the sheet without going through confirmAndDismiss, so
        // no save is requested on those paths.
        return BottomSheetDialog(
            requireContext(),
            R.style.ThemeOverlay_App_BottomSheetDialog_Scrollable
        ).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    fun onTitleClicked() = confirmAndDismiss()

    fun confirmAndDismiss() {
        // The save request goes to the activity-scoped view model, which outlives this dismissed
        // sheet.
        viewModel.requestSave()
        dismiss()
    }

    private fun applyFont(font: PagingData<FontTypeEntity>) {
        lifecycleScope.launch {
            // submitData suspends while this paging generation is active, so each emission gets
            // its own coroutine.
            adapter.submitData(font)
        }
    }

    private fun scrollToSelected(
        selectedFontType: FontTypeEntity
    ) {
        // Only items already loaded are searched, matched by id, so a font on an unloaded page
        // gives -1.
        val index = adapter.snapshot().items.indexOfFirst {
            selectedFontType.id == it.id
        }

        // Scroll one past the selected item when it exists
        if (index != -1 && index + 1 < adapter.snapshot().size) {
            viewBinder.recyclerView.smoothScrollToPosition(index + 1)
        } else if (index != -1) {
            viewBinder.recyclerView.smoothScrollToPosition(index)
        }
    }
}
