/*
 * Stores one mark per id and position as JSON under the key mark-id-position. Saving an empty mark
 * removes the key, so reading it back returns null.
 */
package com.dorrerix.konwrhythm.storage

import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.MoshiUtil
import com.dorrerix.konwrhythm.entity.MarkEntity

object MarkStorage {
    fun getMark(id: String, position: Int): MarkEntity? {
        val mark = BaseValue.get("mark-$id-$position", "")
        if (mark.isNotEmpty()) {
            return MoshiUtil.toObject(mark, MarkEntity::class.java)
        }
        return null
    }

    fun saveMark(id: String, position: Int, entity: MarkEntity) {
        if(entity.isEmpty()) {
            BaseValue.removeValueForKey("mark-$id-$position")
        }else {
            BaseValue.save<String>("mark-$id-$position", MoshiUtil.toJson(entity))
        }
    }
}
