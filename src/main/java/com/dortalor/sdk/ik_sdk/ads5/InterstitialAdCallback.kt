/*
 * Wraps an optional interstitial listener for one screen. Each show event is forwarded to the
 * listener in a coroutine launched on AdManager.adScope with Delay's dispatcher. The show log
 * line, however, is written straight away on the calling thread, so the log entry can appear
 * before the listener hears of the event.
 */
package com.dortalor.sdk.ik_sdk.ads5

import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import h3.Delay
import kotlinx.coroutines.launch

internal class InterstitialAdCallback(
    private val listener: InterstitialAdListener?,
    private val screen: String
) : InterstitialAdListener {

    override fun onAdsDismiss() {
        AdManager.adScope.launch(Delay.dispatcher()) {
            NotifyDismissed(listener).run()
        }
        AdManager.logShow("showInterstitialAdCustom") { logDismiss(screen) }
    }

    override fun onAdsShowFail(error: IKAdError) {
        AdManager.adScope.launch(Delay.dispatcher()) {
            NotifyShowFail(listener, error).run()
        }
        // Only a failed show also records an analytics event, carrying the error code as text and
        // the error message.
        AdEventTracker.logAdShow(
            "inter", "show_failed", screen,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        AdManager.logShow("showInterstitialAdCustom") { logShowFail(screen) }
    }

    override fun onAdsShowTimeout() {
        AdManager.adScope.launch(Delay.dispatcher()) {
            NotifyShowTimeout(listener).run()
        }
        AdManager.logShow("showInterstitialAdCustom") { logShowTimeout(screen) }
    }

    override fun onAdsShowed() {
        AdManager.adScope.launch(Delay.dispatcher()) {
            // Showed goes through ShowedNotifier's suspend invoke, while the other three events
            // call run() on a notifier object.
            ShowedNotifier(listener).invoke()
        }
        AdManager.logShow("showInterstitialAdCustom") { logShowed(screen) }
    }

    private fun logDismiss(screen: String): String = "screen=$screen onAdsDismiss"

    private fun logShowFail(screen: String): String = "screen=$screen onAdsShowFail"

    private fun logShowTimeout(screen: String): String = "screen=$screen onAdsShowTimeout"

    private fun logShowed(screen: String): String = "screen=$screen onAdsShowed"

}
