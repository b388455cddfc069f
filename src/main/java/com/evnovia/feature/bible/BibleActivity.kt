/*
 * The verse picker screen. The IME search action and the filter and search buttons go to
 * BibleViewModel. Its paged messages stream is collected into BibleMessageAdapter, and the filter
 * bar is rebound before each new list. Picking a message ends the activity with its content as the
 * result.
 */
package com.evnovia.feature.bible

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.BibleMessageAdapter
import app.bible.BibleOpenListener
import app.bible.BibleMessageListener
import app.binding.BibleActivityBinding
import app.di.InjectedActivity
import com.evnovia.R
import com.evnovia.tour.model.BibleMessage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BibleActivity : InjectedActivity(R.layout.activity_bible), BibleMessageListener {

    override fun inject() = (generatedComponent() as BibleOpenListener).openBible(this)

    private val viewModel: BibleViewModel by viewModels()

    private val messageAdapter by lazy { BibleMessageAdapter(this) }

    /**
     * The layout is activity_bible, so the base binding is cast to its class.
     */
    private val bibleBinding: BibleActivityBinding
        get() = binding as BibleActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bibleBinding.setActivity(this)
        bibleBinding.setViewModel(viewModel)
        setSupportActionBar(bibleBinding.toolbar)

        bibleBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BibleActivity)
            adapter = messageAdapter
        }
        // Only the IME search action runs a search and is consumed; other actions return false and
        // keep their default handling.
        bibleBinding.searchBarBinding.textInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.search(view.text.toString())
                true
            } else {
                false
            }
        }
        lifecycleScope.launch {
            // submitData suspends until the next PagingData arrives, so collectLatest hands over.
            // Each new list follows a new choice, which the filter bar then shows.
            viewModel.messages.collectLatest {
                // Rebinds the filter bar before the new list, so it shows the current choice.
                bibleBinding.filterBarBinding.invalidateAll()
                messageAdapter.submitData(it)
            }
        }
    }

    /**
     * Opens the filter dialog for one level (BibleNavigationTarget.STATEMENT ... VERSE) when it
     * has something to offer.
     */
    fun onFilterClick(type: Int) {
        // An empty list for that level opens no dialog.
        if (viewModel.filterItems(type).isNotEmpty()) {
            BibleNavigationTarget.newInstance(type).show(supportFragmentManager, BibleNavigationTarget.TAG)
        }
    }

    fun onSearchClick() {
        viewModel.toggleSearch()
    }

    /**
     * The picked verse goes back to the caller as text.
     */
    override fun onMessageSelected(aItem: BibleMessage) {
        // The caller reads the verse from the "text" extra of a RESULT_OK result.
        setResult(Activity.RESULT_OK, Intent().putExtra("text", aItem.content))
        finish()
    }
}
