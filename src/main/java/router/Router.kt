package router

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dorrerix.konwrhythm.base.KnowrhythmApplication

/**
 * Opens pages by route path. The intent's data is the route URI, whose path RouterPathUtil reads
 * back; the params go into the extras under their own names.
 */
class Router private constructor() {

    /** The intent that opens the request's page; an unknown path throws. */
    fun createIntent(ctx: Context, request: RouteRequest): Intent {
        val page = RoutePage.values().firstOrNull { it.routePath() == request.path }
            ?: throw IllegalArgumentException("no page for route ${request.path}")
        val intent = Intent(ctx, page.target).setData(Uri.parse("$SCHEME://page${request.path}"))
        for ((key, value) in request.params) {
            when (value) {
                null -> Unit
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value.toString())
            }
        }
        return intent
    }

    /** Starts the request's page from the application, in a new task. */
    fun navigate(request: RouteRequest) {
        val ctx = KnowrhythmApplication.getContext()
        ctx.startActivity(createIntent(ctx, request).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private const val SCHEME = "konwrhythm"
        private val instance = Router()

        fun getInstance(): Router = instance

        fun get(): Router = instance
    }
}
