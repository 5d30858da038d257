package zi

import android.content.Context
import logging.Logger

/** Event tracking. The analytics SDK is not on the class path: events are only logged. */
object Analytics {
    fun logEvent(context: Context, event: String, params: Map<String, Any?> = emptyMap()) =
        Logger.log("event $event $params")

    fun logEvent(event: String, value: String) = Logger.log("event $event $value")

    fun onEvent(context: Context, event: String, params: Map<String, Any?> = emptyMap()) =
        logEvent(context, event, params)

    fun trackEvent(context: Context, event: String, params: Map<String, Any?> = emptyMap()) =
        logEvent(context, event, params)

    fun track(context: Context, event: String) = logEvent(context, event)

    fun event(context: Context, event: String) = logEvent(context, event)
}

/** Reports that this page was shown, under its event name. */
fun android.content.Context.trackPage(page: String) = Analytics.logEvent(this, page)
