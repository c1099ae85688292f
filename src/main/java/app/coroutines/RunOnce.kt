/*
 * Lets many coroutines call execute while doRun's work happens once. The CompletableDeferred
 * records success, and the Mutex makes callers that arrive before that success wait their turn.
 */
package app.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs [doRun] at most once, guarded by a lock. [awaitDone] waits until that run has finished.
 */
abstract class RunOnce {
    @JvmField
    val lock = Mutex()
    @JvmField
    val done = CompletableDeferred<Unit>()

    suspend fun execute() {
        // Fast path: once done is complete, callers return without taking the lock.
        if (done.isCompleted) {
            return
        }
        lock.withLock {
            // Checked again under the lock so that only one caller does the work
            if (!done.isCompleted) {
                doRun()
                // If doRun throws, this is skipped and the lock is released, so a later
                // execute call retries it.
                done.complete(Unit)
            }
        }
    }

    /**
     * Runs while the lock is held, so it must not call execute: kotlinx Mutex is not reentrant,
     * and that call would wait forever.
     */
    abstract suspend fun doRun()

    suspend fun awaitDone() {
        // Suspends until some execute call completes successfully.
        done.await()
    }
}
