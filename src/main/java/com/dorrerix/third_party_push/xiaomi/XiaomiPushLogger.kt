package com.dorrerix.third_party_push.xiaomi

import ce.a_2
import logging.Logger as Log2

/**
 * Forwards SDK log output to Log2 under one tag, with errors logged together with their throwable.
 */
class XiaomiPushLogger: a_2 {

    override fun log(content: String) {
        Log2.tag("xiaomiPushLog").debug(content)
    }

    override fun a(content: String, t: Throwable) {
        Log2.tag("xiaomiPushLog").error(t, content)
    }

}
