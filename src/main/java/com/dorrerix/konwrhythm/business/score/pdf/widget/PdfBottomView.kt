/*
 * Implements a bottom control bar for a PDF score screen. It inflates toggle buttons (metronome,
 * record, play, mark, page mode, double page), three seek bars and a horizontal tempo picker, and
 * passes user changes to a PdfBottomCallback. The toggle flags live in this view and are repainted
 * through onControlChanged and its set*State helpers. A selected/previous pair of buttons decides
 * which floating panel is open and where the pointer triangle sits. Panel placement waits for
 * layout through post, doOnPreDraw and a 300 ms delay, and without a callback the page index and
 * count read as 0.
 */
package com.dorrerix.konwrhythm.business.score.pdf.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.business.score.pdf.widget.popup.setting.PickerLayoutManager
import com.dorrerix.konwrhythm.business.score.profile.Tempo
import gj.TempoScroller
import helper.PdfBottomCallback
import app.util.ScreenUtils
import ke.getColor
import app.util.hide
import ke.locationX
import ke.setOnClick
import app.util.setWidth
import app.util.show
import ke.visible
import picker.PickerAdapter
import pdfconfig.PageMode
import ph.TempoLabelProvider
import logging.log
import uc.PermissionRequester
import app.util.DensityUtil
import zi.Analytics
import kotlin.math.roundToInt

/**
 * The class is its own SeekBar listener, so one set of handlers serves all three seek bars, and
 * getSeekTarget tells them apart.
 */
