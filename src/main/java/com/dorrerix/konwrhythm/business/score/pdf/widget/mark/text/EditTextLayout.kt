/*
 * Floating input panel that edits one MarkTextView at a time. bindTextView attaches a view, copies
 * its text and color into the EditText, hides the bottom area through a callback, shows itself and
 * raises the keyboard. From then on every edit is written straight into the bound view, and the
 * three color buttons recolor both the view and the input. Finishing, by the finish button or the
 * IME done action, deletes the bound view through its clickDelete when the input is blank, hides
 * its controls and closes the panel, which gives the bottom area back. Until setCallbacks is
 * called, all three callbacks do nothing.
 */
package com.dorrerix.konwrhythm.business.score.pdf.widget.mark.text

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dorrerix.konwrhythm.R

import com.dorrerix.base.utils.KeyboardUtil
import app.util.hide
import app.util.setVisible
import app.util.show

import logging.Logger

/**
 * PDF 阅读界面的文字标注输入框浮窗。
 */
class EditTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val colorRed = ContextCompat.getColor(context, R.color.pdfTextColorRed)
    private val colorGreen = ContextCompat.getColor(context, R.color.pdfTextColorGreen)
    private val colorBlue = ContextCompat.getColor(context, R.color.pdfTextColorBlue)
    /**
     * The order red, green, blue must match colorSelectList, because setTextColor uses an index
     * into this list to pick a marker from that one.
     */
    private val colorList = listOf(colorRed, colorGreen, colorBlue)
    /**
     * Lazy, so the lookups run on first use, which comes after init has inflated the layout.
     */
    private val colorSelectList by lazy {
        listOf<View>(
            findViewById(R.id.colorRedSelect),
            findViewById(R.id.colorGreenSelect),
            findViewById(R.id.colorBlueSelect)
        )
    }

    private var showBottomCallback: (Boolean) -> Unit = {}
    private var clickFinishCallback: () -> Unit = {}
    private var selectTextCallback: (MarkTextView) -> Unit = {}

    /**
     * The view being edited. While it is null, text and color changes reach only the EditText.
     */
    var selectedText: MarkTextView? = null

    init {
        inflate(context, R.layout.layout_edit_text, this)

        findViewById<ImageView>(R.id.finishBtn).setOnClickListener { onFinishClick() }
        findViewById<EditText>(R.id.et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            // Runs on every change, including the setText calls in bindTextView and onDeleteClick,
            // so the bound view always mirrors the input.
            override fun afterTextChanged(p0: Editable?) {
                val text = p0.toString()
                Logger.d("EditTextLayout :$text")
                selectedText?.text = text
                findViewById<ImageView>(R.id.etDeleteBtn).setVisible(text.isNotEmpty())
            }
        })
        findViewById<EditText>(R.id.et).setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(actionId)
        }
        findViewById<ImageView>(R.id.etDeleteBtn).setOnClickListener { onDeleteClick() }
        findViewById<ImageFilterView>(R.id.colorRed).setOnClickListener { onRedClick() }
        findViewById<ImageFilterView>(R.id.colorGreen).setOnClickListener { onGreenClick() }
        findViewById<ImageFilterView>(R.id.colorBlue).setOnClickListener { onBlueClick() }

    }

    private fun onFinishClick() {
        // This check does not trim, but finishEditing does: input of only spaces still fires
        // clickFinish, and then the bound view is deleted.
        if (findViewById<EditText>(R.id.et).text.toString().isNotEmpty()) {
            clickFinishCallback.invoke()
        }
        finishEditing()
    }

    private fun onRedClick() {
        selectedText?.textColor = colorRed
        setTextColor(colorRed)
    }

    private fun onGreenClick() {
        selectedText?.textColor = colorGreen
        setTextColor(colorGreen)
    }

    private fun onBlueClick() {
        selectedText?.textColor = colorBlue
        setTextColor(colorBlue)
    }

    private fun setTextColor(color: Int) {
        findViewById<EditText>(R.id.et).setTextColor(color)
        colorSelectList.forEach { it.hide() }
        // The color must be one of the three in colorList. Otherwise indexOf returns -1 and the
        // lookup throws.
        colorSelectList[colorList.indexOf(color)].show()
    }

    /**
     * 完成此次输入，输入为空时删除当前文字。
     */
    fun finishEditing() {
        // Blank means empty after trimming. The deletion callback runs before the controls are
        // hidden.
        if (findViewById<EditText>(R.id.et).text.toString().trim().isEmpty()) {
            selectedText?.clickDelete?.invoke()
        }
        selectedText?.setControlsVisible(false)
        closeEditor()
    }

    /**
     * Leaves the bound view untouched, so calling this alone dismisses the panel without deleting
     * anything.
     */
    fun closeEditor() {
        KeyboardUtil.closeKeybord(findViewById<EditText>(R.id.et), context)
        hide()
        showBottomCallback.invoke(true)
    }

    /**
     * 设置显示底部区域、选中文字和点击完成时的回调
     */
    fun setCallbacks(
        showBottom: ((Boolean) -> Unit),
        selectTextView: ((MarkTextView) -> Unit),
        clickFinish: (() -> Unit)
    ) {
        showBottomCallback = showBottom
        clickFinishCallback = clickFinish
        selectTextCallback = selectTextView
    }

    fun bindTextView(view: MarkTextView) {
        // Set before setText below, so the resulting afterTextChanged writes into this view and
        // not into the previous one.
        this.selectedText = view
        selectTextCallback.invoke(view)
        val text = view.text

        findViewById<EditText>(R.id.et).apply {
            setText(text)
            // Puts the cursor after the last character.
            setSelection(text.length)
        }
        setTextColor(view.textColor)
        showBottomCallback.invoke(false)
        show()
        findViewById<EditText>(R.id.et).requestFocus()
        KeyboardUtil.showKeyboard(findViewById(R.id.et))
    }

    private fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            finishEditing()
        }
        // Returning false lets the EditText's default handling of the action still run.
        return false
    }

    private fun onDeleteClick() {
        // Clearing fires afterTextChanged, which empties the bound view's text so that it shows
        // its placeholder.
        findViewById<EditText>(R.id.et).setText("")
    }


}
