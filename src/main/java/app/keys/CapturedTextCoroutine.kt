/*
 * Implements, by hand, a two-argument suspend lambda that passes the captured text to
 * invokeCoroutine on a TextConsumer. The file-level suppressions let it extend the internal
 * SuspendLambda class. invoke builds a fresh copy through create, then runs invokeSuspend on that
 * copy once, which returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.keys

import app.media.m3u8.TextConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Suspend lambda that hands [text] to the [TextConsumer] it is invoked on. */
class CapturedTextCoroutine(
    val text: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<TextConsumer, Continuation<Unit>, Any?> {

    var label: Int = 0

    var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = CapturedTextCoroutine(text, completion as Continuation<Any?>)
        // The consumer is stored in result so that invokeSuspend can cast it back to TextConsumer.
        coroutine.result = value
        return coroutine
    }

    override fun invokeSuspend(result: Result<Any?>): Any {
        val coroutineSuspended = COROUTINE_SUSPENDED
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Any failure passed in is rethrown before the consumer is touched.
        result.getOrThrow()
        (this.result as TextConsumer).invokeCoroutine(text)
        return Unit
    }

    override fun invoke(
        consumer: TextConsumer,
        completion: Continuation<Unit>,
    ): Any? {
        val captured = this
        // invokeSuspend is called directly with a successful Unit result instead of being started
        // as a resumed continuation.
        return (captured.create(consumer, completion) as CapturedTextCoroutine).invokeSuspend(Result.success(Unit))
    }
}
