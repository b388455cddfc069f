/*
 * Lets the user pick a photo, either from a paged two-column grid of remote images or from the
 * device gallery, and hands the choice back to the caller as the activity result. The view model's
 * photos feed the paging image adapter, and the adapter's load state flows back into the view
 * model as loading, empty and error flags. When the image adapter reports a photo URL, the image
 * is downloaded with Glide on IO and saved to a file, and its Uri is returned under "photoUri".
 * The gallery route passes a permission check with code 105 and then forwards the picker's OK
 * result unchanged. Unless the user is subscribed, a native ad is loaded at creation and on each
 * non-silent category selection, then placed into the image adapter.
 */
package com.evnovia.tour.feature.unsplash

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ActivityUnsplashBinding
import app.content.GalleryAlertAdapter
import app.gallery.CategoryRowAdapter
import app.gallery.ImageAdapter
import app.gallery.SearchQueryListener
import app.ui.SingleEventObserver
import app.util.ViewUtils
import app.util.observeOnce
import app.util.precheckPermission
import image.ImageFileSaver
import posts.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.evnovia.feature.photoPicker.PhotoPickerActivity
import com.evnovia.R
import com.evnovia.tour.feature.setting.SettingActivity
import com.evnovia.tour.model.Category
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.Subscription
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnsplashActivity : BaseUnsplashActivity(R.layout.activity_unsplash) {
    /**
     * Assigned only in setupRecyclerView, which must run before the categories observer touches
     * it, or the lateinit access throws.
     */
    private lateinit var categoryAdapter: CategoryRowAdapter

    companion object {
        fun createIntent(context: Context) = Intent(context, UnsplashActivity::class.java)
    }

    private val viewModel by viewModels<UnsplashViewModel>()
    private val imageAdapter by lazy {
        // Screen width minus 44dp of spacing, split over two columns; on a 1080px screen where
        // dpToPx gives 115, each column is (1080 - 115) / 2 = 482 px.
        val columnWidth =
            (ViewUtils.screenWidth(this) - ViewUtils.dpToPx(this, 44)) / 2
        ImageAdapter(columnWidth,
            object : SearchQueryListener {
                override fun onQueryChanged(photoUrl: String) {
                    // Loading is cleared only on failure, because success finishes the activity.
                    viewModel.setLoading(true)
                    lifecycleScope.launch {
                        val intent = Intent()
                        val uri = loadPhotoUri(photoUrl)
                        if (uri == null) {
                            viewModel.setLoading(false)
                            return@launch
                        }
                        // The caller reads the saved file's Uri from this extra.
                        intent.putExtra("photoUri", uri)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            })
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the result API requires.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ::onPhotoPickerResult)

    private val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ::onSettingResult)

    private fun onPhotoPickerResult(result: ActivityResult) {
        // A cancelled picker leaves this screen open; an OK result is passed through with its
        // original data.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun onSettingResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Returning OK from settings reloads the view model's content.
            viewModel.refresh()
        }
    }

    private fun setupRecyclerView() {
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // 2 is StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS, letting items
        // move between columns to close gaps.
        staggeredGridLayoutManager.setGapStrategy(2)
        with(unsplashBinding.recyclerView) {
            itemAnimator = null
            addItemDecoration(SpacingItemDecoration(this@UnsplashActivity))
            layoutManager = staggeredGridLayoutManager
            val alertAdapter = GalleryAlertAdapter(
                {
                    // Code 105 must match the case in onRequestPermissionsResult, which opens the
                    // picker after a grant.
                    precheckPermission(105) {
                        openPhotoPicker()
                    }
                },
                R.string.lbl_find_gallery_photo)
            categoryAdapter =
                CategoryRowAdapter(viewModel, this@UnsplashActivity)

            // The alert row comes first, then categories, then images, so position 0 of the list
            // is the alert row.
            adapter = ConcatAdapter(
                alertAdapter,
                categoryAdapter,
                imageAdapter
            )
        }

        lifecycleScope.launch {
            imageAdapter.loadStateFlow.collect { loadState ->
                viewModel.setLoading(loadState.refresh is LoadState.Loading)
                // Empty means the refresh finished with no items; a NotLoading refresh with
                // itemCount 0 sets it true.
                viewModel.setEmpty(loadState.refresh is LoadState.NotLoading && imageAdapter.itemCount == 0)
                // In the Error state the list is marked empty before the error is reported. An
                // ErrorCause goes to the view model; anything else only shows its message as a
                // toast.
                if (loadState.refresh is LoadState.Error) {
                    viewModel.setEmpty(true)
                    (loadState.refresh as LoadState.Error).error.let {
                        if (it is ErrorCause) viewModel.setError(it)
                        else ViewUtils.showToast(
                            this@UnsplashActivity,
                            (loadState.refresh as LoadState.Error).error.message
                        )
                    }
                }
            }
        }

        viewModel.categories.observe(this) {
            categoryAdapter.run {
                setCategories(it)
                // The whole category row is redrawn on each new list.
                notifyDataSetChanged()
            }
        }

        // Every event payload is treated as an ErrorCause; a network timeout appends the
        // slow-network text to the network error message.
        viewModel.errorEvent.observe(this, SingleEventObserver {
            (it as ErrorCause).also { cause ->
                when (cause) {
                    is ErrorCause.NetworkUnavailable -> {
                        val message = getString(R.string.error_network)
                        if (cause.isTimeOut) { ViewUtils.showToast(this, message + getString(R.string.error_net_slow)) }
                        else { ViewUtils.showToast(this, message) }
                    }
                    else -> { ViewUtils.showToast(this, cause.message) }
                }
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(unsplashBinding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.lbl_menu_gallery)
        }
    }

    /**
     * The base class inflates the layout passed to its constructor; this view of it exposes the
     * screen's own views.
     */
    private val unsplashBinding get() = binding as ActivityUnsplashBinding

    fun onFabClick() {
        // Position 0 is the alert row, so this returns to the very top of the list.
        unsplashBinding.recyclerView.scrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        lifecycleScope.launch {
            ensureNativeAd()
        }
        viewModel.categorySelection
            .observe(this,
                ::onSelectionState)
        viewModel.settingClickEvent.observe(this, SingleEventObserver {
            settingLauncher.launch(SettingActivity.createIntent(this, true))
            ViewUtils.logEvent(this, "clicked_selectPhoto_setting", null, "selectPhoto")
        })
        // submitData suspends for as long as that PagingData is active, so each emission gets its
        // own coroutine instead of blocking the observer.
        lifecycleScope.launch {
            viewModel.photos.observe(this@UnsplashActivity) {
                lifecycleScope.launch {
                    imageAdapter.submitData(it)
                }
            }
        }

        unsplashBinding.run {
            setViewModel(this@UnsplashActivity.viewModel)
            setActivity(this@UnsplashActivity)
            // The lifecycle owner lets LiveData bound in the layout update the views.
            lifecycleOwner = this@UnsplashActivity
            ViewUtils.logEvent(this@UnsplashActivity, "shown_selectPhoto", null, null)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            105 -> {
                // Empty results, for example from a cancelled request, count as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPhotoPicker()
                } else {
                    Toast.makeText(this,
                        R.string.permission_gallery_denied_message,
                        Toast.LENGTH_LONG).show()

                    // After a denial the user is sent to this app's details page to grant the
                    // permission by hand; if no activity handles that, the generic
                    // all-applications settings screen opens instead.
                    try {
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.parse("package:$packageName")
                            }
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS))
                    }
                }
                return
            }
        }
    }

    private fun onSelectionState(state: Pair<String, Boolean>) {
        // A silent selection logs nothing and does not reload the ad.
        val (key, silent) = state
        if (!silent) {
            lifecycleScope.launch {
                ensureNativeAd()
            }
            // observeOnce logs one click per selection, using the current category list.
            viewModel.categories.observeOnce {
                logCategoryClick(key, it)
            }
        }
    }

    private fun logCategoryClick(
        key: String,
        categories: List<Category>
    ) {
        // A key with no matching category logs a null name.
        val category = categories.firstOrNull { it.key == key }
        ViewUtils.logEvent(
            this,
            "clicked_selectPhoto_category",
            bundleOf("category" to category?.nameKr),
            "selectPhoto"
        )
    }

    private fun openPhotoPicker() {
        photoPickerLauncher.launch(PhotoPickerActivity.createIntent(this))
        ViewUtils.logEvent(this, "clicked_selectPhoto_galleryBtn", null, "selectPhoto")
    }

    /**
     * Glide's blocking get() must not run on the main thread, hence the IO dispatcher. A failed
     * load gives null, and the screen stays open.
     */
    private suspend fun loadPhotoUri(url: String): Uri? = withContext(Dispatchers.IO) {
        // Any failure, including a null bitmap hitting !!, is caught here and turns into a null
        // Uri.
        runCatching {
            val bitmap =
                Glide
                    .with(this@UnsplashActivity)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get()
            Uri.fromFile(ImageFileSaver.save(this@UnsplashActivity, bitmap!!))
        }.getOrNull()
    }

    private suspend fun ensureNativeAd() {
        // Subscribers never request ads.
        if (!(Subscription.isSubscribed)) {
            withContext(Dispatchers.IO) {
                AdLoader.Builder(this@UnsplashActivity,
                    getString(R.string.admob_native_unsplash)).forNativeAd {
                    imageAdapter.setNativeAd(it)
                    // The ad is given to the image adapter, and position 3 within that adapter is
                    // refreshed to show it.
                    imageAdapter.notifyItemChanged(3)
                }.build().loadAd(AdRequest.Builder().build())
            }
        }
    }
}
