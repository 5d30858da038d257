/*
 * Shows the detail screen for one collection. It reads a CollectionItemEntity from the launching
 * intent and finishes when the entity is missing; otherwise it fills the header, starts
 * CollectionLoader.load and gives the collection id to CollectionViewModel, whose score list an
 * observer pushes into CollectionAdapter. Adapter callbacks open CommunityActivity for a score, or
 * play and stop its MIDI through the inner PlayerManager, which downloads the file first and
 * highlights the playing row. EventBus delivers score and collection events on the main thread,
 * and the collector button adds or removes the collection from favourites through
 * FavoriteRepository. The mutable collectionItem is shared by nearly every method, so it must be
 * loaded before any view setup runs.
 */
package com.dorrerix.konwrhythm.business.library.collection.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.business.community.CommunityActivity
import com.dorrerix.konwrhythm.data.entity.CollectionItemEntity
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import com.dorrerix.konwrhythm.utils.media.MidiPlayerManager
import com.dorrerix.konwrhythm.view.SelectableView
import gj.applyItemSpacing
import app.util.applyPadding
import app.util.isLandscape
import app.util.setMarginTop
import app.util.showToast
import ext.showErrorToast
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.Logger
import qg.CollectionViewModel
import qi.FavoriteRepository
import rg.CollectionAdapter
import tf.CollectionLoader
import source.PageSource
import app.util.DensityUtil
import wi.FolderHelper
import wi.StatusBarUtil
import wi.addOffsetListener
import yi.MidiDownloader
import zi.Analytics
import ri.CollectionAction
import ri.CollectionChangedEvent
import ri.ScoreEvent

class CollectionDetailActivity : BaseActivity(R.layout.activity_collection_detail) {

    /**
     * Stays null until loadEntityFromIntent runs; later methods either null-check it or return
     * early, and its hasCollect flag is changed in place by events and by removal.
     */
    private var collectionItem : CollectionItemEntity? = null
    private val viewModel: CollectionViewModel by viewModels()
    /**
     * Assigned in onCreate before initViews first touches the lazy adapter, so the adapter's
     * goCommunity callback always finds it set.
     */
    private lateinit var goCommunityLauncher: ActivityResultLauncher<Intent>

    /** 播放管理（当前播放谱、播放器实例） */
    inner class PlayerManager {
        // Set only after a download succeeds and cleared by afterStop, so beforePlay highlights
        // the score that is about to start.
        private var currentScore: MusicScoreEntity? = null
        // Built lazily on first play or stop, and given the lifecycle scope plus the two hooks
        // below.
        private val midiPlayer by lazy {
            MidiPlayerManager(
                lifecycleScope,
                ::beforePlay,
                ::afterStop,
            )
        }

        // Drops the current score and removes the playing highlight from every adapter row.
        private fun afterStop() {
            currentScore = null
            adapter.clearPlaying()
        }

        private fun beforePlay() {
            currentScore?.libScoreId?.let { adapter.markPlaying(it) }
        }

        // When the download returns null the coroutine ends silently and currentScore keeps its
        // previous value. It is set before midiPlayer.play so that beforePlay sees the new score.
        fun play(score: MusicScoreEntity) {
            lifecycleScope.launch {
                val midFile =
                    MidiDownloader.download(this@CollectionDetailActivity, score.libScoreId, score.midUrl) ?: return@launch
                Logger.log("DownloadMidi success :" + midFile.absolutePath)
                currentScore = score
                midiPlayer.play(midFile.absolutePath)
            }
        }

        // If nothing was ever played, this call still builds the lazy player before stopping it.
        fun stop() {
            midiPlayer.stopPlayback()
        }
    }

    private val playerManager = PlayerManager()

