/*
 * Reads the claim channel until it is closed, showing a claim ad on the activity for each true
 * value; execute stays suspended that whole time.
 */
package com.dortalor.sdk.ik_sdk.ads

import android.app.Activity
import app.ads.AdSdkHolder
import kotlinx.coroutines.channels.Channel

internal class ClaimAdLoopCoroutine(
    private val claimFlow: Channel<Boolean>,
    private val activity: Activity
) {
    suspend fun execute() {
        for (shouldShow in claimFlow) {
            if (shouldShow) {
                AdSdkHolder.showClaimAd(activity)
            }
        }
    }
}
