/*
 * Shows practice statistics and a practice history list from PracticeViewModel, and lets the user
 * share a screenshot of the screen. onCreate builds the views and then observes three LiveData
 * streams. Stats and list feed one PracticeAdapter, and refreshing drives the swipe spinner.
 * Pull-to-refresh and scrolling call into the view model. Tapping an item loads its score and
 * opens the score detail page.
 */
package com.dorrerix.konwrhythm.business.favorite

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.data.entity.PracticeItemEntity
import com.dorrerix.konwrhythm.data.entity.PracticeStatsEntity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import com.dorrerix.konwrhythm.record.view.TopBar
import com.dorrerix.base.BaseColor
import com.dorrerix.konwrhythm.utils.loadMore
import androidx.core.view.drawToBitmap
import app.util.hide
import app.util.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lg.PracticeViewModel
import com.dorrerix.konwrhythm.ui.PracticeShareDialog
import mg.PracticeAdapter
import qh.ScoreNavigator
import tf.MusicScoreRepository
import source.PageSource
import bitmap.saveToFile
import androidx.core.content.ContextCompat
import zi.Analytics
import java.io.File

class PracticeActivity : BaseActivity(R.layout.activity_practice) {
    private val viewModel by viewModels<PracticeViewModel>()
    /**
     * The adapter is lazy so it is only built once the activity has resources. It reads the
     * landscape flag at creation, and onConfigurationChanged updates it afterwards.
     */
    private val adapter by lazy {
        PracticeAdapter(
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
            ::toScoreDetail
        )
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view)
            .loadMore { viewModel.loadMore() }
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    /**
     * Each observer is bound to this activity's lifecycle, so no update reaches the views after it
     * is destroyed.
     */
    private fun observeViewModel() {
        viewModel.stats.observe(this, ::updateStats)
        viewModel.list.observe(this, ::updateList)
        viewModel.refreshing.observe(this, ::updateRefreshing)
    }

    private fun initView() {
        initRecyclerView()
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<TopBar>(R.id.top_bar)?.let {
            it.setRight(ContextCompat.getDrawable(this, R.drawable.share_ic)) {
                // Capture the share layout into an image file and offer it for sharing
                lifecycleScope.launch {
                    showLoading(true)
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    delay(500)
                    // drawToBitmap needs laid-out views. cl_share is visible only while the
                    // capture is drawn, then hidden again.
                    findViewById<ConstraintLayout>(R.id.cl_share).show()
                    val bitmap = findViewById<ConstraintLayout>(R.id.cl_screenshot).drawToBitmap()
                    findViewById<ConstraintLayout>(R.id.cl_share).hide()
                    // The fixed name in cacheDir means each share overwrites the previous
                    // screenshot.
                    File(cacheDir, "screenshot.jpg").let { file ->
                        bitmap.saveToFile(file)
                        showLoading(false)
                        PracticeShareDialog(this@PracticeActivity, file.path).show()
                    }
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
                }
            }
        }
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).apply {
            setOnRefreshListener { refreshData() }
            setColorSchemeColors(BaseColor.colorAccent)
        }
    }

    /**
     * This is the adapter's click callback. The event is logged before the score lookup, so every
     * tap is counted whatever the lookup returns.
     */
    private fun toScoreDetail(item: PracticeItemEntity) {
        Analytics.logEvent(this, "my_practice_click")
        lifecycleScope.launch {
            val score = MusicScoreRepository.getMusicScore(item.scoreId)
            ScoreNavigator.openScoreDetail(this@PracticeActivity, score, PageSource.practiseRecord)
        }
    }

    /**
     * Android only calls this when the activity handles the change itself. The adapter is then
     * told the new orientation instead of being rebuilt.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adapter.setLandscape(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ActivityExt) { setPortraitOrientation() }
        Analytics.logEvent(this, "my_practice")
        // The views and adapter are set up before the observers are attached, so the first
        // LiveData values have an adapter to fill.
        initView()
        observeViewModel()
    }

    private fun updateStats(stats: PracticeStatsEntity) {
        adapter.showStats(stats.practiceTime, stats.days)
    }

    private fun updateList(list: List<PracticeItemEntity>) {
        adapter.setItems(list)
    }

    private fun updateRefreshing(refreshing: Boolean) {
        // The spinner follows the view model's refreshing state, so the view model decides when a
        // refresh ends.
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = refreshing
    }

    /**
     * This runs on each pull-to-refresh. reset is called before load, so the reload starts from
     * the view model's reset state.
     */
    private fun refreshData() {
        viewModel.reset()
        viewModel.load()
    }
}
