/*
 * Shows a score's PDF as a RecyclerView of rendered pages. The list either scrolls vertically or
 * pages horizontally, one or two pages at a time, and carries auto-scroll, metronome, audio
 * recording and marking on top. onCreate parses the passed score, builds a ConfigManager, wires
 * the list and listeners, then opens or downloads the file and hands the PdfRenderer to the
 * adapter. The inner classes share the activity's fields: ConfigManager holds page size and mode,
 * UiUpdater pushes that mode to the adapter, layout manager and bottom bar, and ProfileController
 * saves and restores reading position through ProfileStore around every mode or configuration
 * change. The bottom bar drives most actions through BottomCallback, while the scroll listener and
 * HeaderController keep the top bar and split line in step with the list.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import jj.UserManager
import adapter.PdfPageAdapter
import analytics.PageAnalytics
import anim.AnimUtils
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.squareup.moshi.Types
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.business.community.CommunityActivity
import com.dorrerix.konwrhythm.business.score.NameActivity
import com.dorrerix.konwrhythm.business.score.PracticeObserver
import com.dorrerix.konwrhythm.pdf.PdfPracticeObserver
import com.dorrerix.konwrhythm.business.score.pdf.widget.PdfBottomView
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.MarkLayout
import com.dorrerix.konwrhythm.business.score.pdf.widget.popup.more.PdfMorePopup
import com.dorrerix.konwrhythm.business.score.profile.PdfPageInfo
import com.dorrerix.konwrhythm.business.score.profile.PdfProfile
import com.dorrerix.konwrhythm.business.score.profile.Tempo
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import com.dorrerix.base.ui.CommonConfirmDialog
import event.ScoreDownloadedEvent
import app.util.MoshiProvider
import app.util.downloadFile
import com.dorrerix.base.utils.gone
import app.util.isTablet
import com.dorrerix.base.utils.launchSafe
import app.util.showToast
import ext.showErrorToast
import helper.PdfBottomCallback
import helper.ScrollModeDecoration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import manager.ScoreManager
import download.ScoreDownloader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pdfconfig.PageMode
import pdfconfig.ProfileStore
import com.dorrerix.base.BaseValue
import recorder.AudioRecorder
import recordresult.RecordResultDialog
import com.dorrerix.konwrhythm.ui.SaveRecordDialog
import source.PageSource
import scorefile.ScoreFileChecker
import scorefile.ScoreFileManager
import app.util.ScreenUtils
import viewmodel.PdfScoreViewModel
import java.io.File
import java.util.Timer
import java.util.UUID
import kotlin.concurrent.timer
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Every inner helper below is an inner class, so each reads and changes the activity's lateinit
 * fields directly; those fields are only valid after onCreate has parsed a score.
 */
class PdfScoreActivity : BaseActivity(R.layout.activity_pdf) {

    /**
     * Entry points for callers; nativePdfEnabled decides whether they reach this activity or
     * FlutterPdfScoreActivity.
     */
    companion object {
        //为 true 时使用原生 pdf 页面，否则使用 flutter 页面
        var nativePdfEnabled = false

        fun start(ctx: Context, scoreDetail: MusicScoreEntity, parentSource: PageSource) {
            ctx.startActivity(createIntent(ctx, scoreDetail, parentSource))
        }

        /**
         * The saved-mark list is read from BaseValue under a per-user key (the user id, or an
         * empty id when nobody is signed in, plus a fixed suffix) and is only logged here. The
         * native route removes that key before opening; the other route leaves it in place.
         */
        fun createIntent(ctx: Context, scoreDetail: MusicScoreEntity, parentSource: PageSource): Intent {
            val key = "${UserManager.currentUser()?.userId ?: ""}_saved_mark_key_"
            val json = BaseValue[key, ""]
            var savedMarks: List<String>? = null
            // An empty stored value means nothing was saved, so Moshi is skipped and savedMarks
            // stays null.
            if (json.isNotEmpty()) {
                savedMarks = MoshiProvider.createMoshi()
                    .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                    .fromJson(json)
            }
            Logger.info("flutter   已经保存的标注：$savedMarks")
            return if (nativePdfEnabled) {
                BaseValue.removeValueForKey(key)
                Intent(ctx, PdfScoreActivity::class.java).apply {
                    // parseIntent reads the entity back from this same extra_entity key.
                    putExtra("extra_entity", scoreDetail)
                    PageSource.putTo(this, parentSource)
                }
            } else {
                FlutterPdfScoreActivity.createIntent(ctx, scoreDetail, parentSource)
            }
        }

        fun preload() {
            GlobalScope.launchSafe { }
        }
    }

    /**
     * Tag handed to PracticeObserver and PdfMorePopup.
     */
    private val sourceTag = "pdf"

    //上个页面
    private val pageSource by lazy { PageSource.from(intent) }

    //pdf 适配器
    private lateinit var mAdapter: PdfPageAdapter

    /**
     * Lazy, so the listener is created when setupContent attaches it.
     */
    private val scrollListener by lazy { ScrollListener() }

    //布局管理器
    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Its overrides read configManager, so it only works once onCreate has created that.
     */
    private val snapHelper by lazy { PagingSnapHelper() }

    //乐谱实体
    var score: MusicScoreEntity? = null

    //乐谱Id
    private lateinit var scoreId: String

    //乐谱pdf渲染器
    private lateinit var pdfRenderer: PdfRenderer

    //是否来自乐谱库
    private var fromLibrary = false

    private val viewModel by viewModels<PdfScoreViewModel>()

    private val uiUpdater = UiUpdater()

    private val headerController = HeaderController()

    val markController = MarkController()

    private val autoScroller = AutoScroller()

    private val bottomCallback = BottomCallback()

    //config管理器
    lateinit var configManager: ConfigManager

    private val recordController = RecordController()

    private val profileController = ProfileController()

    private val navigator = Navigator()

    private val actionHandler = ActionHandler()

    /**
     * Lazy because the PdfAnalytics constructor calls parentSourceName(), which reads the intent;
     * building it while the activity is being constructed would read an intent that is not yet
     * set.
     */
    val analytics by lazy { PdfAnalytics() }

