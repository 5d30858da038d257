package app.sync

/** A lock that callers acquire and release; [DelegatingLock] hands both on to a java.util.concurrent lock. */
interface SyncLock {
    fun lock()

    fun unlock()
}