@SuppressLint("SetTextI18n")
class PdfBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    /**
     * Sent to the callback with each progress value so the receiver knows which bar moved.
     */
    enum class SeekTarget {
        POSITION,
        SCROLL,
        METRONOME
    }

    /**
     * Recomputed in updatePlayState as scrollActive or positionActive, so any direct write is
     * replaced as soon as the flags are re-split.
     */
    private var playing = false
    private var marking = false
    /**
     * True for every PageMode except SCROLL, and it decides whether play means auto scroll or the
     * page position panel.
     */
    private var paged = false
    private var bottomCallback: PdfBottomCallback? = null
    private var doublePage = false
    /**
     * scrollActive can be true only in scroll mode and positionActive only in paged mode, which
     * onControlChanged and updatePlayFlags both enforce, so at most one is set.
     */
    private var scrollActive = false
    private var positionActive = false
    /**
     * selectedView is the button whose panel and triangle are shown, and previousView is the one
     * that takes over when selectedView is switched off.
     */
    private var selectedView: View? = null
    private var previousView: View? = null
    private var lastSeekTarget: SeekTarget? = null

    var tempLeft = 0
    var tempRight = 0
    /**
     * Half of 16 dp in pixels, subtracted from the button centre to get the triangle's left
     * margin.
     */
    private var triangleOffset = DensityUtil.dpToPx(16f) / 2
    private var metronomeOn = false
    private var recording = false
    /**
     * Starts at -1 so the first setPageIndex call is not skipped by the equality check, even for
     * page 0.
     */
    private var currentPage = -1

    /**
     * Subtracted from the picker width before halving in updateTempoPadding.
     */
    private val sidePadding = resources.getDimension(R.dimen.metronome_lines_height).roundToInt()
    /**
     * Each label must read "beats/note" with two integers, because indexOfTempo builds labels that
     * way and onTempoChange splits on "/" and parses both parts.
     */
    private val tempoLabels: List<String> = TempoLabelProvider.labels()
    /**
     * Reports the index the picker settles on to onTempoChange.
     */
    private val tempoLayoutManager = PickerLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
        onSelectedListener = ::onTempoChange
    }
    private val tempoAdapter = PickerAdapter().apply {
        setItems(tempoLabels)
    }
    private val snapHelper = LinearSnapHelper()

    /**
     * Uses the shorter screen side, so the widths and margins derived from it stay the same in
     * both orientations. For example, a 1080×2340 screen gives 1080.
     */
    private val size: Int
        get() = minOf(ScreenUtils.width(context), ScreenUtils.height(context))

    private val pageIndex: Int
        get() = bottomCallback?.currentPosition() ?: 0

    private val totalPage: Int
        get() = bottomCallback?.pageCount() ?: 0

    enum class ControlType {
        METRONOME,
        RECORD,
        SCROLL,
        POSITION,
        MARK,
        SWITCH
    }

    /**
     * The layout is inflated first because every later findViewById depends on it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pdf_bottom, this)
        setupTempo()
        findViewById<ConstraintLayout>(R.id.scoreBottomLayout).setOnClickListener(::onScoreBottomClick)
        findViewById<Layer>(R.id.metronomeBtn).setOnClick {
            metronomeOn = !metronomeOn
            onControlChanged(ControlType.METRONOME, metronomeOn)
            bottomCallback?.onMetronomeChanged(metronomeOn)
        }
        findViewById<Layer>(R.id.recordBtn).setOnClick {
            // A tap turns recording off only if it is on and RECORD_AUDIO is granted. In every
            // other case it sets recording to true, so without the permission each tap reports
            // true while setRecordState keeps the off look.
            recording = !(recording && PermissionRequester.hasPermission(context, Manifest.permission.RECORD_AUDIO))
            onControlChanged(ControlType.RECORD, recording)
            bottomCallback?.onRecordChanged(recording)
        }
        findViewById<Layer>(R.id.middleBtn).setOnClickListener(::onPlayClick)
        findViewById<Layer>(R.id.markBtn).setOnClick {
            marking = !marking
            onControlChanged(ControlType.MARK, marking)
            bottomCallback?.onMarkChanged(marking)
        }
        findViewById<Layer>(R.id.switchBtn).setOnClick {
            Analytics.track(context, "PDFscore-setting")
            // Switching modes stops playback: updatePlayFlags(false, ...) clears both play flags
            // before the new mode is reported.
            paged = !paged
            updatePlayFlags(false, paged)
            onControlChanged(ControlType.SWITCH, paged)
            bottomCallback?.onTurnModeChanged(paged)
        }
        findViewById<TextView>(R.id.doublePageBtn).setOnClickListener(::onDoublePageClick)
        findViewById<SeekBar>(R.id.scrollSpeedSeek).setOnSeekBarChangeListener(this)
        findViewById<SeekBar>(R.id.pdfPositionSeek).setOnSeekBarChangeListener(this)
        findViewById<SeekBar>(R.id.metronomeSpeedSeek).setOnSeekBarChangeListener(this)
        applyLayoutWidths()
    }

    private fun onScoreBottomClick(view: View) {
        log("click pdf bottom")
    }

    /**
     * Toggles play and assigns it to the flag that belongs to the current mode. The callback hears
     * about it only in scroll mode, where scrollActive now equals the new playing value. In paged
     * mode only the position panel opens or closes.
     */
    private fun onPlayClick(view: View) {
        playing = !playing
        updatePlayFlags(playing, paged)
        if (!paged) {
            bottomCallback?.onAutoScrollChanged(scrollActive)
        }
    }

    private fun onDoublePageClick(view: View) {
        doublePage = !doublePage
        setDoublePageState(doublePage)
        bottomCallback?.onDoublePageChanged(doublePage)
    }

    /**
     * Sets the triangle's margin in this layout's coordinates: the button's screen x, plus half
     * its width, minus triangleOffset, minus this view's screen x. For example, a button at 300
     * px, 100 px wide, in a bar at 0 with an offset of 24 gives 326.
     */
    private fun positionTriangle(v: View) {
        val i1 = v.locationX + v.width / 2 - triangleOffset - locationX
        val params = findViewById<ImageView>(R.id.scoreTriangle).layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(i1, params.topMargin, params.rightMargin, params.bottomMargin)
        findViewById<ImageView>(R.id.scoreTriangle).layoutParams = params
        // The metronome panel is pushed in by 7% of the shorter screen side. On a 1080 px side
        // that is 75.6, rounded to 76.
        if (selectedView == findViewById<ImageView>(R.id.ivMetronome)) {
            val leftMargin = ((size * 0.07).roundToInt())
            val params = findViewById<ConstraintLayout>(R.id.pdfMetronomeView).layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
            findViewById<ConstraintLayout>(R.id.pdfMetronomeView).layoutParams = params
        }
        findViewById<ImageView>(R.id.scoreTriangle).visible = true
        // The metronome button shows only the metronome panel. The play button shows the position
        // panel in paged mode and the speed panel otherwise.
        if (v == findViewById<ImageView>(R.id.ivMetronome)) {
            findViewById<ConstraintLayout>(R.id.pdfMetronomeView).visible = true
            findViewById<ConstraintLayout>(R.id.pdfPositionView).visible = false
            findViewById<ConstraintLayout>(R.id.pdfSpeedView).visible = false
        } else if (v == findViewById<ImageView>(R.id.ivPlay)) {
            findViewById<ConstraintLayout>(R.id.pdfMetronomeView).visibility = View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.pdfPositionView).visible = paged
            findViewById<ConstraintLayout>(R.id.pdfSpeedView).visible = !paged
        }
    }

    private fun updateTriangle() {
        if (selectedView == null) {
            findViewById<ImageView>(R.id.scoreTriangle).visible = false
            return
        }
        val view = selectedView!!
        // Posted so that locationX and width are read after the pending layout pass.
        view.post {
            positionTriangle(view)
        }
    }

    /**
     * Order matters: paged is set first so that the SWITCH repaint and updatePlayFlags use the new
     * mode. updatePlayFlags moves the current playing state onto that mode's flag, and then the
     * page seek range is refreshed.
     */
    private fun setPagingMode(pagingMode: PageMode, visible: Boolean, doublePageOn: Boolean) {
        paged = pagingMode != PageMode.SCROLL
        onControlChanged(ControlType.SWITCH, paged)
        updatePlayFlags(playing, paged)
        setDoublePageVisible(visible)
        setDoublePageState(doublePageOn)
        updatePageSeek()
        findViewById<RecyclerView>(R.id.rvMetronomeTempo).adapter?.notifyDataSetChanged()
    }

    // Tracks which button owns the panel; falls back to the previous one when the current one is turned off.
    private fun updateSelectedView(selected: Boolean, view: View) {
        if (selected) {
            if (selectedView != view) {
                previousView = selectedView
            }
            selectedView = view
        } else {
            // Example: turn on metronome, then play, and selected is play with metronome as
            // previous. Turning play off restores metronome. Only one fallback is kept, so
            // selecting a third button drops the oldest.
            if (selectedView == view) {
                selectedView = previousView
                previousView = null
            }
            if (previousView == view) {
                previousView = null
            }
        }
    }

    /**
     * Only stores state and repaints; it never calls the callback, so outside code can use it to
     * sync the bar. A SCROLL "on" in paged mode, or a POSITION "on" in scroll mode, still leaves
     * the flag false.
     */
    fun onControlChanged(type: ControlType, on: Boolean) {
        when (type) {
            ControlType.SCROLL -> {
                scrollActive = on && !paged
                updatePlayState()
            }
            ControlType.POSITION -> {
                positionActive = on && paged
                updatePlayState()
            }
            ControlType.METRONOME -> setMetronomeState(on)
            ControlType.SWITCH -> setPageSwitcherState(on)
            ControlType.MARK -> setMarkState(on)
            ControlType.RECORD -> setRecordState(on)
        }
    }

    /**
     * All three panels are 86% of the shorter side, for example 928.8 rounded to 929 px on a 1080
     * px side.
     */
    private fun applyLayoutWidths() {
        val width = (size * 0.86).roundToInt()
        findViewById<ConstraintLayout>(R.id.pdfSpeedView).setWidth(width)
        findViewById<ConstraintLayout>(R.id.pdfPositionView).setWidth(width)
        findViewById<ConstraintLayout>(R.id.pdfMetronomeView).setWidth(width)
    }

    private fun setDoublePageVisible(visible: Boolean) {
        if (visible) {
            // INVISIBLE keeps the button's space in the layout, which GONE would not.
            findViewById<TextView>(R.id.doublePageBtn).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.doublePageBtn).visibility = View.INVISIBLE
        }
    }

    /**
     * With nothing selected, every panel and the triangle are hidden at once. Otherwise a layout
     * is requested and the triangle is placed on the next pre-draw, which posts once more.
     */
    private fun updateLayoutVisibility() {
        if (selectedView == null) {
            findViewById<ConstraintLayout>(R.id.pdfMetronomeView).visibility = View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.pdfPositionView).visible = false
            findViewById<ConstraintLayout>(R.id.pdfSpeedView).visible = false
            findViewById<ImageView>(R.id.scoreTriangle).visible = false
            return
        }
        selectedView?.doOnPreDraw {
            updateTriangle()
        }
        selectedView?.requestLayout()
    }

    /**
     * Any bar other than the scroll and position bars counts as METRONOME.
     */
    private fun getSeekTarget(seekBar: SeekBar): SeekTarget {
        return when (seekBar) {
            findViewById<SeekBar>(R.id.scrollSpeedSeek) -> SeekTarget.SCROLL
            findViewById<SeekBar>(R.id.pdfPositionSeek) -> SeekTarget.POSITION
            else -> SeekTarget.METRONOME
        }
    }

    /**
     * Returns -1 when no label matches, and restoreState checks for that before scrolling.
     */
    private fun indexOfTempo(tempo: Tempo): Int {
        val label = "${tempo.beatsCount}/${tempo.note}"
        return tempoLabels.indexOf(label)
    }

    /**
     * The 300 ms delay lets the mode change lay out before panel visibility and picker padding are
     * measured again.
     */
    fun setPagingModeDelayed(pagingMode: PageMode, visible: Boolean, doublePageOn: Boolean) {
        setPagingMode(pagingMode, visible, doublePageOn)
        postDelayed({ refreshLayout() }, 300)
    }

    private fun refreshLayout() {
        updateLayoutVisibility()
        updateTempoPadding()
    }

    private fun setMarkState(on: Boolean) {
        marking = on
        if (on) {
            findViewById<TextView>(R.id.tvMark).setTextColor(getColor(R.color.colorPrimary, context))
            findViewById<ImageView>(R.id.ivMark).setBackgroundResource(R.drawable.mark_on)
        } else {
            findViewById<TextView>(R.id.tvMark).setTextColor(Color.parseColor("#DDDEFF"))
            findViewById<ImageView>(R.id.ivMark).setBackgroundResource(R.drawable.mark_off)
        }
    }

    /**
     * Its selection also registers the metronome button as the panel owner, so the metronome panel
     * opens or closes with it.
     */
    private fun setMetronomeState(on: Boolean) {
        metronomeOn = on
        if (on) {
            findViewById<ImageView>(R.id.ivMetronome).isSelected = true
            findViewById<TextView>(R.id.tvMetronome).isSelected = true
        } else {
            findViewById<ImageView>(R.id.ivMetronome).isSelected = false
            findViewById<TextView>(R.id.tvMetronome).isSelected = false
        }
        val view = findViewById<ImageView>(R.id.ivMetronome)
        updateSelectedView(on, view)
        updateLayoutVisibility()
    }

    private fun updatePlayState() {
        findViewById<TextView>(R.id.tvPlay).text = if (paged) "位置" else "滚屏"
        // Playing is derived here from the two flags, and the play button then claims or gives up
        // the panel like the other toggles.
        playing = scrollActive or positionActive
        if (playing) {
            findViewById<TextView>(R.id.tvPlay).setTextColor(getColor(R.color.colorPrimary, context))
            findViewById<ImageView>(R.id.ivPlay).setBackgroundResource(if (paged) R.drawable.play_position_on else R.drawable.play_scroll_on)
        } else {
            findViewById<TextView>(R.id.tvPlay).setTextColor(Color.parseColor("#DDDEFF"))
            findViewById<ImageView>(R.id.ivPlay).setBackgroundResource(if (paged) R.drawable.play_position_off else R.drawable.play_scroll_off)
        }
        val playing1 = playing
        val view = findViewById<ImageView>(R.id.ivPlay)
        updateSelectedView(playing1, view)
        updateLayoutVisibility()
    }

    private fun setPageSwitcherState(on: Boolean) {
        paged = on
        if (on) {
            findViewById<TextView>(R.id.tvPageSwitcher).setTextColor(getColor(R.color.colorPrimary, context))
            findViewById<ImageView>(R.id.ivPageSwitcher).setBackgroundResource(R.drawable.page_switcher_on)
        } else {
            findViewById<TextView>(R.id.tvPageSwitcher).setTextColor(Color.parseColor("#DDDEFF"))
            findViewById<ImageView>(R.id.ivPageSwitcher).setBackgroundResource(R.drawable.page_switcher_off)
        }
    }

    /**
     * Tells the callback about every touch that reaches this bar. It returns the default result,
     * so child views still receive the events.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        bottomCallback?.onTouched()
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * While dragging, the callback gets false as its first argument, and onStopTrackingTouch later
     * sends the final value with true. Programmatic changes still update the page and metronome
     * labels.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val target = getSeekTarget(seekBar)
        lastSeekTarget = target
        if (fromUser) {
            bottomCallback?.onProgressChanged(false, target, progress)
        }
        when (target) {
            SeekTarget.POSITION -> setPageIndex(progress)
            SeekTarget.METRONOME -> findViewById<TextView>(R.id.tvMetronomeSpeedNum).text = progress.toString()
            else -> {

            }
        }
    }

    /**
     * Setting progress here calls onProgressChanged again, and the currentPage check ends that
     * loop. Indices outside 0 until totalPage are ignored, including every index when there are no
     * pages. For example, with 10 pages, index 3 shows "4/10".
     */
    private fun setPageIndex(index: Int) {
        if (currentPage == index) {
            return
        }
        if (index >= 0 && index < totalPage) {
            currentPage = index
            findViewById<SeekBar>(R.id.pdfPositionSeek).progress = index
            findViewById<TextView>(R.id.tvCountSizeNum).text = "${index + 1}/${totalPage}"
        }
    }

    private fun setRecordState(on: Boolean) {
        recording = on
        // The flag is stored as given, but the on look and the centre indicator appear only when
        // the audio permission is also granted.
        if (on && PermissionRequester.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
            findViewById<TextView>(R.id.tvRecord).setTextColor(getColor(R.color.colorPrimary, context))
            findViewById<ImageView>(R.id.ivRecord).setBackgroundResource(R.drawable.record_on)
            findViewById<ImageFilterView>(R.id.recordingCenterView).show()
        } else {
            findViewById<TextView>(R.id.tvRecord).setTextColor(Color.parseColor("#DDDEFF"))
            findViewById<ImageFilterView>(R.id.recordingCenterView).hide()
            findViewById<ImageView>(R.id.ivRecord).setBackgroundResource(R.drawable.record_off)
        }
    }

    /**
     * Example: the label "3/4" becomes Tempo(3, 4). Out-of-range indices from the picker are
     * ignored.
     */
    private fun onTempoChange(index: Int) {
        if (index < 0 || index >= tempoLabels.size) {
            return
        }
        val parts = tempoLabels[index].split("/")
        bottomCallback?.onTempoChanged(Tempo(parts[0].toInt(), parts[1].toInt()))
    }

    fun restoreState(scrollProgress: Int, pageIndex: Int, metronomeProgress: Int, tempo: Tempo) {
        // The page range is refreshed first so that the position bar's max covers pageIndex before
        // setPageIndex applies it.
        updatePageSeek()
        findViewById<SeekBar>(R.id.scrollSpeedSeek).progress = scrollProgress
        setPageIndex(pageIndex)
        findViewById<SeekBar>(R.id.metronomeSpeedSeek).progress = metronomeProgress
        val index = indexOfTempo(tempo)
        if (index >= 0 && index < (findViewById<RecyclerView>(R.id.rvMetronomeTempo).adapter?.itemCount ?: 0)) {
            TempoScroller.scrollTo(findViewById<RecyclerView>(R.id.rvMetronomeTempo), index)
        }
    }

    private fun updateTempoPadding() {
        val rv = findViewById<RecyclerView>(R.id.rvMetronomeTempo)
        // Pads both sides by half of the leftover width so the end labels can reach the middle.
        // For example, a width of 900 and a sidePadding of 60 give 420 on each side. The width is
        // 0 before layout, which is why callers wait for pre-draw or a delay.
        val padding = (rv.width - sidePadding) / 2
        rv.setPadding(padding, 0, padding, 0)
    }

    private fun setupTempo() {
        val rv = findViewById<RecyclerView>(R.id.rvMetronomeTempo)
        rv.adapter = tempoAdapter
        tempoAdapter.setItemClickListener(::itemClick)
        rv.layoutManager = tempoLayoutManager
        snapHelper.attachToRecyclerView(rv)
        rv.doOnPreDraw {
            updateTempoPadding()
        }
    }

    /**
     * Only the flag for the given mode can become true. The other flag is cleared.
     */
    private fun updatePlayFlags(playing: Boolean, paged: Boolean) {
        if (paged) {
            scrollActive = false
            positionActive = playing
        } else {
            positionActive = false
            scrollActive = playing
        }
        updatePlayState()
    }

    private fun setDoublePageState(on: Boolean) {
        doublePage = on
        // The text reflects the current double-page state: one label when it is on and the other
        // when it is off.
        if (on) {
            findViewById<TextView>(R.id.doublePageBtn).text = "单页"
        } else {
            findViewById<TextView>(R.id.doublePageBtn).text = "双页"
        }
    }

    /**
     * Example: 12 pages at index 4 gives max 11, progress 4 and "5/12". currentPage is not changed
     * here.
     */
    private fun updatePageSeek() {
        val seek = findViewById<SeekBar>(R.id.pdfPositionSeek)
        seek.max = totalPage - 1
        seek.progress = pageIndex
        findViewById<TextView>(R.id.tvCountSizeNum).text = "${pageIndex + 1}/${totalPage}"
    }

    private fun itemClick(view: View, index: Int) {
        // A tap only scrolls the picker to the item. Nothing is reported to the callback from
        // here.
        TempoScroller.scrollTo(findViewById<RecyclerView>(R.id.rvMetronomeTempo), index)
    }

    override fun onStartTrackingTouch(bar: SeekBar) {

    }

    /**
     * Reports the final value once the finger lifts, marked with true.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        bottomCallback?.onProgressChanged(true, getSeekTarget(seekBar), seekBar.progress)
    }

    fun setBottomCallback(c: PdfBottomCallback) {
        bottomCallback = c
    }
}
