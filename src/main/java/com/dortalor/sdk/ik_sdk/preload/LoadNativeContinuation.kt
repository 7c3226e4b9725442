/*
 * Resumes a suspended NativeController.loadAdsForAllNetworks call. It stores the result, sets the
 * sign bit of stateMask and calls owner again with false and itself, so isFound and candidates are
 * kept.
 */
package com.dortalor.sdk.ik_sdk.preload

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadNativeContinuation(val owner: NativeController, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var isFound: Boolean = false
    var candidates: ArrayList<Any?>? = null
    var result: Any? = null
    var stateMask: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateMask = this.stateMask or Int.MIN_VALUE
        return this.owner.loadAdsForAllNetworks(false as Boolean, this)
    }
}
