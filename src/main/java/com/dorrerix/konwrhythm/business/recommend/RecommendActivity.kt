/*
 * Shows recommended entries as horizontally snapping pages, with a row of indicator dots and
 * looping background music for each page. Each list from the view model goes to the adapter and
 * rebuilds the dots. Each settled page selects its dot, logs an analytics event and restarts the
 * shared MediaPlayer with that entry's music; page 0 is selected again after every list update.
 * Playback follows the lifecycle: it starts in onStart, pauses in onStop and is released in
 * onDestroy, and a player that finishes preparing while the activity is stopped is not started.
 */
package com.dorrerix.konwrhythm.business.recommend

import ui.RecommendAdapter
import ui.RecommendViewModel
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.databinding.ActivityRecommendBinding
import app.util.click
import androidx.core.view.updatePadding
import app.util.DensityUtil
import util.SnapPagerScrollListener
import zi.Analytics
import ke.setPadding
import logging.Logger
import z9.StatusBarUtils

class RecommendActivity : BaseActivity() {

    /**
     * The adapter's callback forwards its argument to the view model's selectCategory.
     */
    private val adapter by lazy { RecommendAdapter { viewModel.selectCategory(it) } }
    private val viewModel by viewModels<RecommendViewModel>()
    private lateinit var binding: ActivityRecommendBinding
    /**
     * One player is reused for every page. It is null after onDestroy, hence the safe calls
     * throughout.
     */
    private var player: MediaPlayer ?= null

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RecommendActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecommendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.click {
            finish()
        }
        StatusBarUtils.transparentStatusBar(this)
        initViews()

        // The player is created before the observer is registered, so the first setIndicator from
        // the observer has a player to load music into.
        player = MediaPlayer()
        viewModel.entries.observe(this) { array ->
            adapter.submitList(array)
            // The dots are cleared and rebuilt so their count always matches the new list.
            binding.llIndicator.removeAllViews()
            // One indicator dot per page
            array.forEach { entity ->
                val item = ImageView(this)
                val size = this.resources.getDimension(R.dimen.cm_15dp).toInt()
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    size,
                    size).apply {
                    // The left margin equals the dot size, so each dot, including the first, is
                    // preceded by a gap one dot wide.
                    leftMargin = size
                }
                item.layoutParams = params
                item.setBackgroundResource(R.drawable.selector_page_indicator)
                binding.llIndicator.addView(item)
            }
            // Every list update resets the view to page 0 and restarts the music with the first
            // entry.
            setIndicator(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.stop()
        player?.release()
        player = null
    }

    override fun onStart() {
        super.onStart()
        player?.start()
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    private fun initViews() {
        binding.ivBack.updatePadding(top = StatusBarUtils.getStatusBarHeight(this))
        binding.ivBack.click {
            finish()
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerview.layoutManager = layoutManager
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerview)
        binding.recyclerview.adapter = adapter
        // The 30dp top padding keeps the pages below the back button.
        binding.recyclerview.setPadding(top = DensityUtil.dp2px(30f).toInt())
        // Reports the page index each time the snap helper settles on a page
        binding.recyclerview.addOnScrollListener(SnapPagerScrollListener(snapHelper, owner = 1, isAlpha = false, scrollListener = { pos ->
            onSnapPageSelected(pos)
        }))
    }

    private fun onSnapPageSelected(pos: Int) {
        Logger.d("SnapPagerScrollListener $pos")
        setIndicator(pos)
    }

    private fun setIndicator(index: Int) {
        Logger.d("setIndicator index:$index")
        val childCount = binding.llIndicator.childCount;
        if (childCount > 0) {
            // Exactly one dot, the one at index, is marked selected; the selector drawable picks
            // its look.
            for (i in 0 until childCount) {
                binding.llIndicator.getChildAt(i).isSelected = i == index
            }
        }
        // With no list yet, or with an index outside it, only the dots change: no event is logged
        // and the music keeps playing.
        viewModel.entries.value?.getOrNull(index)?.let {
            trackPageView(it)
            player?.stop()
            // Stop followed by reset returns the player to the idle state, which MediaPlayer
            // requires before setDataSource can be called again.
            player?.reset()
            player?.apply {
                try {
                    setDataSource(it.appBgMusic)
                } catch (e: Exception) {
                    Logger.d("setIndicator music unavailable:${e.message}")
                    // Returning here leaves the player reset and silent for this page.
                    return
                }
                isLooping = true
                // Preparation finishes asynchronously, and the prepared listener receives the
                // player (not the entry) as it.
                prepareAsync()
                setOnPreparedListener {
                    startPlayer(it)
                }
            }
        }
    }

    private fun startPlayer(player: MediaPlayer) {
        // If the activity is below STARTED, preparation ends without playback; onStart later calls
        // start on the prepared player.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        player.start()
    }

    private fun trackPageView(entity: RecommendEntity) {
        // For example, an appUrl ending in "app.apk" is tracked with Type "apk".
        Analytics.trackEvent(this, "My-AppRecommendPage", mapOf("Type" to entity.getUrlExtension()))
    }
}
