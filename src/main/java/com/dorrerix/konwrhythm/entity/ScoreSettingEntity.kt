/*
 * Score settings whose fields all have defaults, so a JSON object missing any of them still yields
 * a full instance.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreSettingEntity(
        var position: ScorePositionEntity = ScorePositionEntity(),
        var showMarker: Boolean = true,
        var bpm: Int = 90,
        val tempo: Tempo = Tempo(),
)
