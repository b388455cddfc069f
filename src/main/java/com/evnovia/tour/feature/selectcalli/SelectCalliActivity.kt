/*
 * Shows a selectable image grid and returns the chosen image to the caller as an activity result.
 * A ConcatAdapter stacks three adapters: a gallery header, a category row and a paged photo
 * adapter fed from the view model's PagingData. The grid's span lookup depends on that stacking
 * order. Choosing a photo either reuses its cached file or downloads and saves it, then finishes
 * with the Uri and post id. Opening the gallery goes through a storage permission check and
 * forwards the photo picker's result unchanged.
 */
package com.evnovia.tour.feature.selectcalli

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evnovia.feature.photoPicker.PhotoPickerActivity
import com.evnovia.R
import com.evnovia.tour.feature.setting.SettingActivity
import com.evnovia.tour.model.ErrorCause
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import app.content.CategoryListAdapter
import app.content.ContentAdapter
import app.content.GalleryAlertAdapter
import app.binding.ActivitySelectCalliBinding
import app.content.ImageEntity
import posts.SpacingItemDecoration
import image.ImageFileSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import app.ui.SingleEventObserver
import app.util.ViewUtils
import app.util.dpToPx
import app.util.precheckPermission
import app.util.screenWidth

/**
 * The caller receives RESULT_OK only when an image has been chosen. The data is either the photo
 * picker's intent or an intent carrying the calliUri and calliPostId extras.
 */
class SelectCalliActivity : SelectCalliBaseActivity(R.layout.activity_select_calli) {

