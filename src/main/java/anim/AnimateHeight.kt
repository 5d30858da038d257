/*
 * Returns an unstarted animator that steps a view's height through the given pixel values.
 */
package anim

import android.animation.ValueAnimator
import android.view.View

/**
 * 高度动画：依次经过 [heights]，每帧设置 View 的高度
 */
fun View.animateHeight(heights: IntArray, duration: Long): ValueAnimator =
    ValueAnimator.ofInt(*heights).also { animator ->
        animator.duration = duration
        animator.addUpdateListener {
            // Reassigning layoutParams makes the view lay out again.
            layoutParams = layoutParams.apply { height = it.animatedValue as Int }
        }
    }
