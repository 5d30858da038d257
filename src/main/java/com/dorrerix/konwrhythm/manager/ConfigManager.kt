/*
 * Loads remote configuration in the background into a shared, initially null holder; the practice
 * minimum reads from that holder and returns three minutes in milliseconds until a loaded result
 * carries its own value.
 */
package com.dorrerix.konwrhythm.manager

import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.data.entity.ConfigEntity
import com.dorrerix.network.Network
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope

/**
 * 配置管理
 */
object ConfigManager {

    var configEntity: ConfigEntity? = null

    fun getConfig() {
        GlobalScope.launchSafe {
            configEntity = Network.get<ConfigEntity>("/config/get", emptyMap(), true)
        }
    }

    /**
     * 最少练琴时长，未获取到配置时默认3分钟
     */
    val practiceDefinedMinCost: Long
        get() = configEntity?.practiceConfig?.practiceDefinedMinCost ?: TimeUnit.MINUTES.toMillis(3)
}
