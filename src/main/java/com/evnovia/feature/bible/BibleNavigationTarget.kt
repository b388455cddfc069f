/*
 * Bottom sheet that lists the choices for one filter level and writes the tapped row back into the
 * BibleViewModel it shares with its activity. newInstance stores the level as an Int argument.
 * onCreateView reads that level, fills ChapterListAdapter from filterItems and selectedPosition,
 * and scrolls to the current choice. The sheet dismisses itself after any tap, so each opening
 * changes the filter at most once.
 */
package com.evnovia.feature.bible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.BibleNavigationListener
import app.bible.ChapterListAdapter
import app.comment.InjectedBottomSheetFragment
import app.binding.RecyclerListBinding
import com.evnovia.R

/**
 * Filter dialog: lists the statements, books, chapters or verses to choose from, with the
 * current choice highlighted. Choosing a row sets that level in the shared BibleViewModel.
 */
class BibleNavigationTarget : InjectedBottomSheetFragment() {
    override fun inject() = (generatedComponent() as BibleNavigationListener).onNavigate(this)

    /**
     * BibleViewModel switches on these values; any type other than 0, 1 or 2 falls into its verse
     * branch.
     */
    companion object {
        const val STATEMENT = 0
        const val BOOK = 1
        const val CHAPTER = 2
        const val VERSE = 3
        const val TAG = "BibleNavigationTarget"
        private const val KEY_TYPE = "type"

        fun newInstance(type: Int): BibleNavigationTarget =
            BibleNavigationTarget().apply { arguments = bundleOf(KEY_TYPE to type) }
    }

    /**
     * Activity scope keeps the chosen filters after this sheet is dismissed, so the screen that
     * opened it sees them.
     */
    private val viewModel: BibleViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<RecyclerListBinding>(inflater, R.layout.dialog_bible_filter_select, container, false)
        // This throws when the sheet was built without arguments, so create it through
        // newInstance; a missing key reads as 0, the statement level.
        val type = requireArguments().getInt(KEY_TYPE)
        // A click on the highlighted row reports it unchecked, which clears that level.
        val chapterAdapter = ChapterListAdapter { position, checked ->
            viewModel.selectFilter(type, if (checked as Boolean) position as Int else -1)
            dismiss()
        }
        chapterAdapter.setItems(viewModel.filterItems(type))
        chapterAdapter.setSelectedPosition(viewModel.selectedPosition(type))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = chapterAdapter
        // selectedPosition is -1 when the level has no choice, and maxOf turns that into the top
        // row; a chosen chapter 5 gives position 4.
        binding.recyclerView.scrollToPosition(maxOf(viewModel.selectedPosition(type), 0))
        return binding.root
    }
}
