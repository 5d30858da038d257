/*
 * Helpers for practice records. One splits a second count into hours and minutes. The other builds
 * styled text where each record shows its score name in white, then its practice time in a smaller
 * grey, then a widened line gap.
 */
package com.dorrerix.konwrhythm.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.dorrerix.base.utils.toColor
import com.dorrerix.konwrhythm.entity.PracticeItemEntity

/**
 * 转换
 */
fun parseSec(sec: Long): Pair<Long, Long> {
    val hours = sec / 3600

    // Leftover seconds are dropped: 3725 s gives 1 h and 2 min.
    val minutes = (sec - hours * 3600) / 60
    return Pair(hours, minutes)
}

fun parseRecord(items: List<PracticeItemEntity>): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    items.forEach {
        // 乐谱名字
        ForegroundColorSpan(Color.WHITE).run {
            val start = builder.length
            // Every record, the first included, opens with a newline, so the built text starts
            // with a line break.
            builder.append("\n")
            builder.append(it.scoreName)
            builder.append("\n")
            val end = builder.length
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span start takes the style, but text
            // appended at its end does not.
            builder.setSpan(this, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // 练习时长
        arrayOf(
            RelativeSizeSpan(0.9f),
            ForegroundColorSpan("#8B8CA1".toColor()),
        ).run {
            val start = builder.length
            builder.append(it.practiceTime)
            // Both spans cover the same range, so the time text is shrunk to 90% and tinted grey
            // together.
            for (index in indices) {
                builder.setSpan(this[index], start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // 换行
        arrayOf(
            RelativeSizeSpan(1.2f),
            ForegroundColorSpan("#8B8CA1".toColor()),
        ).run {
            val start = builder.length
            // The space and newline are scaled to 1.2 so the gap before the next record is taller
            // than normal text.
            builder.append(" ")
            builder.append("\n")
            for (index in indices) {
                builder.setSpan(this[index], start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
    return builder
}
