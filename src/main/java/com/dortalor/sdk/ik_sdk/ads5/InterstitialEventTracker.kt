/*
 * Turns interstitial show events into shared AdManager state, analytics logs and calls on a
 * dismiss listener. A show, a failure or a close each set AdManager.isShowing (true only on show),
 * release the Job that adRef holds at that moment and log an "inter" event, while impressions and
 * clicks only log. The listener gets onShowStarted, onAdDismiss, or onAdShowFail, the last one
 * only when useCustomFallback is false. When the fallback is on, the listener goes to
 * AdManager.showCustom on the main thread instead.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * adRef is read at each event, so the Job it holds when the event arrives is the one released, not
 * the one present at construction.
 */
class InterstitialEventTracker(
    val adRef: Ref.ObjectRef<Job?>,
    val listener: AdDismissListener,
    val reloadOnShow: Boolean,
    val useCustomFallback: Boolean,
    val activity: Activity,
) : AdEventListener2() {

    override fun onAdShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        index: Int,
        adUUID: String,
    ) {
        val cm = AdManager
        AdManager.track("showAds") { "$screen, onAdReady" }
        cm.isShowing = true
        AdCacheManager.release(adRef.element)
        listener.onShowStarted(index)
        AdEventTracker.logAdShow(
            "inter",
            "showed",
            screen = screen.nonEmptyOrEmpty(),
            "ad_network" to adNetworkName.nonEmptyOrEmpty(),
            "script_name" to scriptName.nonEmptyOrEmpty(),
            "ad_custom_id" to adUUID,
            "recall_ad" to "no",
        )
        // Registers a NoOpAdListener for this screen through attachListener, so any load result
        // from that call is discarded.
        if (reloadOnShow) {
            cm.attachListener(screen, NoOpAdListener())
        }
    }

    override fun onAdImpression(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        AdManager.track("showAds") { "$screen, onAdImpression" }
        AdEventTracker.logAdShow(
            "inter",
            "impression",
            screen = screen.nonEmptyOrEmpty(),
            "ad_network" to adNetworkName.nonEmptyOrEmpty(),
            "script_name" to scriptName.nonEmptyOrEmpty(),
            "ad_custom_id" to adUUID,
            "recall_ad" to "no",
        )
    }

    /**
     * This is not an override, so it runs only when called directly. It only logs and leaves
     * isShowing and adRef untouched.
     */
    fun onAdClicked(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        AdEventTracker.logAdShow(
            "inter",
            "clicked",
            screen = screen.nonEmptyOrEmpty(),
            "ad_network" to adNetworkName.nonEmptyOrEmpty(),
            "script_name" to scriptName.nonEmptyOrEmpty(),
            "ad_custom_id" to adUUID,
            "recall_ad" to "no",
        )
    }

    override fun onAdShowFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError,
    ) {
        val cm = AdManager
        cm.isShowing = false
        AdManager.track("showAds") { "$screen, onAdShowFailed $error" }
        AdCacheManager.release(adRef.element)
        // The failure log carries error_code but no ad_custom_id or recall_ad.
        AdEventTracker.logAdShow(
            "inter",
            "show_failed",
            screen = screen.nonEmptyOrEmpty(),
            "ad_network" to adNetworkName.nonEmptyOrEmpty(),
            "script_name" to scriptName.nonEmptyOrEmpty(),
            "error_code" to error.code.toString(),
        )

        // Without the fallback, the listener is told at once and no reload listener is attached.
        // With it, the listener is handed to showCustom and not called here.
        if (!useCustomFallback) {
            listener.onAdShowFail(error)
            return
        }
        // Fall back to showing a custom ad on the main thread
        AdManager.track("showAds") { "$screen, onAdShowFailed start showCustom" }
        cm.appScope.launchOnDispatcher(Dispatchers.Main) {
            AdManager.showCustom(activity, screen, error, listener)
        }
        if (reloadOnShow) {
            cm.attachListener(screen, EmptyAdLoadListener())
        }
    }

    override fun onAdClosed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        val cm = AdManager
        AdManager.track("showAds") { "$screen, onAdDismissed" }
        cm.isShowing = false
        AdCacheManager.release(adRef.element)
        AdEventTracker.logAdShow(
            "inter",
            "closed",
            screen = screen.nonEmptyOrEmpty(),
            "ad_network" to adNetworkName.nonEmptyOrEmpty(),
            "script_name" to scriptName.nonEmptyOrEmpty(),
            "ad_custom_id" to adUUID,
            "recall_ad" to "no",
        )
        // The listener hears of the dismiss only after isShowing is cleared and the close is
        // logged, so it sees the ad as no longer showing.
        listener.onAdDismiss()
    }
}

/**
 * Whitespace-only text becomes empty, for example "  " gives "", and any other string is returned
 * unchanged.
 */
private fun String.nonEmptyOrEmpty(): String = ifBlank { "" }
