package app.sync

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A lock that can be cancelled by checking a condition (such as a stop flag) while waiting to acquire the lock.
 * While waiting, the lock is tried again every 50ms and the cancellation check runs between the attempts.
 *
 * @param lock The lock object that the lock operations are delegated to.
 */
class CancellableLock(
    lock: Lock,
    private val checkCancelled: Runnable,
    private val interruptedExceptionHandler: (InterruptedException) -> Unit
) : DelegatingLock(lock) {

    /**
     * Acquires the lock, waiting if necessary until the lock becomes available.
     *
     * The cancellation check runs every 50ms while waiting.
     * If the thread is interrupted, the exception is passed to the interrupted exception handler.
     */
    override fun lock() {
        try {
            // Each failed 50ms attempt runs the cancellation check, so the check can stop waiting
            // by throwing; a normal return keeps the loop retrying.
            while (!lock.tryLock(50, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            // After an interrupt the lock is not held, yet lock() returns normally unless the
            // handler throws.
            interruptedExceptionHandler.invoke(e)
        }
    }

    /**
     * Secondary constructor builds the lock around a fresh ReentrantLock.
     */
    constructor(
        checkCancelled: Runnable,
        interruptedExceptionHandler: (InterruptedException) -> Unit
    ) : this(
        ReentrantLock(), checkCancelled, interruptedExceptionHandler
    )
}
