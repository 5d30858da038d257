package app.util

import android.view.View

/** An app-wide hook that DebouncedClickListener runs before each accepted click; none by default. */
object GlobalClickHook {
    private var hook: ((View) -> Unit)? = null

    fun get() = hook
}
