/*
 * Lists sayings from SayingViewModel under a category row, both in one RecyclerView through a
 * ConcatAdapter. The sayings adapter's load states drive the view model's loading and empty flags,
 * and a failed refresh also shows a toast. The view model's categories refill the category row.
 * onCreate sets up the toolbar and the list before it observes sayings. Picking a saying hands it
 * back to the caller.
 */
package com.evnovia.feature.saying

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SayingBinding
import com.evnovia.R
import com.evnovia.tour.model.Saying
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import saying.ui.CategoryGroupAdapter
import saying.ui.SayingAdapter
import saying.ui.SayingClickListener

class SayingActivity : SayingBaseActivity(R.layout.activity_saying), SayingClickListener {

    private val viewModel: SayingViewModel by viewModels()

    private val sayingBinding: SayingBinding
        get() = binding as SayingBinding

    private lateinit var categoryAdapter: CategoryGroupAdapter

    /**
     * Lazy so it is built on first use, with this activity as its click listener.
     */
    private val sayingAdapter by lazy { SayingAdapter(this) }

    /**
     * Choosing a saying returns its text under "saying" with RESULT_OK and closes.
     */
    override fun onSayingClick(saying: Saying) {
        val intent = Intent()
        intent.putExtra("saying", saying.name)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun onFabClicked() {
        // Position 0 is the category row, so this scrolls to the very top.
        sayingBinding.recyclerView.scrollToPosition(0)
    }

    private fun setupRecyclerView() {
        // Created here rather than lazily because it needs the view model. Being lateinit, it must
        // not be touched before setupRecyclerView runs.
        categoryAdapter = CategoryGroupAdapter(viewModel, this)
        with(sayingBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@SayingActivity)
            // The category row comes first, then the sayings.
            adapter = ConcatAdapter(categoryAdapter, sayingAdapter)
        }

        lifecycleScope.launch {
            // collectLatest abandons handling of an older state when a newer one arrives first.
            sayingAdapter.loadStateFlow.collectLatest { state ->
                // SayingAdapter extends the raw PagingDataAdapter, so the flow's type is erased.
                val loadState = state as CombinedLoadStates
                if (loadState.refresh is LoadState.Loading) viewModel.showLoading() else viewModel.hideLoading()
                // Empty only after a finished refresh with zero items. For example, a refresh that
                // loads 0 sayings sets it true, while one still loading sets it false.
                viewModel.setEmpty(loadState.refresh is LoadState.NotLoading && sayingAdapter.itemCount == 0)
                if (loadState.refresh is LoadState.Error) {
                    // An error also counts as empty, so the empty text shows next to the toast.
                    viewModel.setEmpty(true)
                    Toast.makeText(this@SayingActivity,
                        (loadState.refresh as LoadState.Error).error.message,
                        Toast.LENGTH_SHORT).show()
                }
            }
        }

        viewModel.categories.observe(this) {
            categoryAdapter.setCategories(it)
            // The single category row is rebound to show the new list.
            categoryAdapter.notifyDataSetChanged()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(sayingBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        viewModel.sayings.observe(this) {
            // Each emission of sayings is handed to the adapter in its own coroutine.
            lifecycleScope.launch {
                sayingAdapter.submitData(it)
            }
        }

        sayingBinding.run {
            // The activity's view model is named explicitly because inside run the receiver is the
            // binding.
            this.setViewModel(this@SayingActivity.viewModel)
            setActivity(this@SayingActivity)
            // The binding needs a lifecycle owner for the layout's LiveData expressions to update.
            lifecycleOwner = this@SayingActivity
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Super still runs for every item, including Up.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
