/*
 * Photo opacity bottom sheet of the font editor. It binds bottom_dialog_photo_alpha to the
 * activity's FontEditViewModel, so its seek bar reads and writes the same values the editor uses.
 */
package com.evnovia.feature.fontEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.FontEditSeekBarBinding
import app.fontedit.BottomSheetBase
import app.fontedit.FontEditPanelInjector
import com.evnovia.R

/**
 * Photo opacity panel of the font editor; its seek bar is bound two-way to the view model.
 */
class FontEditFragment : BottomSheetBase() {

    private val viewModel by activityViewModels<FontEditViewModel>()

    override fun inject(component: FontEditPanelInjector) = component.injectFontEditFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FontEditSeekBarBinding>(inflater, R.layout.bottom_dialog_photo_alpha, container, false).apply {
            setEditorState(this@FontEditFragment)
            setViewModel(viewModel)
            // Using the view's lifecycle owner lets the binding observe LiveData, and updates stop
            // when the sheet's view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }.root
}
