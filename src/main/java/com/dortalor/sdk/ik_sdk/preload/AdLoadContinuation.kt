/*
 * Resumes a suspended AdPreloader.loadAdAndAwait call. It stores the result, sets the sign bit of
 * stateMask and calls that method again with null arguments and itself, so the saved ad and result
 * travel in this object.
 */
package com.dortalor.sdk.ik_sdk.preload

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation target for coroutine state machine. */
internal class AdLoadContinuation(val owner: AdPreloader, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var ad: vm.r_2? = null
    var result: Any? = null
    var stateMask: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateMask = this.stateMask or Int.MIN_VALUE
        return this.owner.loadAdAndAwait(null, null, null, null, null, this)
    }
}
