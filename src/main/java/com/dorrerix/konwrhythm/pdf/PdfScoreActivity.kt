/*
 * Shows a PDF score as a vertical list of rendered pages. It adds timer-driven auto-scroll, audio
 * recording, a metronome toggle and an annotation mode. onCreate reads the intent to choose
 * between the user's own score (isMine) and a library score. It then wires observers and views,
 * and initData ends in setData, which opens a PdfRenderer and installs a PdfAdapter. mPageHeight
 * (screen width times the first page's aspect ratio) is shared by auto-scroll, fling snapping and
 * position saving. A position is stored as a page index plus a fractional offset in onStop and
 * onConfigurationChanged, and reapplied through setPosition.
 */
package com.dorrerix.konwrhythm.pdf

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.SeekBar

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.dorrerix.base.BaseValue
import com.dorrerix.base.ui.CommonConfirmDialog
import com.dorrerix.base.utils.centerToast
import com.dorrerix.base.utils.getDimenFloat
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.isVisible
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.base.utils.screenH
import com.dorrerix.base.utils.screenW
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.base.utils.toColor
import com.dorrerix.base.utils.topOnScreen
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.NameActivity
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.WebViewActivity
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.base.Constants
import com.dorrerix.konwrhythm.entity.CollectionItemEntity
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.entity.ScorePositionEntity
import com.dorrerix.konwrhythm.event.DownloadPdfSuccess
import com.dorrerix.konwrhythm.library.LibraryDetailActivity
import com.dorrerix.konwrhythm.manager.AudioManager
import com.dorrerix.konwrhythm.pdf.viewmodel.ScoreViewModel
import com.dorrerix.konwrhythm.storage.MusicScoreStorage
import com.dorrerix.konwrhythm.ui.SaveRecordDialog
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.konwrhythm.utils.ScoreSettingUtil
import com.dorrerix.konwrhythm.utils.downloadDir
import com.dorrerix.konwrhythm.utils.saveRecord

import kotlinx.android.synthetic.main.activity_pdf.*

import java.io.File
import java.util.Timer

