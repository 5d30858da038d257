/*
 * Overlays a markup editor on the list items currently visible in a scrolling PDF view. show()
 * builds one PaintView and one MarkTextLayout for each visible position, stacks them to match the
 * items on screen, and preloads each from MarkStorage. The bottom toolbar switches a shared Mode,
 * which is pushed to every page view, and undo/redo is routed to whichever page drew each stroke.
 * finish() reports the tools used, writes each page's bitmaps and text back to MarkStorage by its
 * recorded position, then reset() tears everything down before calling the callback. show() must
 * run before finish(), since finish() indexes the lists that show() fills side by side.
 */
package com.dorrerix.konwrhythm.pdf.mark

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrerix.base.BaseValue
import com.dorrerix.base.ui.CommonConfirmDialog
import com.dorrerix.base.utils.centerToast
import com.dorrerix.base.utils.getDimenFloat
import com.dorrerix.base.utils.getScreenH
import com.dorrerix.base.utils.getTopOnScreen
import com.dorrerix.base.utils.gone
import com.dorrerix.base.utils.isVisible
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.entity.MarkEntity
import com.dorrerix.konwrhythm.pdf.mark.eraser.EraserSettingLayout
import com.dorrerix.konwrhythm.pdf.mark.paint.PaintSettingLayout
import com.dorrerix.konwrhythm.pdf.mark.paint.PaintView
import com.dorrerix.konwrhythm.pdf.mark.text.EditTextLayout
import com.dorrerix.konwrhythm.pdf.mark.text.MarkTextLayout
import com.dorrerix.konwrhythm.pdf.mark.text.MarkTextView
import com.dorrerix.konwrhythm.storage.MarkStorage
import com.dorrerix.konwrhythm.utils.UMengEvent
import kotlinx.android.synthetic.main.mark_bottom_layout.view.*
import timber.log.Timber

class MarkLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val goldColor: Int by lazy { ContextCompat.getColor(context, R.color.gold) }
    private val grayColor: Int by lazy { ContextCompat.getColor(context, R.color.gray) }

    enum class Mode {
        None, Text, Paint, Eraser,
    }

    private var currentMode = Mode.None

    /**
     * Set by show(): the storage key for the marks, and the callback run after saving or
     * discarding; the callback is a no-op until then.
     */
    private var id = ""
    private var finish = {}

    /**
     * paintViewList, textLayoutList and positionList are parallel: entry i of each belongs to the
     * same visible list position.
     */
    private val paintViewList = arrayListOf<PaintView>()
    private val textLayoutList = arrayListOf<MarkTextLayout>()
    private var selectTextView: MarkTextView? = null

    /**
     * One entry per drawn stroke, in drawing order, holding the index of the page view that drew
     * it. For strokes on pages 0, 1, 0 this list is [0, 1, 0]; undo pops the last 0 and calls
     * paintViewList[0].undo(), and undoList becomes [0].
     */
    private val pathIndexList = arrayListOf<Int>()
    private val undoList = arrayListOf<Int>()

    /**
     * Adapter positions of the pages being edited, used as storage keys in finish().
     */
    private val positionList = arrayListOf<Int>()

    init {
        // Must inflate before the init calls, because they use the synthetic view references from
        // this layout.
        inflate(context, R.layout.mark_bottom_layout, this)
        initText()
        initPaint()
        initEraser()
        initUndo()
        initEditTextLayout()

        backBtn.setOnClickListener {
            // Discards all edits: reset() runs without saving, then the callback is invoked.
            CommonConfirmDialog(context, "未保存标注，是否退出？", "退出") {
                reset()
                finish.invoke()
            }.show()
        }

        finishBtn.setOnClickListener {
            finish()
        }

        // Consumes every touch so it does not fall through to the list underneath the overlay.
        setOnTouchListener { _, _ ->
            true
        }

        setWidthPercent(context.getDimenFloat(R.dimen.mark_layout_width_percent))
    }

    private fun initEditTextLayout() {
        // onVisible copies the editor's visibility flag onto bottomGroup; show tracks the text
        // being edited; onDoText records text use for the analytics report.
        editTextLayout.init(
            onVisible = {
                bottomGroup.isVisible = it
            },
            show = {
                selectTextView = it
            },
            onDoText = {
                doText()
            }
        )
    }

    private fun initUndo() {
        undoBtn.setOnClickListener {
            // Nothing to undo; otherwise the stroke moves to undoList so redo can restore it on
            // the same page.
            if (pathIndexList.isEmpty()) return@setOnClickListener
            val index = pathIndexList.removeAt(pathIndexList.size - 1)
            paintViewList[index].undo()
            undoList.add(index)
            undoRedoEnable()
            // The do* flags only record tool usage for umengEvent() in finish().
            doUndo = true
        }
        redoBtn.setOnClickListener {
            if (undoList.isEmpty()) return@setOnClickListener
            val index = undoList.removeAt(undoList.size - 1)
            paintViewList[index].redo()
            pathIndexList.add(index)
            undoRedoEnable()
            doRedo = true
        }
    }

    private fun initEraser() {
        eraserBtn.setOnClickListener {
            setMode(Mode.Eraser)
        }
        // Eraser width is applied to every page view. The clear action wipes all pages and their
        // undo history.
        eraserSettingLayout.init(setEraserWidth = { width ->
            paintViewList.forEach { it.setEraserWidth(width) }
        }, clear = {
            doClearAll = true
            clear()
        })
    }

    private fun setMode(mode: Mode) {
        currentMode = mode

        fun selectTab(selected: Boolean, iv: ImageView, tv: TextView) {
            if (selected) {
                iv.setColorFilter(goldColor)
                tv.setTextColor(goldColor)
            } else {
                iv.setColorFilter(grayColor)
                tv.setTextColor(grayColor)
            }
        }

        // All three tabs are first painted gray, then only the chosen one is recolored gold;
        // Mode.None leaves all three gray.
        var selected = false
        selectTab(selected, ivText, tvText)
        selectTab(selected, ivPaint, tvPaint)
        selectTab(selected, ivEraser, tvEraser)

        when (mode) {
            Mode.Paint -> {
                selected = true
                selectTab(selected, ivPaint, tvPaint)

                // Pressing Paint again while its settings panel is open closes the panel, but the
                // tab stays selected.
                if (paintSettingGroup.isVisible) {
                    paintSettingGroup.gone()
                } else {
                    paintSettingGroup.visible()
                    eraserSettingGroup.gone()
                }
            }
            Mode.Eraser -> {
                selected = true
                selectTab(selected, ivEraser, tvEraser)

                if (eraserSettingGroup.isVisible) {
                    eraserSettingGroup.gone()
                } else {
                    paintSettingGroup.gone()
                    eraserSettingGroup.visible()
                }
            }
            Mode.Text -> {
                selected = true
                selectTab(selected, ivText, tvText)

                arrayOf(paintSettingGroup, eraserSettingGroup).forEach { it.gone() }
            }
            Mode.None -> {
                arrayOf(paintSettingGroup, eraserSettingGroup).forEach { it.gone() }
            }
        }

        // The mode is pushed to every page's paint and text layer, so those views decide how to
        // react to touches.
        paintViewList.forEach {
            it.setMode(mode)
        }
        textLayoutList.forEach {
            it.setMode(mode)
        }
    }

    private fun initPaint() {
        paintBtn.setOnClickListener {
            setMode(Mode.Paint)
            // Entering paint mode drops any text selection and detaches touch listeners from the
            // text layers.
            selectTextView?.select(false)
            selectTextView = null
            textLayoutList.forEach { it.setOnTouchListener(null) }
        }

        paintSettingLayout.init(setPaintColor = { color ->
            paintViewList.forEach { it.setColor(color) }
        }, setPaintWidth = { width ->
            paintViewList.forEach { it.setPaintWidth(width) }
        })
    }

    private fun intPaintViews() {
        // Each page view captures its own index, so addPathIndex records which page drew the
        // stroke.
        paintViewList.forEachIndexed { index, paintView ->
            paintView.init(
                hideSettingWindow = {
                    if (paintSettingGroup.isVisible) {
                        paintSettingGroup.gone()
                    }
                    if (eraserSettingGroup.isVisible) {
                        eraserSettingGroup.gone()
                    }
                },
                showUndo = {
                    Timber.d("undoRedoEnable showUndo $it")
                    undoLayout.isVisible = it
                    undoRedoEnable()
                },
                addPathIndex = {
                    pathIndexList.add(index)
                    undoList.clear()
                    undoRedoEnable()
                },
                doPaintOrEraser = {
                    if (it) {
                        doPaint = true
                    } else {
                        doEraser = true
                    }
                },
            )
        }
    }

    /**
     * Updates the icons only. It can hide undoLayout once both stacks are empty, but only the
     * showUndo callback makes the layout visible.
     */
    private fun undoRedoEnable() {
        if (pathIndexList.isNotEmpty()) {
            undoBtn.setImageResource(R.drawable.undo_enable)
        } else {
            undoBtn.setImageResource(R.drawable.undo_disable)
        }
        if (undoList.isNotEmpty()) {
            redoBtn.setImageResource(R.drawable.redo_enable)
        } else {
            redoBtn.setImageResource(R.drawable.redo_disable)
        }
        if (pathIndexList.isEmpty() && undoList.isEmpty()) {
            undoLayout.isVisible = false
        }
    }

    private fun initText() {
        textBtn.setOnClickListener {
            setMode(Mode.Text)

            // The hint is shown once per install, because the flag persists in BaseValue.
            if (BaseValue.get("clickText", false).not()) {
                BaseValue.save("clickText", true)
                context.centerToast("点击屏幕添加文本")
            }
        }
    }

    private fun initTextLayouts() {
        // Prunes empty text entries from every page, not just the page that triggered the
        // callback.
        val removeEmpty = {
            textLayoutList.forEach { it.removeEmpty() }
        }
        textLayoutList.forEach { markTextLayout ->
            markTextLayout.init(
                editTextLayout = editTextLayout,
                cancel = {
                    selectTextView?.select(false)
                    selectTextView = null

                    removeEmpty()
                },
                show = {
                    selectTextView?.select(false)
                    it.select(true)
                    selectTextView = it

                    if (editTextLayout.isVisible) {
                        removeEmpty()
                        editTextLayout.show(it)
                    }
                },
                onShowEditTextLayout = { x, y ->
                    if (selectTextView != null) {
                        selectTextView?.select(false)
                        selectTextView = null
                    } else {
                        markTextLayout.addText(x, y)
                    }
                },
                onDoText = {
                    doText()
                }
            )
        }
    }

    private fun doText() {
        doText = true
    }

    fun finish() {
        // Reports usage before the flags are cleared by reset() below.
        umengEvent()

        editTextLayout.hide()

        selectTextView?.select(false)
        selectTextView = null

        positionList.forEachIndexed { index, position ->
            val entity = MarkStorage.getMark(id, position) ?: MarkEntity()

            val paintView = paintViewList[index]
            val textLayout = textLayoutList[index]

            // Saves the page's current paint bitmap, text bitmap and text list.
            entity.savePaintBitmap(paintView.bitmap)
            entity.saveTextBitmap(textLayout.bitmap)
            entity.textList = textLayout.textList

            MarkStorage.saveMark(id, position, entity)
        }

        // Views are torn down before the caller is notified, so the callback sees a cleared
        // overlay.
        reset()
        finish.invoke()
    }

    /**
     * Session flags: set during editing, read once in umengEvent(), cleared in reset().
     */
    private var doText = false
    private var doPaint = false
    private var doEraser = false
    private var doUndo = false
    private var doRedo = false
    private var doClearAll = false

    private fun umengEvent() {
        // Sends one event per tool used, each with an Action value, and logs it to Timber.
        val event = { it: String ->
            context.UMengEvent("PDFScore-Mark", mapOf("Action" to it))
            Timber.d("umengEvent${"umengEvent"} $it")
        }
        if (doText) {
            event("text")
        }
        if (doPaint) {
            event("brush")
        }
        if (doEraser) {
            event("eraser")
        }
        if (doUndo) {
            event("undo")
        }
        if (doRedo) {
            event("redo")
        }
        if (doClearAll) {
            event("all")
        }
    }

    /**
     * Requires at least one laid-out visible item: with an empty list the visible position is
     * NO_POSITION, findViewByPosition returns null and the !! throws. Every page is sized to the
     * first item's height.
     */
    fun show(id: String, layoutManager: LinearLayoutManager, finish: () -> Unit) {
        this.id = id
        this.finish = finish

        visible()

        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePos = layoutManager.findLastVisibleItemPosition()

        val firstView = layoutManager.findViewByPosition(firstVisiblePos)!!
        val viewHeight = firstView.height
        val viewCount = lastVisiblePos - firstVisiblePos + 1

        paintContentLayout.layoutParams = (paintContentLayout.layoutParams as RelativeLayout.LayoutParams).apply {
            // The layers are aligned to the items on screen. If the first item's top is at 200 px,
            // its height is 800 and 2 items are visible, each layer is 1600 tall with a top margin
            // of 200 and a bottom margin of screenH − 1600.
            setMargins(0, firstView.getTopOnScreen(), 0, context.getScreenH() - viewHeight * viewCount)
            height = viewHeight * viewCount
        }

        textContentLayout.layoutParams = (textContentLayout.layoutParams as RelativeLayout.LayoutParams).apply {
            setMargins(0, firstView.getTopOnScreen(), 0, context.getScreenH() - viewHeight * viewCount)
            height = viewHeight * viewCount
        }

        val start = firstVisiblePos
        val end = lastVisiblePos
        for (i in start..end) {
            // One paint layer and one text layer are created per visible position, each one item
            // tall, so that the stacked layers line up with the pages.
            val paintView = PaintView(context)
            paintContentLayout.addView(paintView)
            paintView.layoutParams = (paintView.layoutParams as LinearLayout.LayoutParams).apply {
                height = viewHeight
                Timber.d("firstView.height: ${firstView.height}")
            }
            paintViewList.add(paintView)

            val textLayout = MarkTextLayout(context)
            textContentLayout.addView(textLayout)
            textLayout.layoutParams = (textLayout.layoutParams as LinearLayout.LayoutParams).apply {
                height = viewHeight
            }
            textLayoutList.add(textLayout)

            val entity = MarkStorage.getMark(id, i)
            // A null bitmap is passed through when nothing is stored; the text list is only
            // replaced when an entity exists.
            paintView.setMarkBitmap(entity?.paintBitmap)
            if (entity != null) {
                textLayout.textList = entity.textList
            }

            positionList.add(i)
        }

        // The callbacks are wired only after the lists are filled, because they close over list
        // indices and the shared lists.
        intPaintViews()
        initTextLayouts()
    }

    private fun clear() {
        // Empties the drawing and text on every page and the undo history, but keeps the page
        // views. selectTextView is dropped without calling select(false).
        paintViewList.forEach {
            it.clear()
        }
        textLayoutList.forEach {
            it.clear()
        }
        undoLayout.isVisible = false
        pathIndexList.clear()
        undoList.clear()
        selectTextView = null

        editTextLayout.hide()
    }

    fun reset() {
        // setMode(None) runs first, while the page views still exist, so they receive None before
        // being cleared and removed.
        setMode(Mode.None)
        clear()
        paintContentLayout.removeAllViews()
        textContentLayout.removeAllViews()
        paintViewList.clear()
        textLayoutList.clear()
        positionList.clear()

        doText = false
        doPaint = false
        doEraser = false
        doUndo = false
        doRedo = false
        doClearAll = false
    }

    /**
     * Sets the bottom toolbar's width as a fraction of the parent, through the constraint
     * percent-width setting.
     */
    fun setWidthPercent(percent: Float) {
        (bottomLayout.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = percent
    }
}
