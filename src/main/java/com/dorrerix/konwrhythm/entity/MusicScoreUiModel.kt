/*
 * Separates a score entry wrapping a MusicScoreEntity from the data-less Add case.
 */
package com.dorrerix.konwrhythm.entity

sealed class MusicScoreUiModel {
    data class Entity(val entity: MusicScoreEntity) : MusicScoreUiModel()
    object Add : MusicScoreUiModel()
}
