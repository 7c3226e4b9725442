/*
 * Resumes a suspended NativeController.fetchAd call. It stores the result, sets the sign bit of
 * stateMask and calls fetchAd on loader again with itself, and current keeps a controller across
 * the suspension.
 */
package com.dortalor.sdk.ik_sdk.preload

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation target for coroutine state machine. */
internal class RequestContinuation(val loader: NativeController, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var current: NativeController? = null
    var result: Any? = null
    var stateMask: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateMask = this.stateMask or Int.MIN_VALUE
        return this.loader.fetchAd(this)
    }
}
