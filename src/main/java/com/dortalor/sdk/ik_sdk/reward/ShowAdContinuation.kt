/*
 * Keeps the suspended state of RewardAds.hasAvailableAd, including a Boolean flag held across the
 * suspension, and re-enters that function on resume. Unlike the other continuations here, it
 * accepts any Continuation<Any?> as its callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.dortalor.sdk.ik_sdk.reward

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [RewardAds.hasAvailableAd].
 */
class ShowAdContinuation(
    val manager: RewardAds,
    callback: Continuation<Any?>,
) : ContinuationImpl(callback) {
    var owner: RewardAds? = null
    var flag: Boolean = false
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(latest: Result<Any?>): Any? {
        this.result = latest
        this.label = label or Int.MIN_VALUE
        // Re-entry always passes false for the Boolean argument, whatever value the first call
        // received.
        return manager.hasAvailableAd(false, this)
    }
}
