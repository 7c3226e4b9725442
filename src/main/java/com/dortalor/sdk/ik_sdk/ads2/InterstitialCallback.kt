/*
 * Forwards each full-screen event of one house interstitial to InterstitialEventTracker, tagged
 * with the loader's adNetwork and adKey and the screen name. The shown, impression and closed
 * events add the entry's uuid. The shown, dismissed and failed events are logged first.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker

/**
 * Hands the full-screen events of one house interstitial, shown on [screen], to [tracker], tagged
 * with the loader's network and the loaded ad's id.
 */
internal class InterstitialCallback(
    private val loader: AdController,
    private val tracker: InterstitialEventTracker,
    private val screen: String,
    private val entry: IKSdkBaseLoadedAd,
) : DortaLorAdFullScreenCallback {
    override fun onAdShowed() {
        loader.log("showAd onAdShowed")
        tracker.onAdShowed(loader.adNetwork, screen, loader.adKey, 0, entry.uuid)
    }

    /**
     * The incoming adId is ignored; the tracker receives the entry's uuid.
     */
    override fun onAdImpression(adId: String) =
        tracker.onAdImpression(loader.adNetwork, screen, loader.adKey, entry.uuid)

    override fun onAdDismissed() {
        loader.log("showAd onAdDismissed")
        tracker.onAdClosed(loader.adNetwork, screen, loader.adKey, entry.uuid)
    }

    override fun onAdFailedToShow(error: DortaLorAdError) {
        loader.log("showAd onAdFailedToShow, $error")
        // A missing code becomes -1 and a missing message becomes an empty string before the
        // tracker sees the failure.
        tracker.onAdShowFailed(loader.adNetwork, screen, loader.adKey, IKAdError(error.code ?: -1, error.message.orEmpty()))
    }
}