    /**
     * Created on first access in initViews. Score taps go to goCommunity and play/pause go to
     * PlayerManager; the trailing lambda does nothing.
     */
    private val adapter by lazy {
        CollectionAdapter(
            this,
            ::goCommunity,
            onPlay = playerManager::play,
            onPausePlay = playerManager::stop,
        ) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightStatusBar(this, false)
        with(ActivityExt) { setPortraitOrientation() }
        initBaseViews()
        registerEventBus()

        // finish() does not leave onCreate, so the null return on the next line is what stops the
        // rest of setup.
        if (!loadEntityFromIntent()) {
            showErrorToast("数据异常")
            finish()
        }

        val item = collectionItem ?: return
        // Runs without being awaited; the screen's scores come through viewModel.scoreList, not
        // from this call.
        lifecycleScope.launch {
            CollectionLoader.load(item.id)
        }
        goCommunityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onAddToFolderResult(result)
        }

        initViews()
        bindListeners()
        initData()
        observeScores()
        Analytics.logEvent(this, "Lib-Collectionpage")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only the cover margin is recomputed here; the grid span count chosen in initViews is not
        // touched.
        updateCoverLayout()
        val currentScores = viewModel.scoreList.value
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the screen leaves the foreground, so audio never continues in
        // the background.
        playerManager.stop()
    }

    // region -------------------- 事件接收 --------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScoreEvent) {
        // Score events are handed to the view model, which owns the list the observer renders.
        viewModel.handleEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectionChangedEvent) {
        collectionItem?.let {
            if (event.id == collectionItem?.id) {
                it.hasCollect = event.action == CollectionAction.CREATE
                findViewById<SelectableView>(R.id.btnCollector).isSelected = it.hasCollect
            }
        }
    }

    // endregion

    // region -------------------- 按钮点击事件 --------------------
    private fun onCollectorClick(view: View) {
        // The add branch leaves hasCollect unchanged, so the re-sync below keeps the old state
        // until a CollectionChangedEvent or removeFromFavoriteList updates it.
        collectionItem?.let {
            if (it.hasCollect) {
                Analytics.logEvent(this, "Lib-Collection-AddToFolder", mapOf("click" to "cancel"))
                // 取消合集收藏
                removeFromFavoriteList(it)
            } else {
                Analytics.logEvent(this, "Lib-Collection-AddToFolder", mapOf("click" to "add"))
                addToFavoriteList(it)
            }
            collectionItem?.let {
                findViewById<SelectableView>(R.id.btnCollector).isSelected = it.hasCollect
            }
        }
    }

    /**
     * Folders are refreshed only when CommunityActivity returns RESULT_OK; a cancelled result
     * changes nothing.
     */
    private fun onAddToFolderResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            FolderHelper.refresh(this)
        }
    }
    private fun onBackClick(view: View) {
        finish()
    }
    private fun goCommunity(score: MusicScoreEntity) {
        Analytics.logEvent(this, "Lib-EnterScore")
        goCommunityLauncher.launch(
            CommunityActivity.buildIntent(this, score.id, PageSource.collectionDetail)
        )
    }
    // endregion

    // region -------------------- 初始化 --------------------
    private fun initData() {
        // Guards the later non-null assertions; after this check collectionItem is only read,
        // never cleared.
        collectionItem ?: return
        viewModel.setCollectionId(collectionItem!!.id)
        // 加载封面
        val ivCover = findViewById<ImageView>(R.id.ivCollectionCover)
        ivCover.load(collectionItem!!.coverUrl)
        // The dp12 radius is used for a rounded rectangle covering the view's current bounds;
        // clipToOutline below makes the loaded image follow that shape.
        val radius = ivCover.resources.getDimension(R.dimen.dp12)
        ivCover.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    radius
                )
            }
        }
        ivCover.clipToOutline = true

        // 顶部背景
        val ivTopBg = findViewById<ImageView>(R.id.ivTopBg)
        ivTopBg.load(collectionItem!!.virtualBackground)
        // 名字
        findViewById<TextView>(R.id.tvName).text = collectionItem!!.name
    }

    private fun initViews() {
        // 初始化基础视图
        findViewById<TextView>(R.id.tvTitle).text = "合集详情"
        // The span count is fixed once here: two columns in landscape, one in portrait.
        val spanCount = if (isLandscape(this)) 2 else 1
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            GridLayoutManager(this, spanCount)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).applyItemSpacing(
            DensityUtil.dp2px(12f),
            DensityUtil.dp2px(12f),
            DensityUtil.dp2px(6f)
        )
        collectionItem?.let {
            findViewById<SelectableView>(R.id.btnCollector).isSelected = it.hasCollect
        }
        // 顶部留出状态栏高度
        findViewById<Toolbar>(R.id.toolbar).applyPadding(top = StatusBarUtil.statusBarHeight())
        // 更新封面布局
        updateCoverLayout()
    }

    private fun bindListeners() {
        findViewById<SelectableView>(R.id.btnCollector).setOnClickListener { onCollectorClick(it) }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackClick(it) }

        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        // The cover, name and button fade as the offset grows, e.g. an offset of 0.25 gives alpha
        // 0.75. The title shows the fixed label while expanded and the collection name while
        // collapsed.
        appBarLayout.addOffsetListener { offset, isExpanded ->
            Logger.log("appbaroffset: $offset")
            findViewById<ImageView>(R.id.ivCollectionCover).alpha = 1 - offset
            findViewById<TextView>(R.id.tvName).alpha = 1 - offset
            findViewById<SelectableView>(R.id.btnCollector).alpha = 1 - offset
            if (isExpanded) {
                findViewById<TextView>(R.id.tvTitle).text = "合集详情"
            } else {
                findViewById<TextView>(R.id.tvTitle).text = collectionItem?.name
            }
        }
    }

    private fun observeScores() {
        // The observer is bound to this activity's lifecycle, and each emission replaces the
        // adapter's data with the false flag.
        viewModel.scoreList.observe(this) { scores ->
            adapter.setData(scores, false)
        }
    }
    // endregion

    private fun loadEntityFromIntent(): Boolean {
        // The "extra_entity" key must match the one written by Launcher.launch.
        collectionItem = intent.getParcelableExtra<CollectionItemEntity>("extra_entity")
        return collectionItem != null
    }

    /**
     * Portrait needs no change. In landscape, doOnPreDraw waits until the cover is measured; for
     * example, a 300px cover with dp14, dp29 and dp8 at density 1 gives a top margin of 351px.
     */
    private fun updateCoverLayout() {
        if (isLandscape(this)) {
            val ivCover = findViewById<ImageView>(R.id.ivCollectionCover)
            ivCover.doOnPreDraw {
                val container = findViewById<ConstraintLayout>(R.id.collectionTopContainer)
                container.setMarginTop(ivCover.height + resources.getDimension(R.dimen.dp14) + resources.getDimension(R.dimen.dp29) + resources.getDimension(R.dimen.dp8))
            }
            findViewById<ImageView>(R.id.ivCollectionCover).postInvalidate()
        }
    }

    /**
     * Only saves the favourite and shows a toast; the local hasCollect flag and the button state
     * are left for a CollectionChangedEvent to update.
     */
    private fun addToFavoriteList(item: CollectionItemEntity) {
        lifecycleScope.launch {
            FavoriteRepository.addFavorite(item.id)
            this@CollectionDetailActivity.showToast("已加入谱夹")
        }
    }

    /**
     * The flag and button are cleared only after removeFavorite returns, inside the same
     * coroutine.
     */
    private fun removeFromFavoriteList(item: CollectionItemEntity) {
        lifecycleScope.launch {
            FavoriteRepository.removeFavorite(item)
            this@CollectionDetailActivity.showToast("已取消收藏")
            collectionItem?.hasCollect = false
            findViewById<SelectableView>(R.id.btnCollector).isSelected = false
        }
    }

    companion object Launcher {
        /**
         * Puts the entity under the key that loadEntityFromIntent reads back; without it the
         * screen shows an error toast and closes.
         */
        fun launch(context: Context, entity: CollectionItemEntity) {
            val intent = Intent(context, CollectionDetailActivity::class.java).apply {
                putExtra("extra_entity", entity)
            }
            context.startActivity(intent)
        }
    }
}
