/*
 * Shows one rewarded ad taken from the adapter and reports results to a reward callback. If no
 * usable ad is available, it reports NOT_VALID_ADS_TO_SHOW and stops. Otherwise it attaches a
 * revenue listener, installs a RewardedShowListener and records it as the adapter's current
 * listener. It then shows the ad on the given activity and passes the ad to handleShowingAd.
 */
package com.dortalor.sdk.ik_sdk.ad

import android.app.Activity
import com.applovin.mediation.ads.MaxRewardedAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.reward.RewardAdCallback

class ShowRewardedCoroutine(
    val owner: MaxRewardedAdapter,
    val listener: RewardAdCallback,
    val placement: String,
    val activity: Activity
) {
    suspend fun run() {
        val ad = owner.takeAd(8)
        val rewarded = ad?.loadedAd as MaxRewardedAd?
        if (ad == null || rewarded == null) {
            owner.log("not valid Ad")
            listener.onAdShowFailed(
                owner.adNetwork,
                placement,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }
        (ad.loadedAd as MaxRewardedAd?)?.setRevenueListener(owner.createRevenueListener(placement))

        owner.log("showAd start show")
        ad.listener = RewardedShowListener(listener, owner, placement, ad)
        // The secondary listener, when present, gets the same listener as the ad.
        ad.getListener2()?.let { it.listener = ad.listener }

        owner.currentAd = ad.listener
        (ad.loadedAd as MaxRewardedAd?)?.showAd(activity)
        // This runs as soon as showAd returns, not when the ad is closed.
        owner.handleShowingAd(ad)
    }
}