    /**
     * Created in setupContent together with the list.
     */
    private lateinit var morePop: PdfMorePopup

    //手指开始移动时的位置，-1F 表示未记录
    private var recyclerViewTouchDownX = -1F
    private var recyclerViewTouchDownY = -1F

    /**
     * Setup only runs when parseIntent produced a score. Otherwise parseIntent has already
     * reported, toasted and called finish, and the lateinit fields stay unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onEvent, which opens a score once its download finishes.
        registerEventBus()
        ImmersionBar.with(this)
            .statusBarColor(R.color.pdf_status_bar_color)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
        parseIntent()
        score?.let { entity ->
            configManager = ConfigManager()
            observeState()
            // setupContent must run before loadScore, because openPdf, which loadScore may call
            // right away, passes the renderer to mAdapter.
            setupContent()
            setupListeners()
            loadScore()
            lifecycle.addObserver(PracticeObserver(entity, sourceTag))
            lifecycle.addObserver(PdfPracticeObserver(entity))
            analytics.enter()
        }
    }

    /**
     * Position is saved against the old page height and mode first. Then height, mode and
     * double-page state are recomputed for the new screen, and a restore is posted 300 ms later so
     * the list has laid out at the new width.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        profileController.save()
        //重新计算宽度和屏幕比例
        configManager.refresh()
        // Besides updating adapter and bottom bar, refresh launches its own restore in
        // lifecycleScope; the delayed restore below runs again afterwards.
        uiUpdater.refresh()
        profileController.restoreDelayed()
    }

    /**
     * stop(false) leaves the bottom bar untouched while the activity is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (autoScroller.isScrolling()) {
            autoScroller.stop(false)
        }
        recordController.release()
    }

    /**
     * Receives every download event; only one whose fileId equals this score's fileName opens the
     * file, and it uses the same lookup loadScore used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScoreDownloadedEvent) {
        Logger.debug("DownloadPdfSuccess")
        val entity = score ?: return
        if (event.fileId == entity.fileName) {
            openPdf(ScoreFileManager.getScoreFile(entity.fileName))
            showLoading(false)
        }
    }

    private fun parentSourceName() = pageSource.sourceName()

    //从上个页面获取参数
    private fun parseIntent() {
        val intent: Intent? = intent
        if (intent == null) {
            analytics.reportError("参数丢失, intent =null")
            showErrorToast("无效的文件")
            finish()
            return
        }
        val entity = intent.getParcelableExtra<MusicScoreEntity>("extra_entity")
        if (entity != null && entity.id.isNotEmpty()) {
            fromLibrary = pageSource.isLibrary()
            scoreId = entity.id
            score = entity
            viewModel.setup(entity, pageSource)
            viewModel.loadState(pageSource)
            return
        }
        analytics.reportError("参数丢失", entity)
        showErrorToast("无效的文件")
        finish()
    }

    private fun observeState() {
        viewModel.collectCanceled().observe(this) {
            showToast("已取消收藏")
        }
    }

    //加载乐谱
    private fun loadScore() {
        val entity = score ?: return
        val file = ScoreFileManager.getScoreFile(entity.fileName)
        if (file.exists()) {
            openPdf(file)
        } else if (fromLibrary) {
            downloadScore(entity)
        } else {
            libraryScoreDownload(ScoreFileManager.getScoreFile("library-${entity.fileName}.pdf"), entity)
        }
        // Runs on every route, before any download finishes, so the favorite icon reflects the
        // passed entity at once.
        updateFavoriteState()
    }

    fun updateFavoriteState() {
        val entity = score ?: return
        findViewById<ImageView>(R.id.iv_add_folder).isSelected = entity.hasCollected
    }

    /**
     * The loading state shown here is cleared in onEvent; the lambda only receives failures, and
     * it reports them to analytics.
     */
    private fun downloadScore(entity: MusicScoreEntity) {
        showLoading(true)
        analytics.downloadStart()
        ScoreDownloader.download(entity) {
            analytics.reportDownloadFailed(it, entity.musicScoreUrl, entity.id, entity.name)
        }
    }

