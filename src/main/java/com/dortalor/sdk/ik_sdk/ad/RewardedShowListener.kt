/*
 * Passes a MAX rewarded ad's show events on to a RewardAdCallback. Each event is tagged with the
 * owner's network, the placement, a script name built from the ad's priority and, except on show
 * failure, the ad's uuid. The network name given to each event is ignored, and the owner's own
 * network is sent instead.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.reward.RewardAdCallback

/** The show events of one MAX rewarded ad, handed to the show's [listener] with the ad's screen and uuid. */
class RewardedShowListener(
    private val listener: RewardAdCallback,
    private val owner: MaxRewardedAdapter,
    private val placement: String,
    private val ad: IKSdkBaseLoadedAd,
) : AdEventListener {
    /**
     * Worked out on each read: an ad with adPriority 3 gives "show__3".
     */
    private val scriptName: String
        get() = "show__${ad.adPriority}"

    /**
     * Load events do nothing here; only show events are forwarded.
     */
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {}

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

    /**
     * One display reports both a show and an impression, in that order, since nothing else here
     * sends an impression.
     */
    override fun onAdShowed(adNetwork: String) {
        owner.log("onAdDisplayed")
        listener.onAdShowed(owner.adNetwork, placement, scriptName, ad.adPriority, ad.uuid)
        listener.onAdImpression(owner.adNetwork, placement, scriptName, ad.uuid)
    }

    override fun onAdClicked(adNetwork: String) {
        listener.onAdClicked(owner.adNetwork, placement, scriptName, ad.uuid)
    }

    /**
     * Completion of the ad is what grants the reward to the listener.
     */
    override fun onAdCompleted(adNetwork: String) {
        listener.onAdRewarded(owner.adNetwork, placement, scriptName, ad.uuid)
    }

    override fun onAdHidden(adNetwork: String) {
        owner.log("onAdHidden")
        listener.onAdClosed(owner.adNetwork, placement, scriptName, ad.uuid)
    }

    /**
     * The error is passed through unchanged, and no uuid goes with a failed show.
     */
    override fun onAdShowFailed(adNetwork: String, error: IKAdError) {
        listener.onAdShowFailed(owner.adNetwork, placement, scriptName, error)
    }
}
