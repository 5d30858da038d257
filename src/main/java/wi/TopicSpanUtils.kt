package wi

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

/** Topics in a text: a "#" word (up to the next space or "#") is a topic, the rest plain text. */
object TopicSpanUtils {
    class Segment(val content: String, val isTopic: Boolean)

    private val topic = Regex("#[^#\\s]+")

    fun parseTopics(content: String): List<Segment> {
        val segments = mutableListOf<Segment>()
        var last = 0
        for (match in topic.findAll(content)) {
            if (match.range.first > last) segments.add(Segment(content.substring(last, match.range.first), false))
            segments.add(Segment(match.value, true))
            last = match.range.last + 1
        }
        if (last < content.length) segments.add(Segment(content.substring(last), false))
        return segments
    }

    /** The segments as one text; with highlight the topics are coloured. */
    fun toSpannedString(segments: List<Segment>, highlight: Boolean): SpannedString {
        val builder = SpannableStringBuilder()
        segments.forEach {
            val start = builder.length
            builder.append(it.content)
            if (highlight && it.isTopic) {
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#4A90E2")), start, builder.length, 0)
            }
        }
        return SpannedString(builder)
    }
}
