/*
 * Holds a guitar score's bpm, beat count and notes, each defaulting to zero, and toBuilder copies
 * all three into a GuitarProfileBean.Builder.
 */
package com.dorrerix.konwrhythm.business.score.profile

import com.squareup.moshi.JsonClass
import guitar.GuitarProfileBean

/**
 * 吉他谱 配置
 */
@JsonClass(generateAdapter = true)
data class GuitarProfile(
    var bpm: Double = 0.0,
    var beatsCount: Long = 0L,
    var notes: Long = 0L
) {
    /**
     * 构建者
     */
    fun toBuilder(): GuitarProfileBean.Builder {
        val builder = GuitarProfileBean.Builder()
        builder.setBpm(bpm)
        builder.setBeatsCount(beatsCount)
        builder.setNotes(notes)
        // A fresh builder is returned each time, so changes made to it do not affect this profile.
        return builder
    }
}
