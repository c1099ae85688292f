/*
 * Runs a coroutine loop on the given dispatcher that, after each wait, passes the time source's
 * duration to the listener's setLimit; starting launches one loop, and stopping cancels it so a
 * later start can launch a new one.
 */
package app.init

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * While started, periodically passes the current video progress to the listener.
 */
class ProgressUpdater @JvmOverloads constructor(private val listener: Callback2? = null,
                      private val videoProgress: ProgressUpdates.TimeSource,
                      private val dispatcher: CoroutineDispatcher = Dispatchers.Main
): ProgressUpdates {

    /**
     * Non-null only between a start and a stop.
     */
    private var job: Job? = null

    override fun startProgressUpdate(updateDelay: Long) {
        val tag = LogTags.getTag()
        AppLogger.debug(tag, "startProgressUpdate()")
        if (job != null) return // Already started

        job = CoroutineScope(dispatcher).launch {
            while (true) {

                delay(updateDelay) // wait before next update

                // With updateDelay 500, the first call happens after 500 ms, not at start.
                listener?.setLimit(videoProgress.getDurationMillis())
            }
        }
    }

    override fun stopProgressUpdate() {
        val tag = LogTags.getTag()
        AppLogger.debug(tag, "stopProgressUpdate()")
        job?.cancel()
        // Clearing it lets the next startProgressUpdate pass the guard.
        job = null
    }
}
