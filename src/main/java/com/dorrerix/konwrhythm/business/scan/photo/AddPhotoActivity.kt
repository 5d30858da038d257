/*
 * Shows a horizontally paged gallery of picked images, lets each image be re-scanned, and turns
 * the set into a PDF before opening the upload screen. Paths from the launch intent and from the
 * photo picker go into the view model through addList. The view model's picList and
 * currentPosition LiveData then drive the adapter and the page header, and the snap helper reports
 * each settled page back to the view model. A scan result rewrites the path of the tapped entity
 * and calls update. The next button calls gen and hands the returned PDF path to
 * UploadScoreActivity.
 */
package com.dorrerix.konwrhythm.business.scan.photo

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scanlibrary.ScanActivity
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.business.upload.score.UploadScoreActivity
import com.dorrerix.konwrhythm.adapter.PictureGalleryAdapter
import com.dorrerix.konwrhythm.entity.PictureGalleryEntity
import com.dorrerix.konwrhythm.event.FinishEvent
import com.dorrerix.konwrhythm.photo.viewmodel.AddPhotoViewModel
import com.dorrerix.konwrhythm.repository.PhotoPdfRepository
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import com.dorrerix.konwrhythm.record.view.TopBar
import dialog.ExitConfirmDialog
import com.dorrerix.base.utils.setSafeOnClickListener as doCheck
import com.dorrerix.base.utils.gone
import app.util.isTablet
import app.util.showToast as toast
import com.dorrerix.base.utils.visible
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.dorrerix.photopicker.PhotoPicker
import com.dorrerix.konwrhythm.photo.UploadChannel
import widget.gesturePageTo
import widget.snapHelper
import kotlinx.coroutines.launch

class AddPhotoActivity : BaseActivity(R.layout.activity_add_image) {

    /**
     * Read once from the launch intent, or an empty string when absent. It is sent with the
     * analytics event and passed on to the upload screen.
     */
    private val umengPath: String by lazy {
        intent.getStringExtra(EXTRA_PATH) ?: ""
    }

    private val viewModel by viewModels<AddPhotoViewModel> { AddPhotoViewModel.provideFactory(PhotoPdfRepository(this)) }