import kotlin.concurrent.timer
import kotlin.math.abs
import kotlin.math.max

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class PdfScoreActivity : BaseActivity(R.layout.activity_pdf) {
    companion object {
        /**
         * Intent keys read by this screen. EXTRA_ENTITY carries the score, EXTRA_LIBRARY selects
         * library mode, and EXTRA_COLLECTION_ENTITY decides which branch collect() takes.
         */
        const val EXTRA_ENTITY = "extra_entity"
        const val EXTRA_COLLECTION_ENTITY = "extra_collection_entity"
        const val EXTRA_LIBRARY = "EXTRA_LIBRARY"

        const val EXTRA_INSTRUMENT_NAME = "extra_instrumentName"
        const val EXTRA_TAG_ID_LIST = "extra_tagIdList"
        const val EXTRA_SEARCH_WORD = "extra_searchWord"
    }

    private val mMusicScoreStorage: MusicScoreStorage by inject()
    /**
     * Auto-scroll timer; startScroll creates it and stopScroll cancels it and sets it back to
     * null.
     */
    private var mTimer: Timer? = null
    /**
     * Set by startScroll and cleared by stopScroll. It decides the play button icon, which bottom
     * views hideClickView and showClickView move, and whether other actions first stop scrolling.
     */
    private var mIsAutoScrolling = false
    /**
     * True between SCROLL_STATE_DRAGGING and SCROLL_STATE_IDLE. While it is true the auto-scroll
     * timer skips its ticks, so the timer never scrolls against the user's drag.
     */
    internal var mIsScrolling = false
    internal var mAdapter: PdfAdapter? = null
    private var mIsRecording = false
    /**
     * Page count of the opened PDF, set in setData; getCurrentPdfPosition and the five-page touch
     * threshold read it.
     */
    private var mPageCount = 0
    /**
     * Height in pixels of one page drawn at full screen width. It stays 0 until setData runs and
     * is recomputed on configuration changes.
     */
    internal var mPageHeight = 0f

    // 已录音的秒数
    internal var mRecordTime = 0

    /**
     * Seconds needed to auto-scroll one page; setSpeed keeps it between 15 and 180.
     */
    internal var mScrollPageSecond = 60

    internal var mEntity: MusicScoreEntity? = null

    // 是否从曲库打开
    private var isLibrary = false


    // 是否已经有了我的乐谱
    private var isMine = false

    /**
     * Annotation mode flag. While it is true, taps on gray_view do not hide the controls and
     * exit() asks before leaving.
     */
    private var isMark = false

    internal val mViewModel: ScoreViewModel by viewModel()

    /**
     * One layout manager is shared by the list, the position helpers, the gesture snapping and
     * markLayout.show.
     */
    private val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before initData, so a DownloadPdfSuccess posted for a download started there
        // has a subscriber.
        registerEventBus()

        ImmersionBar.with(this)
            .titleBarMarginTop(title_layout)
            .statusBarDarkFont(false)
            .keyboardEnable(true)
            .init()
        isLibrary = intent.getBooleanExtra(EXTRA_LIBRARY, false)
        // umengPath is set before the first umengEvent call so that every event carries the Path
        // value.
        umengPath = if (isLibrary) "lib" else "folder"
        umengEvent("ScorePage")
        isMine = !isLibrary

        mEntity = intent.getParcelableExtra(EXTRA_ENTITY)
        // 如果在空间已经有了这首乐谱，则使用空间乐谱
        val mineScore = mEntity?.hasCollected == true
        // Opening from the folder always means isMine. A library opening becomes isMine only when
        // the entity reports hasCollected.
        if (mineScore && isLibrary) {
            isMine = true
        }
        // Order matters: the view-mode setup reads isMine, and initData may call setData, which
        // needs the recycler and entity already in place.
        initObserver()
        initView()
        initData()

        // Pressing back on the loading dialog closes the whole screen rather than only the dialog.
        // Returning true consumes the key.
        loadingDialog.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                Timber.d("loadingDialog key down")
                finish()
                true
            } else {
                false
            }
        }
        // The launcher is registered during onCreate, as the Activity Result API requires before
        // the activity starts. It is used by the rename button, and a returned "extra_name" is
        // passed on to the view model.
        renameLauncherActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    result.data?.getStringExtra("extra_name")?.let { name ->
                        mViewModel.rename(name)
                    }
                }
            }
    }

    private fun initObserver() {
        // A completed delete shows a toast and closes the screen. The name LiveData keeps the
        // title in step with renames.
        mViewModel.deleteSuccess.observe(this) {
            centerToast("删除成功")
            finish()
        }
        mViewModel.name.observe(this) {
            tv_title.text = it
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The position is captured before mPageHeight changes, so its offset fraction is measured
        // against the old page height.
        val scorePosition = getPosition()
        // Example: saved position (3, -0.25) and a new page height of 1600 px scroll page 3 to an
        // offset of -400 px.
        mPageHeight = screenW * pageRatio
        // Auto-scroll is stopped while pages rebind at the new size, then restarted 500 ms after
        // the position is restored.
        lifecycleScope.launch {
            val wasScroll = mIsAutoScrolling
            if (mIsAutoScrolling) {
                stopScroll()
            }
            mAdapter?.notifyDataSetChanged()
            setPosition(scorePosition)
            if (wasScroll) {
                delay(500)
                startScroll()
            }
        }
        // Reapplies the annotation layout width percent from resources after the configuration
        // change.
        markLayout.setWidthPercent(getDimenFloat(R.dimen.mark_layout_width_percent))
    }

    private fun stopScroll() {
        mIsAutoScrolling = false
        // Cancelling the timer stops any further tick; the flag is cleared first so UI checks see
        // the stopped state.
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * The timer period is (1000f / 60).toLong() = 16 ms, so the timer actually ticks about 62.5
     * times a second.
     */
    internal val mFps = 60

    /**
     * Set to the current time by resetScrollTime on seek-bar touches, taps, record clicks and
     * scroll start.
     */
    internal var starScrollTime = 0L
    private fun resetScrollTime() {
        starScrollTime = System.currentTimeMillis()
    }

    /**
     * The timer thread accumulates fractional pixels and posts whole-pixel scrolls to the UI
     * thread. Example: mPageHeight 2000 and 60 s per page add about 0.556 px per tick. The first
     * tick scrolls nothing, and the second scrolls 1 px and keeps 0.11.
     */
    private fun startScroll() {
        mIsAutoScrolling = true
        resetScrollTime()
        // Local to each startScroll call, so a restart begins with no leftover fraction.
        var scrolledHeight = 0f
        mTimer = timer(period = (1000f / mFps).toLong()) {
            if (mIsScrolling) {
                return@timer
            }
            // 每帧滚动的距离：mScrollPageSecond 秒滚完一页，不足一像素的部分累计到下一帧
            scrolledHeight += mPageHeight / mScrollPageSecond / mFps
            val scrollPx = scrolledHeight.toInt()
            // Only whole pixels are posted; the remainder stays for later ticks.
            if (scrollPx > 0) {
                scrolledHeight -= scrollPx
                runOnUiThread {
                    recycler_view.scrollBy(0, scrollPx)
                }
            }
        }
    }

    internal var startLoadTime = 0L
    /**
     * startLoadTime is set only when a download through storage starts, so a score opened from
     * disk logs no load time. Whole seconds are bucketed, e.g. 2500 ms gives 2 and the tag
     * "sec1-2"; 0 and 1 second both give "sec1".
     */
    private fun umengLoadScoreTime() {
        if (startLoadTime == 0L) {
            return
        }
        val time = (System.currentTimeMillis() - startLoadTime).div(1000)
        val timeTag =
            if (time <= 1) {
                "sec1"
            } else if (time <= 2) {
                "sec1-2"
            } else if (time <= 3) {
                "sec2-3"
            } else if (time <= 5) {
                "sec3-5"
            } else if (time <= 10) {
                "sec5-10"
            } else if (time <= 20) {
                "sec10-20"
            } else {
                "sec20"
            }
        umengEvent(
            "LoadingScore",
            mapOf(
                "Time" to timeTag
            )
        )
    }

    /**
     * Own scores try the stored file, then the library download file, then start a storage
     * download that completes through the DownloadPdfSuccess event. Library scores download
     * through the view model in a coroutine. Both modes attach a PdfPracticeObserver.
     */
    private fun initData() {
        val entity = mEntity ?: return
        // Both modes use the same "library-<fileName>.pdf" path in downloadDir, so an earlier
        // library download can serve an own score.
        val downloadFile = File(downloadDir, "library-${entity.fileName}.pdf")
        if (isMine) {
            mViewModel.setMineData(entity)
            // 使用我的乐谱
            val file = mMusicScoreStorage.get(entity.fileName)
            if (file.exists()) {
                setData(file)
            } else if (downloadFile.exists()) {
                setData(downloadFile)
            } else {
                setLoading(true)
                mMusicScoreStorage.download(entity)
                startLoadTime = System.currentTimeMillis()
            }
            // A stored speed of 0 or less leaves the seek bar and the default 60 s per page
            // untouched.
            val speed = mMusicScoreStorage.getSpeed(entity.fileName)
            if (speed > 0) {
                // The seek-bar listener is already attached by initView, so this may also call
                // setSpeed. The direct call makes mScrollPageSecond match the stored speed either
                // way.
                seek_bar.progress = speed
                setSpeed(speed)
            }
            lifecycle.addObserver(PdfPracticeObserver(entity))
            // If the PDF is still downloading, mPageHeight is 0 here, so only the page index of
            // the saved position takes effect.
            val scorePosition = ScoreSettingUtil.get(entity.userScoreId).position
            setPosition(scorePosition)
        } else {
            lifecycleScope.launchSafe {
                if (!downloadFile.exists()) {
                    setLoading(true)
                    try {
                        mViewModel.downloadLibraryScore(entity, downloadFile)
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the coroutine stops normally. Any other
                        // failure shows a toast and skips setData, while finally still hides the
                        // loading dialog.
                        if (e is CancellationException) throw e
                        centerToast("乐谱下载失败")
                        return@launchSafe
                    } finally {
                        setLoading(false)
                    }
                }
                setData(downloadFile)
            }
            lifecycle.addObserver(PdfPracticeObserver(entity))
            mViewModel.setLibraryData(entity)
        }
    }

    /**
     * Picks the page the reader is on. Example: screenH 2000, first visible page top at -900 and
     * next page top at 700 (at most 1000) gives the next page. A next-page top at 1200 keeps the
     * first page. The last page and a missing next view return the first visible index.
     */
    private fun getCurrentPdfPosition(): Int {
        // 当前第一页
        var currentPosition = mLayoutManager.findFirstVisibleItemPosition()
        Timber.d("getCurrentPdfBitmap $mPageCount, $currentPosition")
        if (currentPosition == mPageCount - 1) {
            return currentPosition
        }
        val nextPosition = currentPosition + 1
        val firstView = mLayoutManager.findViewByPosition(currentPosition)
        val nextView = mLayoutManager.findViewByPosition(nextPosition)
        Timber.d("getCurrentPdfPosition firstView: $firstView, nextView:$nextView")
        if (nextView == null) return currentPosition
        val firstTopOnScreen = firstView!!.topOnScreen
        val nextTopOnScreen = nextView.topOnScreen

        // 若第一页顶部不在屏幕顶端，且下一页的顶部在屏幕里且不超过屏幕一半，则下一页为当前页
        return if (firstTopOnScreen != 0 && nextTopOnScreen <= screenH && nextTopOnScreen <= screenH / 2) {
            nextPosition
        } else {
            currentPosition
        }
    }


    /**
     * Height-to-width ratio of the first PDF page. It is 1 until setData measures the real page.
     */
    private var pageRatio = 1f
    private val gestureDetector by lazy {
        GestureDetector(this, RecyclerViewGesture())
    }

    /**
     * Only scores with at most five pages get this listener. It feeds every event to
     * gestureDetector and returns true, so RecyclerViewGesture drives scrolling and snapping.
     * Longer scores keep the recycler's own touch handling.
     */
    private fun initRecyclerViewTouch() {
        if (mPageCount > 5) {
            return
        }
        recyclerTouchView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    internal var lastHideClickViewTime = 0L

    private fun initView() {
        iv_back.setOnClickListener {
            exit()
        }
        // With this callback registered, system back and the back icon both go through exit(),
        // which may show a dialog or stop recording instead of finishing.
        onBackPressedDispatcher.addCallback {
            exit()
        }
        recycler_view.layoutManager = mLayoutManager

        gray_view.setOnClickListener {
            if (isMark) {
                return@setOnClickListener
            }
            hideClickView()
        }
        seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so programmatic progress changes also recompute the speed and
            // send an analytics event.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setSpeed(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Timber.d("onStartTrackingTouch")
                resetScrollTime()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Timber.d("onStopTrackingTouch")
                resetScrollTime()
            }
        })
        // 记录手指是否正在拖动列表
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Timber.d("onScrollStateChanged $newState")
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        mIsScrolling = false
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        mIsScrolling = true
                    }
                    // Settling leaves mIsScrolling as it was, so after a drag the timer stays
                    // paused until the list is idle.
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                    }
                }
            }
        })
        // 拦截点击，避免穿透到下层
        seekBarLayout.setOnClickListener { }
        iv_more.setOnClickListener {
            // Opening the menu stops auto-scroll first through the same toggle as the play button.
            if (mIsAutoScrolling) {
                clickScroll()
            }
            moreGroup.visible()
            umengEvent("Score-More")
        }
        moreView.setOnClickListener {
            moreGroup.gone()
        }
        reportBtn.setOnClickListener {
            startActivity(
                Intent(this, WebViewActivity::class.java).apply {
                    // The score id is appended as a query parameter to the feedback page URL.
                    putExtra(
                        "extra_web_url",
                        "${Constants.FEEDBACK_URL}?params=${mEntity?.id}"
                    )
                }
            )
            moreGroup.gone()
        }
        shareBtn.setOnClickListener {
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, mViewModel.getCurrentName())
                    },
                    null
                )
            )
            moreGroup.gone()
        }
        detailBtn.setOnClickListener {
            startActivity(
                Intent(this, LibraryDetailActivity::class.java)
                    .apply {
                        putExtra("extra_entity", mEntity)
                    }
            )
            umengEvent("Score-More-Scoreinfo")
            moreGroup.gone()
        }
        if (isMine) {
            initScoreView()
        } else {
            initLibraryView()
        }

        // Uses isLibrary rather than isMine, so a collected library score still hides this layout.
        scoreMoreLayout.isVisible = !isLibrary
        // Settings are keyed by saveId; stored positions use userScoreId.
        settingBtn.setSafeOnClickListener {
            ScoreSettingDialog(this, mEntity?.saveId).show()
        }
        metronomeBtn.setSafeOnClickListener {
            if (mViewModel.isRunning()) {
                ivMetronome.isSelected = false
                tvMetronome.isSelected = false
                mViewModel.stopMetronome()

                val entity = mEntity ?: return@setSafeOnClickListener
                // Elapsed metronome time in whole seconds since startMetronomeTime. The bpm and
                // time signature come from the saved settings for saveId.
                val time = (System.currentTimeMillis() - startMetronomeTime).div(1000)
                val score = ScoreSettingUtil.get(entity.saveId)
                val speed = score.bpm
                val timeSignature = score.tempo
                umengEvent(
                    "PDFScore-Metronome-Done",
                    mapOf(
                        "time" to "${time}sec",
                        "Tempo" to "${speed}bpm",
                        "TimeSignatures" to "${timeSignature.note}/${timeSignature.count}"
                    )
                )
            } else {
                ivMetronome.isSelected = true
                tvMetronome.isSelected = true
                mViewModel.startMetronome()
                umengEvent("PDFScore-Metronome")
                startMetronomeTime = System.currentTimeMillis()
            }
        }
    }


    /**
     * Setup for the user's own scores: rename, delete, the play toggle, recording and annotation.
     */
    internal fun initScoreView() {
        renameBtn.setOnClickListener {
            UMengEvent(this, "Score-More-Rename")
            renameLauncherActivity.launch(
                Intent(this, NameActivity::class.java)
                    .apply {
                        putExtra(
                            "extra_name",
                            mViewModel.getCurrentName()
                        )
                    }
            )
            umengEvent("Score-More-Rename")
            moreGroup.gone()
        }
        deleteBtn.setOnClickListener {
            moreGroup.gone()
            // Deletion runs only after confirmation; deleteSuccess then closes the screen through
            // initObserver.
            CommonConfirmDialog(this, "确定删除该乐谱？", "删除") {
                mViewModel.delete()
            }.show()
        }
        collectLayout.gone()
        tryPlayLayout.gone()
        scoreBottomLayout.visible()
        // Restores the playing look when auto-scroll is already running.
        if (mIsAutoScrolling) {
            scoreTriangle.visible()
            libraryTriangle.gone()
            playBtn.setImageResource(R.drawable.pdf_playing_btn)
        }
        playBtn.setOnClickListener {
            clickScroll()
            // The Status value is read after clickScroll has toggled, so starting scroll logs
            // "off" and stopping logs "on".
            umengEvent(
                "PDFScore-Roll",
                mapOf(
                    "Status" to if (mIsAutoScrolling) "off" else "on",
                    "TimePerPage" to "${mScrollPageSecond}sec"
                )
            )
        }
        recordBtn.setOnClickListener {
            if (mIsRecording) {
                stopRecord()
            } else {
                recordWithPermissions()
            }
            // Clears the idle timestamp so the record click counts as activity.
            resetScrollTime()
        }
        markBtn.setOnClickListener {
            setMark(true)
        }
    }


    /**
     * Toggle for own-score mode. The seek bar, scoreTriangle and play icon follow the new scroll
     * state.
     */
    private fun clickScroll() {
        if (mIsAutoScrolling) {
            stopScroll()
            seekBarLayout.gone()
            scoreTriangle.gone()
            playBtn.setImageResource(R.drawable.pdf_play_btn)
        } else {
            startScroll()
            seekBarLayout.visible()
            scoreTriangle.visible()
            playBtn.setImageResource(R.drawable.pdf_playing_btn)
        }
    }

    /**
     * Pins the current rotation during annotation: 90 gives landscape, 180 reverse portrait, 270
     * reverse landscape, and anything else portrait.
     */
    private fun lockScreenOrientation() {
        val display = (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
        val rotation = display.rotation
        requestedOrientation = if (rotation == Surface.ROTATION_90) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (rotation == Surface.ROTATION_180) {
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        } else if (rotation == Surface.ROTATION_270) {
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * The lambda named hideAction moves each bar back to translationY 0, its laid-out position.
     * The seek bar and triangle return only while auto-scrolling.
     */
    private fun showClickView() {
        click_view.visible()
        val hideAction =
            { view: View -> view.animate().translationY(0f).setDuration(clickAnimationDuration) }
        hideAction(status_view)
        hideAction(title_layout)
        if (isMine) {
            hideAction(scoreBottomLayout)
        } else {
            hideAction(collectLayout)
            hideAction(tryPlayLayout)
        }

        if (mIsAutoScrolling) {
            hideAction(seekBarLayout)
            if (isMine) {
                hideAction(scoreTriangle)
            } else {
                hideAction(libraryTriangle)
            }
        }
    }

    /**
     * Property initializers run when the activity is constructed, so showClickView, declared
     * above, still sees 250 ms.
     */
    private val clickAnimationDuration = 250L


    /**
     * The top bars slide up by their combined height, and click_view is hidden only when the title
     * animation ends.
     */
    internal fun hideClickView() {
        val titleLayoutHeight = title_layout.height + status_view.height.toFloat()
        Timber.d("hideClickView :$titleLayoutHeight")
        status_view.animate().translationY(-titleLayoutHeight)
            .setDuration(clickAnimationDuration)
        title_layout.animate().translationY(-titleLayoutHeight)
            .setDuration(clickAnimationDuration)
            .withEndAction {
                click_view.gone()
            }
        // The lambda reads bottomY when it is called. When auto-scrolling, the reassignment below
        // therefore applies the larger dp57 + dp80 offset to every bottom view moved here, not
        // only to the seek bar.
        var bottomY = resources.getDimension(R.dimen.dp61) +
                resources.getDimension(R.dimen.dp5)
        val hideAction =
            { view: View -> view.animate().translationY(bottomY).setDuration(clickAnimationDuration) }
        if (mIsAutoScrolling) {
            bottomY = resources.getDimension(R.dimen.dp57) +
                    resources.getDimension(R.dimen.dp80)
            hideAction(seekBarLayout)
            if (isMine) {
                hideAction(scoreTriangle)
            } else {
                hideAction(libraryTriangle)
            }
        }
        if (isMine) {
            hideAction(scoreBottomLayout)
        } else {
            hideAction(collectLayout)
            hideAction(tryPlayLayout)
        }
    }

    /**
     * Entering mode stops auto-scroll, hides the controls, opens markLayout with a callback that
     * leaves the mode, and locks orientation. Leaving reverses each step and returns orientation
     * to the sensor.
     */
    private fun setMark(isMark: Boolean) {
        this.isMark = isMark
        if (isMark) {
            if (mIsAutoScrolling) {
                clickScroll()
            }
            hideClickView()
            // Requires mEntity; annotations are keyed by userScoreId.
            markLayout.show(mEntity!!.userScoreId, mLayoutManager) {
                setMark(false)
            }
            mAdapter?.showMark(false)
            Timber.d("requestedOrientation ${resources.configuration.orientation}")
            lockScreenOrientation()
        } else {
            showClickView()
            markLayout.gone()
            mAdapter?.showMark(true)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }


    /**
     * Read once from the intent. When present, collect() adds to that collection instead of the
     * folder.
     */
    internal val collectionEntity: CollectionItemEntity? by lazy {
        intent.getParcelableExtra(EXTRA_COLLECTION_ENTITY)
    }

    private lateinit var renameLauncherActivity: ActivityResultLauncher<Intent>

    /**
     * Asks for the microphone permission. Permanently denied requests get a dialog pointing to
     * system settings, and recording starts only when the permission is granted.
     */
    private fun recordWithPermissions() {
        PermissionX.init(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "录音需要麦克风权限，请在设置中开启", "去设置", "取消")
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    startRecord()
                }
            }
    }

    /**
     * mIsRecording becomes true in the AudioManager callback, not right away. The timer counts
     * seconds on its own thread and posts the label, e.g. 125 gives "02:05".
     */
    private fun startRecord() {
        mRecordTime = 0
        AudioManager.prepareAudio(this, mViewModel.getCurrentName()) {
            mIsRecording = true
        }
        recordTimer = timer(period = 1000L) {
            mRecordTime += 1
            runOnUiThread {
                tvRecord.text = String.format("%02d:%02d", mRecordTime / 60, mRecordTime % 60)
            }
        }
        tvRecord.setTextColor(R.color.gold.toColor(this))
        ivRecord.setBackgroundResource(R.drawable.pdf_recording_ring)
        recordingCenterView.visible()
        // A one-second fade repeating without end makes the recording dot blink until stopRecord
        // clears it.
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 1000L
        animation.repeatCount = Animation.INFINITE
        recordingCenterView.animation = animation
        animation.start()
        umengEvent("Score-Recording", mapOf("Status" to "on"))
    }

    /**
     * Library mode has its own scroll toggle using libraryTriangle and leaves the play button icon
     * untouched. The collect badge shows until the first tap, which stores false under its key.
     */
    private fun initLibraryView() {
        collectLayout.visible()
        tryPlayLayout.visible()

        tryPlayLayout.setOnClickListener {
            if (mIsAutoScrolling) {
                stopScroll()
                seekBarLayout.gone()
                libraryTriangle.gone()
            } else {
                startScroll()
                seekBarLayout.visible()
                libraryTriangle.visible()
            }
        }
        if (BaseValue.get("key_show_collect_badge", true)) {
            collectBadge.visible()
        }
        collectLayout.setOnClickListener {
            if (collectBadge.isVisible) {
                BaseValue.save("key_show_collect_badge", false)
                collectBadge.gone()
            }
            collect()
        }
    }

    /**
     * Without a collection entity the score is added to the folder; otherwise to that collection.
     * Both calls run in launchSafe coroutines.
     */
    private fun collect() {
        if (collectionEntity == null) {
            // 添加到我的乐谱中
            UMengEvent(this, "Lib-Score-AddToFolder")
            lifecycleScope.launchSafe {
                mViewModel.addToFolder()
            }
        } else {
            lifecycleScope.launchSafe {
                collectionEntity?.let { mViewModel.addToCollection(it) }
            }
        }
    }

    // 15-180s
    private fun setSpeed(progress: Int) {
        // Linear map from progress to seconds per page: 0 gives 180 and seek_bar.max gives 15.
        // With max 100, progress 50 gives 180 - 82.5 = 97.5, truncated to 97.
        mScrollPageSecond = (180 - 165 * (progress.toFloat() / seek_bar.max)).toInt()
        umengEvent("PDFScore-RollingSpeed", mapOf("TimePerPage" to "${mScrollPageSecond}sec"))
    }

    /**
     * For own scores the mark and recording states are handled before leaving: the first back
     * press discards annotations or stops recording, and a later press finishes. Only a plain exit
     * saves the seek-bar speed.
     */
    private fun exit() {
        if (isMine) {
            if (isMark) {
                CommonConfirmDialog(this, "未保存标注，是否退出？", "退出") {
                    markLayout.reset()
                    setMark(false)
                }.show()
            } else if (mIsRecording) {
                stopRecord()
            } else {
                mMusicScoreStorage.saveSpeed(mEntity?.fileName, seek_bar.progress)
                setResult(RESULT_OK)
                finish()
            }
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * currentPosition is captured in onDown. umengScrollTime throttles scroll analytics and is
     * reset to 0 at each touch-down.
     */
    private var currentPosition = 0
    private var umengPath = ""
    private val umengFormat = "pdf"
    private var umengScrollTime = 0L


    /**
     * Handles touches only for scores with at most five pages. A single tap shows the controls and
     * refreshes the idle timestamp.
     */
    private inner class RecyclerViewGesture : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            Timber.d("RecyclerViewGesture onSingleTapUp")
            resetScrollTime()
            showClickView()
            return true
        }

        /**
         * Flings slower than 2000 px/s are consumed without moving. Positive velocityY scrolls
         * toward earlier pages and is logged as "up". Example: screenH 2000, page 1500, first top
         * -400: 400 < 600 and not the first page, so the target top is -1900. The scroll length is
         * capped at 2000.
         */
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            Timber.d("RecyclerViewGesture onFling $mIsAutoScrolling, velocityY: $velocityY  currentPosition: $currentPosition")
            val flyingSpeed = 2000
            if (abs(velocityY) < flyingSpeed) {
                return true
            }
            val fistView =
                mLayoutManager.findViewByPosition(mLayoutManager.findFirstVisibleItemPosition())
                    ?: return true
            val lastView =
                mLayoutManager.findViewByPosition(mLayoutManager.findLastVisibleItemPosition())
                    ?: return true
            var direction = ""
            if (velocityY > 0) {
                direction = "up"
                val firstViewTop = fistView.topOnScreen
                val targetViewTop = if (firstViewTop < 0 &&                                         // 第一页上边超出屏幕部分状态
                    abs(firstViewTop) < screenH * 0.3 &&        // 遮挡不到30%
                    mLayoutManager.findFirstVisibleItemPosition() > 0 // 不是第一页
                ) {
                    (firstViewTop - mPageHeight).toInt()
                } else {
                    firstViewTop
                }
                val scrollTop = getFlyingLength(targetViewTop)
                recycler_view.smoothScrollBy(0, -scrollTop)
            } else {
                direction = "down"
                val lastViewTop = lastView.topOnScreen
                // Part of the last visible page still below the screen bottom.
                val visibleHeight = lastView.topOnScreen + mPageHeight - screenH
                // When less than 30% of a screen of the last page is hidden and the first visible
                // page is not the last item, the snap aims one page further down.
                val targetViewTop = if (visibleHeight > 0 &&   // 最后一页超出屏幕高度部分状态
                    visibleHeight < screenH * 0.3 &&     // 遮挡不到30%
                    (mLayoutManager.findFirstVisibleItemPosition() < mLayoutManager.itemCount - 1) // 不是最后一页
                ) {
                    (lastViewTop + mPageHeight).toInt()
                } else {
                    lastViewTop
                }
                val scrollTop = getFlyingLength(targetViewTop)
                recycler_view.smoothScrollBy(0, scrollTop)
            }
            umengEvent(
                "PDFScore-Swipe",
                mapOf(
                    "Roll" to if (mIsAutoScrolling) "on" else "off",
                    "Gesture" to "swipe",
                    "Direction" to direction
                )
            )
            return true
        }

        /**
         * Larger of the distance to the target top and the gap between the target's bottom and the
         * screen bottom, capped at one screen height.
         */
        private fun getFlyingLength(targetViewTop: Int): Int {
            return (max(
                abs(targetViewTop), abs(
                    screenH - (targetViewTop + mPageHeight)
                ).toInt()
            )).coerceAtMost(screenH)
        }

        override fun onDown(e: MotionEvent?): Boolean {
            // Records the current page, and zeroes the throttle so the first scroll of every
            // gesture is logged.
            currentPosition = getCurrentPdfPosition()
            Timber.d("RecyclerViewGesture onDown currentPosition: $currentPosition")
            umengScrollTime = 0
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            Timber.d("RecyclerViewGesture onScroll")
            // distanceY is positive when the finger moves up, which moves the content forward;
            // that case is logged as "up".
            recycler_view.scrollBy(0, distanceY.toInt())
            val direction = if (distanceY > 0) {
                "up"
            } else {
                "down"
            }
            // Logs only after a pause of over one second since the previous scroll callback, so a
            // continuous drag logs once at its start.
            if (System.currentTimeMillis() - umengScrollTime > 1000) {
                Timber.d("RecyclerViewGesture umengScroll")
                umengEvent(
                    "PDFScore-Swipe",
                    mapOf(
                        "Roll" to if (mIsAutoScrolling) "on" else "off",
                        "Gesture" to "scroll",
                        "Direction" to direction
                    )
                )
            }
            umengScrollTime = System.currentTimeMillis()
            return true
        }
    }


    private var recordTimer: Timer? = null
    /**
     * Cancels both timers so no tick posts to a destroyed view, clears the recording state, and
     * releases audio.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopScroll()
        resetRecord()
        AudioManager.release()
    }

    private var startMetronomeTime: Long = 0L


    /**
     * Only the first page is measured; mPageHeight assumes every page shares its aspect ratio. The
     * page is closed before the adapter renders, since PdfRenderer allows one open page at a time.
     * The renderer itself is handed to PdfAdapter.
     */
    internal fun setData(file: File) {
        umengLoadScoreTime()
        val mFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val r = PdfRenderer(mFileDescriptor)
        val page = r.openPage(0)
        mPageCount = r.pageCount

        // Must follow the mPageCount assignment, because the touch setup depends on the page
        // count.
        initRecyclerViewTouch()
        pageRatio = page.height.toFloat() / page.width
        mPageHeight = screenW * pageRatio
        page.close()
        Timber.d("mPageHeight $mPageHeight")
        val clickViewShowAction = {
            resetScrollTime()
            showClickView()
        }
        mAdapter = PdfAdapter(r, clickViewShowAction, mEntity!!.userScoreId)
        recycler_view.adapter = mAdapter
    }


    /**
     * Runs on the main thread. The file name check ignores download events for other scores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: DownloadPdfSuccess) {
        Timber.d("DownloadPdfSuccess")
        mEntity?.let {
            if (event.fileName == it.fileName) {
                setLoading(false)
                setData(mMusicScoreStorage.get(it.fileName))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val entity = mEntity ?: return
        // Only own scores persist the reading position, keyed by userScoreId.
        if (isMine) {
            getPosition()?.let { position ->
                ScoreSettingUtil.save(entity.userScoreId) { setting ->
                    setting.position = position
                }
            }
        }
    }

    /**
     * Offset is the first visible page's top divided by the page height, e.g. a top of -500 with
     * 2000 px pages gives -0.25. It returns null when the view is not laid out.
     */
    private fun getPosition(): ScorePositionEntity? {
        val position = mLayoutManager.findFirstVisibleItemPosition()
        val itemView = mLayoutManager.findViewByPosition(position)
        return if (itemView != null) {
            val offsetPercent = itemView.topOnScreen.div(mPageHeight)
            ScorePositionEntity(position, offsetPercent)
        } else {
            null
        }
    }

    /**
     * Inverse of getPosition: scales the fraction by the current mPageHeight. A null position
     * leaves the list as it is.
     */
    private fun setPosition(scorePositionEntity: ScorePositionEntity?) {
        scorePositionEntity ?: return
        mLayoutManager.scrollToPositionWithOffset(
            scorePositionEntity.position,
            (mPageHeight * scorePositionEntity.offsetPercent).toInt()
        )
    }


    private fun resetRecord() {
        mIsRecording = false
        mRecordTime = 0
        recordTimer?.cancel()
        recordTimer = null
    }

    /**
     * Path and Format go in first, so a caller value with the same key replaces them.
     */
    internal fun umengEvent(name: String, valueMap: Map<String, String> = mapOf()) {
        val finalMap = mapOf(
            "Path" to umengPath,
            "Format" to umengFormat
        ).toMutableMap()
        finalMap.putAll(valueMap)
        UMengEvent(
            this,
            name,
            finalMap
        )
    }

    private fun stopRecord() {
        umengEvent("Score-Recording", mapOf("Status" to "off"))
        recordingCenterView.clearAnimation()
        recordTimer?.cancel()
        recordTimer = null
        tvRecord.setTextColor(R.color.gray.toColor(this))
        recordingCenterView.gone()
        ivRecord.setBackgroundResource(R.drawable.pdf_record_ic)
        // The path is read before stop so the dialog and save use the file just recorded.
        val filePath = AudioManager.getCurrentFilePath()
        AudioManager.stop()
        // Milliseconds are computed now, because resetRecord below sets mRecordTime to 0 before
        // the save callback can run.
        val recordTime = mRecordTime * 1000
        // Callbacks in order: delete the take and reset the label; discard and record again; save
        // under userScoreId and show a confirmation; log playback.
        RecordDialog(this).show(
            filePath,
            mRecordTime,
            {
                AudioManager.cancel()
                umengEvent("Score-RecordingDone", mapOf("Action" to "delete"))
                tvRecord.text = "录音"
            },
            {
                AudioManager.cancel()
                startRecord()
                umengEvent("Score-RecordingDone", mapOf("Action" to "again"))
            },
            {
                saveRecord(this, mEntity?.userScoreId, filePath, recordTime)
                umengEvent("Score-RecordingDone-Save", mapOf("Time" to "${recordTime / 1000}sec"))
                SaveRecordDialog(this).show()
                tvRecord.text = "录音"
            },
            {
                umengEvent("Score-RecordingDone", mapOf("Action" to "Play"))
            }
        )
        resetRecord()
    }


}
