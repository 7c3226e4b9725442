/*
 * Continuation that lets PreferenceKeyCollector resume its emit call: when resumed it stores the
 * result, sets the top bit of label while keeping the lower bits, and calls emit again with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ads

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FlowCollectorContinuation(
    private val collector: PreferenceKeyCollector<*>,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }

}
