/*
 * An editing panel for a MarkTextView. show binds a mark, copies its text and color into the
 * EditText, calls showBottom(false), shows itself and raises the keyboard. Every edit is written
 * back into the bound mark, and the three color swatches recolor it and move a selection
 * indicator. Finishing, by the finish button or the IME Done action, deletes a blank mark,
 * deselects it and hides the panel, which calls showBottom(true). init should be called before
 * show, since all three callbacks default to no-ops.
 */
package com.dorrerix.konwrhythm.pdf.mark.text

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
import com.dorrerix.base.utils.KeyboardUtil
import com.dorrerix.base.utils.gone
import app.util.setVisible
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import timber.log.Timber

class EditTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val red = ContextCompat.getColor(context, R.color.red)
    private val green = ContextCompat.getColor(context, R.color.green)
    private val blue = ContextCompat.getColor(context, R.color.blue)
    /**
     * setTextColor pairs colors with indicators by index, so this order must match
     * colorSelectList.
     */
    private val colorList = listOf(red, green, blue)

    /**
     * Lazy, so the lookups run only after init has inflated the layout.
     */
    private val colorSelectList by lazy {
        listOf(
            findViewById<View>(R.id.colorRedSelect),
            findViewById<View>(R.id.colorGreenSelect),
            findViewById<View>(R.id.colorBlueSelect),
        )
    }


    private var showBottom: (Boolean) -> Unit = {}
    private var clickFinish: () -> Unit = {}
    private var selectTextView: (MarkTextView) -> Unit = {}
    /**
     * The mark being edited. It is null until show is called, and until then text edits and color
     * taps change only this panel.
     */
    private var markTextView: MarkTextView? = null

    /**
     * showBottom gets false on open and true on close. selectTextView is told which mark is being
     * edited. clickFinish runs only from the finish button.
     */
    fun init(
        showBottom: (Boolean) -> Unit,
        selectTextView: (MarkTextView) -> Unit = {},
        clickFinish: () -> Unit
    ) {
        this.showBottom = showBottom
        this.clickFinish = clickFinish
        this.selectTextView = selectTextView
    }

    /**
     * Whitespace-only text counts as empty here, so text of "  " triggers the mark's clickDelete.
     * Either way, the mark is deselected and the panel hides.
     */
    private fun finish() {
        val et = findViewById<EditText>(R.id.et)
        val text: String = et.text.toString()

        if (text.trim().isEmpty()) {
            markTextView?.clickDelete?.invoke()
        }
        markTextView?.select(false)
        hide()
    }

    init {
        inflate(context, R.layout.edit_text_layout, this)
        // The check does not trim, so a single space still calls clickFinish, even though finish
        // then deletes the mark.
        findViewById<ImageView>(R.id.finishBtn).setOnClickListener {
            val et = findViewById<EditText>(R.id.et)
            val s = et.text.toString()
            if (s.isNotEmpty()) {
                clickFinish()
            }
            finish()
        }

        findViewById<EditText>(R.id.et).run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Writes every edit into the bound mark as it happens, and shows the clear button
                // only while there is text.
                override fun afterTextChanged(s: Editable?) {
                    val text: String = s.toString()
                    Timber.d("EditTextLayout :$text")
                    markTextView?.text = text
                    val etDeleteBtn = this@EditTextLayout.findViewById<ImageView>(R.id.etDeleteBtn)
                    etDeleteBtn.setVisible(text.isNotEmpty())
                }

            })
            // Returning false lets the EditText's default handling of the action go on after
            // finish runs.
            setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        finish()
                    }
                }
                return@setOnEditorActionListener false
            }
        }

        // Clearing the text fires afterTextChanged, which empties the mark so it shows its
        // placeholder, and hides this button.
        findViewById<ImageView>(R.id.etDeleteBtn).setOnClickListener {
            findViewById<EditText>(R.id.et).setText("")
        }

        findViewById<ImageFilterView>(R.id.colorRed).setOnClickListener {
            markTextView?.textColor = red
            setTextColor(red)
        }

        findViewById<ImageFilterView>(R.id.colorGreen).setOnClickListener {
            markTextView?.textColor = green
            setTextColor(green)
        }

        findViewById<ImageFilterView>(R.id.colorBlue).setOnClickListener {
            markTextView?.textColor = blue
            setTextColor(blue)
        }
    }

    /**
     * All indicators are hidden first, then the one at the color's index in colorList is shown.
     * For example, green is index 1, so colorGreenSelect shows.
     */
    private fun setTextColor(color: Int) {
        findViewById<EditText>(R.id.et).setTextColor(color)
        colorSelectList.forEach { it.gone() }
        colorSelectList[colorList.indexOf(color)].visible()
    }

    /**
     * markTextView is set before setText, so the afterTextChanged that setText fires writes the
     * text back into this mark, not a previous one. The cursor then goes to the end of the text
     * before focus and the keyboard.
     */
    fun show(view: MarkTextView) {
        markTextView = view
        selectTextView(view)
        val text = view.text
        findViewById<EditText>(R.id.et).setText(text)
        findViewById<EditText>(R.id.et).setSelection(text.length);

        setTextColor(view.textColor)
        showBottom(false)
        visible()
        findViewById<EditText>(R.id.et).requestFocus()
        KeyboardUtil.showKeyboard(findViewById<EditText>(R.id.et))
    }

    /**
     * Closes the keyboard before the panel goes gone, then lets the host show its bottom area
     * again.
     */
    fun hide() {
        KeyboardUtil.closeKeybord(findViewById<EditText>(R.id.et), context)
        gone()
        showBottom(true)
    }

}
