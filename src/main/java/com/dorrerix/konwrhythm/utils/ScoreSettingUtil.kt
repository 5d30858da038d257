/*
 * Keeps settings for each score as JSON through BaseValue and Moshi, under a key that prefixes the
 * id with music_score_setting. save(id, change) reads the current entity or a default, lets the
 * caller mutate it, then writes it back.
 */
package com.dorrerix.konwrhythm.utils

import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.MoshiUtil
import com.dorrerix.konwrhythm.entity.ScoreSettingEntity

object ScoreSettingUtil {
    val tempoMap = mapOf(
        2 to listOf(1, 2, 3),
        4 to listOf(2, 3, 4, 5),
        8 to listOf(3, 5, 6, 7)
    )

    private fun String.toKey() = "music_score_setting$this"

    fun save(id: String, change: (ScoreSettingEntity) -> Unit) {
        //获取旧的
        val settingEntity = get(id)
        change(settingEntity)
        save(id, settingEntity)
    }

    fun get(id: String): ScoreSettingEntity {
        // A missing stored string gives a fresh default entity, and so does a null result from the
        // JSON parse.
        return BaseValue.get(id.toKey(), "").run {
            if (isEmpty()) return@run null
            MoshiUtil.toEntity(this, ScoreSettingEntity::class.java)
        } ?: ScoreSettingEntity()
    }

    private fun save(id: String, settingEntity: ScoreSettingEntity) {
        // An empty id is never written, though get still returns a default entity for it.
        if (id.isEmpty()) return
        BaseValue.save(id.toKey(), MoshiUtil.toJsonString(settingEntity, ScoreSettingEntity::class.java))
    }

    fun delete(deleteList: List<String>) {
        // Each id is turned into its prefixed key, so delete removes exactly what save wrote.
        BaseValue.removeValues(*deleteList.map { it.toKey() }.toTypedArray())
    }
}
