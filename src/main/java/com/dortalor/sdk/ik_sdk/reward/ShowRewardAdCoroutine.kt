/*
 * Decides whether a rewarded ad may be shown for a screen, then starts loading it with the right
 * chain of listeners. The checks run in order: an activity is present, the user is not premium, no
 * other full-screen ad is showing, and the screen config is present and enabled. The first check
 * that fails reports an IKAdError and stops. Once all checks pass, the caller's listener is
 * wrapped in a LoggingRewardListener and handed to RewardAds.loadRewardAd, through either
 * LoadingRewardListener or ForwardingRewardListener.
 */
package com.dortalor.sdk.ik_sdk.reward

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.db.getRewardDetail
import app.ads.AdSdkHolder
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.listener.RetryTask
import app.listener.RewardedAdListener

internal class ShowRewardAdCoroutine(
    private val context: Activity?,
    private val callback: RewardedAdListener?,
    private val screen: String,
    private val config: RetryTask?,
) {
    suspend fun run() {
        // The reference is made and read at once, so activity is the same object as the
        // constructor's context.
        val activity = WeakReference(context).get()
        if (activity == null) {
            RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen error context null" }
            // These two early failures go to the raw callback, so they skip the logging wrapper
            // and the analytics event.
            callback?.onAdsShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        if (PremiumChecker.isPremium()) {
            callback?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen error user premium" }
            return
        }
        AdEventTracker.logAdShow("reward", "pre_show", screen)
        val wrappedListener = LoggingRewardListener(callback, screen)
        // The check of the showing state runs on Dispatchers.IO and suspends until it returns.
        if (withContext(Dispatchers.IO) { AdSdkHolder.controller.isFullScreenAdShowing || RewardAds.isAdShowing() }) {
            wrappedListener.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }
        val detail = RewardAds.configRepository?.getRewardDetail(screen)
        // A missing detail gives NO_SCREEN_ID_AD, and a detail whose enable is false or null gives
        // DISABLE_SHOW.
        if (detail?.enable != true) {
            val error =
                if (detail == null) {
                    IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD)
                } else {
                    IKAdError(IKSdkErrorCode.DISABLE_SHOW)
                }
            wrappedListener.onAdsShowFail(error)
            return
        }
        // A loading step is shown first only when its configured delay is at least 500 ms
        config?.let {
            // For example, a delayMillis of 800 takes this path, while 300 or a null config falls
            // through to ForwardingRewardListener.
            if (it.delayMillis >= 500) {
                RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen showLoading start" }
                RewardAds.loadRewardAd(
                    activity,
                    screen,
                    LoadingRewardListener(
                        listener = wrappedListener,
                        config = it,
                        screen = screen,
                    ),
                )
                return
            }
        }
        RewardAds.logRewardEvent("showRewardedAd") { "screen=$screen noneLoading start" }
        RewardAds.loadRewardAd(activity, screen, ForwardingRewardListener(wrappedListener))
    }
}
