/*
 * A Continuation that resumes AdController.showWithDelay. It stores the result, sets the sign bit
 * of stateFlags and calls showWithDelay again with delay 0 and itself.
 */
package com.dortalor.sdk.ik_sdk.ads4

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ShowDelayContinuation(
    private val controller: AdController,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var slot: AdController? = null
    var delayMs: Long = 0
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(success: Result<Any?>): Any? {
        result = success
        // Int.MIN_VALUE has only the sign bit set, so this or sets that bit and keeps the others.
        stateFlags = stateFlags or Int.MIN_VALUE
        return controller.showWithDelay(0L, this)
    }
}