    /**
     * Deletes go to the view model, the add tile opens the picker, and item taps open the scanner.
     */
    private val adapter: PictureGalleryAdapter by lazy {
        PictureGalleryAdapter(viewModel::delete, this@AddPhotoActivity, ::showPickDialog).apply {
            onItemClick = ::scanPhoto
        }
    }
    private lateinit var scanPhotoLauncherActivity: ActivityResultLauncher<Intent>
    /**
     * Holds the item whose scan is in progress, so the result callback in onCreate knows which
     * entity to rewrite. It is set by scanPhoto.
     */
    private var pendingScanPhoto: PictureGalleryEntity? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout listener in initView reads this flag, pages back to the current item once the
        // new layout is done, and then clears it.
        adapter.isChanged = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ActivityExt) { setPortraitOrientation() }
        topBar?.setLeft {
            confirmExit()
        }
        UMengEvent(this, "Add-BrowseImagePage", mapOf("path" to umengPath))
        // On non-tablets the orientation is also forced to portrait here, on top of
        // setPortraitOrientation.
        if (!isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initView()
        observeData()
        loadPhotoList()
        // Registered in onCreate so the launcher exists before scanPhoto can call launch.
        scanPhotoLauncherActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    overridePendingTransition(0, 0)
                    if (result.data != null) {
                        pendingScanPhoto?.let {
                            // A missing "scannedResult" extra returns from the whole callback, so
                            // update is skipped as well. Otherwise the entity's path is changed in
                            // place.
                            val scanPath = result.data?.getStringExtra("scannedResult") ?: return@registerForActivityResult
                            it.filePath = scanPath
                        }
                        // Republishes the list after the in-place path change. It also runs when
                        // pendingScanPhoto is null.
                        viewModel.update()
                    }
                }
            }
    }

    private fun loadPhotoList() {
        val paths = intent.getStringArrayListExtra(EXTRA_DATA) ?: emptyList()
        // The callback receives a target page, and post delays the paging until the RecyclerView
        // has laid out the new items.
        viewModel.addList(paths) { toPosition ->
            findViewById<RecyclerView>(R.id.recyclerview).post {
                findViewById<RecyclerView>(R.id.recyclerview).gesturePageTo(toPosition)
            }
        }
    }

    private fun observeData() {
        viewModel.picList.observe(this) { list ->
            adapter.setData(list)
            // 最后一个按钮为添加按钮
            findViewById<TextView>(R.id.tv_header_total).text = (list.size - 1).toString()
        }

        viewModel.currentPosition.observe(this) { pos ->
            if (pos != 0) {
                findViewById<LinearLayout>(R.id.ll_header).visible()
                findViewById<TextView>(R.id.tv_header).text = pos.toString()
            } else {
                findViewById<LinearLayout>(R.id.ll_header).gone()
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun initView() {
        val manager = LinearLayoutManager(baseContext, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = manager
            // Each settled page is reported to setPosition, which feeds currentPosition.
            snapHelper({ viewModel.setPosition(it) }).attach(this)
            adapter = this@AddPhotoActivity.adapter
            // Every layout pass recomputes the page height and margins from the new bounds. After
            // a configuration change it also pages to the stored position plus one.
            addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
                this@AddPhotoActivity.adapter.pageHeight = bottom - top
                this@AddPhotoActivity.adapter.setMargin()
                if (this@AddPhotoActivity.adapter.isChanged) {
                    findViewById<RecyclerView>(R.id.recyclerview).gesturePageTo(
                        (viewModel.currentPosition.value ?: 0) + 1
                    )
                    this@AddPhotoActivity.adapter.isChanged = false
                }
            }
        }
        findViewById<ImageButton>(R.id.btn_add).doCheck {
            showPickDialog()
        }

        findViewById<TopBar>(R.id.top_bar)?.setRight(
            null, "下一步", ContextCompat.getColor(this, R.color.theme_light)
        ) {
            val list = viewModel.picList.value
            // A size of one or less means only the add tile, or nothing, is present, so no photo
            // has been chosen yet.
            if ((list?.size ?: 0) <= 1) {
                toast("请先选择一张图片")
                return@setRight
            }
            isLoading = true
            Logger.d("isloading" + isLoading)
            Thread.yield()
            lifecycleScope.launch {
                val filepath = viewModel.gen()
                Logger.d("filepath" + filepath)
                // Loading is cleared as soon as gen returns, before its result is checked.
                isLoading = false
                // A blank path counts as failed PDF generation, so the user stays on this page.
                if (filepath.isBlank()) {
                    this@AddPhotoActivity.toast("PDF文档生成失败")
                    return@launch
                }
                UploadScoreActivity.start(
                    this@AddPhotoActivity, UploadChannel.USER_PHOTOGRAPH, filepath, umengPath
                )
            }
        }
    }

    /** 打开扫描页处理所选图片 */
    private fun scanPhoto(item: PictureGalleryEntity) {
        // Recorded before launching so the registered callback can write the scanned path back
        // into this entity.
        pendingScanPhoto = item
        val intent = Intent(this, ScanActivity::class.java).apply {
            putExtra("filePath", item.filePath)
        }
        scanPhotoLauncherActivity.launch(intent)
    }

    override fun onBackPressed() {
        confirmExit()
    }

    private fun confirmExit() {
        val list = viewModel.picList.value
        // Only a list that is known and empty finishes without asking. A null list still shows the
        // confirmation dialog.
        if (list != null && list.size == 0) {
            finish()
        } else {
            ExitConfirmDialog(this, "是否放弃图片上传？", "放弃") {
                finish()
            }.show()
        }
    }

    private fun showPickDialog() {
        lifecycleScope.launch {
            // Picked paths are appended through addList. Unlike loadPhotoList, the paging to the
            // reported position is not posted.
            val picList = PhotoPicker.choosePhoto(this@AddPhotoActivity, false, true, false)
            viewModel.addList(picList) {
                findViewById<RecyclerView>(R.id.recyclerview).gesturePageTo(it)
            }
        }
    }

    /**
     * Any FinishEvent posted on the EventBus closes this page, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FinishEvent) {
        finish()
    }


    companion object {

        /**
         * EXTRA_DATA carries the initial list of image paths; EXTRA_PATH carries the analytics
         * path.
         */
        const val EXTRA_DATA = "EXTRA_DATA"
        const val EXTRA_PATH = "extra_path"
    }
}
