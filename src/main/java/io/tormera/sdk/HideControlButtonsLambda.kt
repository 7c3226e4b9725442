/*
 * Suspend lambda that calls b_2.y with 2000L and then sets canAutoPlay on the view model to false.
 * On the first entry, state is set to 1 before the call. A later resume therefore goes to the
 * rethrow branch and does not repeat the call. If the call returns without suspending, control
 * falls straight through to the flag update.
 */
package io.tormera.sdk

import coroutines.context.Continuation2
import core.AdViewModel
import functions.SuspendFunction2
import h3.b_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class HideControlButtonsLambda(
    private val viewModel: AdViewModel,
    completion: Continuation2?,
) : SuspendLambda(2, completion),
    SuspendFunction2<Any?, Any?, Any?> {

    private var state = 0

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return HideControlButtonsLambda(viewModel, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return HideControlButtonsLambda(viewModel, p2 as Continuation2?).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any {
        if (state == 0) {
            state = 1
            if (b_2.y(2000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else {
            // A failure from b_2.y is thrown here, so canAutoPlay keeps its value.
            result.getOrThrow()
        }
        viewModel.canAutoPlay.value = false
        return Unit
    }
}