    /**
     * A cached file that passes ScoreFileChecker opens directly; otherwise it is downloaded again
     * inside lifecycleScope.
     */
    private fun libraryScoreDownload(file: File, entity: MusicScoreEntity) {
        if (ScoreFileChecker.isValid(file)) {
            openPdf(file)
        } else {
            // On any failure the loading state is hidden, the error is reported and logged, and
            // the target file is deleted so the next visit downloads again.
            lifecycleScope.launchSafe(onError = {
                showLoading(false)
                showToast("下载乐谱失败,请重试")
                analytics.reportLibraryDownloadFailed(it.message, entity.musicScoreUrl, entity.id, entity.name, it)
                Logger.error(it, "load score failed, url = ${entity.musicScoreUrl}")
                file.delete()
            }) {
                analytics.downloadStart()
                showLoading(true)
                // Downloads to a temporary file that is copied to the target and then deleted.
                val downloaded = downloadFile(entity.musicScoreUrl)
                //目标文件已存在时另存为新文件
                val target = if (file.exists()) ScoreFileManager.getScoreFile("library-${UUID.randomUUID()}.pdf") else file
                downloaded.copyTo(target, true)
                downloaded.delete()
                openPdf(target)
                showLoading(false)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun openPdf(file: File) {
        analytics.openStart()
        runCatching {
            val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            // Assigned before onFirstPage, which reads pdfRenderer.pageCount.
            pdfRenderer = renderer
            // Only the first page is opened to read its size; use closes it, since PdfRenderer allows
            // one open page at a time.
            renderer.openPage(0).use {
                configManager.onFirstPage(it)
            }
            mAdapter.setRenderer(pdfRenderer)
            // The position restore waits 300 ms so the adapter can first lay out pages with the
            // new renderer.
            profileController.restoreDelayed()
        }.onFailure {
            analytics.reportOpenFailed("${it.message}filePath = ${file.absolutePath}", score, it)
            showToast("无效的文件, 请重试")
            Logger.error(it, "open pdf failed")
            if (file.exists()) {
                file.delete()
            }
            finish()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupContent() {
        val entity = score ?: return
        // The community entry shows only for library scores whose entity allows it.
        findViewById<ImageView>(R.id.iv_community).visibility =
            if (fromLibrary && entity.showCommunityEntrance) View.VISIBLE else View.GONE
        mLayoutManager = LinearLayoutManager(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = mLayoutManager
        // Page taps are checked in order. While marking, the tap goes to MarkLayout.finishIfIdle.
        // While the list is being dragged, the tap is ignored. Otherwise the header and bottom bar
        // toggle.
        mAdapter = PdfPageAdapter(scoreId, configManager.isDoublePage()) {
            if (markController.isMarking()) {
                findViewById<MarkLayout>(R.id.markLayout).finishIfIdle()
                return@PdfPageAdapter
            }
            if (autoScroller.isTouching()) {
                return@PdfPageAdapter
            }
            headerController.toggle()
        }
        recyclerView.adapter = mAdapter
        //翻页模式下上下滑动时提示左右滑动
        recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // In scroll mode vertical swipes are normal, so no hint is shown and the
                    // stored start point is left as it is.
                    if (configManager.isScrollMode()) return@setOnTouchListener false
                    if (recyclerViewTouchDownY != -1F && recyclerViewTouchDownX != -1F) {
                        // A swipe counts as vertical when half its vertical travel exceeds its
                        // horizontal travel; e.g. dy 300 and dx 100 gives 150 > 100, so the hint
                        // shows.
                        if (abs(event.rawY - recyclerViewTouchDownY) * 0.5 > abs(event.rawX - recyclerViewTouchDownX)) {
                            showToast("当前为翻页模式\n请左右滑动翻页")
                        }
                        // Cleared after each gesture so the next ACTION_MOVE records a fresh
                        // start.
                        recyclerViewTouchDownX = -1F
                        recyclerViewTouchDownY = -1F
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (recyclerViewTouchDownX == -1F || recyclerViewTouchDownY == -1F) {
                        recyclerViewTouchDownX = event.rawX
                        recyclerViewTouchDownY = event.rawY
                    }
                }
            }
            // Always false, so the RecyclerView still handles every touch itself.
            false
        }
        // SnapHelper.attachToRecyclerView throws when an OnFlingListener is already set, so the
        // existing one is cleared first.
        recyclerView.onFlingListener = null
        //翻页模式下用方向键翻页
        recyclerView.setOnKeyListener { _, keyCode, event ->
            try {
                // Only paging mode handles the arrow keys; every other key and mode returns false.
                if (configManager.mode == PageMode.SWITCH) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // Moves on key-up only, but key-down is consumed as well, so each press
                        // moves one item.
                        if (event.action == KeyEvent.ACTION_UP) {
                            val position = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                            // Left needs a fully visible item at index 1 or higher; a -1 from the
                            // layout manager (no fully visible item) is outside this range and
                            // does nothing.
                            if (position in 1 until mAdapter.itemCount) {
                                mLayoutManager.scrollToPosition(position - 1)
                            }
                        }
                        return@setOnKeyListener true
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            val position = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                            // Right stops at itemCount - 2, so the last item never scrolls past
                            // the end.
                            if (position in 0 until mAdapter.itemCount - 1) {
                                mLayoutManager.scrollToPosition(position + 1)
                            }
                        }
                        return@setOnKeyListener true
                    }
                }
            } catch (e: Exception) {
                Logger.exception(e)
            }
            false
        }
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
        // Rename and mark-state changes come back through method references; the last argument is
        // true when the score's owner id matches the signed-in user's id.
        morePop = PdfMorePopup(
            this,
            entity,
            pageSource,
            sourceTag,
            viewModel,
            actionHandler::openRename,
            uiUpdater::setMarkState,
            entity.user.userId == (UserManager.currentUser()?.userId ?: "")
        )
    }

    private fun setupListeners() {
        findViewById<ImageView>(R.id.iv_community).setOnClickListener { actionHandler.openCommunity() }
        //收藏
        findViewById<ImageView>(R.id.iv_add_folder).setOnClickListener { navigator.addToFolder() }
        // Back on the loading dialog goes through the same navigator.back path and is consumed, so
        // the dialog does not just close on its own.
        loadingDialog.setOnKeyListener { _, keyCode, _ ->
            var consume = false
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Logger.debug("loadingDialog key down")
                navigator.back()
                consume = true
            }
            consume
        }
        findViewById<PdfBottomView>(R.id.pdfBottomView).setBottomCallback(bottomCallback)
        onBackPressedDispatcher.addCallback(this) {
            navigator.back()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { navigator.back() }
        // While recording, a press only stops the recording; otherwise auto-scroll stops before
        // the popup opens.
        findViewById<ImageView>(R.id.iv_more).setOnClickListener {
            //正在录音时先停止录音
            if (recordController.isRecording) {
                recordController.stop()
                return@setOnClickListener
            }
            autoScroller.stop()
            morePop.showPopupWindow()
            analytics.moreClick()
        }
    }

    //分析
    inner class PdfAnalytics : PageAnalytics(parentSourceName(), "pdf") {

        fun pageTurn() {
            // Reports orientation together with the current single- or double-page state after a
            // switch.
            val screen = if (ScreenUtils.isPortrait(this@PdfScoreActivity)) "portrait" else "landscape"
            val amount = if (configManager.isDoublePage()) "doublepage" else "singlepage"
            track("PDFScore-PageTurn", mapOf("screen" to screen, "amount" to amount))
        }

        fun rollOff() {
            track(
                "PDFScore-Roll", mapOf(
                    "status" to "off",
                    "speed" to "${autoScroller.secondsPerPage}sec",
                    "screen" to screenName()
                )
            )
        }

        fun rollOn() {
            track(
                "PDFScore-Roll", mapOf(
                    "Status" to "on",
                    "TimePerPage" to "${autoScroller.secondsPerPage}sec"
                )
            )
        }

        fun rollSpeed() {
            track("PDFScore-RollingSpeed", mapOf("speed" to "${autoScroller.secondsPerPage}sec"))
        }

        /**
         * duration is in whole seconds from BottomCallback. Bpm and time signature are read fresh
         * from ProfileStore, e.g. beatsCount 3 and note 4 give "3/4".
         */
        fun metronomeDone(duration: Long) {
            val profile = ProfileStore.get(scoreId)
            val bpm = profile.bpm
            val tempo = profile.tempo
            track(
                "PDFScore-Metronome-done", mapOf(
                    "time" to "${duration}sec",
                    "Tempo" to "${bpm}bpm",
                    "TimeSignatures" to "${tempo.beatsCount}/${tempo.note}"
                )
            )
        }

        fun metronome() {
            val profile = ProfileStore.get(scoreId)
            val tempo = profile.tempo
            track(
                "PDFScore-Metronome", mapOf(
                    "Tempo" to "${profile.bpm}bpm",
                    "TimeSignatures" to "${tempo.beatsCount}/${tempo.note}"
                )
            )
        }

        fun screenName() = if (ScreenUtils.isPortrait(this@PdfScoreActivity)) "portrait" else "landscape"
    }

    //页面基础信息(总页数、页高、显示模式、单双页)
    inner class ConfigManager {
        //总页数
        private var pageCount = 0

        //页面高度(屏幕宽度 * 高宽比)
        var pageHeight = 1F
            private set

        //页面高宽比
        private var pageRatio = 1F

        //滚动还是翻页
        var mode: PageMode = defaultMode()
            private set

        //是否双页
        private var doublePage = defaultDoublePage()

        /**
         * A null mode falls back to defaultMode(). The doublePage default is evaluated before the
         * body runs, so it is computed against the old mode. Every change is also persisted
         * through profileController.
         */
        fun update(mode: PageMode? = null, doublePage: Boolean = isDoublePage()) {
            this.mode = mode ?: defaultMode()
            this.doublePage = doublePage
            profileController.persist()
        }

        //根据保存的进度计算列表位置和偏移
        fun positionOf(profile: PdfProfile): Pair<Int, Int> {
            var position = profile.pageInfo.position
            Logger.debug("profile pos =$position, total =$pageCount")
            var offset = 0
            if (position in 0 until pageCount) {
                if (isScrollMode()) {
                    offset = (pageHeight * profile.pageInfo.offsetPercent).toInt()
                } else {
                    if (isDoublePage()) {
                        position = floor(position.toDouble() / 2).toInt()
                    }
                    offset = 0
                }
                Logger.debug("position =$position, offset=$offset")
            }
            return position to offset
        }

        //根据列表的滚动获取 PdfPageInfo
        fun currentPageInfo(): PdfPageInfo {
            var offset = 0F
            val position: Int
            if (isScrollMode()) {
                position = mLayoutManager.findFirstVisibleItemPosition()
                val view = mLayoutManager.findViewByPosition(position)
                if (view != null) {
                    offset = view.top / pageHeight
                }
            } else {
                var first = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (isDoublePage()) {
                    first *= 2
                }
                position = first
            }
            return PdfPageInfo(position, offset)
        }

        /**
         * Called with page 0 only. A 595 by 842 page on a 1080 px wide screen gives ratio ≈1.415
         * and pageHeight ≈1528 px.
         */
        fun onFirstPage(page: PdfRenderer.Page) {
            pageCount = pdfRenderer.pageCount
            pageRatio = page.height.toFloat() / page.width
            pageHeight = ScreenUtils.getScreenWidth(this@PdfScoreActivity) * pageRatio
        }

        /**
         * Recomputes height from the new screen width and resets mode and double-page state to
         * their defaults. Mode is set first because canShowDoublePage reads it.
         */
        fun refresh() {
            pageHeight = ScreenUtils.getScreenWidth(this@PdfScoreActivity) * pageRatio
            mode = defaultMode()
            doublePage = defaultDoublePage()
        }

        /**
         * Both the stored choice and the current screen must allow two pages, so portrait or
         * scroll mode shows single pages without clearing the stored choice.
         */
        fun isDoublePage(): Boolean = doublePage && canShowDoublePage()

        fun isScrollMode(): Boolean = mode == PageMode.SCROLL

        /**
         * Double pages are the default wherever they can be shown, unless the global settings ask
         * for single pages.
         */
        fun defaultDoublePage(): Boolean = canShowDoublePage() && !ProfileStore.settings().isSinglePage

        fun defaultMode(): PageMode = PageMode.defaultMode()

        //平板横屏的翻页模式才能显示双页
        fun canShowDoublePage(): Boolean =
            isTablet() && !ScreenUtils.isPortrait(this@PdfScoreActivity) && !isScrollMode()
    }

    //根据 configManager 更新 ui
    inner class UiUpdater {
        /**
         * Used after a configuration change. It updates the adapter and bottom bar, but not the
         * layout orientation, and then starts a restore in lifecycleScope.
         */
        fun refresh() {
            mAdapter.updateMode(
                configManager.mode,
                configManager.isDoublePage(),
                ScreenUtils.isPortrait(this@PdfScoreActivity)
            )
            findViewById<PdfBottomView>(R.id.pdfBottomView).setPagingModeDelayed(
                configManager.mode,
                configManager.canShowDoublePage(),
                configManager.isDoublePage()
            )
            lifecycleScope.launch {
                profileController.restore()
            }
        }

        /**
         * The single place where orientation changes. It also toggles the header decoration and
         * stops auto-scroll when leaving scroll mode.
         */
        fun applyMode(mode: PageMode, doublePage: Boolean) {
            //滚动模式纵向排列，翻页模式横向排列
            val orientation = if (mode == PageMode.SCROLL) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL
            if (orientation != mLayoutManager.orientation) {
                mLayoutManager.orientation = orientation
            }
            mAdapter.updateMode(mode, doublePage, ScreenUtils.isPortrait(this@PdfScoreActivity))
            headerController.applyMode(mode)
            autoScroller.applyMode(mode)
            findViewById<PdfBottomView>(R.id.pdfBottomView).setPagingModeDelayed(
                mode,
                configManager.canShowDoublePage(),
                configManager.isDoublePage()
            )
        }

        fun setMarkState(status: Boolean, edit: Boolean? = null) {
            mAdapter.setMarkState(status, edit)
        }
    }

    //mark
    inner class MarkController {

        private var marking = false

        /**
         * Adapter marks return to the profile's showMarker setting, and the bottom bar's mark
         * control is switched off.
         */
        fun exitMarking() {
            headerController.show()
            findViewById<MarkLayout>(R.id.markLayout).gone()
            with(ActivityExt) { unlockOrientation() }
            uiUpdater.setMarkState(profileController.profile().showMarker, false)
            findViewById<PdfBottomView>(R.id.pdfBottomView).onControlChanged(PdfBottomView.ControlType.MARK, false)
        }

        /**
         * Auto-scroll is stopped first so the page stays still while marking. The header hides
         * without moving the bottom bar, and the adapter is told to show marks in edit mode.
         */
        fun enterMarking() {
            autoScroller.stop()
            headerController.hide(animateBottom = false)
            with(ActivityExt) { setSensorOrientation() }
            uiUpdater.setMarkState(false, true)
            findViewById<PdfBottomView>(R.id.pdfBottomView).onControlChanged(PdfBottomView.ControlType.MARK, true)
        }

        fun cancelMarking() {
            findViewById<MarkLayout>(R.id.markLayout).resetState()
            setMarking(false)
        }

        /**
         * Enabling slides MarkLayout's bottom panel up from one bottom-bar height below into place
         * over 250 ms. The first lambda re-applies showMarker from the profile to the adapter; the
         * trailing one calls setMarking(false), so MarkLayout can close the session itself.
         */
        fun setMarking(enabled: Boolean) {
            marking = enabled
            if (enabled) {
                enterMarking()
                val markLayout = findViewById<MarkLayout>(R.id.markLayout)
                markLayout.findViewById<ConstraintLayout>(R.id.bottomLayout).translationY =
                    findViewById<PdfBottomView>(R.id.pdfBottomView).height.toFloat()
                markLayout.startMarking(
                    scoreId,
                    findViewById<RecyclerView>(R.id.recycler_view),
                    mLayoutManager,
                    { uiUpdater.setMarkState(profileController.profile().showMarker, false) }
                ) {
                    setMarking(false)
                }
                AnimUtils.translateY(markLayout.findViewById<ConstraintLayout>(R.id.bottomLayout), 0F, 250L)
            } else {
                exitMarking()
            }
        }

        fun currentMode(): MarkLayout.Mode = findViewById<MarkLayout>(R.id.markLayout).currentMode

        fun isMarking() = marking
    }

    //导航逻辑
    private inner class Navigator {
        /**
         * Only a playing metronome is restarted after tempo or bpm was saved to ProfileStore; a
         * stopped one stays stopped.
         */
        fun restartMetronome() {
            Logger.debug("pdfChangeTempo ${ProfileStore.get(scoreId)}")
            if (viewModel.isMetronomePlaying()) {
                viewModel.stopMetronome()
                viewModel.startMetronome()
            }
        }

        /**
         * The view model's callback swaps in the returned entity, so the favorite icon shows the
         * new state.
         */
        fun addToFolder() {
            analytics.addFolderClick()
            viewModel.addToFolder { entity ->
                score = entity
                updateFavoriteState()
            }
        }

        /**
         * Back is checked in order. An open marking session is cancelled, with a confirm dialog
         * when MarkLayout's mode is not None. A running recording is stopped. Otherwise progress
         * is saved and the activity finishes with RESULT_OK.
         */
        fun back() {
            if (markController.isMarking()) {
                if (markController.currentMode() != MarkLayout.Mode.None) {
                    CommonConfirmDialog(this@PdfScoreActivity, "未保存标注，是否退出？", "退出", onConfirmAction = {
                        markController.cancelMarking()
                    }).show()
                } else {
                    markController.cancelMarking()
                    findViewById<PdfBottomView>(R.id.pdfBottomView).onControlChanged(PdfBottomView.ControlType.MARK, false)
                }
            } else if (recordController.isRecording) {
                recordController.stop()
            } else {
                profileController.save()
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    //处理跳转等头部action
    inner class ActionHandler {

        /**
         * Registered while ActionHandler is constructed, which happens with the activity, before
         * it starts, as registerForActivityResult requires. Only RESULT_OK with an extra_name
         * updates the name.
         */
        private val launcher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    result.data?.getStringExtra("extra_name")?.let {
                        viewModel.updateName(it)
                    }
                }
            }

        /**
         * As with the more button, a press during recording only stops the recording.
         */
        fun openCommunity() {
            if (recordController.isRecording) {
                recordController.stop()
                return
            }
            analytics.communityClick()
            CommunityActivity.start(this@PdfScoreActivity, scoreId, PageSource.scoreDetail)
        }

        /**
         * Sends the current name to NameActivity; the launcher above receives the edited name.
         */
        fun openRename() {
            analytics.renameClick()
            val intent = Intent(this@PdfScoreActivity, NameActivity::class.java)
            intent.putExtra("extra_name", viewModel.scoreName)
            launcher.launch(intent)
        }
    }

    //profile 配置信息
    private inner class ProfileController {

        //根据保存的 profile 恢复阅读进度和 ui
        fun restore() {
            // Scrolls to the saved position first, then applies scroll speed without sending
            // analytics, re-applies the mode so orientation matches, and syncs the bottom bar and
            // mark visibility.
            val profile = profile()
            val position = configManager.positionOf(profile)
            mLayoutManager.scrollToPositionWithOffset(position.first, position.second)
            val scrollSpeed = ScoreManager.getScrollSpeed(scoreId)
            autoScroller.setSpeed(scrollSpeed, false)
            uiUpdater.applyMode(configManager.mode, configManager.isDoublePage())
            findViewById<PdfBottomView>(R.id.pdfBottomView).restoreState(
                scrollSpeed,
                position.first,
                profile.bpm,
                profile.tempo
            )
            mAdapter.showMarks(profile.showMarker)
        }

        fun profile(): PdfProfile = ProfileStore.get(scoreId)

        /**
         * The 300 ms delay lets the list lay out after a renderer, mode or size change before
         * scrolling.
         */
        fun restoreDelayed() = findViewById<RecyclerView>(R.id.recycler_view).postDelayed({ restore() }, 300L)

        /**
         * Stores the live page position and scroll-seek progress, then persists the global
         * settings.
         */
        fun save() {
            savePageInfo()
            saveScrollSpeed()
            persist()
        }

        fun saveBpm(bpm: Int) {
            ProfileStore.update(scoreId) { this.bpm = bpm }
        }

        fun persist() {
            ProfileStore.save(SaveGlobalAction(this@PdfScoreActivity))
        }

        fun savePageInfo() {
            ProfileStore.update(scoreId) { pageInfo = configManager.currentPageInfo() }
        }

        /**
         * Stored inverted as isSinglePage, the flag defaultDoublePage reads.
         */
        fun saveDoublePage(doublePage: Boolean) {
            ProfileStore.save { isSinglePage = !doublePage }
        }

        /**
         * Stores the raw seek-bar progress, not seconds; AutoScroller.setSpeed converts it back on
         * restore.
         */
        fun saveScrollSpeed() {
            ScoreManager.saveScrollSpeed(
                scoreId,
                findViewById<PdfBottomView>(R.id.pdfBottomView).findViewById<SeekBar>(R.id.scrollSpeedSeek).progress
            )
        }

        fun saveTempo(tempo: Tempo) {
            ProfileStore.update(scoreId, SaveTempoAction(tempo))
        }
    }

    //分页监听
    inner class PagingSnapHelper : PagerSnapHelper() {

        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
            if (!configManager.isScrollMode()) super.findSnapView(layoutManager) else null

        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int =
            if (!configManager.isScrollMode()) super.findTargetSnapPosition(layoutManager, velocityX, velocityY) else -1

        override fun onFling(velocityX: Int, velocityY: Int): Boolean =
            if (pagingEnabled()) super.onFling(velocityX, velocityY) else false

        fun pagingEnabled() = !configManager.isScrollMode()
    }

    //滚动监听
    inner class ScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Logger.debug("onScrollStateChanged $newState")
            when (newState) {
                // When scrolling settles, auto-scroll may step again, the header mode and split
                // line update, and in paging mode the position seek bar follows the last visible
                // item, which is an item index, not a page index, in double-page mode.
                RecyclerView.SCROLL_STATE_IDLE -> {
                    autoScroller.setTouching(false)
                    val scrollOffset = findViewById<RecyclerView>(R.id.recycler_view).computeVerticalScrollOffset()
                    headerController.onScrollOffset(scrollOffset)
                    headerController.updateSplit()
                    if (!configManager.isScrollMode()) {
                        findViewById<PdfBottomView>(R.id.pdfBottomView).findViewById<SeekBar>(R.id.pdfPositionSeek).progress =
                            mLayoutManager.findLastVisibleItemPosition()
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // Dragging pauses auto-scroll steps without stopping its timer.
                    autoScroller.setTouching(true)
                }
            }
        }

        /**
         * Only scroll mode moves the header; it shifts up by exactly the list's scroll offset
         * while it is still in SCROLL header mode.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (configManager.isScrollMode()) {
                val scrollOffset = findViewById<RecyclerView>(R.id.recycler_view).computeVerticalScrollOffset()
                headerController.onScrollOffset(scrollOffset)
                headerController.followScroll(-scrollOffset.toFloat())
            }
        }
    }

    //底部栏回调
    inner class BottomCallback : PdfBottomCallback {

        /**
         * Set when the metronome starts; used to compute how long it ran.
         */
        private var startTime = 0L

        //单双页切换
        override fun onDoublePageChanged(isDouble: Boolean) {
            profileController.save()
            configManager.update(configManager.mode, isDouble)
            uiUpdater.applyMode(configManager.mode, configManager.isDoublePage())
            profileController.restoreDelayed()
            analytics.pageTurn()
        }

        override fun onMetronomeChanged(show: Boolean) {
            if (show) {
                viewModel.startMetronome()
                analytics.metronome()
                startTime = System.currentTimeMillis()
            } else {
                // Whole seconds, truncated; e.g. 90500 ms gives 90.
                val duration = (System.currentTimeMillis() - startTime) / 1000
                viewModel.stopMetronome()
                analytics.metronomeDone(duration)
            }
        }

        //滚动模式与翻页模式切换
        override fun onTurnModeChanged(isTurn: Boolean) {
            profileController.save()
            if (isTurn) {
                showToast("已开启翻页模式")
            }
            configManager.update(if (isTurn) PageMode.SWITCH else PageMode.SCROLL)
            uiUpdater.applyMode(configManager.mode, configManager.isDoublePage())
            profileController.restoreDelayed()
        }

        override fun onAutoScrollChanged(scroll: Boolean) {
            // Clears a stale drag state so a newly started scroll is not paused at once.
            autoScroller.setTouching(false)
            autoScroller.toggle(scroll)
        }

        override fun onTempoChanged(tempo: Tempo) {
            profileController.saveTempo(tempo)
            navigator.restartMetronome()
        }

        /**
         * SCROLL sets speed, and POSITION jumps only to a valid item index. Any other target is
         * treated as bpm, which is saved and applied only when the user moved it.
         */
        override fun onProgressChanged(fromUser: Boolean, type: PdfBottomView.SeekTarget, value: Int) {
            when (type) {
                PdfBottomView.SeekTarget.SCROLL -> autoScroller.setSpeed(value, fromUser)
                PdfBottomView.SeekTarget.POSITION -> {
                    if (value in 0 until mAdapter.itemCount) {
                        mLayoutManager.scrollToPositionWithOffset(value, 0)
                    }
                }
                else -> if (fromUser) {
                    profileController.saveBpm(value)
                    navigator.restartMetronome()
                }
            }
        }

        override fun onMarkChanged(mark: Boolean) {
            markController.setMarking(mark)
        }

        override fun onTouched() {
            headerController.cancelJob()
        }

        /**
         * The list position for the saved profile, not the list's live position.
         */
        override fun currentPosition(): Int = configManager.positionOf(profileController.profile()).first

        override fun onRecordChanged(record: Boolean) {
            recordController.toggle(record)
        }

        override fun pageCount(): Int = mAdapter.itemCount
    }

    //自动滚动
    inner class AutoScroller {
        /**
         * True while the user drags or the list is flung; steps are skipped while it is set.
         */
        private var touching = false
        private var scrolling = false
        private var lastScrollTime = 0L
        /**
         * kotlin.concurrent.timer runs on its own background thread, which stop cancels.
         */
        private var scrollTimer: Timer? = null

        //每秒帧数
        val frameRate = 60

        //每页滚动秒数
        var secondsPerPage = 60
            private set

        fun toggle(start: Boolean) {
            if (start) start() else stop()
        }

        /**
         * Maps progress linearly from 180 s per page at 0 down to 15 s at max. With max 100 and
         * progress 50, the result is 180 - 82.5 = 97.5, truncated to 97.
         */
        fun setSpeed(progress: Int, fromUser: Boolean) {
            val max = findViewById<PdfBottomView>(R.id.pdfBottomView).findViewById<SeekBar>(R.id.scrollSpeedSeek).max
            secondsPerPage = (180 - 165 * (progress.toFloat() / max)).toInt()
            if (fromUser) {
                analytics.rollSpeed()
            }
        }

        /**
         * Only starts in scroll mode. The period is 1000 / 60, truncated to 16 ms. Each tick adds
         * pageHeight / (secondsPerPage × 60) px, e.g. 1528 / 3600 ≈ 0.42 px, and the fractional
         * remainder carries over, so scrollBy(0, 1) runs about every third tick.
         */
        fun start(showState: Boolean = true) {
            if (!configManager.isScrollMode()) return
            scrolling = true
            markScrollTime()
            var distance = 0F
            // Cancels any earlier timer so two timers never step the list at once.
            scrollTimer?.cancel()
            val period = (1000.0F / frameRate).toLong()
            scrollTimer = timer(period = period) {
                // Ticks while touching add no distance, so nothing builds up to jump after the
                // drag.
                if (touching) return@timer
                distance += configManager.pageHeight / (secondsPerPage * frameRate)
                val step = distance.toInt()
                if (step > 0) {
                    distance -= step
                    // The timer thread cannot touch views, so each whole-pixel step is posted to
                    // the UI thread.
                    runOnUiThread {
                        findViewById<RecyclerView>(R.id.recycler_view).scrollBy(0, step)
                    }
                }
            }
            if (showState) {
                findViewById<PdfBottomView>(R.id.pdfBottomView).onControlChanged(PdfBottomView.ControlType.SCROLL, true)
            }
            analytics.rollOn()
        }

        /**
         * Always cancels the timer and reports rollOff, even when nothing was scrolling; showState
         * false skips the bottom-bar update.
         */
        fun stop(showState: Boolean = true) {
            scrolling = false
            scrollTimer?.cancel()
            scrollTimer = null
            analytics.rollOff()
            if (showState) {
                findViewById<PdfBottomView>(R.id.pdfBottomView).onControlChanged(PdfBottomView.ControlType.SCROLL, scrolling)
            }
            lastScrollTime = System.currentTimeMillis()
        }

        /**
         * Leaving scroll mode always stops scrolling.
         */
        fun applyMode(mode: PageMode) {
            if (mode != PageMode.SCROLL) {
                stop()
            }
        }

        fun isScrolling() = scrolling

        fun isTouching() = touching

        fun markScrollTime() {
            lastScrollTime = System.currentTimeMillis()
        }

        fun setTouching(touching: Boolean) {
            this.touching = touching
        }
    }

    //录音管理
    inner class RecordController {
        /**
         * Becomes true only when AudioRecorder's start callback runs; stop offers the save dialog
         * only when it is set.
         */
        var isRecording = false
        /**
         * Incremented once a second on the timer thread.
         */
        var seconds = 0
        private var recordTimer: Timer? = null

        fun toggle(start: Boolean) {
            if (start) requestPermission() else stop()
        }

        fun release() {
            reset()
            AudioRecorder.release()
        }

        //录音图标闪烁
        fun startBlink() {
            // Fades the icon from opaque to clear every second, repeating until stop clears the
            // animation.
            val animation = AlphaAnimation(1F, 0F)
            animation.duration = 1000L
            animation.repeatCount = -1
            findViewById<PdfBottomView>(R.id.pdfBottomView)
                .findViewById<ImageFilterView>(R.id.recordingCenterView).animation = animation
            animation.start()
        }

        fun startTimer() {
            recordTimer?.cancel()
            recordTimer = timer(period = 1000L) {
                seconds++
            }
        }

        /**
         * seconds is copied into duration because stop calls reset right after this returns, which
         * zeroes seconds before the user chooses to save. Saving passes milliseconds, e.g. 42 s
         * gives 42000. Re-record releases AudioRecorder and starts again.
         */
        fun showSaveDialog(filePath: String) {
            val duration = seconds
            RecordResultDialog(this@PdfScoreActivity).showResult(
                filePath,
                seconds,
                { AudioRecorder.discard() },
                {
                    AudioRecorder.release()
                    startRecording()
                    analytics.rerecord()
                },
                {
                    viewModel.saveRecord(viewModel.scoreName, filePath, duration * 1000)
                    reset()
                    analytics.recordSaved()
                    SaveRecordDialog(this@PdfScoreActivity).show()
                },
                {}
            )
        }

        /**
         * Asks for RECORD_AUDIO, offering a settings dialog after a permanent denial; any denial
         * switches the bottom bar's record control back off.
         */
        fun requestPermission() {
            PermissionX.init(this@PdfScoreActivity)
                .permissions("android.permission.RECORD_AUDIO")
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启录音权限", "去设置")
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        startRecording()
                    } else {
                        findViewById<PdfBottomView>(R.id.pdfBottomView).onControlChanged(PdfBottomView.ControlType.RECORD, false)
                    }
                }
        }

