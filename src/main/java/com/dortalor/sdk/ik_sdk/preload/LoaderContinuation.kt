/*
 * Continuation for AdPreloader.loadAdsForNetwork that holds an AdNetwork and an adapter list
 * between suspensions. Resuming it records the result, flags label and calls loadAdsForNetwork
 * again with this object as the continuation.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoaderContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var adNetwork: AdNetwork? = null
    var adapters: ArrayList<IKAdapterDto>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks this call as a resumption
        this.label = this.label or Integer.MIN_VALUE
        return AdPreloader.loadAdsForNetwork(false, null, null, 0, this)
    }
}
