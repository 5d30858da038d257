/*
 * Shows a text cut to maxLines lines, with a clickable suffix that switches between the cut text
 * and the full text. The source text is kept in content. onMeasure counts its lines once and
 * clamps the height while folded, and onLayout rebuilds the displayed text on every layout pass
 * through setSpanText. setSpanText chooses the full or truncated content, runs it through
 * contentFormatter and appends the suffix from buildSuffix. Clicking that suffix flips expended
 * and rebuilds the text.
 */
package com.dorrerix.konwrhythm.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dorrerix.konwrhythm.R
import logging.Logger
import wi.TopicSpanUtils
import wi.splitToLines
import zi.SpanUtils

class ExpendableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * 是否展开
     */
    private var expended = false

    /**
     * lineStart and lineEnd mark the slice of content copied for the current line in
     * buildTruncatedContent.
     */
    private var lineStart = 0

    private var lineEnd = 0

    /**
     * End offset of the first laid-out line. Each non-final line is taken to be this long.
     */
    private var lineEndOffset = 0

    /**
     * 展开文本颜色, 默认黄色
     */
    private var expandColor: Int = -0x100

    /**
     * 最大行数
     */
    private var maxLines = 2

    /**
     * 展开文本
     */
    private var expandText = " 更多>>"

    /**
     * 收起文本
     */
    private var collapseText = " 收起"

    // 当前后缀
    private var currentSuffix: String = ""

    /**
     * Holds the plain text to show, before formatting and without the suffix.
     */
    private val contentBuilder = StringBuilder()

    /**
     * Defaults to topic parsing. The formatter attribute or setContentFormatter can replace it.
     */
    private var contentFormatter: ((String) -> CharSequence) = this::topicFormatter

    /**
     * 总行数
     */
    private var lines = -1

    /**
     * Appended after the truncated text only when showSuffix is true. Its length is also reserved
     * on the last line.
     */
    private var ellipsisText = "..."

    /**
     * 是否在截断的内容后追加省略号
     */
    private var showSuffix = false

    /**
     * Source text, read from the android:text attribute or set by setContentText. While it is
     * null, onLayout leaves the displayed text untouched.
     */
    private var content: CharSequence? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ExpendableTextView)
        try {
            // Each attribute overrides its default only when it is present in the XML, so missing
            // ones keep the field values above.
            if (array.hasValue(5)) {
                expandColor = array.getColor(5, -0x100)
            }
            if (array.hasValue(1)) {
                maxLines = array.getInt(1, 2)
            }
            if (array.hasValue(2)) {
                expandText = array.getString(2) ?: "更多>>"
            }
            if (array.hasValue(4)) {
                collapseText = array.getString(4) ?: "收起"
            }
            if (array.hasValue(0)) {
                showSuffix = array.getBoolean(0, false)
            }
            if (array.hasValue(3)) {
                // A value of 1 selects plain text, and any other value selects topic parsing.
                val formatter = array.getInt(3, 1)
                if (formatter == 1) {
                    setContentFormatter(this::defaultTextFormatter)
                } else {
                    setContentFormatter(this::topicFormatter)
                }
            }

            var temporalArray: TypedArray? = null
            try {
                // The standard text attribute is read on its own, so content keeps the full
                // original text even after truncated text is set on the view.
                temporalArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
                this.content = temporalArray.getText(0)
            } catch (e: Exception) {
                Logger.e(e, "get text failed")
            } finally {
                temporalArray?.recycle()
            }
        } finally {
            array.recycle()
        }

        // 让TextView 支持span 点击事件, 要不然点击事件失效
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setSpanText(content: CharSequence) {
        // The suffix stays empty unless the content has more lines than maxLines, so short text is
        // shown unchanged with nothing clickable.
        currentSuffix = ""
        if (lines > maxLines && content.isNotEmpty()) {
            appendContent(content)
            currentSuffix = if (expended) collapseText else expandText
        } else {
            contentBuilder.clear().append(content)
        }

        val newContent = SpannableStringBuilder()
        // Formatting runs on the plain builder text and the suffix is appended afterwards, so the
        // formatter never sees the suffix.
        val processedText = contentFormatter(contentBuilder.toString())
        newContent.append(processedText)
        newContent.append(buildSuffix(currentSuffix))
        val result = SpannedString(newContent)
        text = result
    }

    /**
     * When expanded, the whole content is used; otherwise it is cut to fit maxLines.
     */
    fun appendContent(content: CharSequence) {
        if (expended) {
            contentBuilder.clear().append(content)
        } else {
            buildTruncatedContent(content)
        }
    }

    fun buildTruncatedContent(text: CharSequence) {
        lineStart = 0
        lineEnd = 0
        lineEndOffset = layout.getLineEnd(0)

        contentBuilder.clear()
        // Loops over at most maxLines lines, or fewer when the layout has fewer.
        val totalLine = maxLines.coerceAtMost(lineCount)
        for (i in 0 until totalLine) {
            // 非最后一行, 截取整行内容
            if (i < maxLines - 1) {
                val calcRest = (lineEndOffset + lineEnd).coerceAtLeast(lineStart)
                lineEnd = calcRest.coerceAtMost(text.length)
                val line = text.subSequence(lineStart, lineEnd).toString()
                contentBuilder.append(line)
            } else {
                // 最后一行
                // 获取最后一行最后一个可见字符的索引, 并为后缀留出位置
                lineEnd = layout.getLineVisibleEnd(i)
                lineEnd -= expandText.length
                if (showSuffix) {
                    lineEnd -= ellipsisText.length
                }
                // Clamping keeps the slice valid when the suffix space would move the end before
                // lineStart or past the text length.
                val end = lineEnd.coerceAtLeast(lineStart).coerceAtMost(text.length)
                val line = text.subSequence(lineStart, end).toString()
                contentBuilder.append(line)
                if (showSuffix) {
                    // 追加省略号
                    contentBuilder.append(ellipsisText)
                }
            }
            // The next line starts where this one ended, so the slices join with no gaps or
            // overlaps.
            lineStart = lineEnd
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (this.content == null) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }
        // The text is rebuilt on every layout pass because buildTruncatedContent reads the current
        // layout.
        setSpanText(this.content!!)
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // Lines are counted only once per content. setContentText resets lines to -1 so they are
        // counted again for the new text.
        if (lines < 0) {
            val result = splitToLines(this.content.toString(), width, paint)
            lines = result.size
        }
        // Only folded text longer than maxLines is clamped. For example, lineHeight 40, maxLines
        // 2, padding 8 and 8 and no margins give 2*40+16 = 96.
        if (lines > maxLines && !expended) {
            setMeasuredDimension(
                width,
                lineHeight * maxLines + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0) + paddingTop + paddingBottom
            )
        }

    }

    /**
     * Returns an empty span for an empty suffix. Otherwise the suffix is clickable in expandColor,
     * and each click toggles expended and rebuilds the text from content.
     */
    fun buildSuffix(suffix: String): SpannedString {
        if (suffix.isEmpty()) {
            return SpannedString("")
        }
        val builder = SpannableStringBuilder()
        SpanUtils.clickableSpan(
            builder, expandColor, onClick = {
                expended = !expended
                setSpanText(content!!)
            }) {
            append(suffix)
        }
        return SpannedString(builder)
    }

    private fun topicFormatter(content: String): SpannedString {
        return TopicSpanUtils.toSpannedString(
            TopicSpanUtils.parseTopics(content),
            true
        )
    }

    /**
     * Setting the plain text first gives the view a layout to measure. The posted requestLayout
     * then runs onMeasure and onLayout again with lines reset.
     */
    fun setContentText(str: String) {
        content = str
        lines = -1
        text = str
        post {
            requestLayout()
            invalidate()
        }
    }

    private fun defaultTextFormatter(content: String): SpannedString {
        return SpannedString(content)
    }

    /**
     * Takes effect at the next rebuild in setSpanText; text already on screen keeps its format
     * until then.
     */
    fun setContentFormatter(externalBuilder: (String) -> CharSequence) {
        contentFormatter = externalBuilder
    }
}
