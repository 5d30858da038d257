/*
 * Adapts the Xiaomi SDK's LoggerInterface to the app logger under one tag, sending plain messages
 * at debug level and throwables at error level.
 */
package com.dorrerix.third_party_push.xiaomi

import com.xiaomi.channel.commonutils.logger.LoggerInterface
import logging.Logger as Log2

class XiaomiPushLogger: LoggerInterface {

    override fun log(content: String) {
        Log2.tag("xiaomiPushLog").debug(content)
    }

    override fun log(content: String, t: Throwable) {
        Log2.tag("xiaomiPushLog").error(t, content)
    }

}
