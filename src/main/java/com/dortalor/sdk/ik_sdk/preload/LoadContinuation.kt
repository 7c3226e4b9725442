/*
 * Continuation for AdPreloader.loadAdsForAllNetworks that keeps owner, adapters and the preload
 * flag across suspensions. When resumed, it stores the result, flags label and re-enters that
 * function with owner and itself.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation(
    val owner: AdPreloader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var adapters: ArrayList<IKAdapterDto>? = null
    var preload: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks this call as a resumption
        this.label = this.label or Integer.MIN_VALUE
        return AdPreloader.loadAdsForAllNetworks(owner, false, this)
    }
}
