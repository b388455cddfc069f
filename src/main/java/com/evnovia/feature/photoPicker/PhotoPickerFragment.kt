package com.evnovia.feature.photoPicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.binding.PhotoPickerBinding2
import gallery.PhotoPagerAdapter
import model.PhotoBucket
import app.util.empty
import app.util.observeOnce
import app.util.onClick
import kotlin.math.max

class PhotoPickerFragment : PhotoPickerBaseFragment(), MenuProvider {

    /**
     * Scoped to the activity, so the selection outlives this fragment and is shared with the host.
     */
    private val viewModel by activityViewModels<PhotoPickerViewModel>()
    private val binding by lazy { PhotoPickerBinding2.inflate(layoutInflater, null, false) }
    private val selectionListener by lazy {
        object : SelectionManager.SelectionListener {
            override fun onSelectionChanged(key: String, selected: Boolean) {
                // Every toggle rebinds the whole pager.
                binding.pager.adapter?.notifyDataSetChanged()
            }
        }
    }

    // ----------------------------------------------------------------
    // Lifecycle
    // ----------------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // 2) swap page keys into pager whenever bucket changes
        viewModel.selectedBucket.observe(viewLifecycleOwner) { bucket ->
            val pages = arguments
                ?.takeIf(::readShowOnlySelected)          // only if flag set
                ?.let { viewModel.selection.selectedKeyList } // ← selection order
                ?: bucket.photos.map { it.key }                    // fallback
            // Pages must follow the same key list as restoreSelectionForBucket, so a pager position
            // maps to the same key in both; onDoneClicked reads the keys back from the adapter.
            binding.pager.adapter = PhotoPagerAdapter(pages)
        }

        // 1) once we have the bucket, set initial page
        viewModel.selectedBucket.observeOnce { bucket -> restoreSelectionForBucket(bucket) }

        binding.setListener(this)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so selection changes made in the background do not redraw
        // the pager.
        viewModel.selection.addListener(selectionListener)
    }

    override fun onPause() {
        super.onPause()
        viewModel.selection.removeListener(selectionListener)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> requireActivity().onBackPressed()
        }

        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) { }

    // ----------------------------------------------------------------
    // Helpers
    // ----------------------------------------------------------------

    private fun readFocusKey(bundle: Bundle): String =
        bundle.getString("focusKey", String.empty())

    private fun readShowOnlySelected(bundle: Bundle) =
        bundle.getBoolean("showOnlySelected", false)

    private fun finaliseInitialState( index: Int, bucket: PhotoBucket ) {
        // indexOf gives -1 when the focus key is absent or empty, which lands on page 0.
        val safeIdx = max(index, 0)

        binding.pager.setCurrentItem(safeIdx, /* smoothScroll = */ false)

        // ---------- UI polish ----------
        updateCounter(safeIdx)
        binding.totalCount.text =
            arguments?.takeIf(::readShowOnlySelected)?.let {
                viewModel.selection.selectedCount.toString()
            } ?: bucket.photos.size.toString()
    }


    private fun updateCounter(index: Int) {
        // Shown 1-based: page index 0 displays 1.
        binding.pageIndex.text = (index + 1).toString()
    }

    /** Sets the initial page for [bucket] and wires up the pager and toolbar. */
    private fun restoreSelectionForBucket(bucket: PhotoBucket) {
        // Without arguments, neither the initial page nor the total count is set, but the page
        // listener and toolbar are still wired.
        arguments?.apply {
            val keys = if (readShowOnlySelected(this)) viewModel.selection.selectedKeyList
            else bucket.photos.map { it.key }
            val index = keys.indexOf(readFocusKey(this))

            binding.pager.apply {
                // Posted so the page is chosen after the current call returns, not during view
                // creation.
                this.post { finaliseInitialState(index, bucket) }
            }
        }

        // Added once per call; this method runs from observeOnce, so listeners do not stack on
        // bucket changes.
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(pos: Int) = updateCounter(pos)
        })

        setupToolbar()
    }


    /**
     * The host must be PhotoPickerActivity; any other host throws on the cast.
     */
    private fun setupToolbar() {
        (requireActivity() as PhotoPickerActivity).apply {
            setSupportActionBar(this@PhotoPickerFragment.binding.toolbar)
            supportActionBar?.apply { setDisplayHomeAsUpEnabled(true); title = String.empty() }

            this@PhotoPickerFragment.binding.done.onClick(::onDoneClicked)
        }
    }

    private fun onDoneClicked(view: View) {
        viewModel.selectedBucket.observeOnce { _ ->
            // The pager's own keys: the selection may have changed since its pages were set.
            val keys = (binding.pager.adapter as PhotoPagerAdapter).keys
            // The photo on the current page is selected (never deselected) before the activity
            // finishes; with no page, nothing is added.
            val key = keys.getOrNull(binding.pager.currentItem)
            if (key != null && !viewModel.selection.selectedKeyList.contains(key)) viewModel.selection.toggle(key)
            (activity as PhotoPickerActivity?)?.finishWithSelection()
        }
    }

    companion object {
        /**
         * Convenience factory for creating a [PhotoPickerFragment] with the
         * required “focus” bundle key.
         *
         * @param focusKey         key of the photo shown first (page 0 if not found).
         * @param showOnlySelected when `true`, the pager shows **only** keys that
         *                         are currently selected in [SelectionManager].
         */
        fun newInstance(
            focusKey: String,
            showOnlySelected: Boolean,
        ) = PhotoPickerFragment().apply {
            arguments = bundleOf(
                "focusKey" to focusKey,
                "showOnlySelected" to showOnlySelected
            )
        }
    }
}
