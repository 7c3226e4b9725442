@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.ad

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateMachineContinuation(
    val owner: AdManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption of the suspended state.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters loadAdSuspend with this object, so it resumes at the saved label instead of
        // starting over.
        return owner.loadAdSuspend(adTagShowAd = null, continuation = this)
    }
}
