/*
 * Suspends on RewardAds.hasAvailableAd(false), then hands that result to the callback as Any?.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.reward.RewardAds

internal class InvokeAfterSettingCheck(
    private val callback: (Any?) -> Unit
) {
    suspend fun run() {
        callback(RewardAds.hasAvailableAd(false))
    }
}
