package app.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs [awaitValue] at most once, guarded by a lock. [runSuspending] waits until that run has finished.
 */
abstract class MovieCastAdapter {
    @JvmField
    val continuation = Mutex()
    @JvmField
    val parentJob = CompletableDeferred<Unit>()

    suspend fun execute() {
        if (parentJob.isCompleted) {
            return
        }
        continuation.withLock {
            // Checked again under the lock so that only one caller does the work
            if (!parentJob.isCompleted) {
                awaitValue()
                // If awaitValue throws, this is skipped and the lock is released, so a later
                // execute call retries it.
                parentJob.complete(Unit)
            }
        }
    }

    abstract suspend fun awaitValue()

    suspend fun runSuspending() {
        // Suspends until some execute call completes successfully.
        parentJob.await()
    }
}
