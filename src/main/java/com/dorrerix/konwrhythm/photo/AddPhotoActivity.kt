/*
 * Collects photos into a horizontally paged gallery, lets the user rescan single photos, and hands
 * a generated file to the score import screen. Photo paths from the launching intent and from the
 * picker go into the view model through addList. The view model's picList then fills the adapter
 * and the total counter. The snap helper reports the settled page to the view model, whose
 * currentPosition drives the header. A scan result rewrites the path of the entity remembered in
 * scanEntity and then calls update.
 */
package com.dorrerix.konwrhythm.photo

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scanlibrary.ScanActivity
import com.dorrerix.base.ui.CommonConfirmDialog
import com.dorrerix.base.utils.centerToast
import com.dorrerix.base.utils.inVisible
import com.dorrerix.base.utils.isPad
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.adapter.PictureGalleryAdapter
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.entity.PictureGalleryEntity
import com.dorrerix.konwrhythm.event.FinishEvent
import com.dorrerix.konwrhythm.photo.viewmodel.AddPhotoViewModel
import com.dorrerix.konwrhythm.record.view.TopBar
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.photopicker.PhotoPicker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import widget.GallerySnapHelper
import widget.gesturePageTo

class AddPhotoActivity : BaseActivity(R.layout.activity_add_photo) {
    companion object {
        const val EXTRA_DATA = "EXTRA_DATA"
        const val EXTRA_PATH = "extra_path"
    }