        /**
         * The counter and blink start at once, while isRecording and the bottom bar wait for
         * AudioRecorder's start callback.
         */
        fun startRecording() {
            seconds = 0
            AudioRecorder.start(this@PdfScoreActivity, viewModel.scoreName) {
                isRecording = true
                findViewById<PdfBottomView>(R.id.pdfBottomView).onControlChanged(PdfBottomView.ControlType.RECORD, true)
            }
            startTimer()
            startBlink()
            analytics.recordStart()
        }

        /**
         * Clears the icon and control state, stops AudioRecorder for its file path, offers the
         * save dialog only if recording had started, and then resets.
         */
        fun stop() {
            analytics.recordStop()
            findViewById<PdfBottomView>(R.id.pdfBottomView)
                .findViewById<ImageFilterView>(R.id.recordingCenterView).clearAnimation()
            findViewById<PdfBottomView>(R.id.pdfBottomView).onControlChanged(PdfBottomView.ControlType.RECORD, false)
            val filePath = AudioRecorder.stop()
            if (isRecording) {
                showSaveDialog(filePath)
            }
            reset()
        }

        /**
         * Leaves the controller idle: flag off, counter zero, timer cancelled, and AudioRecorder
         * reset.
         */
        fun reset() {
            isRecording = false
            seconds = 0
            recordTimer?.cancel()
            recordTimer = null
            AudioRecorder.reset()
        }
    }

    //顶部导航与底部栏的显示隐藏
    private inner class HeaderController {

        private var scrollJob: Job? = null

        /**
         * One decoration instance, so applyMode can remove it reliably.
         */
        private val decoration by lazy { ScrollModeDecoration() }

        private var headerMode = HeaderMode.SCROLL

        //吸顶且顶部导航可见时显示分割线
        fun updateSplit() {
            if (isBottomShown() && headerMode == HeaderMode.STICKY) {
                val header = findViewById<LinearLayout>(R.id.pdf_header_view)
                if (header.translationY.roundToInt() > -header.height) {
                    findViewById<View>(R.id.split).visibility = View.VISIBLE
                    return
                }
            }
            findViewById<View>(R.id.split).visibility = View.GONE
        }

        fun applyMode(mode: PageMode) {
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            if (mode == PageMode.SCROLL) {
                recyclerView.removeItemDecoration(decoration)
                // Removing before adding keeps exactly one copy when scroll mode is applied again.
                recyclerView.addItemDecoration(decoration)
            } else {
                recyclerView.removeItemDecoration(decoration)
            }
            updateSplit()
        }

        fun cancelJob() {
            if (scrollJob?.isActive == true) {
                scrollJob?.cancel()
            }
        }

        /**
         * In scroll mode with the header still riding the list, only the bottom bar hides.
         * Otherwise the header slides up by its height, and the split line is re-checked when the
         * 250 ms slide ends.
         */
        fun hide(animate: Boolean = true, animateBottom: Boolean = true) {
            cancelJob()
            if (headerMode != HeaderMode.STICKY && configManager.isScrollMode()) {
                hideBottom(animateBottom)
                return
            }
            val header = findViewById<LinearLayout>(R.id.pdf_header_view)
            val height = header.height.toFloat()
            if (animate) {
                header.animate().translationY(-height).setDuration(250L)
                findViewById<View>(R.id.split).postDelayed({ updateSplit() }, 250L)
            } else {
                header.translationY = -height
                updateSplit()
            }
            hideBottom(animateBottom)
        }

        fun hideBottom(animate: Boolean) {
            val bottomView = findViewById<PdfBottomView>(R.id.pdfBottomView)
            if (animate) {
                // Posted so the bar's height has been measured before it is used as the slide
                // distance.
                bottomView.post {
                    AnimUtils.translateY(bottomView, bottomView.height.toFloat(), 250L)
                }
            } else {
                bottomView.translationY = bottomView.height.toFloat()
            }
        }

        //列表偏移在头部高度内时随列表滚动，否则吸顶
        fun onScrollOffset(offset: Int) {
            val mode = if (offset in 0 until findViewById<LinearLayout>(R.id.pdf_header_view).height) {
                HeaderMode.SCROLL
            } else {
                HeaderMode.STICKY
            }
            if (mode != headerMode) {
                updateSplit()
            }
            headerMode = mode
        }

        /**
         * Receives the negated scroll offset, so the header moves up one pixel for each pixel
         * scrolled.
         */
        fun followScroll(offset: Float) {
            if (configManager.isScrollMode() && headerMode == HeaderMode.SCROLL) {
                findViewById<LinearLayout>(R.id.pdf_header_view).translationY = offset
            }
        }

        /**
         * A sticky header is first placed just above the screen and then slides down over 250 ms;
         * in riding mode only the bottom bar shows.
         */
        fun show() {
            cancelJob()
            if (headerMode != HeaderMode.STICKY && configManager.isScrollMode()) {
                showBottom()
                return
            }
            val header = findViewById<LinearLayout>(R.id.pdf_header_view)
            header.translationY = -header.height.toFloat()
            AnimUtils.translateY(header, 0F, 250L)
            showBottom()
        }

        fun showBottom() {
            val bottomView = findViewById<PdfBottomView>(R.id.pdfBottomView)
            bottomView.visibility = View.VISIBLE
            bottomView.post {
                AnimUtils.translateY(bottomView, 0F, 250L)
            }
        }

        /**
         * The bottom bar's position decides the current state, so the header is never checked.
         */
        fun toggle() {
            if (isBottomShown()) {
                hide()
            } else {
                show()
                Logger.debug("show topDecoration")
            }
        }

        /**
         * Exact compare with 0F, so a bar still mid-animation counts as hidden.
         */
        fun isBottomShown() = findViewById<PdfBottomView>(R.id.pdfBottomView).translationY == 0F
    }

    private enum class HeaderMode {
        SCROLL, STICKY
    }
}
