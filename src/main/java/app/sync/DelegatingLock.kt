package app.sync

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A delegating lock that delegates its operations to another lock.
 *
 * @property lock The lock that this lock delegates its operations to.
 */
open class DelegatingLock(val lock: Lock = ReentrantLock()) : SyncLock {
    /**
     * Plain blocking acquire with no cancellation; subclasses override this.
     */
    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
