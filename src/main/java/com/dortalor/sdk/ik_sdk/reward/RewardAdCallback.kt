/*
 * Turns reward-ad show events into three effects: it updates the showing state in RewardAds,
 * forwards the event to the caller's RewardListener, and records it through AdEventTracker or the
 * reward loader. Show, show failure and close each release the Job held in the shared activityRef
 * through AdCacheManager. Impression, reward and click hand their details to a loader from
 * RewardAds.createRewardLoader. Blank network, screen and script names are sent to the tracker as
 * empty strings.
 */
package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2
import com.dortalor.sdk.ik_sdk.listener.RewardListener
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * activityRef is read at each release rather than copied, so a Job placed in it after construction
 * is the one released.
 */
class RewardAdCallback(
    val listener: RewardListener,
    val activityRef: Ref.ObjectRef<Job?>,
) : AdEventListener2() {

    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, index: Int, adUUID: String) {
        RewardAds.setShowing(true)
        RewardAds.logRewardEvent("showAds") { readyLog(screen) }
        AdCacheManager.release(activityRef.element)
        listener.onAdsShowed()
        // Whitespace-only names become empty, e.g. "  " is sent as ""; other names pass unchanged.
        val network = if (adNetworkName.isBlank()) "" else adNetworkName
        val placement = if (screen.isBlank()) "" else screen
        val script = if (scriptName.isBlank()) "" else scriptName
        AdEventTracker.logAdShow(
            "reward",
            "showed",
            placement,
            Pair("ad_network", network),
            Pair("script_name", script),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
    }

    override fun onAdImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        RewardAds.createRewardLoader().impression(adNetworkName, screen, scriptName, adUUID)
        RewardAds.logRewardEvent("showAds") { impressionLog(screen) }
    }

    /**
     * The caller's listener hears of the reward before the loader records it.
     */
    fun onAdRewarded(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        listener.onAdsRewarded()
        RewardAds.createRewardLoader().rewarded(adNetworkName, screen, scriptName, adUUID)
    }


    override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        RewardAds.setShowing(false)
        RewardAds.logRewardEvent("showAds") { showFailedLog(screen, error) }
        AdCacheManager.release(activityRef.element)
        listener.onAdsShowFail(error)
        val network = if (adNetworkName.isBlank()) "" else adNetworkName
        val placement = if (screen.isBlank()) "" else screen
        val script = if (scriptName.isBlank()) "" else scriptName
        // Unlike showed and closed, a failure carries error_code taken from error.code, and has no
        // ad_custom_id or recall_ad.
        AdEventTracker.logAdShow(
            "reward",
            "show_failed",
            placement,
            Pair("ad_network", network),
            Pair("script_name", script),
            Pair("error_code", error.code.toString())
        )
    }

    override fun onAdClosed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        RewardAds.setShowing(false)
        AdCacheManager.release(activityRef.element)
        val network = if (adNetworkName.isBlank()) "" else adNetworkName
        val placement = if (!screen.isBlank()) screen else ""
        val script = if (scriptName.isBlank()) "" else scriptName
        AdEventTracker.logAdShow(
            "reward",
            "closed",
            placement,
            Pair("ad_network", network),
            Pair("script_name", script),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
        // The close is tracked before onAdsDismiss runs, so the tracking still happens if the
        // listener throws.
        listener.onAdsDismiss()
        RewardAds.logRewardEvent("showAds") { dismissedLog(screen) }
    }

    /**
     * Clicks only reach the loader; the listener is not told.
     */
    fun onAdClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        RewardAds.createRewardLoader().delegate(adNetworkName, screen, scriptName, adUUID)
    }

    /**
     * These are text builders for the logRewardEvent lambdas, each prefixed with the screen, e.g.
     * screen "home" gives "home, onAdReady".
     */
    companion object {
        @JvmStatic
        fun dismissedLog(screen: String): String = "$screen, onAdDismissed"

        @JvmStatic
        fun impressionLog(screen: String): String = "$screen, onAdImpression"

        @JvmStatic
        fun readyLog(screen: String): String = "$screen, onAdReady"

        @JvmStatic
        fun showFailedLog(screen: String, e: IKAdError): String = "$screen, onAdShowFailed $e"
    }
}
