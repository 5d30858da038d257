/*
 * Function object that writes the captured score position into whichever ScoreSettingEntity it is
 * given.
 */
package com.dorrerix.konwrhythm.pdf

import com.dorrerix.konwrhythm.entity.ScorePositionEntity
import com.dorrerix.konwrhythm.entity.ScoreSettingEntity

private class SetPositionAction(
    private val entity: ScorePositionEntity
): (ScoreSettingEntity) -> Unit {
    override fun invoke(setting: ScoreSettingEntity) {
        setting.position = entity
    }
}
