/*
 * Checks the outline that roundedCorners installs on a 100 by 200 view, read back through the
 * view's outline provider as a rectangle.
 */
package com.dorrerix.konwrhythm.utils

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoundedCornersTest {

    /**
     * The view is laid out before the rounding is applied, so the provider sees its final size;
     * Outline.getRect leaves the rect empty when the outline is not a rect or round rect.
     */
    private fun outlineOf(round: View.() -> Unit): Rect {
        val view = View(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 100, 200)
        view.round()
        val outline = Outline()
        view.outlineProvider.getOutline(view, outline)
        return Rect().also { outline.getRect(it) }
    }

    @Test
    fun noCornerNamedRoundsTheWholeView() {
        assertEquals(Rect(0, 0, 100, 200), outlineOf { roundedCorners(10f) })
    }

    /**
     * The expected top edge is -11: one pixel more than the radius of 10 lies above the view, so
     * the top corners' curve falls outside it.
     */
    @Test
    fun bottomCornersOnlyPushTheTopEdgeOut() {
        // the top corners fall above the view, so only the bottom ones show rounded
        assertEquals(Rect(0, -11, 100, 200), outlineOf { roundedCorners(10f, bottomLeft = true, bottomRight = true) })
    }
}