    private lateinit var scanPhotoLauncherActivity: ActivityResultLauncher<Intent>
    /**
     * The entity whose scan is in progress; the scan result callback writes the new path into it.
     */
    private var scanEntity: PictureGalleryEntity? = null
    internal val mViewModel: AddPhotoViewModel by viewModel()
    /**
     * Delete goes to the view model, the pick callback opens the picker, and a tapped item starts
     * a rescan.
     */
    private val mPictureGalleryAdapter: PictureGalleryAdapter by lazy {
        PictureGalleryAdapter(
            mViewModel::delete,
            this,
            ::showPickDialog
        )
            .apply { onItemClick = ::scanPhoto }
    }
    /**
     * Source path from the launching intent, sent with the analytics events and passed on to the
     * import screen.
     */
    internal val umengPath by lazy { intent.getStringExtra(EXTRA_PATH) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
        topBar?.setLeft {
            showAlert()
        }
        UMengEvent(
            "Add-BrowseImagePage", mapOf(
                "path" to umengPath,
            )
        )

        // Phones are locked to portrait; tablets keep their orientation, so only they reach the
        // re-paging in onConfigurationChanged.
        if (!isPad(this)) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initView()
        initObserve()
        initData()
        // Registered during onCreate, before the activity is started, which the result API
        // requires; scanPhoto only launches it later from a click.
        scanPhotoLauncherActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                overridePendingTransition(0, 0)
                result.data?.let {
                    // With no remembered entity nothing is rewritten, but update still runs; a
                    // missing "scannedResult" returns before update.
                    scanEntity?.apply {
                        filePath = result?.data?.getStringExtra("scannedResult")
                            ?: return@registerForActivityResult
                    }
                    mViewModel.update()
                }
            }
        }
    }

    private fun scanPhoto(entity: PictureGalleryEntity) {
        scanEntity = entity
        val intent = Intent(
            this,
            ScanActivity::class.java
        )
        intent.putExtra("filePath", entity.filePath)
        scanPhotoLauncherActivity.launch(intent)
    }

    private fun initObserve() {
        mViewModel.picList.observe(this) {
            mPictureGalleryAdapter.setData(it)
            // The total is one less than the list size, so a list of 4 entries shows 3.
            findViewById<TextView>(R.id.tv_header_total).text = (it.size - 1).toString()
        }

        mViewModel.currentPosition.observe(this) {
            // Position 0 hides the header; any other position is shown as its raw value.
            if (it != 0) {
                findViewById<LinearLayout>(R.id.ll_header).visible()
                findViewById<TextView>(R.id.tv_header).text = (it).toString()
            } else {
                findViewById<LinearLayout>(R.id.ll_header).inVisible()
            }
        }
    }


    private fun initData() {
        // The intent must carry this extra; a null list fails the cast.
        mViewModel.addList(intent.getStringArrayListExtra(EXTRA_DATA) as List<String>) {
            // Posted so paging runs after the RecyclerView has laid out the new items.
            findViewById<RecyclerView>(R.id.recyclerview).post {
                findViewById<RecyclerView>(R.id.recyclerview).gesturePageTo(it)
            }
        }
    }

    internal fun showPickDialog() {
        lifecycleScope.launchSafe {
            PhotoPicker.show(
                this@AddPhotoActivity,
                false,
                true,
                false
            ).let {
                mViewModel.addList(it) {
                    findViewById<RecyclerView>(R.id.recyclerview).gesturePageTo(it)
                }
            }
        }
    }

    private fun initView() {
        val linearLayoutManager =
            LinearLayoutManager(baseContext, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = linearLayoutManager
        GallerySnapHelper(mViewModel::setPosition).attach(findViewById<RecyclerView>(
            R.id.recyclerview
        ))
        findViewById<RecyclerView>(R.id.recyclerview).adapter = mPictureGalleryAdapter

        // Each layout pass gives the adapter the current page height before margins are
        // recomputed.
        findViewById<RecyclerView>(R.id.recyclerview).addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            mPictureGalleryAdapter.pageHeight = bottom - top
            mPictureGalleryAdapter.setMargin()

            // After a configuration change, the next layout pages to currentPosition + 1 (position
            // 2 goes to page 3). The flag is then cleared so later layouts do not jump.
            if (mPictureGalleryAdapter.isChanged) {
                findViewById<RecyclerView>(R.id.recyclerview).gesturePageTo((mViewModel.currentPosition.value ?: 0) + 1)
                mPictureGalleryAdapter.isChanged = false
            }
        }
        findViewById<ImageButton>(R.id.btn_add).setOnClickListener {
            showPickDialog()
        }
        topBar?.setRight(
            null,
            "下一步",
            ContextCompat.getColor(this, R.color.gallery_text)
        ) {
            // Submitting needs more than one list entry, matching the counter that excludes one
            // entry.
            if ((mViewModel.picList.value?.size ?: 0) <= 1) {
                centerToast("请先选择一张图片")
                return@setRight
            }
            // Loading is shown before gen starts and cleared once it returns a result.
            isLoading = true
            Timber.d("isloading" + isLoading)
            Thread.yield()
            lifecycleScope.launchSafe {
                val filepath = mViewModel.gen()
                Timber.d("filepath" + filepath)
                isLoading = false
                // A blank path from gen means generation failed; the user gets a toast and stays
                // on this screen.
                if (filepath.isBlank()) {
                    centerToast("PDF文档生存失败")
                    return@launchSafe
                }
                ImportMusicScoreActivity.open(
                    this@AddPhotoActivity,
                    UploadChannel.USER_PHOTOGRAPH,
                    filepath,
                    umengPath.orEmpty()
                )
            }
        }
    }

    private fun showAlert() {
        // Closes at once only when the list exists and is empty. A null list or any entries show
        // the discard confirmation first.
        if (mViewModel.picList.value?.size == 0) {
            finish()
            return
        }
        CommonConfirmDialog(
            this,
            "是否放弃图片上传？",
            "放弃"
        ) { finish() }.show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Marks the adapter so the next layout pass re-pages to the current photo.
        mPictureGalleryAdapter.isChanged = true
    }

    /**
     * Back goes through the same confirmation as the top bar's left button.
     */
    override fun onBackPressed() {
        showAlert()
    }
    /**
     * Any FinishEvent posted on the bus closes this screen on the main thread; it depends on
     * registerEventBus in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FinishEvent){
        finish()
    }

}
