/*
 * Hosts MarkTextView children as movable text annotations over a PDF page and handles their touch
 * gestures, but only while setMode has selected text mode. One finger picks the topmost view under
 * the touch, drags it, and a tap with little movement either selects it, opens the EditTextLayout
 * for it, or reports a tap on blank space. A second finger picks a view for pinch scaling through
 * the ScaleGestureDetector and for rotation by the change in angle between the fingers.
 * getTextList stores each view's centre as a fraction of this layout's size, and setTextList
 * places views back from those fractions. init must be called first to supply the editor and the
 * callbacks.
 */
package com.dorrerix.konwrhythm.pdf.mark.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout

import androidx.core.view.doOnPreDraw
import androidx.core.view.drawToBitmap

import com.dorrerix.base.utils.child
import com.dorrerix.base.utils.isVisible
import com.dorrerix.base.utils.screenH
import com.dorrerix.base.utils.screenW
import com.dorrerix.base.utils.topOnScreen
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.entity.MarkTextEntity
import com.dorrerix.konwrhythm.pdf.mark.MarkLayout
import com.dorrerix.konwrhythm.utils.LineSegmentLineSegmentIntersection
import com.dorrerix.konwrhythm.utils.UMengEvent

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max

import timber.log.Timber

class MarkTextLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    // Set only by setMode; while false, onTouchEvent consumes nothing.
    private var canTouch = false

    // Raw position of the previous event, updated after every event, so drag deltas are per event
    // rather than from the gesture start.
    private var startX = 0f
    private var startY = 0f
    // Raw position at ACTION_DOWN, used on ACTION_UP to tell a tap from a drag.
    private var downX = 0f
    private var downY = 0f

    // View dragged by a single finger; cleared once a second finger picks a pinch target.
    private var touchMarkView: MarkTextView? = null
    // Finger angle and view rotation captured at ACTION_POINTER_DOWN; the new rotation is
    // startRotation plus the change in angle since then.
    private var startDegree: Float = 0f
    private var startRotation: Float = 0f

    private var editTextLayout: EditTextLayout? = null

    // Pinch target, set on ACTION_POINTER_DOWN and cleared on ACTION_POINTER_UP, so onScale does
    // nothing outside a two-finger gesture.
    private var scaleMarkView: MarkTextView? = null

    private val scaleGestureDetector: ScaleGestureDetector =
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector?): Boolean {
                detector?.let {
                    scaleMarkView?.let { markTextView ->
                        markTextView.setScaleFactor(it.scaleFactor)
                        if (markTextView.isNotEmpty()) {
                            // doText is reported only for views that hold text, so scaling an
                            // empty box triggers nothing.
                            doText()
                        }
                    }
                }
                return true
            }
        })

    // No-op defaults stay in place until init replaces them.
    private var clickTextLayoutEvent: (x: Float, y: Float) -> Unit = {_, _ ->  }
    private var hideEditText: () -> Unit = {}
    private var selectTextView: (MarkTextView) -> Unit = {}
    private var doText: () -> Unit = {}

    fun init(
        editTextLayout: EditTextLayout,
        hideEditText: () -> Unit = {},
        selectTextView: (MarkTextView) -> Unit = {},
        clickTextLayoutEvent: (x: Float, y: Float) -> Unit = {_, _ ->  },
        doText: () -> Unit = {}
    ) {
        this.editTextLayout = editTextLayout
        this.hideEditText = hideEditText
        this.selectTextView = selectTextView
        this.clickTextLayoutEvent = clickTextLayoutEvent
        this.doText = doText
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }

        // Returning false on ACTION_DOWN means the rest of this gesture is not delivered here.
        if (!canTouch) return false

        // Every event goes to the detector before the switch so that it sees all pointer changes.
        scaleGestureDetector.onTouchEvent(event)

        when (event.action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                // bringToFront moves the hit view to the end of the child list, so later hit tests
                // and pinch selection, which both take the last match, prefer it.
                touchMarkView = getTouchMarkTextView(event)
                Timber.d("textLayout ACTION_DOWN")

                touchMarkView?.bringToFront()
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                Timber.d("textLayout ACTION_UP dx: $dx,dy: $dy")
                val moveDistance = max(abs(dx), abs(dy))
                // A tap is a release within touch slop on both axes; a slop of 8 px with a 5 px, 3
                // px move counts as a click.
                if (moveDistance < ViewConfiguration.get(context).scaledTouchSlop) {
                    touchMarkView?.let {
                        clickText(it)
                    } ?: clickTextLayout(event.rawX, event.rawY)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                when(event.pointerCount) {
                    1 -> {
                        touchMarkView?.let {
                            var layoutParams = it.layoutParams as LayoutParams
                            val dx = event.rawX - startX
                            val dy = event.rawY - startY

                            // Example: the previous raw x is 100 and the current one is 104, so
                            // leftMargin grows by 4 before setItemViewPosition clamps it.
                            setItemViewPosition(it, layoutParams.leftMargin + dx, layoutParams.topMargin + dy)
                        }
                    }
                    2 -> {
                        val x1 = event.getX(0)
                        val y1 = event.getY(0)
                        val x2 = event.getX(1)
                        val y2 = event.getY(1)
                        Timber.d("textLayout  ACTION_MOVE  $x1,$y1,$x2,$y2")

                        scaleMarkView?.let {
                            val newDegree = getDegree(x1, y1, x2, y2)
                            // Example: startDegree 10, new angle 40 and startRotation 5 give a
                            // rotation of 35 degrees.
                            var dDegree = newDegree - startDegree
                            it.rotation = startRotation + dDegree
                        }
                    }
                }
            }
            // getX/getY are relative to this layout, which matches the child left/top values used
            // in getMarkTextViewRect.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val x1 = event.getX(0)
                val y1 = event.getY(0)
                val x2 = event.getX(1)
                val y2 = event.getY(1)

                //判断两指选中了哪个MarkView
                val first = LineSegmentLineSegmentIntersection.Pt(x1.toDouble(), y1.toDouble())
                val second = LineSegmentLineSegmentIntersection.Pt(x2.toDouble(), y2.toDouble())

                val clickViewList = mutableListOf<View>()
                val intersectViews = mutableListOf<View>()
                child.forEach {
                    val rect = getMarkTextViewRect(it)
                    val a = LineSegmentLineSegmentIntersection.Pt(rect.left.toDouble(), rect.top.toDouble()) //左上
                    val b = LineSegmentLineSegmentIntersection.Pt(rect.right.toDouble(), rect.top.toDouble()) //右上
                    val c = LineSegmentLineSegmentIntersection.Pt(rect.right.toDouble(), rect.bottom.toDouble()) //右下
                    val d = LineSegmentLineSegmentIntersection.Pt(rect.left.toDouble(), rect.bottom.toDouble()) //左下

                    // A view is a candidate if either finger lies inside its rectangle.
                    if ((x1 in rect.left .. rect.right && y1 in rect.top .. rect.bottom) ||
                        (x2 in rect.left .. rect.right && y2 in rect.top .. rect.bottom)) {
                        clickViewList.add(it)
                    }

                    var intersectCount = 0
                    //与长方形的四条边线段判断是否相交
                    listOf(Pair(a, b), Pair(b, c), Pair(c, d), Pair(d,a)).forEach { pair ->
                        if (LineSegmentLineSegmentIntersection.segmentsIntersect(first, second, pair.first, pair.second)) {
                            intersectCount++
                            if (intersectCount == 2) {
                                intersectViews.add(it)
                                return@forEach
                            }
                        }
                    }
                }

                // A view whose rectangle is crossed by the line between the fingers wins over one
                // that just contains a finger; among several, the last child (frontmost) is
                // chosen, and the drag target is dropped so it stops moving.
                if (intersectViews.isNotEmpty()) {
                    scaleMarkView = intersectViews.last() as MarkTextView
                    touchMarkView = null
                } else if (clickViewList.isNotEmpty()) {
                    scaleMarkView = clickViewList.last() as MarkTextView
                    touchMarkView = null
                }

                scaleMarkView?.let {
                    startDegree = getDegree(x1, y1, x2, y2)
                    startRotation = it.rotation

                    if (it.isNotEmpty()) {
                        doText()
                    }
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting either finger ends the pinch; touchMarkView stays null, so the remaining
                // finger does not drag.
                scaleMarkView = null
            }
        }
        startX = event.rawX
        startY = event.rawY
        return true
    }

    fun setItemViewPosition(view: MarkTextView, left: Float, top: Float) {
        val layoutParams = view.layoutParams as LayoutParams
        // leftMargin is kept within [-w/2, width - w/2], so at least half the view stays inside
        // horizontally; with width 1000 and view width 200, it lies in [-100, 900].
        layoutParams.leftMargin = left.coerceAtLeast(-view.width / 2f).coerceAtMost(width.toFloat() - view.width / 2f).toInt()
        if (view.width + left > width) {
            // A negative rightMargin when the view overhangs the right edge; with left 900, the
            // result is 1000-900-200 = -100.
            layoutParams.rightMargin = (width.toFloat() - left - view.width).toInt()
        } else {
            layoutParams.rightMargin = 0
        }
        // The vertical rule matches the horizontal one: topMargin is limited to [-h/2, height -
        // h/2], and bottomMargin goes negative on overflow.
        layoutParams.topMargin = top.coerceAtLeast(-view.height.toFloat() / 2f)
            .coerceAtMost(height.toFloat() - view.height / 2f).toInt()
        if (view.height + top > height) {
            layoutParams.bottomMargin = (height.toFloat() - top - view.height).toInt()
        } else {
            layoutParams.bottomMargin = 0
        }
        view.layoutParams = layoutParams
    }

    /**
     * 获取两个触摸点之间与水平线的角度
     * @param x1 点1的x坐标
     * @param y1 点1的y坐标
     * @param x2 点2的x坐标
     * @param y2 点2的y坐标
     * @return 角度值
     */
    private fun getDegree(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val deltaY = y1 - y2
        val deltaX = x1 - x2
        // atan2 gives (-180, 180] degrees after conversion; points (0,0) and (10,10) give deltaY
        // -10, deltaX -10 and -135 degrees.
        val radian = atan2(deltaY.toDouble(), deltaX.toDouble())
        val degree = Math.toDegrees(radian)
        return degree.toFloat()
    }

    /**
     * 获取手指点到的 MarkTextView
     */
    private fun getTouchMarkTextView(event: MotionEvent): MarkTextView? {
        var pointIndex = -1
        // All children are scanned and the last hit is kept, which is the one drawn on top.
        child.forEachIndexed { index, view ->
            if (touchInView(view, event)) {
               pointIndex = index
            }
        }

        return if (pointIndex >= 0) getChildAt(pointIndex) as MarkTextView
        else null
    }

    /**
     * 点击文字
     */
    private fun clickText(view: MarkTextView) {

        // The first tap on a view only selects it through the callback; a tap on an already
        // selected view opens the editor.
        if (view.isSelect()) {
            editTextLayout?.show(view)
        } else {
            selectTextView(view)
        }
    }

    /**
     * 点击文字布局空白处
     */
    private fun clickTextLayout(x: Float, y: Float) {
        editTextLayout?.let {
            // While the editor is open, a blank tap only closes it; otherwise the raw coordinates
            // go to clickTextLayoutEvent.
            if (it.isVisible) {
                it.hide()
                hideEditText()
            } else {
                clickTextLayoutEvent(x, y)
            }
        } ?: clickTextLayoutEvent(x, y)
    }

    /**
     * 删除MarkView
     */
    fun clickDelete(view: MarkTextView) {
        // doText fires before removal and only when the removed view had text.
        if (view.isNotEmpty()) {
            doText()
        }
        removeView(view)

        editTextLayout?.let {
            if (it.isVisible) {
                it.hide()
            }
        }

        UMengEvent(context, "PDFScore-Mark-DeleteText")
    }

    /**
     * 设置新加文字的位置
     */
    fun addText(clickX: Float = 0f, clickY: Float = 0f) {
        val markView = MarkTextView(context).apply {
            setClickDelete {
                clickDelete(this)
            }
        }
        addView(markView)

        val layoutParams = markView.layoutParams as LayoutParams
        // Size is unknown until measure, so placement waits for pre-draw; example: click (500,
        // 800), topOnScreen 200 and view 200x100 give markX 400 and markY 550, then clamped to
        // keep the view fully inside.
        markView.doOnPreDraw {
            val markViewWidth = markView.measuredWidth
            val markViewHeight = markView.measuredHeight
            Timber.d("doOnPreDraw width: $markViewWidth, height: $markViewHeight")
            val markX = (clickX - markViewWidth / 2).toInt()
            val markY = (clickY - topOnScreen - markViewHeight / 2).toInt()

            val newX = markX.coerceAtLeast(0).coerceAtMost(this.width - markViewWidth)
            val newY = markY.coerceAtLeast(0).coerceAtMost(this.height - markViewHeight)
            layoutParams.setMargins(newX, newY, 0, 0)
            markView.layoutParams = layoutParams
        }

        // The editor opens at once for the new view, before its position is applied.
        editTextLayout?.show(markView)
    }

    /**
     * 判断手指点在MarkText中
     */
    private fun touchInView(view: View, event: MotionEvent): Boolean {
        // 获取view位置
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        Timber.d("touchInView viewX: $viewX,viewY: $viewY width :${view.width} height: ${view.height}")

        // event是相对整个屏幕的
        var eventPoints = floatArrayOf(event.rawX - viewX, event.rawY - viewY)
        val m = Matrix()
        // 旋转了-1*view.getRotation()的角度
        m.setRotate(-1 * view.rotation)
        // 映射点
        m.mapVectors(eventPoints)
        // 显示到相对整个屏幕的位置，与view.getX(),view.getY()相对应
        eventPoints[0] += viewX
        eventPoints[1] += viewY
        // 旋转后的点是否在view区域内
        return if (eventPoints[0] > viewX && eventPoints[0] < viewX + view.width * view.scaleX && eventPoints[1] > viewY
            && eventPoints[1] < viewY + view.height * view.scaleY) true else false
    }

    /**
     * 获取MarkTextView矩形
     */
    private fun getMarkTextViewRect(view: View): RectF {
        // Twice the dp14 dimension is removed as padding, then the size is scaled, shifting the
        // left/top edge by half the change; example: left 100, width 228, dp14 14 px and scaleX 2
        // give vWidth 200, left 0 and right 400.
        val ll = resources.getDimension(R.dimen.dp14) * 2 // padding
        val vWidth = view.width - ll // 去掉padding的宽度
        val vHeight = view.height - ll // 去掉padding的高度
        val left: Float = view.left + vWidth / 2 * (1 - view.scaleX) // 缩放后x偏移值
        val right = left + vWidth * view.scaleX
        val top = view.top + vHeight / 2 * (1 - view.scaleY) // 缩放后y偏移值
        val bottom: Float = (top + vHeight * view.scaleY)
        return RectF(left, top, right, bottom)
    }

    fun clear() = removeAllViews()

    private fun getMarkTextViewList() = child.map { it as MarkTextView }

    fun getBitmap(): Bitmap? {
        // Empty views are removed first, so a layout holding only empty boxes returns null.
        removeEmpty()
        if (childCount == 0) {
            return null
        }

        // All views are deselected before rendering, so the bitmap shows them in the unselected
        // state.
        getMarkTextViewList().forEach {
            it.select(false)
        }

        return drawToBitmap()
    }

    fun setTextList(textList: List<MarkTextEntity>) {
        var currentOrientation = context.resources.configuration.orientation

        textList.forEach { entity ->
            val markView = MarkTextView(context)

            addView(markView)

            markView.text = entity.text
            markView.textColor = entity.color

            markView.doOnPreDraw {
                Timber.d("doOnPreDraw ${markView.width} ${markView.height} ")
                // entity.x/y are centre fractions; with width 1000, x 0.5 and view width 200,
                // markX is 400.
                val markX = width * entity.x - markView.width / 2
                val markY = height * entity.y - markView.height / 2
                setItemViewPosition(markView, markX, markY)
                // Scale is kept when the saved orientation matches; otherwise it is multiplied by
                // screenW/screenH.
                if (currentOrientation == entity.orientation) {
                    markView.scale = entity.scale
                } else {
                    val scaleX = context.screenW.toFloat() / context.screenH
                    markView.scale = entity.scale * scaleX
                }

            }

            // Rotation and deselection are applied immediately, while position and scale wait for
            // pre-draw.
            markView.rotation = entity.rotation
            markView.select(false)

            markView.setClickDelete {
                clickDelete(markView)
            }
        }
    }

    fun getTextList(): List<MarkTextEntity> {
        val list = mutableListOf<MarkTextEntity>()
        val currentOrientation = context.resources.configuration.orientation

        getMarkTextViewList().forEach {
            val scale = it.scale
            val view = it
            val rotation = it.rotation
            val text = it.text
            val color = it.textColor

            // The inverse of setTextList: left 400 and width 200 in a 1000-wide layout give 0.5.
            val markX = (view.left.toFloat() + view.width / 2) / width
            val markY = (view.top.toFloat() + view.height / 2) / height

            // The current orientation is saved with each entry so that setTextList can adjust
            // scale after a rotation.
            list.add(MarkTextEntity(text, color, markX, markY, scale, rotation, currentOrientation))
        }

        return list
    }

    fun setMode(mode: MarkLayout.Mode) {
        // Touch is enabled only for MarkLayout.Mode.Text; every other mode disables it.
        canTouch = mode == MarkLayout.Mode.Text
    }

    fun removeEmpty() {
        // Views whose isEmpty is true are gathered first and removed afterwards.
        val temp = mutableListOf<MarkTextView>()
        getMarkTextViewList().forEach {
            if (it.isEmpty()) {
                temp.add(it)
            }
        }
        temp.forEach {
            removeView(it)
        }
    }
}
