/*
 * Keeps a suspended AdManager.showAd call's state, including an r_2 in flag, and re-enters showAd
 * with itself as continuation on resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.banner

import kotlin.coroutines.jvm.internal.ContinuationImpl
import vm.r_2

// Continuation of AdManager.showAd
internal class ShowAdContinuation(
    @JvmField val adManager: AdManager,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var flag: r_2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed Result is kept in its wrapped form, not thrown here.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return adManager.showAd(null, null, null, null, null, this)
    }
}
