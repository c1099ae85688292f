package com.ironsource

import android.os.Handler

internal class TaskScheduler(val handler: Handler = Handler(IronSourceThreadManager.sharedManagersThread.looper)) {
    fun postTaskDelayed(task: PostedTask, delay: Long = 0) {
        handler.postDelayed(task, delay)
    }

    fun removeTask(task: PostedTask) {
        handler.removeCallbacks(task)
    }

    fun post(callback: Runnable) {
        postSafely(callback)
    }

    fun execute(runnable: Runnable) {
        postSafely(runnable)
    }

    /**
     * Check if executed within the handler's thread.
     * if so - execute immediately.
     * else - post the task to the handler's thread.
     */
    private fun postSafely(runnable: Runnable) {
        // A PostedTask is kept as is so removeTask can cancel that same instance later. A plain
        // Runnable gets a new wrapper that the caller never holds.
        val postedTask = runnable as? PostedTask ?: RunnableWrapper(runnable)
        // On the handler's own thread the task runs before this returns. Elsewhere it is queued
        // with no delay.
        if (Thread.currentThread().id == handler.looper.thread.id) {
            postedTask.run()
        } else {
            postTaskDelayed(postedTask)
        }
    }
}
