/*
 * Passes run to the wrapped Runnable; it does not switch threads itself.
 */
package com.ironsource

/** A [Runnable] meant for the UI thread; runs the wrapped one. */
internal class UiRunnable(private val runnable: Runnable) : Runnable {
    override fun run() = runnable.run()
}
