/*
 * A singleton that holds one background handler thread, started when the object is first used, and
 * a main-looper handler that queues tasks onto the UI thread.
 */
package com.ironsource

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/** The shared managers thread and the UI thread that the SDK's work runs on. */
internal object IronSourceThreadManager {
    val sharedManagersThread: HandlerThread = HandlerThread("SharedManagersThread").apply { start() }

    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * post always queues the task, so it runs later even when called from the UI thread.
     */
    fun postOnUiThreadTask(task: Runnable) {
        uiHandler.post(task)
    }
}
