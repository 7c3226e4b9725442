/*
 * Clears the shared reward flag after a fixed 30-second delay.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import com.dortalor.sdk.ik_sdk.interstitial.SdkInitializer
import kotlinx.coroutines.delay

internal suspend fun resetRewardFlag() {
    delay(30_000L)

    SdkInitializer.rewardFlag.set(false)
}
