/*
 * The callback form of a suspending result, which takes the continuation directly.
 */
package app.coroutines2

import kotlin.coroutines.Continuation

/** A result that ResumeLambda awaits: gives it, or COROUTINE_SUSPENDED and resumes the continuation later. */
fun interface Awaitable {
    fun await(continuation: Continuation<Any?>): Any?
}
