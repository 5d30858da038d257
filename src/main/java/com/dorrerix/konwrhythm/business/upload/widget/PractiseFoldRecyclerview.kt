/*
 * A RecyclerView that animates its own height between a folded size and the height of every
 * adapter item. The first layout after a reset measures the first child's height and derives the
 * folded height from it. Until that measurement exists, both animations do nothing.
 */
package com.dorrerix.konwrhythm.business.upload.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import anim.animateHeight
import com.dorrerix.konwrhythm.R

class PractiseFoldRecyclerview (context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    private var foldItemHeight = 0
    private var foldedHeight = 0
    private var maxFoldHeight = resources.getDimension(R.dimen.delete_folder_practise_max_height).toInt()
    private var maxVisibleItems = 3

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // This is measured once and stays fixed until resetFoldState clears it. Example: 50 px
        // rows with 2 laid-out children fold to 100 px; 4 or more children fold to maxFoldHeight.
        if (foldItemHeight == 0 && childCount > 0) {
            foldItemHeight = getChildAt(0).height
            foldedHeight = if (childCount > maxVisibleItems)  {
                maxFoldHeight
            } else {
                (childCount * foldItemHeight)
            }
        }
    }

    fun animateFold() {
        if (foldedHeight == 0) {
            return
        }
        animateHeight(intArrayOf(height, foldedHeight), 200).apply {
            start()
        }
    }

    fun animateUnfold() {
        if (foldItemHeight == 0) {
            return
        }
        // The full height is the adapter's item count times the measured row height; for example,
        // 6 items × 50 px = 300 px.
        animateHeight(intArrayOf(height, (adapter?.itemCount ?: 0) * foldItemHeight), 200).apply {
            start()
        }
    }

    /**
     * Call this when the rows change size or number, so the next layout measures them again.
     */
    fun resetFoldState() {
        foldItemHeight = 0
        foldedHeight = 0
    }
}
