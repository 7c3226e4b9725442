/*
 * Holds the state of a suspended AdManagerNativeLoader.load call so it can be resumed: the L$ and
 * I$ fields keep values saved across a suspension, label records the resume point, and
 * invokeSuspend re-enters load.
 */
package com.dortalor.sdk.ik_sdk.admanager

import android.content.Context
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import kotlin.coroutines.jvm.internal.ContinuationImpl
import vm.e0_2

internal class ContextAdLoadContinuation(val `this$0`: AdManagerNativeLoader, continuation: ContinuationImpl) :
    ContinuationImpl(continuation) {
    var `L$0`: AdManagerNativeLoader? = null
    var `L$1`: e0_2? = null
    var `L$2`: IKAdUnitDto? = null
    var `L$3`: String? = null
    var `L$4`: AdRequestCallback? = null
    var `L$5`: Context? = null
    var `L$6`: String? = null
    var `I$0`: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this continuation as being resumed
        this.label = this.label or Int.MIN_VALUE
        // Only this object carries real state; the other arguments are nulls, zero and false.
        return this.`this$0`.load(null as e0_2?, null as IKAdUnitDto?, null as String?, 0, false, null as AdRequestCallback?, this)
    }
}
