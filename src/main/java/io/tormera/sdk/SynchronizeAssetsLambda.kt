/*
 * Suspend lambda that runs AssetSynchronizer.synchronizeNetwork once with the captured request.
 * label is 0 on the first entry and is set to 1 before the call, so a later resume reaches the
 * branch that rethrows a failure. Any other label value throws IllegalStateException.
 */
package io.tormera.sdk

import coroutines.context.Continuation2
import core.AssetSynchronizer
import functions.SuspendFunction2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SynchronizeAssetsLambda(
    private val synchronizer: AssetSynchronizer,
    private val request: NetworkType2,
    completion: Continuation2?,
) : SuspendLambda(2, completion),
    SuspendFunction2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return SynchronizeAssetsLambda(synchronizer, request, completion)
    }

    /**
     * Only the second argument matters; it becomes the new instance's completion.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return SynchronizeAssetsLambda(synchronizer, request, p2 as Continuation2?).invokeSuspend(Result.success(Unit))
    }

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any {
        // The synchronizer's result value is not used; this step completes with Unit once synchronization ends.
        when (label) {
            0 -> {
                label = 1
                // If this returns without suspending, control falls through to the Unit return in
                // the same entry.
                val outcome = AssetSynchronizer.synchronizeNetwork(synchronizer, request, this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
