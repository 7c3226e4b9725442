/*
 * Shows one rewarded ad taken from the manager. When no ad or loaded ad is present, it reports
 * NOT_VALID_ADS_TO_SHOW. Otherwise it attaches the paid-event and full-screen callbacks, shows the
 * ad, and passes the reward to the listener with the ad's uuid.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.reward.RewardAdCallback
import com.dortalor.sdk.ik_sdk.admanager.RewardedFullScreenCallback

internal class RewardedShow(
    private val manager: RewardedAdManager,
    private val listener: RewardAdCallback,
    private val screen: String,
    private val activity: Activity
) {

    suspend fun show() {
        val ad = manager.takeAd(8)
        val rewardedAd = ad?.loadedAd as RewardedAd?
        if (ad == null || rewardedAd == null) {
            manager.log("not valid Ad")
            listener.onAdShowFailed(
                manager.adNetwork,
                screen,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }
        (ad.loadedAd as RewardedAd?)?.onPaidEventListener =
            manager.createPaidEventListener(ad.loadedAd as RewardedAd?, screen)
        // Both callbacks are attached before show is called, so they receive the events from this
        // impression.
        manager.log("showAd start show")
        (ad.loadedAd as RewardedAd?)?.fullScreenContentCallback =
            RewardedFullScreenCallback(manager, listener, screen, ad)
        (ad.loadedAd as RewardedAd?)?.show(activity) {
            // Runs when the user earns the reward; uuid ties the reward to the ad that was taken.
            listener.onAdRewarded(
                manager.adNetwork,
                screen,
                "show_",
                ad.uuid
            )
        }
    }
}
