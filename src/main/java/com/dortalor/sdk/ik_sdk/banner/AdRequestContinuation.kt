/*
 * Carries a suspended AdRepository2.fetch call across suspension and re-enters fetch with itself
 * on resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.banner

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of AdRepository2.fetch
internal class AdRequestContinuation(
    @JvmField val repository: AdRepository2,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var loader: AdRepository2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in Int.MIN_VALUE sets only the sign bit, leaving the state number in the lower
        // bits unchanged.
        label = label or Int.MIN_VALUE
        return repository.fetch(this)
    }
}
