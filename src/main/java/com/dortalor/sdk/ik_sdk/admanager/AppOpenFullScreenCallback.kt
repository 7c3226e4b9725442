/*
 * Maps Google's FullScreenContentCallback for one shown open ad onto ShowAdCallback. Every event
 * carries the fetcher's adNetwork, the placementId and the fetcher's adKey as the request tag, and
 * all except show failure also carry the entry's uuid. Show and dismissal are logged through the
 * fetcher before they are forwarded.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Hands the full-screen events of one open ad (AdMob or Ad Manager), shown on [placementId], to
 * [callback], tagged with the loader's network and the loaded ad's id.
 */
internal class AppOpenFullScreenCallback(
    private val fetcher: AdLoader2,
    private val callback: ShowAdCallback,
    private val placementId: String,
    private val entry: IKSdkBaseLoadedAd,
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        fetcher.log("showAd onAdShowedFullScreenContent")
        // Priority is always sent as 0 here, not the entry's adPriority.
        callback.onAdShowed(fetcher.adNetwork, placementId, fetcher.adKey, 0, entry.uuid)
    }

    override fun onAdImpression() {
        callback.onAdImpression(fetcher.adNetwork, placementId, fetcher.adKey, entry.uuid)
    }

    override fun onAdClicked() {
        // Google's click event maps to ShowAdCallback.onClicked.
        callback.onClicked(fetcher.adNetwork, placementId, fetcher.adKey, entry.uuid)
    }

    override fun onAdDismissedFullScreenContent() {
        fetcher.log("showAd onAdDismissedFullScreenContent")
        callback.onAdClosed(fetcher.adNetwork, placementId, fetcher.adKey, entry.uuid)
    }

    /**
     * Google's AdError is wrapped in IKAdError; no uuid goes with a failed show.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        fetcher.log("showAd onAdFailedToShowFullScreenContent, $error")
        callback.onAdShowFailed(fetcher.adNetwork, placementId, fetcher.adKey, IKAdError(error))
    }
}
