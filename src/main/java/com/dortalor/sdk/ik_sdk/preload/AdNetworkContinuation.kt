/*
 * Resumes a suspended NativeController.loadAdsForNetwork call. It stores the result, sets the sign
 * bit of stateMask and repeats the call with false, nulls, 0 and itself, so adNetwork and items
 * are kept across the suspension.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AdNetworkContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var adNetwork: AdNetwork? = null
    var items: ArrayList<Any?>? = null
    var result: Any? = null
    var stateMask: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateMask = this.stateMask or Int.MIN_VALUE
        return NativeController.loadAdsForNetwork(false, null, null, 0, this)
    }
}
