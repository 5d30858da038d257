package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionDetailEntity(
    val fileName: String = "",
    val format: String = "",
    var hasCollected: Boolean = false,
    var libScoreId: String = "",
    val midUrl: String = "",
    val musicScoreUrl: String = "",
    val name: String = "",
    val smartScore: Boolean = false,
    var userScoreId: String = "",
    val coverUrl: String = ""
) {
    /**
     * id prefers the user's own score id only when the entry is collected and that id is
     * non-empty; otherwise it falls back to libScoreId, so an uncollected entry always maps to the
     * library id. Both ids are still copied through unchanged, and midUrl is not carried over.
     */
    fun toMusicScoreEntity(): MusicScoreEntity {
        return MusicScoreEntity(
            fileName = this@CollectionDetailEntity.fileName,
            musicScoreUrl = this@CollectionDetailEntity.musicScoreUrl,
            name = this@CollectionDetailEntity.name,
            id = if (this@CollectionDetailEntity.hasCollected) {
                if (this@CollectionDetailEntity.userScoreId.isNotEmpty()) {
                    this@CollectionDetailEntity.userScoreId
                } else {
                    this@CollectionDetailEntity.libScoreId
                }
            } else {
                this@CollectionDetailEntity.libScoreId
            },
            userScoreId = this@CollectionDetailEntity.userScoreId,
            libScoreId = this@CollectionDetailEntity.libScoreId,
            coverUrl = this@CollectionDetailEntity.coverUrl,
            hasCollected = this@CollectionDetailEntity.hasCollected,
            smartScore = this@CollectionDetailEntity.smartScore,
            format = this@CollectionDetailEntity.format
        )
    }
}
