/*
 * Builds the paged video list screen on top of PageableUICreator. It hands the base class the
 * VideoListViewModel and VideoListAdapter, inflates the binding type VB by reflection, pads the
 * result list and lays items out in a vertical staggered grid. The grid has 2 columns when
 * ContextToast.isPad is false, 4 in landscape and 3 otherwise; onPortrait and onLandscape later
 * swap in 3- or 4-column managers. One item decoration reads the current layout manager on every
 * call, so its spacing follows whichever manager is installed.
 */
package com.dorrerix.konwrhythm.business.video.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.PageableUICreator
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import ext.ContextToast
import java.lang.reflect.Method
import pagingdata.PageableViewModel
import pagingui.PageableAdapter
import videolist.VideoListAdapter
import videolist.VideoListViewModel

abstract class VideoPageUICreator<VB : ViewBinding>(
    val context: Context,
    val viewModel: VideoListViewModel,
    private val adapter: VideoListAdapter,
    private val layoutClass: Class<VB>,
) : PageableUICreator<MediaInfo, VB>(context) {

    companion object

    override val pageViewModel: PageableViewModel<MediaInfo>
        get() = viewModel

    override val pageAdapter: PageableAdapter<MediaInfo>
        get() = adapter

    /**
     * Calls the static inflate(LayoutInflater) of layoutClass, hence the null receiver; a VB
     * without that exact method throws NoSuchMethodException here.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater) {
        binding = layoutClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
        ).invoke(null, layoutInflater) as VB
    }

    override fun setupList() {
        super.setupList()
        // Left, right and bottom all get video_list_padding, and top gets none; getDimension gives
        // float pixels that toInt truncates, so 12.6 becomes 12.
        resultList.setPadding(
            context.resources.getDimension(R.dimen.video_list_padding).toInt(),
            0,
            context.resources.getDimension(R.dimen.video_list_padding).toInt(),
            context.resources.getDimension(R.dimen.video_list_padding).toInt(),
        )
    }

    override fun setupLayoutManager() {
        val layoutManager = when {
            !ContextToast.isPad(context) -> SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                SafeStaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
            }
            else -> SafeStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        }
        // This strategy lets the grid move items between columns to close gaps left by items of
        // different heights.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS

        // Looks up the declared method U1 and makes it callable by reflection; if it is missing,
        // setup throws here.
        val invokeIsLayoutRTL = StaggeredGridLayoutManager::class.java
            .getDeclaredMethod("U1")
            .also { it.isAccessible = true }

        // The listener calls that method on this manager instance only, not on managers installed
        // later by onPortrait or onLandscape.
        resultList.addOnScrollListener(ScrollVisibilityListener(invokeIsLayoutRTL, layoutManager))

        resultList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Read on each call rather than captured, so the spacing uses the span count of
                // whichever manager is installed at that moment.
                val layoutManager = resultList.layoutManager as StaggeredGridLayoutManager
                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams

                val index = layoutParams.spanIndex
                outRect.top = context.resources.getDimension(R.dimen.video_item_top_spacing).toInt()
                // With 3 spans, column 0 gets only a right gap, column 2 only a left gap and
                // column 1 both; with 2 spans the middle branch is never reached.
                val column = index % layoutManager.spanCount

                when {
                    column == 0 -> {
                        outRect.right = context.resources.getDimension(R.dimen.video_item_spacing).toInt()
                    }
                    column == layoutManager.spanCount - 1 -> {
                        outRect.left = context.resources.getDimension(R.dimen.video_item_spacing).toInt()
                    }
                    else -> {
                        outRect.apply {
                            right = context.resources.getDimension(R.dimen.video_item_spacing).toInt()
                            left = context.resources.getDimension(R.dimen.video_item_spacing).toInt()
                        }
                    }
                }
            }
        })

        resultList.layoutManager = layoutManager
    }

    override fun onPortrait() {
        resultList.layoutManager = SafeStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun onLandscape() {
        resultList.layoutManager = SafeStaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Staggered grid manager that turns off predictive item animations and stops exceptions raised
     * in its layout pass from propagating.
     */
    inner class SafeStaggeredGridLayoutManager(
        spanCount: Int,
        orientation: Int,
    ) : StaggeredGridLayoutManager(spanCount, orientation) {
        /**
         * Returning false makes RecyclerView skip the pre-layout pass used for predictive item
         * animations.
         */
        override fun supportsPredictiveItemAnimations(): Boolean = false

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            // Any Exception from the base layout pass is caught and dropped here.
            try {
                super.onLayoutChildren(recycler, state)
            } catch (_: Exception) {
            }
        }
    }

    private class ScrollVisibilityListener(
        private val method: Method?,
        private val manager: VideoPageUICreator<*>.SafeStaggeredGridLayoutManager,
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val isLayoutRtl = method?.invoke(manager) as Boolean
        }
    }
}
