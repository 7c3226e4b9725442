package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockRunner
import app.listener.RewardedAdListener

/**
 * Each callback is relaunched on RewardAds.scope and logged with the screen. The wrapped listener
 * is therefore never called synchronously, and it may be null.
 */
internal class LoggingRewardListener(
    private val listener: RewardedAdListener?,
    private val screen: String,
) : RewardedAdListener {

    override fun onAdsDismiss() {
        RewardAds.scope.launch(ScopedBlockRunner(DismissCallback(listener)))
        RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen onAdsDismiss" }
    }

    override fun onAdsRewarded() {
        RewardAds.scope.launch(ScopedBlockRunner(RewardedCallback(listener)))
        RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen onAdsRewarded" }
    }

    /**
     * Only failures are also sent to AdEventTracker. The error code is sent as a string, and the
     * message is sent unchanged.
     */
    override fun onAdsShowFail(error: IKAdError) {
        RewardAds.scope.launch(ScopedBlockRunner(ShowFailCallback(listener, error)))
        AdEventTracker.logAdShow(
            adFormat  = "reward",
            status    = "show_failed",
            screenTag = screen,
            "error_code" to error.code.toString(),
            "message"    to error.message,
        )
        RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen onAdsShowFail $error" }
    }

    override fun onAdsShowTimeout() {
        RewardAds.scope.launch(ScopedBlockRunner(ShowTimeoutCallback(listener)))
        RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen onAdsShowTimeout" }
    }

    override fun onAdsShowed() {
        RewardAds.scope.launch(ScopedBlockRunner(ShowedCallback(listener)))
        RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen onAdsShowed" }
    }
}
