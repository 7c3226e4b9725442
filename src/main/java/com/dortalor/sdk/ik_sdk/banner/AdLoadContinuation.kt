/*
 * Resumes a suspended AdManager.loadAd call by re-entering loadAd with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.banner

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of AdManager.loadAd
internal class AdLoadContinuation(
    @JvmField val adManager: AdManager,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is read raw, so a failed Result is stored in its wrapped form rather than
        // thrown here.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return adManager.loadAd(null, null, null, null, this)
    }
}
