/*
 * Wraps an optional BannerAdListener so that each show result first updates the AdController's
 * isShowing and isLoading flags, then reaches the wrapped listener, then is tracked and logged.
 * Screen name and format are fixed at construction, so every event and log line from one instance
 * carries the same tags.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import app.listener.BannerAdListener

internal class AdEventForwarder(
    private val adManager: AdController,
    private val listener: BannerAdListener?,
    private val screenName: String,
    private val adFormat: IKAdFormat
) : BannerAdListener {
    override fun onAdShowFail(error: IKAdError) {
        // With keepShowing set, a failed show leaves isShowing unchanged, so an ad already on screen
        // still counts as shown.
        if (!adManager.keepShowing) {
            adManager.isShowing = false
        }
        // Loading is cleared on every show failure, whether or not keepShowing is set.
        adManager.isLoading = false
        listener?.onAdShowFail(error)
        // The error code and message are stored as strings in the tracked event.
        adManager.track(
            "show_failed",
            screenName,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        // The message is passed as a lambda, so the string is built by log and not at the call
        // site.
        adManager.log("loadAdCoreB1") { describeShowFail(adFormat, screenName, error) }
    }

    override fun onAdShowed() {
        adManager.isShowing = true
        adManager.isLoading = false
        // State is updated before the listener runs, so the listener sees isShowing true.
        listener?.onAdShowed()
        adManager.track("showed", screenName)
        // The log text says onAdReady even though this is the showed callback.
        adManager.log("loadAdCoreB1") { describeReady(adFormat, screenName) }
    }

    /**
     * A click changes no flags and is not tracked; it is only forwarded and logged.
     */
    override fun onAdClick() {
        listener?.onAdClick()
        adManager.log("loadAdCoreB1") { describeClick(adFormat, screenName) }
    }

    companion object {
        private fun describeReady(format: IKAdFormat, s: String): String {
            return "format: $format, screenNew: $s onAdReady"
        }

        private fun describeShowFail(
            format: IKAdFormat, s: String, e: IKAdError
        ): String {
            return "format: $format, screenNew: $s onAdShowFail error: $e"
        }

        private fun describeClick(format: IKAdFormat, s: String): String {
            return "format: $format, screenNew: $s onAdClick"
        }
    }
}
