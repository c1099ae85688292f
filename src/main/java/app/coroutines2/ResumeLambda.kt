/*
 * A two-argument suspend lambda as an explicit state machine: invoke builds a fresh copy through
 * create and runs invokeSuspend, which awaits the captured owner and writes the result into the
 * shared reference, with label and spilledScope carrying state across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ResumeLambda(
  val capturedScope: Ref.ObjectRef<Any?>,
  val capturedOwner: Awaitable,
  completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

  /**
   * Label 0 means starting; 1 means resuming after await, when spilledScope supplies the target
   * reference.
   */
  var spilledScope: Any? = null
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return ResumeLambda(capturedScope, capturedOwner, completion as Continuation<Any?>)
  }

  // Awaits the owner's result and stores it in the captured reference.
  override fun invokeSuspend(result: Result<Any?>): Any? {
    var awaited: Any?
    val suspended = COROUTINE_SUSPENDED
    val scope: Ref.ObjectRef<Any?>
    when (label) {
      0 -> {
        result.getOrThrow()
        scope = capturedScope
        spilledScope = scope
        label = 1
        // Passing this as continuation makes a later resume re-enter invokeSuspend with label 1.
        awaited = capturedOwner.await(this)
        if (awaited === suspended) return suspended
      }
      1 -> {
        scope = spilledScope as Ref.ObjectRef<Any?>
        // A failed await rethrows here, leaving the reference unchanged.
        awaited = result.getOrThrow()
      }
      else ->
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    scope.element = awaited
    return Unit
  }

  /**
   * create ignores the scope argument; the fresh copy starts at label 0 regardless of this
   * instance's label.
   */
  override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
    return (create(scope, completion) as ResumeLambda)
      .invokeSuspend(Result.success(Unit))
  }
}
