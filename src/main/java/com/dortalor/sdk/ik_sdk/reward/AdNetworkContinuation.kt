/*
 * Keeps the suspended state of RewardAds.loadPriorities, including a list of ad networks and a
 * single network held across the suspension, plus the resume result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.AdNetwork
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [RewardAds.loadPriorities].
 */
class AdNetworkContinuation(callback: ContinuationImpl) : ContinuationImpl(callback) {
    var adNetworks: ArrayList<AdNetwork>? = null
    var adNetwork: AdNetwork? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(latest: Result<Any?>): Any? {
        this.result = latest
        this.label = label or Int.MIN_VALUE
        // Only placeholders (null, null, 0) are passed in on re-entry, with this continuation
        // carrying the saved adNetworks and adNetwork alongside the new result.
        return RewardAds.loadPriorities(null, null, 0, this)
    }
}
