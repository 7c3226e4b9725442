/*
 * Holds the suspended state of RewardAds.fetchRewardDto: result receives the resumed value, label
 * records where it stopped, and invokeSuspend re-enters fetchRewardDto on the same manager.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.dortalor.sdk.ik_sdk.reward

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [RewardAds.fetchRewardDto].
 */
class AdSetupContinuation(
    val manager: RewardAds,
    callback: ContinuationImpl,
) : ContinuationImpl(callback) {
    var owner: RewardAds? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(latest: Result<Any?>): Any? {
        this.result = latest
        // Setting the sign bit of label marks this continuation as a resumption before it is
        // passed back into fetchRewardDto.
        this.label = label or Int.MIN_VALUE
        return manager.fetchRewardDto(this)
    }
}
