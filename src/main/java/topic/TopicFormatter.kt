package topic

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.dorrerix.konwrhythm.view.TopicEditText.TopicSegment

/** Splits a description into plain text and "#" topics, and colours the topics. */
object TopicFormatter {
    private val topic = Regex("#[^#\\s]*\\s?")

    /** The text's segments in order; only the first [maxTopics] "#" words count as topics. */
    fun splitSegments(text: CharSequence?, maxTopics: Int): MutableList<TopicSegment> {
        val content = text?.toString() ?: ""
        val segments = mutableListOf<TopicSegment>()
        var last = 0
        topic.findAll(content).take(maxTopics).forEach { match ->
            if (match.range.first > last) segments.add(TopicSegment(content.substring(last, match.range.first)))
            segments.add(TopicSegment(match.value, isTopic = true))
            last = match.range.last + 1
        }
        if (last < content.length) segments.add(TopicSegment(content.substring(last)))
        return segments
    }

    /** The segments as one text with the topics coloured; a last topic still being typed (no space after it) only when [force]. */
    fun buildSpanned(segments: List<TopicSegment>, force: Boolean): Spanned {
        val builder = SpannableStringBuilder()
        segments.forEachIndexed { index, segment ->
            val start = builder.length
            builder.append(segment.content)
            val typing = index == segments.lastIndex && !segment.content.endsWith(' ')
            if (segment.isTopic && (force || !typing)) {
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#4A90E2")), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }
}
