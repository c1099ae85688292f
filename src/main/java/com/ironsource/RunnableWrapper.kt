/*
 * Adapts any Runnable to PostedTask by passing run straight to it.
 */
package com.ironsource

/** Wraps a plain [Runnable] as a [PostedTask]. */
internal class RunnableWrapper(private val runnable: Runnable) : PostedTask {
    override fun run() = runnable.run()
}