    companion object {
        /**
         * Ties the precheckPermission call in setupRecyclerView to the matching branch in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_STORAGE_PERMISSION = 105

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, SelectCalliActivity::class.java)
            return intent
        }
    }

    /**
     * Scoped to this activity through the viewModels delegate, so the view model outlives
     * configuration changes.
     */
    private val viewModel: SelectCalliViewModel by viewModels()

    private lateinit var categoryAdapter: CategoryListAdapter

    /**
     * Created on first access, which happens in setupRecyclerView or in the span lookup. The
     * initial image size uses the selected column count, or 3 while selectedIndex holds no value.
     */
    private val photoAdapter by lazy {
        ContentAdapter(
            viewModel = viewModel,
            imageSize = calcItemWidth(column = viewModel.selectedIndex.value ?: 3)
        )
    }

    /**
     * Subtracts 22 dp of side padding and 12 dp per column from the screen width, then divides
     * what remains by the column count. For 3 columns that is 58 dp; if that converts to 174 px, a
     * 1080 px screen gives (1080 - 174) / 3 = 302 px. Integer division drops any remainder.
     */
    private fun calcItemWidth(column: Int): Int {
        val margin = 12
        val padding = 11 + 11
        return (screenWidth().minus(dpToPx(padding + margin * column)))
            .div(column)
    }

    /**
     * Premium tooltip built lazily on first show. Dismissing it, including by a touch outside,
     * reports back through dismissPremiumLock. Binding it to this lifecycle owner ties its
     * dismissal to the activity.
     */
    private val balloon by lazy {
        Balloon.Builder(this)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setText(getString(R.string.premium_label))
            .setTextColorResource(R.color.white_30)
            .setTextSize(12f)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(10)
            .setArrowPosition(0.5f)
            .setPadding(12)
            .setCornerRadius(8f)
            .setBackgroundColorResource(R.color.black)
            .setBalloonAnimation(BalloonAnimation.NONE)
            .setMargin(4)
            .setLifecycleOwner(this)
            .setDismissWhenTouchOutside(true)
            .setOnBalloonDismissListener { viewModel.dismissPremiumLock() }
            // build()가 두 번 호출되며, 두 번째로 만든 Balloon을 사용
            .also { it.build() }
            .build()
    }


    // GridLayoutManager를 생성 (columns 수의 그리드 형태)
    private fun createLayoutManager(columns: Int): RecyclerView.LayoutManager {
        val layoutManager = GridLayoutManager(this, columns)
        // Positions here are ConcatAdapter positions. 0 and 1 fill the whole row, matching a
        // header and a category list that each contribute one item. From 2 on, the position is
        // shifted by 2 to index into the photo adapter; for example, with 3 columns, position 5 is
        // photo index 3.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    0 -> layoutManager.spanCount  // position 0 : 상단 헤더 아이템
                    1 -> layoutManager.spanCount  // position 1 : 카테고리 리스트
                    else -> {
                        // position 2 이후 : 사진 아이템
                        // 하나의 컬럼을 차지하도록 하나의 스팬을 설정합니다.
                        val adapterPosition = position - 2
                        // Photo items with view type 0 span the full row. Every other type takes
                        // one cell.
                        if (photoAdapter.getItemViewType(adapterPosition) != 0) {
                            1
                        } else {
                            layoutManager.spanCount
                        }
                    }
                }
            }
        }
        return layoutManager
    }

    private val items = ArrayList<Any>()

    /**
     * Logs the analytics event right after launching the picker, so the event is recorded whether
     * or not a photo is picked.
     */
    private fun openGallery() {
        pickLauncher.launch(PhotoPickerActivity.createIntent(this@SelectCalliActivity))
        ViewUtils.logEvent(this, "clicked_selectCalli_galleryBtn", null, "selectCalli")
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. A cancelled pick leaves this screen open.
     */
    private val pickLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK, result.data)
            finish()
        }
    }

    /**
     * Settings only report RESULT_OK when something changed, so categories are reloaded just in
     * that case.
     */
    private val settingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.loadCategories()
        }
    }

    /**
     * Sort item 0 selects 2 columns and item 1 selects 3. Any other index only closes the dialog.
     * The selectedIndex observer then rebuilds the grid.
     */
    private fun handleSortChoice(di: DialogInterface, index: Int) {
        when (index) {
            0 -> viewModel.selectIndex(2)
            1 -> viewModel.selectIndex(3)
        }
        di.dismiss() // 다이얼로그를 닫습니다.
    }


    private suspend fun downloadImage(imageUrl: String?):Uri? {

        // 백그라운드 작업을 수행합니다. (네트워크 호출)
        // withContext를 사용하여 백그라운드 스레드에서 네트워크 호출
       return  withContext(Dispatchers.IO){
           // A failed download gives null instead of crashing; the caller then stays on this
           // screen and clears loading.
           runCatching {
               // Glide's submit().get() blocks until the bitmap is ready, which is why this runs
               // on the IO dispatcher. The saved File is wrapped as a file Uri, and any exception
               // from loading or saving becomes null.
               Uri.fromFile(ImageFileSaver.save(
                   this@SelectCalliActivity,
                   Glide.with(this@SelectCalliActivity)
                       .asBitmap()
                       .load(imageUrl)
                       .submit()
                       .get()
               ))
           }.getOrNull()
        }
    }

    /**
     * Position 0 is the gallery header row, so this scrolls to the very top of the combined list.
     */
    fun scrollToTopOfList() {
        selectCalliBinding.recyclerView.scrollToPosition(0)
    }

    /**
     * Casts the base class binding on every access; it throws ClassCastException if that binding
     * is another type.
     */
    private val selectCalliBinding get() = binding as ActivitySelectCalliBinding

    private fun setupRecyclerView() {
        val galleryAlertAdapter = GalleryAlertAdapter(
            {
                // 권한을 확인한 뒤 갤러리를 엽니다.
                precheckPermission(REQUEST_STORAGE_PERMISSION) { openGallery() }
            }, // 클릭 동작을 람다로 전달
            R.string.communityGalleryTourDescription // 리소스 ID 전달
        )
        categoryAdapter = CategoryListAdapter( viewModel, this)
        // The order header, categories, photos must match the offset of 2 used in
        // createLayoutManager.
        val concatAdapter = ConcatAdapter(galleryAlertAdapter, categoryAdapter,photoAdapter)
        selectCalliBinding.recyclerView.run{
            itemAnimator =null  //애니메이션 제거
            addItemDecoration(SpacingItemDecoration(this@SelectCalliActivity))
            // Starts with 3 columns; the selectedIndex observer replaces this layout manager
            // whenever the value changes.
            layoutManager=createLayoutManager(3)
            adapter = concatAdapter
        }
        lifecycleScope.launch {
            // collectLatest drops a stale load state if a newer one arrives. Loading is shown
            // while refresh runs, and the empty state is set when refresh finished with zero
            // items. A refresh error also sets empty; ErrorCause values go through showError to
            // the error observer, and any other throwable is toasted directly.
            photoAdapter.loadStateFlow.collectLatest { loadState ->
                viewModel.setLoading(loadState.refresh is LoadState.Loading)
                viewModel.setEmpty(loadState.refresh is LoadState.NotLoading && photoAdapter.itemCount == 0)
                if (loadState.refresh is LoadState.Error) {
                    viewModel.setEmpty(true)
                    val error = (loadState.refresh as LoadState.Error).error
                    if (error is ErrorCause) {
                        viewModel.showError(error)
                    } else {
                        ViewUtils.showToast(this@SelectCalliActivity, error.message)
                    }
                }
            }
        }

        viewModel.categories.observe(this) { categoryList ->
            categoryAdapter.setCategories(categoryList)
            // setCategories alone does not redraw, so the whole category adapter is rebound.
            categoryAdapter.notifyDataSetChanged() // 변경 사항 반영
        }
        viewModel.title.observe(this) { alertText ->
            galleryAlertAdapter.setAlertText(alertText)
            galleryAlertAdapter.notifyDataSetChanged()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(selectCalliBinding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true) // Enable the Up button
            title = getString(R.string.evnovia_pcs_title)

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_select_calli, menu);
        return true
    }
    /**
     * setupRecyclerView must run before the observers below, because it creates categoryAdapter,
     * which is lateinit, and attaches photoAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setupToolbar()
        setupBackPressed(null)
        setupRecyclerView()

        val view =selectCalliBinding.toolbar

        // Posting to the toolbar delays showing the balloon until the view has been laid out. A
        // false value does nothing here.
        viewModel.lockVisible.observe(this) { visible ->
            if (visible) view.post {
                balloon.showAlignBottom(selectCalliBinding.anchorView)
            }
        }
        // submitData suspends while a PagingData is being collected, so each emission gets its own
        // coroutine.
        lifecycleScope.launch {
            viewModel.callis.observe(this@SelectCalliActivity) { pagingData ->
                lifecycleScope.launch {
                    photoAdapter.submitData(pagingData)
                }
            }
        }

        // The value is used directly as the column count: 2 or 3 from the sort dialog. Image size
        // is updated before the new layout manager is installed.
        viewModel.selectedIndex
            .observe(this) { index ->
                photoAdapter.setImageSize(calcItemWidth(index))
                selectCalliBinding.recyclerView.layoutManager=createLayoutManager(index)
            }

        viewModel.imageEvent.observe(this, SingleEventObserver { item ->
            val imageItem = item as ImageEntity
            lifecycleScope.launch {
                // A cached file path is handed on as a file Uri. Otherwise the image is fetched and saved on
                // the IO dispatcher before returning.
                val imageUri = if(imageItem.localCacheFilePath != null)  {
                    Uri.fromFile(File(imageItem.localCacheFilePath))
                } else {
                    // Loading is shown only on the download path; a cached file returns without
                    // it.
                    viewModel.setLoading(true)
                    downloadImage(imageItem.imageUrl)

                }
                // Null means the download failed; the loading indicator is cleared and the screen
                // stays open.
                if (imageUri == null) {
                    viewModel.setLoading(false)
                    return@launch
                }
                val returnIntent = Intent().apply{
                    // The Uri is put as a Parcelable extra under calliUri, next to the post id
                    // under calliPostId.
                    putExtra("calliUri",imageUri)
                    putExtra("calliPostId",imageItem.postId)
                }
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        })

        // Messages are cast to String, so any other payload type throws.
        viewModel.toast.observe(
            this,
            SingleEventObserver { message ->
                ViewUtils.showToast(
                    this@SelectCalliActivity,
                    message as String
                )
            },
        )

        // A network failure shows the network message, with the timeout text appended when
        // isTimeOut is set. Any other cause shows its own message.
        viewModel.error.observe(
            this,
            SingleEventObserver { errorCause ->
                when (val cause = errorCause as ErrorCause) {
                    is ErrorCause.NetworkUnavailable -> {
                        val text = getString(R.string.pcsListNetworkUnavailable)
                        if (cause.isTimeOut) {
                            ViewUtils.showToast(
                                this,
                                text + getString(R.string.timeout_message),
                            )
                        } else {
                            ViewUtils.showToast(this, text)
                        }
                    }
                    else -> {
                        ViewUtils.showToast(
                            this,
                            cause.message,
                        )
                    }
                }
            },
        )
        // The event payload is the selected category name, logged as an analytics parameter.
        viewModel.selectedAmount.observe(
            this,
            SingleEventObserver { selectedCategoryName ->
                ViewUtils.logEvent(
                    this,
                    "clicked_selectCalli_category",
                    bundleOf("category" to selectedCategoryName as String),
                    "selectCalli",
                )
            },
        )

        viewModel.settingsEvent.observe(
            this,
            SingleEventObserver {
                // Uses settingLauncher so that an OK result reloads the categories.
                settingLauncher.launch(SettingActivity.createIntent(this, true))
                ViewUtils.logEvent(this, "clicked_selectCalli_setting", null, "selectCalli")
            },
        )
        // 바인딩 설정
        selectCalliBinding.viewModel = viewModel
        // Lets the layout's click bindings call methods on this activity.
        selectCalliBinding.clickHandler = this
        selectCalliBinding.setLifecycleOwner(this)

        ViewUtils.logEvent(this, "shown_selectCalli", null, null)
    }

    /**
     * Home goes back, and the sort item opens a two-choice dialog handled by handleSortChoice.
     * Both branches still fall through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed() // 홈 버튼이 눌리면 이전 화면으로 돌아갑니다.
            }
            R.id.action_select_sort -> {

                //클릭 이벤트를 처리
                val builder = AlertDialog.Builder(this)
                    .setTitle(getString(R.string.evnovia_pcs_sort)) // 알림창 제목 설정
                    .setItems(
                        arrayOf(
                            getString(R.string.evnovia_generation_girlfriend),
                            getString(R.string.evnovia_generation_boyfriend)
                        )
                    ) { di, index ->
                        // 각 항목이 클릭되었을 때의 처리
                        handleSortChoice(di, index)
                    }

                // 알림창을 생성하고 보여줍니다.
                val dialog = builder.create()
                dialog.show()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> {
                // Only the first grant result is checked, which matches the single permission this
                // request code stands for.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                } else {
                    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_LONG).show()
                    // When access is denied, this opens the app's details page so the user can
                    // grant it there. If no activity handles that action, it falls back to the
                    // list of all applications, and that second call is not guarded.
                    try {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.setData(Uri.parse("package:" + getPackageName()))
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS))
                    }
                }
            }
        }
    }
}
