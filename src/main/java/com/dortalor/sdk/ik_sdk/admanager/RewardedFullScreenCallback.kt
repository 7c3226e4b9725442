/*
 * Forwards three of Google's full-screen events for a rewarded ad to the show's RewardAdCallback,
 * under the fixed script name "show_". Clicks and impressions are not overridden here, so they
 * keep the base class's default behaviour, and the reward itself does not arrive through this
 * callback.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.reward.RewardAdBase
import com.dortalor.sdk.ik_sdk.reward.RewardAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * The full-screen events of one shown Google rewarded ad (AdMob's or Ad Manager's), passed to the
 * show's [listener] with the ad's network, [screen] and uuid.
 */
internal class RewardedFullScreenCallback(
    private val manager: RewardAdBase,
    private val listener: RewardAdCallback,
    private val screen: String,
    private val ad: IKSdkBaseLoadedAd,
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        manager.log("showAd onAdShowedFullScreenContent")
        // The entry's own adPriority is sent here, and an impression is reported straight after
        // the show.
        listener.onAdShowed(manager.adNetwork, screen, "show_", ad.adPriority, ad.uuid)
        listener.onAdImpression(manager.adNetwork, screen, "show_", ad.uuid)
    }

    override fun onAdDismissedFullScreenContent() {
        manager.log("showAd onAdDismissedFullScreenContent")
        listener.onAdClosed(manager.adNetwork, screen, "show_", ad.uuid)
    }

    /**
     * The AdError is wrapped in IKAdError; unlike the other events, no uuid is passed.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        manager.log("showAd onAdFailedToShowFullScreenContent, $error")
        listener.onAdShowFailed(manager.adNetwork, screen, "show_", IKAdError(error))
    }
}
