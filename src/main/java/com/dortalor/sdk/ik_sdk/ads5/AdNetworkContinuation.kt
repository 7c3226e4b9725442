/*
 * Continuation for AdDisplayController.loadNetworkAds that keeps adNetwork and adList across
 * suspensions. When resumed, it stores the result, flags label and calls loadNetworkAds again with
 * itself.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.AdNetwork
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdNetworkContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var adNetwork: AdNetwork? = null
    var adList: ArrayList<Any>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks this call as a resumption
        this.label = this.label or Integer.MIN_VALUE
        return AdDisplayController.loadNetworkAds(null, null, 0, this)
    }
}
