/*
 * Suspend lambda that acts out a short press. It emits a press interaction to buttonState, calls
 * b_2.y with 100L, runs onClick and then emits PressRelease for that same interaction. label moves
 * forward before each call, so a suspension resumes at the next step. A call that returns at once
 * falls through to the next step.
 */
package io.tormera.sdk

import coroutines.context.Continuation2
import functions.SuspendFunction2
import h3.b_2
import interactions.PressInteractionSource
import interactions.PressRelease
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import w0.c_2
import y.m_2

internal class PGIconButtonLambda(
    private val buttonState: PressInteractionSource,
    private val onClick: () -> Unit,
    completion: Continuation2?,
) : SuspendLambda(2, completion),
    SuspendFunction2<Any?, Any?, Any?> {

    private var label = 0
    /**
     * Made once per instance, so the release points to the same object as the press.
     */
    private val pressInteraction = m_2(c_2.b)

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return PGIconButtonLambda(buttonState, onClick, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return PGIconButtonLambda(buttonState, onClick, p2 as Continuation2?).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any {
        // A failure from the step that suspended is rethrown before any later step runs, so
        // onClick is skipped if the emit or the b_2.y call fails.
        result.getOrThrow()
        if (label == 0) {
            label = 1
            if (buttonState.emit(pressInteraction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        if (label == 1) {
            label = 2
            if (b_2.y(100L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        if (label == 2) {
            label = 3
            onClick()
            if (buttonState.emit(PressRelease(pressInteraction), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
