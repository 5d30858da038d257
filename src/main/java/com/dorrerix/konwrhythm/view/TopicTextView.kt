/*
 * A text view that moves hashtag words to the end and fits the text into two lines.
 * separateTopicTags splits the text on single spaces. It joins the words that start with '#' into
 * topicText, puts every other word into bodyText with a leading space, and shows the body. For
 * layouts of two or more lines, onLayout either appends the topics when they fit beside the second
 * line, or rebuilds two line-sized slices of body ending in "..." followed by the topics in a
 * colored span. onMeasure limits the height to two lines plus the bottom margin once there are
 * more than two lines.
 */
package com.dorrerix.konwrhythm.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import ke.ColorUtils

class TopicTextView constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var topicText = ""
    private var bodyText = ""
    private var displayText = SpannableString("")

    private fun bodySlice(from: Int, to: Int): String {
        val s = from.coerceIn(0, bodyText.length)
        // Both bounds are clamped, so out-of-range indices give a shorter or empty string instead
        // of throwing; with length 10, slice(8, 20) gives chars 8–9, and slice(12, 5) gives "".
        return bodyText.substring(s, to.coerceIn(s, bodyText.length))
    }

    fun separateTopicTags() {
        val text = text.toString()
        topicText = ""
        bodyText = ""
        // Limit 0 means no limit; double spaces give empty words, each adding one extra space to
        // bodyText.
        val words = Regex(" ").split(text, 0)
        words.forEach { word ->
            if (word.contains("#")) {
                // A '#' inside a word, as in "a#b", keeps the word in the body.
                if (word.startsWith("#")) {
                    // 收集话题标签
                    topicText += word
                } else {
                    // 收集正文内容
                    bodyText += " $word"
                }
            } else {
                // 收集正文内容
                bodyText += " $word"
            }
        }
        setText(bodyText)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        separateTopicTags()
        val lineCount = layout.lineCount
        val firstEnd = layout.getLineEnd(0)
        val lastLineEnd = layout.getLineEnd(lineCount - 1)
        val lastEnd = lastLineEnd - layout.getLineStart(lineCount - 1)
        if (lineCount >= 2) {
            // 如果两行能显示的下
            if (lineCount == 2) {
                // 如果最后一行的长度加上话题的长度不超过第一行的长度
                if (lastEnd + topicText.length <= firstEnd) {
                    // With a first line of 20 chars, a last line of 12 and a 6-char topic, 18 ≤
                    // 20, so everything is shown without truncation.
                    setText(bodyText + topicText)
                    return
                }
            }
            // 判断省略号位置
            var start = 0
            var end = firstEnd
            val b = StringBuffer("")
            // 循环两次（只要两行）
            repeat(2) { index ->
                val str = if ("...${topicText}".length <= lastLineEnd) {
                    bodySlice(
                        start,
                        if (index == 1) {
                            if (topicText.isEmpty()) {
                                end - 3
                            } else {
                                // On the second pass the slice is shortened so "..." plus the
                                // topics fit; with end 40 and topic "#ab", the slice stops at 34.
                                end - "...${topicText}".length
                            }
                        } else {
                            end
                        }
                    )
                } else {
                    bodySlice(
                        start,
                        if (index == 1) {
                            if (topicText.isEmpty()) {
                                end - 3
                            } else {
                                end - "...${topicText}".length
                            }
                        } else {
                            end
                        }
                    )
                }
                start = end
                // Each slice advances by the first line's length when there are over two lines, or
                // by the last line's length when there are exactly two.
                end += if (lineCount > 2) firstEnd else lastEnd
                b.append(str)
            }
            b.append("...")
            if (topicText.isEmpty()) {
                setText(b)
                return
            }
            displayText = SpannableString(b.toString() + topicText)
            val colorSpan = ForegroundColorSpan(ColorUtils.parseColor("#FFC79353"))
            // The color span covers exactly the topic text right after the "..." ellipsis.
            displayText.setSpan(colorSpan, b.length, b.length + topicText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            setText(displayText)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 宽度取测量规格中的大小
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // 判断是否超过了两行
        if (lineCount > 2) {
            // The measured height is cut to two line heights plus the bottom margin, which hides
            // any extra lines.
            setMeasuredDimension(width, lineHeight * 2 + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
