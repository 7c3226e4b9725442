/*
 * Wraps a LoggingRewardListener for the path where a loading step comes before the ad, and runs
 * the RetryTask around the show events.
 */
package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.RewardListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import app.listener.RetryTask

internal class LoadingRewardListener(
    private val listener: LoggingRewardListener,
    private val config: RetryTask,
    private val screen: String,
) : RewardListener {

    override suspend fun prepareAd() {
        // The dialog action runs at the same time on adsScope while this call waits out the
        // configured delay, so the ad only follows after that wait.
        RewardAds.adsScope.launch { RewardDialogShowAction(config).invokeSuspend() }
        RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen showLoading call show" }
        delay(config.delayMillis)
    }

    override fun onAdsDismiss() {
        RewardAds.adsScope.launch { RewardLoaderRunAction(config).invokeSuspend() }
        listener.onAdsDismiss()
    }

    override fun onAdsRewarded() {
        listener.onAdsRewarded()
    }

    override fun onAdsShowFail(error: IKAdError) {
        // The failure reaches the logging listener only after config.execute() returns inside
        // ShowFailCoroutine, not straight away.
        RewardAds.adsScope.launch { ShowFailCoroutine(config, listener, error).run() }
    }

    override fun onAdsShowed() {
        RewardAds.adsScope.launch { ShowedCoroutine(config).run() }
        listener.onAdsShowed()
    }
}
