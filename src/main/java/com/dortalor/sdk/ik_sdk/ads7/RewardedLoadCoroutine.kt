/*
 * Starts a rewarded ad load with stored arguments when invoked; the result arrives later through
 * the given RewardedLoadCallback, not as a return value.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

internal class RewardedLoadCoroutine(
    private val context: Context,
    private val adUnitId: String,
    private val request: AdRequest,
    private val callback: RewardedLoadCallback,
) {
    operator fun invoke(): Unit {
        RewardedAd.load(context, adUnitId, request, callback)
    }
}
