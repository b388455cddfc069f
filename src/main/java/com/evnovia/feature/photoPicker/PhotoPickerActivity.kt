/*
 * Wires the picker screen to PhotoPickerViewModel. The view model's selectedPhotos paging data
 * feeds the grid adapter. Its buckets fill a folder list that drops down over the grid, and the
 * selected bucket sets the title and the row highlight. Each change reported by the
 * ContentObserver makes the view model refresh. Tapping a folder row hides the list and selects
 * that folder. Tapping a photo asks the navigator to open the preview, and finishWithSelection
 * turns the view model's first selected photo into the activity result.
 */
package com.evnovia.feature.photoPicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.LayoutPhotoPickerBucketBinding
import app.binding.PhotoPickerBinding
import app.binding.TitleCountBinding
import com.evnovia.R
import com.evnovia.feature.photoPicker.paging.ContentObserver
import feature.PhotoPickerNavigator
import kotlinx.coroutines.launch
import model.PhotoBucket
import model.SquareImageModel
import picker.PhotoPickerListener

/**
 * The device's photo folders and the paged grid of one folder. A photo opens the full-screen
 * preview, whose done button answers the caller with the photo's Uri as the result's data.
 */
class PhotoPickerActivity : PhotoPickerBaseActivity(R.layout.activity_photo_picker), PhotoPickerListener {

    /**
     * Read by onPhotoClicked. It must be assigned before a photo is tapped, or the lateinit access
     * throws.
     */
    lateinit var navigator: PhotoPickerNavigator

    /**
     * Must be assigned before onCreate runs, because onCreate registers it and collects its
     * changes.
     */
    lateinit var contentObserver: ContentObserver

    private val viewModel: PhotoPickerViewModel by viewModels()

    private val pickerBinding: PhotoPickerBinding
        get() = binding as PhotoPickerBinding

    private val photoAdapter by lazy { PhotoGridAdapter(this) }

    /**
     * The first use inflates the folder list into container and attaches it, so the first
     * showBuckets call puts the list on screen.
     */
    private val bucketBinding by lazy {
        DataBindingUtil.inflate<LayoutPhotoPickerBucketBinding>(layoutInflater,
            R.layout.layout_photo_picker_bucket, pickerBinding.container, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // The preview sets its own toolbar; the grid's is set again once the preview is closed.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) setupToolbar()
        }
        with(pickerBinding.recyclerView) {
            layoutManager = GridLayoutManager(this@PhotoPickerActivity, 3)
            adapter = photoAdapter
        }
        // The folder list starts hidden. The title text and the image view both toggle it.
        pickerBinding.container.visibility = View.GONE
        pickerBinding.titleText.setOnClickListener { toggleBuckets() }
        pickerBinding.imageView.setOnClickListener { toggleBuckets() }

        viewModel.selectedPhotos.observe(this) {
            // submitData suspends, so each new PagingData is handed over inside a coroutine
            // instead of on the observer call itself.
            lifecycleScope.launch { photoAdapter.submitData(it) }
        }
        viewModel.selectedBucket.observe(this) { bucket ->
            pickerBinding.titleText.text = bucket.name
            // Rebuilds the folder rows so the highlight moves to the newly selected bucket.
            viewModel.buckets.value?.let(::showBuckets)
        }
        viewModel.buckets.observe(this, ::showBuckets)

        // The observer unregisters from the ContentResolver when this activity is destroyed.
        lifecycle.addObserver(contentObserver)
        lifecycleScope.launch {
            // Any change the observer reports reloads through the view model. Collecting stops
            // when the lifecycle scope is cancelled at destroy.
            contentObserver.changes.collect { viewModel.refresh() }
        }

        pickerBinding.setListener(this)
        pickerBinding.setViewModel(viewModel)
    }

    private fun setupToolbar() {
        setSupportActionBar(pickerBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun toggleBuckets() {
        pickerBinding.container.visibility =
            if (pickerBinding.container.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun showBuckets(buckets: List<PhotoBucket>) {
        // Rows are cleared before each rebuild, so repeated calls do not stack duplicate rows.
        bucketBinding.layout.removeAllViews()
        buckets.forEach { bucket ->
            DataBindingUtil.inflate<TitleCountBinding>(layoutInflater,
                R.layout.layout_photo_picker_bucket_item, bucketBinding.layout, true).apply {
                setFolder(bucket)
                // Matched by key, not by identity, so a bucket from a reloaded list still shows as
                // selected.
                setSelected(bucket.key == viewModel.selectedBucket.value?.key)
                root.setOnClickListener { onBucketClicked(bucket) }
            }
        }
    }

    override fun onBucketClicked(bucket: PhotoBucket) {
        pickerBinding.container.visibility = View.GONE
        viewModel.selectBucket(bucket)
    }

    override fun onPhotoClicked(photo: SquareImageModel) {
        navigator.openPreview(this, photo.key, false)
    }

    /**
     * Answers RESULT_OK with the selected photo's Uri as the data; with nothing selected the caller
     * gets RESULT_CANCELED.
     */
    fun finishWithSelection() {
        // Only the first selected photo is returned. Its path string is parsed into the result's
        // Uri.
        viewModel.getSelectedPhotoList().firstOrNull()?.let { photo ->
            setResult(Activity.RESULT_OK, Intent().setData(Uri.parse(photo.path)))
        }
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up behaves as Back. While the preview is on the back stack, this closes the preview
            // rather than the activity.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Carries no extras; the picked photo comes back through the activity result.
         */
        fun createIntent(context: Context) = Intent(context, PhotoPickerActivity::class.java)
    }
}
