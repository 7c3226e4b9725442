/*
 * Wraps a public rewarded-ad listener so that each event is also written to the reward log, tagged
 * with the screen, and show failures are also sent to AdEventTracker.
 */
package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import kotlinx.coroutines.launch
import app.listener.RewardedAdListener

/**
 * Each callback is relaunched on RewardAds.adsScope and logged with the screen. The wrapped listener
 * is therefore never called synchronously, and it may be null.
 */
internal class LoggingRewardListener(
    private val listener: RewardedAdListener?,
    private val screen: String,
) : RewardedAdListener {

    override fun onAdsDismiss() {
        // Launching the callback means this method returns before the wrapped listener runs.
        RewardAds.adsScope.launch { DismissCallback(listener).run() }
        RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen onAdsDismiss" }
    }

    override fun onAdsRewarded() {
        RewardAds.adsScope.launch { RewardedCallback(listener).run() }
        RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen onAdsRewarded" }
    }

    override fun onAdsShowFail(error: IKAdError) {
        RewardAds.adsScope.launch { ShowFailCallback(listener, error).run() }
        // Show failure is the only event here that also goes to analytics, with the error code as
        // text and the message as extra parameters.
        AdEventTracker.logAdShow(
            adFormat  = "reward",
            adStatus  = "show_failed",
            screen    = screen,
            "error_code" to error.code.toString(),
            "message"    to error.message,
        )
        RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen onAdsShowFail $error" }
    }

    /**
     * Timeouts are only logged and forwarded, with no analytics event.
     */
    override fun onAdsShowTimeout() {
        RewardAds.adsScope.launch { ShowTimeoutCallback(listener).run() }
        RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen onAdsShowTimeout" }
    }

    override fun onAdsShowed() {
        RewardAds.adsScope.launch { ShowedCallback(listener).run() }
        RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen onAdsShowed" }
    }
}
