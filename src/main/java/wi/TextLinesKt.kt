package wi

import android.text.StaticLayout
import android.text.TextPaint

/** The lines that text takes when laid out at width with paint. */
fun splitToLines(text: String, width: Int, paint: TextPaint): List<String> {
    if (width <= 0 || text.isEmpty()) return if (text.isEmpty()) emptyList() else listOf(text)
    val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
    return (0 until layout.lineCount).map { text.substring(layout.getLineStart(it), layout.getLineEnd(it)) }
}
