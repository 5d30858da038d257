/*
 * Shows a downloaded score PDF as a vertical page list that can auto-scroll at an adjustable
 * speed, and offers collecting it, opening its details and a feedback page. onCreate sets up the
 * bars and listeners, then initData downloads the file in lifecycleScope and builds a PdfAdapter
 * over a PdfRenderer; the adapter reports the page height back into mPageHeight. A timer created
 * by startScroll reads mPageHeight, mScrollPageSecond (set from the seek bar) and mIsScrolling
 * (set by the RecyclerView scroll listener) on its own thread and posts scrollBy calls to the UI
 * thread. stopScroll cancels that timer and is called on destroy, on configuration change and when
 * the switch is turned off.
 */
package com.dorrerix.konwrhythm.library

import android.content.Intent
import android.content.res.Configuration
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.getScreenW
import com.dorrerix.base.utils.isVisible
import app.util.setMargins
import com.dorrerix.base.utils.toPx
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.WebViewActivity
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.base.BaseValueKey
import com.dorrerix.konwrhythm.base.Constants
import com.dorrerix.konwrhythm.entity.LibraryItemEntity
import com.dorrerix.konwrhythm.pdf.PdfAdapter
import com.dorrerix.konwrhythm.utils.LibraryNetworkUtils
import com.dorrerix.konwrhythm.utils.UMengEvent
import app.util.downloadFile
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class LibraryPdfActivity : BaseActivity(R.layout.activity_library_pdf) {

    companion object {
        const val EXTRA_ENTITY = "extra_entity"
        const val EXTRA_INSTRUMENT_NAME = "extra_instrumentName"
        const val EXTRA_TAG_ID_LIST = "extra_tagIdList"
        const val EXTRA_SEARCH_WORD = "extra_searchWord"
    }

    /**
     * Null when the intent carries no entity; then initData never runs and collect does nothing.
     */
    private val mEntity by lazy { intent.getParcelableExtra<LibraryItemEntity>(EXTRA_ENTITY) }
    var mAdapter: PdfAdapter? = null
    /**
     * Stays 0 until the adapter's second callback reports a page height, so until then each timer
     * tick adds nothing to the scroll buffer.
     */
    var mPageHeight = 0F

    /**
     * Timer ticks per second; the period is 1000 / 30 truncated to 33 ms.
     */
    private val mFps: Int = 30
    private var mTimer: Timer? = null
    /**
     * Seconds needed to scroll one page height; 60 until the seek bar first reports progress,
     * after which setSpeed keeps it between 15 and 180.
     */
    private var mScrollPageSecond: Int = 60
    /**
     * True from a drag until the list is idle again; only DRAGGING and IDLE change it, so a fling
     * after a drag keeps it true while settling and the timer skips those ticks.
     */
    private var mIsScrolling = false
    /**
     * Lets onConfigurationChanged know whether to restart scrolling after stopScroll clears it.
     */
    private var mIsAutoScrolling = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            titleBarMarginTop(findViewById(R.id.title_layout))
            statusBarDarkFont(true)
            init()
        }
        initView()

        mEntity?.let {
            initData(it)
        }

        // The guide shows only once, since the flag is saved right after the first showing.
        if (!BaseValue.get(BaseValueKey.show_collect_guide, false)) {
            showGuide()
            BaseValue.save(BaseValueKey.show_collect_guide, true)
        }
    }


    // 按资源里的百分比设置底部布局的宽度
    private fun setBottomLayoutWidth() {
        val bottomLayout = findViewById<ConstraintLayout>(R.id.bottom_layout)
        (bottomLayout.layoutParams as (ConstraintLayout.LayoutParams)).apply {
            matchConstraintPercentWidth = resources.getFloat(R.dimen.full_width_percent)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setBottomLayoutWidth()
        lifecycleScope.launch {
            // Read before stopScroll, which sets the field to false.
            val isAutoScrolling = mIsAutoScrolling
            if (isAutoScrolling) stopScroll()
            // Waits 500 ms before re-binding pages at the new configuration, and another 500 ms
            // before resuming auto-scroll.
            delay(500)
            mAdapter?.notifyDataSetChanged()
            if (isAutoScrolling) {
                delay(500)
                startScroll()
            }
        }
    }

    private fun initData(entity: LibraryItemEntity) {
        Timber.d("LibraryItemEntity: $entity")
        findViewById<TextView>(R.id.tv_title).apply {
            text = entity.name
        }


        lifecycleScope.launch {
            setLoading(true)
            // Suspends until the download finishes; the loading state covers that wait.
            val file = downloadFile(entity.musicScoreUrl)
            Timber.d("downloadFile: $file")
            setLoading(false)
            // The descriptor is opened read-only and the renderer built on it is handed to the
            // adapter.
            val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val renderer = PdfRenderer(pfd)
            // First callback reveals the toolbar overlay; second stores the page height in pixels
            // for the auto-scroll step.
            mAdapter = PdfAdapter(renderer, {
                // 展开工具条
                findViewById<ConstraintLayout>(R.id.click_view).visible()
            }, {
                mPageHeight = it.toFloat()
                Timber.d("mPageHeight $mPageHeight")
            })
            findViewById<RecyclerView>(R.id.recycler_view).apply {
                layoutManager = LinearLayoutManager(this@LibraryPdfActivity)
                adapter = mAdapter
            }

        }
    }

    private fun initView() {
        setBottomLayoutWidth()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // 收起工具条
        findViewById<View>(R.id.gray_view).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.click_view).gone()
        }
        findViewById<ImageView>(R.id.iv_more).setOnClickListener {
            // Toggles the more menu; tapping the menu itself also hides it.
            if (findViewById<ConstraintLayout>(R.id.more_layout).isVisible()) {
                findViewById<ConstraintLayout>(R.id.more_layout).gone()
            } else {
                findViewById<ConstraintLayout>(R.id.more_layout).visible()
            }
        }
        findViewById<ConstraintLayout>(R.id.more_layout).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.more_layout).gone()
        }
        findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            UMengEvent(this, "Lib-Score-MoreInfo")
            startActivity(Intent(this, LibraryDetailActivity::class.java)
                    .putExtra(EXTRA_ENTITY, mEntity)
            )
            findViewById<ConstraintLayout>(R.id.more_layout).gone()
        }
        findViewById<TextView>(R.id.tv_report).setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java)
                    .putExtra("extra_web_url", Constants.FEEDBACK_URL)
            )
            findViewById<ConstraintLayout>(R.id.more_layout).gone()
        }

        // 收起引导
        findViewById<ImageView>(R.id.iv_guide_tips).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.guide_layout).gone()
            // 直接收藏
            collect()
        }
        findViewById<ImageView>(R.id.iv_download).setOnClickListener {
            // 收藏
            collect()
        }
        findViewById<ImageView>(R.id.iv_download_guide).setOnClickListener {
            // 收起引导
            findViewById<ConstraintLayout>(R.id.guide_layout).gone()
            // 再收藏
            collect()
        }
        // Tapping the guide backdrop only hides it, while the two guide icons above also collect.
        findViewById<ConstraintLayout>(R.id.guide_layout).setOnClickListener {
            // 收起引导
            findViewById<ConstraintLayout>(R.id.guide_layout).gone()
        }

        // 自动滑动
        findViewById<SwitchCompat>(R.id.switch_btn).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                UMengEvent(this, "Lib-Score-ScrollOn")
                startScroll()
            }
            else stopScroll()
        }

        findViewById<SeekBar>(R.id.seek_bar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs for every progress change, whether from the user or not.
                setSpeed(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}

        })

        findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Timber.d("onScrollStateChanged $newState")
                when(newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> { mIsScrolling = false }
                    RecyclerView.SCROLL_STATE_DRAGGING -> { mIsScrolling = true }
                }
            }

        })
    }

    private fun collect(
    ) {
        UMengEvent(this, "Lib-Score-AddToFolder")
        mEntity?.let {
            // Missing extras are sent as empty strings.
            LibraryNetworkUtils.collect(
                    this,
                    it,
                    intent.getStringExtra(EXTRA_INSTRUMENT_NAME) ?: "",
                    intent.getStringExtra(EXTRA_TAG_ID_LIST) ?: "",
                    intent.getStringExtra(EXTRA_SEARCH_WORD) ?: "")
        }
    }

    private fun showGuide() {
        findViewById<ConstraintLayout>(R.id.guide_layout).visible()

        findViewById<ImageView>(R.id.iv_download).apply {
            // Runs once the button is laid out, so its screen position and size are real.
            doOnPreDraw {
                        // 获取收藏按钮所在位置
                        val location = IntArray(2)
                        this@LibraryPdfActivity.findViewById<ImageView>(R.id.iv_download).getLocationOnScreen(location)

                        // 把收藏按钮放大后，居中
                        val newViewWidth = toPx(R.dimen.dp45)
                        // Centres the enlarged guide button vertically on the real one: with a top
                        // of 100, height 40 and size 60, top is 100 + 20 − 30 = 90.
                        val top = location[1] + this@LibraryPdfActivity.findViewById<ImageView>(R.id.iv_download).height / 2 - newViewWidth / 2
                        // Right margin is the gap from the guide view's right edge to the screen
                        // edge: screen 1080, x 1000, width 40, size 60 gives left 990 and right
                        // 1080 − 990 − 60 = 30.
                        val right = getScreenW() - (location[0] + this@LibraryPdfActivity.findViewById<ImageView>(R.id.iv_download).width / 2 - newViewWidth / 2) - newViewWidth
                        this@LibraryPdfActivity.findViewById<View>(R.id.download_guide_view).setMargins(0, top.toInt(), right.toInt(), 0)
                    }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so it stops posting scrolls once the activity is gone.
        stopScroll()
    }

    private fun setSpeed(value: Int) {
        // Maps progress linearly from 180 s at 0 to 15 s at max: at half of max it is 180 − 165 ×
        // 0.5 = 97.5, truncated to 97.
        mScrollPageSecond = (180 - (180 - 15) * (value.toFloat() / findViewById<SeekBar>(R.id.seek_bar).max)).toInt()
    }

    private fun startScroll() {
        mIsAutoScrolling = true

        // Collects fractional pixels between ticks, because scrollBy takes whole pixels.
        var buffer = 0F
        mTimer = timer(period = (1000f / mFps).toLong()) {
            if (mIsScrolling) return@timer

            // Pixels per tick: a 1800 px page at 15 s and 30 fps adds 1800 / 15 / 30 = 4 each
            // tick.
            buffer += mPageHeight / mScrollPageSecond / mFps
            // Strictly greater than 1, so a buffer of exactly 1 waits for the next tick.
            if (buffer > 1) {
                val step = buffer.toInt()
                // The timer runs off the main thread, so the scroll is posted to the UI thread
                // with the whole-pixel step.
                runOnUiThread { findViewById<RecyclerView>(R.id.recycler_view).scrollBy(0, step) }
                // Keeps only the fractional remainder for later ticks.
                buffer -= buffer.toInt()
            }
        }
    }

    private fun stopScroll() {
        mIsAutoScrolling = false
        // Cancel ends future ticks; clearing the field lets startScroll store a new timer.
        mTimer?.cancel()
        mTimer = null
    }

}
