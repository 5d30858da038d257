/*
 * Shows the annotation overlay on a PDF score's visible pages, where the user adds text, draws
 * with a brush or erases, then saves the result for each page. startMarking collects each visible
 * page holder's paint views, text layouts and page indices into three parallel lists. Tool
 * callbacks, undo/redo and saving all walk those lists by shared position. Undo and redo are two
 * stacks of paint-view indices, filled as strokes finish. saveMarks writes each page's bitmaps and
 * text list through MarkRepository, then resetState empties every list and flag, and onFinish
 * hands control back to the caller.
 */
package com.dorrerix.konwrhythm.business.score.pdf.widget.mark

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.eraser.EraserSettingLayout
import com.dorrerix.konwrhythm.pdf.mark.paint.PaintSettingLayout
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.paint.PaintView
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.text.EditTextLayout
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.text.MarkTextLayout
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.text.MarkTextView
import com.dorrerix.konwrhythm.data.entity.MarkEntity
import aj.TouchHitHelper
import fh.MarkAdapter
import util.ContextToast
import ke.DimensionUtils
import app.util.ScreenUtils
import ke.ViewClickUtil
import app.util.ViewUtils
import dialog.ExitConfirmDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.Logger
import crash.reporting.CrashReporter
import wi.MessageToast
import qi.MarkRepository
import de.PrefsStore
import zi.Analytics
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Holds the tool bar, the brush and eraser setting panels, the undo/redo bar and the text editor
 * from mark_layout. The page views it draws on are not its own: they come from RecyclerView
 * holders and are kept only for one session, from startMarking to resetState.
 */
