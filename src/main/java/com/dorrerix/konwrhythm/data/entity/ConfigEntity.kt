package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

/**
 * Reply of /config/get; practiceConfig is required.
 */
@JsonClass(generateAdapter = true)
data class ConfigEntity(
    val practiceConfig: PracticeConfig,
)
