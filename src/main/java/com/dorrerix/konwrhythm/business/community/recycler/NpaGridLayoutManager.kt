/*
 * A GridLayoutManager with the same constructor defaults, except that predictive item animations
 * are switched off.
 */
package com.dorrerix.konwrhythm.business.community.recycler

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NpaGridLayoutManager(
    context: Context, spanCount: Int = 1, orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
): GridLayoutManager(
    context,
    spanCount,
    orientation,
    reverseLayout
){
    /**
     * Returning false makes RecyclerView skip its pre-layout pass for animating items that appear
     * or disappear.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
