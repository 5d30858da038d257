/*
 * Keeps per-view state for image requests: the current request id, two jobs, the active request
 * delegate and bitmaps stored by tag. The view's attach and detach events drive restarts, since a
 * reattach after a detach marks the request as restarted and calls c() on the delegate. While
 * restarted, the next id can be reused, and the next setRequestDelegate keeps lifecycleJob.
 */
package app.viewtarget

import android.graphics.Bitmap
import android.view.View
import coil.memory.ViewTargetRequestDelegate
import j5.j_2.a_2
import kn.s1_2
import n5.e_2
import p.h_2
import java.util.UUID

class ViewTargetRequestTracker : View.OnAttachStateChangeListener {

    @Volatile
    var requestId: UUID? = null

    @Volatile
    private var callback: a_2? = null

    @Volatile
    var requestJob: s1_2? = null

    @Volatile
    var lifecycleJob: s1_2? = null

    private var requestDelegate: ViewTargetRequestDelegate? = null
    var ignoreAttach = true
    var restarted = false

    val bitmapsByTag = h_2<Any, Bitmap>()


    // The current id is only reused while a request is being restarted
    fun obtainRequestId(): UUID {
        val id = requestId
        return when {
            id != null && restarted && e_2.j() -> id
            else -> UUID.randomUUID()
        }
    }

    /**
     * A null bitmap removes the tag's entry, and in either case the return value of the
     * bitmapsByTag call is passed back.
     */
    fun putTagBitmap(tag: Any, bitmap: Bitmap?): Bitmap? {
        return when {
            bitmap != null -> bitmapsByTag.put(tag, bitmap)
            else -> bitmapsByTag.remove(tag)
        }
    }

    fun setRequestDelegate(delegate: ViewTargetRequestDelegate?) {
        when {
            restarted -> restarted = false
            else -> {
                lifecycleJob?.let { s1_2.a_2.a(it, null, 1, null) }
                lifecycleJob = null
            }
        }
        requestDelegate?.b()
        requestDelegate = delegate
        // This is set last so the first attach after a new delegate is skipped, and only an attach
        // that follows a detach triggers a restart.
        ignoreAttach = true
    }

    fun bindJob(job: s1_2): UUID {
        return obtainRequestId().also {
            requestId = it
            requestJob = job
        }
    }

    fun setCallback(callback: a_2?) {
        this.callback = callback
    }


    override fun onViewAttachedToWindow(v: View) {
        when {
            ignoreAttach -> ignoreAttach = false
            else -> requestDelegate?.let { delegate ->
                restarted = true
                delegate.c()
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        ignoreAttach = false
        requestDelegate?.b()
    }
}
