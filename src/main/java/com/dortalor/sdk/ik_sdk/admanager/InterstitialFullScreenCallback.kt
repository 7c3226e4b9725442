/*
 * Maps Google's FullScreenContentCallback for one shown interstitial onto
 * InterstitialEventTracker. Every event carries the host's adNetwork, the placementId and the
 * host's adKey, and all except show failure also carry the entry's uuid. Show and dismissal are
 * logged through the host before the tracker hears of them.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Hands the full-screen events of one interstitial (AdMob or Ad Manager), shown on [placementId],
 * to [monitor], tagged with the loader's network and the loaded ad's id.
 */
class InterstitialFullScreenCallback(
    private val host: AdLoader2,
    private val monitor: InterstitialEventTracker,
    private val placementId: String,
    private val entry: IKSdkBaseLoadedAd,
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        host.log("showAd onAdShowedFullScreenContent")
        // Priority is always passed as 0, whatever the entry's adPriority is.
        monitor.onAdShowed(host.adNetwork, placementId, host.adKey, 0, entry.uuid)
    }

    override fun onAdImpression() {
        monitor.onAdImpression(host.adNetwork, placementId, host.adKey, entry.uuid)
    }

    override fun onAdClicked() {
        monitor.onAdClicked(host.adNetwork, placementId, host.adKey, entry.uuid)
    }

    override fun onAdDismissedFullScreenContent() {
        host.log("showAd onAdDismissedFullScreenContent")
        monitor.onAdClosed(host.adNetwork, placementId, host.adKey, entry.uuid)
    }

    /**
     * The failure is logged, then wrapped in IKAdError for the tracker, without a uuid.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        host.log("showAd onAdFailedToShowFullScreenContent, $error")
        monitor.onAdShowFailed(host.adNetwork, placementId, host.adKey, IKAdError(error))
    }
}