@SuppressLint("ClickableViewAccessibility")
class MarkLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The selected text view, whose edit controls are showing. A tap on a text view or the editor
     * sets it; saving, clearing, the brush tool or a tap on empty space sets it back to null.
     */
    private var currentTextView: MarkTextView? = null
    /**
     * Parallel to textLayouts and pageIndices: entry i of each list belongs to the same page, and
     * saveMarks relies on this when it reads paintViews[index] and textLayouts[index] for
     * pageIndices[index].
     */
    private val paintViews = mutableListOf<PaintView>()
    private val textLayouts = mutableListOf<MarkTextLayout>()
    /**
     * Session flags that the tools set and only reportUsage reads; it sends one done event per
     * true flag, and resetState sets them all back to false.
     */
    private var textEdited = false
    private var brushUsed = false
    private var eraserUsed = false
    private var undoUsed = false
    private var redoUsed = false

    // 橡皮调整中标志（仅赋值，未被读取）
    private var eraserAdjusting = false
    /**
     * Read-only from outside. The back button and finishIfIdle treat None as nothing started, so
     * in any other mode the back button asks before it discards.
     */
    var currentMode = Mode.None
        private set
    /**
     * setMode tints the selected tool button gold and the others gray; the colours are looked up
     * lazily, on first use.
     */
    private val goldColor by lazy { ContextCompat.getColor(context, R.color.gold) }
    private val grayColor by lazy { ContextCompat.getColor(context, R.color.c_b3) }
    /**
     * Each entry is an index into paintViews. onStrokeAdded pushes one per finished stroke and
     * clears redoStack. Example: strokes on paint views 0, 1, 0 give [0, 1, 0]; one undo pops 0
     * and redoStack becomes [0].
     */
    private val undoStack = mutableListOf<Int>()
    private val redoStack = mutableListOf<Int>()
    /**
     * Used only to run the suspend saveMarks from the finish button; MainScope dispatches on the
     * main thread, so saveMarks touches the views from there.
     */
    private val mainScope by lazy { MainScope() }

    /**
     * Document page numbers of the collected pages; each one, together with markId, is the key for
     * MarkRepository.
     */
    private val pageIndices = mutableListOf<Int>()
    /**
     * Set by startMarking and used as the MarkRepository key for every page saved in the session.
     */
    private var markId = ""

    // 回调
    private var onFinish: () -> Unit = {}
    /**
     * onFinish runs after the layer resets, on back, finishIfIdle or a successful save; onFunction
     * runs when a tool other than None is picked and when finish is tapped.
     */
    private var onFunction: () -> Unit = {}

    /**
     * None means no tool is active; setMode passes the chosen mode on to every collected paint
     * view and text layout.
     */
    enum class Mode { None, Text, Paint, Eraser }

    /**
     * Inflation must come first, because each init helper below looks up children of mark_layout
     * by id.
     */
    init {
        inflate(context, R.layout.mark_layout, this)
        initTextButton()
        initPaintSettings()
        initEraserSettings()
        initUndoRedo()
        initTextEditor()

        // 返回/完成
        findViewById<RelativeLayout>(R.id.backBtn).setOnClickListener { handleBackClick(it) }
        findViewById<TextView>(R.id.finishBtn).apply {
            ViewClickUtil.click(this) {
                onFunction()
                // onFunction runs before the save starts; saveMarks is suspend, so it runs in
                // mainScope.
                mainScope.launch { saveMarks() }
            }
        }

        // Both setting panels get the same width: the smaller screen side times the mark_setting
        // fraction (see getSettingWidth).
        ViewUtils.setWidth(findViewById<EraserSettingLayout>(R.id.eraserSettingLayout), getSettingWidth())
        ViewUtils.setWidth(findViewById<PaintSettingLayout>(R.id.paintSettingLayout), getSettingWidth())

        val view = findViewById<LinearLayout>(R.id.undoLayout)
        // Runs once, before the first draw. With a screen width of 1080 and a fraction of 0.4, the
        // undo bar gets a left value of 1080 × 0.6 = 648.
        view.doOnPreDraw {
            val screenWidth = ScreenUtils.getScreenWidth(context)
            val position = screenWidth * (1 - getFraction())
            TouchHitHelper.setPosition(view, left = position.roundToInt())
        }
    }

    /**
     * When a tool is active, exit happens only after the dialog's confirm button. Either way,
     * resetState clears the unsaved marks before onFinish.
     */
    private fun handleBackClick(it: View) {
        if (currentMode != Mode.None) {
            ExitConfirmDialog(context, "未保存标注，是否退出？", "退出") {
                resetState()
                onFinish.invoke()
            }.show()
        } else {
            resetState()
            onFinish.invoke()
        }
    }

    private fun onEraserClick(it: View) {
        umengEvent("eraser")
        setMode(Mode.Eraser)
    }

    /**
     * Picking the brush deselects any text view and removes the touch listener from every
     * collected text layout.
     */
    private fun onPaintClick(it: View) {
        umengEvent("brush")
        setMode(Mode.Paint)
        currentTextView?.setControlsVisible(false)
        currentTextView = null
        textLayouts.forEach { it.setOnTouchListener(null) }
    }

    private fun onTextClick(it: View) {
        umengEvent("text")
        setMode(Mode.Text)
        // The hint shows only once, because clickText is stored as true before the toast.
        if (!PrefsStore.get("clickText", false)) {
            PrefsStore.put("clickText", true)
            ContextToast.show(context, "点击屏幕添加文本")
        }
    }

    /**
     * Does nothing on an empty stack, so undoUsed is only set by a real undo. The popped index
     * moves to redoStack, so redo acts on the same paint view.
     */
    private fun onUndoClick(it: View) {
        umengEvent("undo")
        if (undoStack.isEmpty()) return
        // The undo stack holds indices into paintViews, one per stroke, so the top entry names the
        // page whose stroke goes back.
        val paintIndex = undoStack.removeAt(undoStack.size - 1)
        val paintView = paintViews[paintIndex]
        paintView.undo()
        redoStack.add(paintIndex)
        updateUndoRedoIcons()
        undoUsed = true
    }

    /**
     * Mirror of onUndoClick: it pops the last undone index, redoes that view's stroke and pushes
     * the index back onto undoStack.
     */
    private fun onRedoClick(it: View) {
        umengEvent("redo")
        if (redoStack.isEmpty()) return
        val paintIndex = redoStack.removeAt(redoStack.size - 1)
        val paintView = paintViews[paintIndex]
        paintView.redo()
        undoStack.add(paintIndex)
        updateUndoRedoIcons()
        redoUsed = true
    }

    /**
     * Sets all three buttons to gray, then tints the chosen one gold. Picking Paint or Eraser
     * again while its panel is open only hides the panel and keeps the mode. Showing one panel
     * hides the other.
     */
    private fun setMode(mode: Mode) {
        currentMode = mode
        // None never triggers onFunction, so resetState and startMarking can call setMode(None)
        // without firing the caller's callback.
        if (mode != Mode.None) onFunction.invoke()

        fun updateButtonColor(selected: Boolean, iv: ImageView, tv: TextView) {
            val c = if (selected) goldColor else grayColor
            iv.setColorFilter(c)
            tv.setTextColor(c)
        }

        val ivText = findViewById<ImageView>(R.id.ivText)
        val tvText = findViewById<TextView>(R.id.tvText)
        val ivPaint = findViewById<ImageView>(R.id.ivPaint)
        val tvPaint = findViewById<TextView>(R.id.tvPaint)
        val ivEraser = findViewById<ImageView>(R.id.ivEraser)
        val tvEraser = findViewById<TextView>(R.id.tvEraser)

        updateButtonColor(false, ivText, tvText)
        updateButtonColor(false, ivPaint, tvPaint)
        updateButtonColor(false, ivEraser, tvEraser)

        when (mode) {
            Mode.Text -> {
                updateButtonColor(true, ivText, tvText)
                ViewUtils.hide(findViewById<Group>(R.id.paintSettingGroup))
                ViewUtils.hide(findViewById<Group>(R.id.eraserSettingGroup))
            }

            Mode.Paint -> {
                updateButtonColor(true, ivPaint, tvPaint)
                val group = findViewById<Group>(R.id.paintSettingGroup)
                if (ViewUtils.isVisible(group)) {
                    ViewUtils.hide(group)
                } else {
                    ViewUtils.show(group)
                    ViewUtils.hide(findViewById<Group>(R.id.eraserSettingGroup))
                }
            }

            Mode.Eraser -> {
                updateButtonColor(true, ivEraser, tvEraser)
                val group = findViewById<Group>(R.id.eraserSettingGroup)
                if (ViewUtils.isVisible(group)) {
                    ViewUtils.hide(group)
                } else {
                    ViewUtils.hide(findViewById<Group>(R.id.paintSettingGroup))
                    val triangle = findViewById<ImageView>(R.id.eraserTriangle)
                    // Centres the triangle under the eraser button through a right offset.
                    // Example: screen 1080, button at x 800 with width 120, triangle width 40,
                    // this layout at x 0: 1080 − 800 − 160 / 2 + 0 = 200. The triangle's right
                    // edge is then at 880 and its centre at 860, the centre of the button.
                    triangle.doOnPreDraw {
                        val screenWidth = ScreenUtils.getScreenWidth(context)
                        val eraserBtn = findViewById<LinearLayout>(R.id.eraserBtn)
                        var position =
                            (screenWidth - ViewUtils.getLocationX(eraserBtn) - (eraserBtn.width + triangle.width) / 2 + ViewUtils.getLocationX(
                                this
                            )).toFloat()
                        TouchHitHelper.setPosition(triangle, right = position.roundToInt())
                    }
                    // The right offset is half the width the panel fraction leaves free, e.g. 1080
                    // × (1 − 0.4) / 2 = 324; this centres the panel when the screen width is the
                    // smaller side.
                    TouchHitHelper.setPosition(findViewById<EraserSettingLayout>(R.id.eraserSettingLayout), right = getMarginEdge())
                    ViewUtils.show(group)
                }
            }

            Mode.None -> {
                ViewUtils.hide(findViewById<Group>(R.id.paintSettingGroup))
                ViewUtils.hide(findViewById<Group>(R.id.eraserSettingGroup))
            }
        }

        // Every collected page view gets the mode, not only the page that was touched.
        paintViews.forEach { it.setMode(mode) }
        textLayouts.forEach { it.setMode(mode) }
    }

    /**
     * Wipes the strokes and text on every collected page and empties both history stacks. The page
     * lists stay, so the same pages can still be marked. The eraser panel's clear action also
     * calls this.
     */
    fun clearMarks() {
        paintViews.forEach { it.clear() }
        textLayouts.forEach { it.clearViews() }
        val view = findViewById<LinearLayout>(R.id.undoLayout)
        ViewUtils.setVisible(view, false)
        undoStack.clear()
        redoStack.clear()
        currentTextView = null
        findViewById<EditTextLayout>(R.id.editTextLayout).closeEditor()
    }

    /**
     * For each page it loads the stored MarkEntity for markId and that page, or starts a new one,
     * then stores the paint bitmap, text bitmap and text list, and saves the entity. When a page
     * gave a paint or text bitmap, the paint view's parent container is also drawn to a bitmap and
     * stored; a failure there is logged and reported without stopping the other pages. Any other
     * exception skips resetState and onFinish, so after the failure toast the layer stays open
     * with its marks.
     */
    suspend fun saveMarks() {
        try {
            reportUsage()
            // The editor is closed and the selection controls hidden before any page bitmap is
            // taken.
            findViewById<EditTextLayout>(R.id.editTextLayout).closeEditor()
            currentTextView?.setControlsVisible(false)
            currentTextView = null

            pageIndices.forEachIndexed { index, pageIndex ->
                val mark = MarkRepository.get(markId, pageIndex) ?: MarkEntity()

                val paintView = paintViews[index]
                val newPaintBitmap = paintView.getBitmap()
                mark.savePaintBitmap(context, newPaintBitmap)

                val textLayout = textLayouts[index]
                val newTextBitmap = textLayout.getBitmap()
                mark.saveTextBitmap(context, newTextBitmap)
                mark.textList = textLayout.getTextList()

                MarkRepository.save(markId, pageIndex, mark)

                if (newPaintBitmap != null || newTextBitmap != null) {
                    try {
                        val view = paintView.parent as ViewGroup
                        val bitmap = view.drawToBitmap()
                        MarkRepository.saveBitmap(markId, pageIndex, bitmap)
                    } catch (e: Exception) {
                        Logger.e(e)
                        CrashReporter.report(e)
                    }
                }
                // Only the text bitmap is recycled here, after saveTextBitmap and the page
                // snapshot.
                newTextBitmap?.recycle()
            }

            resetState()
            onFinish.invoke()
        } catch (e: Exception) {
            MessageToast.show("保存标注失败")
            Logger.e(e)
            CrashReporter.report(e)
        }
    }

    /**
     * showBottom shows or hides the bottom tool bar along with the editor, selectTextView tracks
     * the edited view, and clickFinish marks text as used for reportUsage.
     */
    fun initTextEditor() {
        findViewById<EditTextLayout>(R.id.editTextLayout).setCallbacks(
            showBottom = {
                ViewUtils.setVisible(findViewById<ConstraintLayout>(R.id.bottomLayout), it)
            },
            selectTextView = { currentTextView = it },
            clickFinish = { doText() })
    }

    /**
     * A width chosen in the eraser panel goes to every collected paint view; its clear action
     * wipes all pages through clearMarks.
     */
    fun initEraserSettings() {
        findViewById<LinearLayout>(R.id.eraserBtn).setOnClickListener { onEraserClick(it) }
        findViewById<EraserSettingLayout>(R.id.eraserSettingLayout).bindListeners(selectWidth = { width ->
            paintViews.forEach { it.setEraserWidth(width) }
        }, clear = {
            eraserAdjusting = true
            clearMarks()
        })
    }

    /**
     * The colour and width from the brush panel are applied to all collected paint views at once.
     */
    fun initPaintSettings() {
        findViewById<LinearLayout>(R.id.paintBtn).setOnClickListener { onPaintClick(it) }
        findViewById<PaintSettingLayout>(R.id.paintSettingLayout).init({
            paintViews.forEach { pv -> pv.setColor(it) }
        }, { width -> paintViews.forEach { it.setPaintWidth(width) } })
    }

    /**
     * Must run after startMarking has collected the text layouts; a layout added later gets no
     * callbacks. clearAllEditViews asks every layout, not only the touched one, to remove its
     * marked views.
     */
    fun initTextLayouts() {
        val clearAllEditViews = {
            textLayouts.forEach { it.removeMarkedViews() }
        }
        textLayouts.forEach {
            val editTextLayout = findViewById<EditTextLayout>(R.id.editTextLayout)
            it.setCallbacks(
                editTextLayout = editTextLayout,
                clearEdit = {
                    currentTextView?.setControlsVisible(false)
                    currentTextView = null
                    clearAllEditViews()
                },
                onTextViewClick = {
                    currentTextView?.setControlsVisible(false)
                    it.setControlsVisible(true)
                    currentTextView = it
                    if (ViewUtils.isVisible(editTextLayout)) {
                        // While the editor is open, a tap on another text view clears the marked
                        // views and binds the editor to the new view.
                        clearAllEditViews()
                        editTextLayout.bindTextView(it)
                    }
                },
                onCancel = { x, y ->
                    if (currentTextView != null) {
                        currentTextView?.setControlsVisible(false)
                        currentTextView = null
                    } else {
                        it.addTextView(x, y)
                    }
                },
                onAdd = { doText() })
        }
    }

    fun initUndoRedo() {
        findViewById<ImageView>(R.id.undoBtn).setOnClickListener { onUndoClick(it) }
        findViewById<ImageView>(R.id.redoBtn).setOnClickListener { onRedoClick(it) }
    }

    /**
     * The index captured for each paint view is what onStrokeAdded pushes, which ties each stroke
     * to its place in paintViews. consumeTouch closes any open setting panel when a page is
     * touched, and onDrawStart sets brushUsed or eraserUsed.
     */
    fun bindPaintViews() {
        paintViews.forEachIndexed { index, paintView ->
            paintView.setCallbacks(consumeTouch = {
                findViewById<Group>(R.id.paintSettingGroup).apply { if (ViewUtils.isVisible(this)) ViewUtils.hide(this) }
                findViewById<Group>(R.id.eraserSettingGroup).apply { if (ViewUtils.isVisible(this)) ViewUtils.hide(this) }
            }, undoRedoEnable = {
                Logger.i("undoRedoEnable showUndo " + it)
                val view = findViewById<LinearLayout>(R.id.undoLayout)
                ViewUtils.setVisible(view, it)
                updateUndoRedoIcons()
            }, onStrokeAdded = { undoStack.add(index); redoStack.clear(); updateUndoRedoIcons() }, onDrawStart = { brush ->
                if (brush) brushUsed = true else eraserUsed = true
            })
        }
    }

    /**
     * Lets the caller close the layer without a dialog, but only when no tool has been picked.
     */
    fun finishIfIdle() {
        if (currentMode == Mode.None) {
            resetState()
            onFinish.invoke()
        }
    }

    /**
     * The order matters: setMode(None) and clearMarks still act on the collected views, and only
     * then are the lists emptied, so the next startMarking begins with an empty session.
     */
    fun resetState() {
        setMode(Mode.None)
        clearMarks()
        paintViews.clear()
        textLayouts.clear()
        pageIndices.clear()
        textEdited = false
        brushUsed = false
        eraserUsed = false
        undoUsed = false
        redoUsed = false
        eraserAdjusting = false
    }

    /**
     * Returns at once for an empty adapter. Views are collected only from the visible positions
     * first..last, inclusive, whose holder is a PageHolder; e.g. first 2 and last 4 visit 2, 3 and
     * 4. Pages that scroll in later are not part of the session.
     */
    fun startMarking(
        id: String,
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        onFunction: () -> Unit,
        finish: () -> Unit
    ) {
        if (layoutManager.itemCount == 0) return
        setMode(Mode.None)
        markId = id
        onFinish = finish
        this.onFunction = onFunction
        ViewUtils.show(this)
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        for (position in first until last + 1) {
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            if (holder is MarkAdapter.PageHolder) {
                paintViews.addAll(holder.paintViews())
                textLayouts.addAll(holder.textLayouts())
                pageIndices.addAll(holder.pageIndices())
            }
        }
        bindPaintViews()
        initTextLayouts()
    }

    /**
     * Sends a PDFScore-Mark event on each tool button tap, unlike reportUsage, which reports once
     * per save.
     */
    private fun umengEvent(action: String) {
        Analytics.onEvent(context, "PDFScore-Mark", mapOf("Action" to action))
    }

    /**
     * Sends one PDFScore-Mark-done event for each kind of action used in this session, at most
     * five.
     */
    fun reportUsage() {
        val reportDone = { value: String ->
            Analytics.onEvent(context, "PDFScore-Mark-done", mapOf("Action" to value))
            Logger.i("umengEventumengEvent " + value)
        }
        if (textEdited) reportDone(ACTION_TEXT)
        if (brushUsed) reportDone(ACTION_BRUSH)
        if (eraserUsed) reportDone(ACTION_ERASER)
        if (undoUsed) reportDone(ACTION_UNDO)
        if (redoUsed) reportDone(ACTION_REDO)
    }

    /**
     * Picks the enabled or disabled icons from the stack contents and hides the whole undo bar
     * when both stacks are empty; showing the bar again is left to the paint views' undoRedoEnable
     * callback.
     */
    fun updateUndoRedoIcons() {
        if (undoStack.isNotEmpty()) {
            findViewById<ImageView>(R.id.undoBtn).setImageResource(R.drawable.ic_undo)
        } else {
            findViewById<ImageView>(R.id.undoBtn).setImageResource(R.drawable.ic_undo_disable)
        }
        if (redoStack.isNotEmpty()) {
            findViewById<ImageView>(R.id.redoBtn).setImageResource(R.drawable.ic_redo)
        } else {
            findViewById<ImageView>(R.id.redoBtn).setImageResource(R.drawable.ic_redo_disable)
        }
        if (undoStack.isEmpty() && redoStack.isEmpty()) {
            ViewUtils.setVisible(findViewById<LinearLayout>(R.id.undoLayout), false)
        }
    }

    fun doText() {
        textEdited = true
    }

    /**
     * width is a ConstraintLayout percent of the parent's width, e.g. 0.5 for half.
     */
    fun setWidthPercent(width: Float) {
        val paramsBottom =
            findViewById<ConstraintLayout>(R.id.bottomLayout).layoutParams as LayoutParams
        paramsBottom.matchConstraintPercentWidth = width
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun initTextButton() {
        findViewById<LinearLayout>(R.id.textBtn).setOnClickListener { onTextClick(it) }
    }

    companion object {
        private const val ACTION_TEXT = "text"
        private const val ACTION_BRUSH = "brush"
        private const val ACTION_ERASER = "eraser"
        private const val ACTION_UNDO = "undo"
        private const val ACTION_REDO = "redo"
    }


    /**
     * The smaller of the screen width and height, which stays the same whichever side is longer.
     */
    private fun getSize(): Int {
        return min(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context))
    }
    /**
     * Read from the mark_setting dimension and shared by the panel width, the eraser panel margin
     * and the undo bar position.
     */
    private fun getFraction(): Float {
        return DimensionUtils.getFraction(context, R.dimen.mark_setting)
    }

    private fun getMarginEdge(): Int {
        return (ScreenUtils.getScreenWidth(context) * (1 - getFraction()) / 2).roundToInt()
    }


    /**
     * e.g. min(1080, 2400) × 0.4 = 432.
     */
    private fun getSettingWidth(): Int {
        return (getSize() * getFraction()).roundToInt()
    }


}
