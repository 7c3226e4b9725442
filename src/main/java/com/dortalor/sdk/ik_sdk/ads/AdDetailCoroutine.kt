/*
 * Checks for a stored detail config by format: banner and native kinds share one lookup keyed by
 * unit and format, interstitial and reward use their own lookups, and any other format gives
 * false.
 */
package com.dortalor.sdk.ik_sdk.ads

import app.ads.AdSdkHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.sdk.ik_sdk.db.getRewardDetail

// True when the repository holds a detail config for this ad unit and format.
suspend fun adDetailCoroutine(format: IKAdFormat, adUnitId: String): Boolean {
    return when (format) {
        IKAdFormat.NATIVE, IKAdFormat.NATIVE_BANNER, IKAdFormat.BANNER,
        IKAdFormat.BANNER_INLINE, IKAdFormat.MREC, IKAdFormat.NATIVE_FULL,
        IKAdFormat.BANNER_COLLAPSE -> {
            // If mRepository is null, the safe call yields null, so the answer is false.
            AdSdkHolder.adController.mRepository?.getDetail(adUnitId, format) != null
        }
        IKAdFormat.INTER -> {
            AdSdkHolder.adController.mRepository?.getInterDetail(adUnitId) != null
        }
        IKAdFormat.REWARD -> {
            AdSdkHolder.adController.mRepository?.getRewardDetail(adUnitId) != null
        }
        else -> false
    }
}
