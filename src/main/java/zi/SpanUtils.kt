/*
 * Wraps whatever the builder lambda appends in one ClickableSpan. The start offset is taken before
 * the lambda runs, and the span ends at the builder's new length, so text already in the builder
 * stays unclickable.
 */
package zi

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

object SpanUtils {
    /** Appends what block appends as one clickable span in color, without underline. */
    fun clickableSpan(
        builder: SpannableStringBuilder,
        color: Int,
        onClick: () -> Unit,
        block: SpannableStringBuilder.() -> Unit,
    ) {
        // If the block appends nothing, start equals the length and the span covers no text.
        val start = builder.length
        builder.block()
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            // Sets the colour and turns off the default link underline each time the span is
            // drawn.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, builder.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
