/*
 * Runs the gate checks before an interstitial show for a screen and, if they pass, asks AdManager
 * to show it. The checks run in order: premium user, another full-screen ad already showing, then
 * a show too soon after the last one. The first check to fail reports and stops the show.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.AdSdkHolder
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InterstitialShowTask(
    private val listener: InterstitialAdListener?,
    private val screen: String,
    private val activity: Activity
) {

    suspend fun invoke() {
        // Check premium
        if (!PremiumChecker.canShowAds()) {
            // Reported straight to the listener, not through InterstitialAdCallback, so no
            // show_failed event is tracked and no pre_show either.
            listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            AdManager.logShow("showInterstitialAdCustom") { logUserPremium(screen) }
            return
        }

        val screenNameForLog = screen
        AdEventTracker.logAdShow(
            "inter", "pre_show", screenNameForLog,
        )

        // Failures from here on go through this callback, so they are also tracked as show_failed.
        val adCallback = InterstitialAdCallback(listener, screen)

        // The controller's flag is read on Dispatchers.Default, and the check then continues in
        // the caller's context.
        val isOtherAdShowing = withContext(Dispatchers.Default) {
            AdSdkHolder.controller.isFullScreenAdShowing
        }

        if (isOtherAdShowing) {
            adCallback.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }

        // Refuse a show that follows the previous one within 500 ms, except on the start screen
        val currentMillis = System.currentTimeMillis()
        // Example: lastShowTime 10,000 and now 10,300 give 300, which is under 500, so the result
        // is SHOW_ADS_FAST. At 10,600 the gap is 600 and the show goes ahead.
        if (screen != "start" && currentMillis - AdManager.lastShowTime < 500L) {
            adCallback.onAdsShowFail(IKAdError(IKSdkErrorCode.SHOW_ADS_FAST))
            AdManager.logShow("showInterstitialAdCustom") { logBlockTime(screen, currentMillis) }
            return
        }

        // The handler is tied to the main looper and passed with adCallback into InterShowCallback
        // for the show.
        val mainHandler = Handler(Looper.getMainLooper())
        AdManager.logShow("showInterstitialAdCustom") { logStartShow(screen) }
        AdManager.showInterstitialAd(activity, screen, false, false, InterShowCallback(mainHandler, adCallback))
    }

    companion object {
        private fun logBlockTime(screen: String, now: Long): String =
            "screen=$screen block time: ${now - AdManager.showBlockTime()}"

        private fun logUserPremium(screen: String): String = "screen=$screen error user premium"

        private fun logStartShow(screen: String): String = "screen=$screen start show"
    }
}
