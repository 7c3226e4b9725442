package com.dortalor.sdk.ik_sdk.ads7

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Hands the full-screen events of one AdMob interstitial, shown on [screen], to [tracker], tagged
 * with the loader's network and the loaded ad's id.
 */
class ShowInterstitialFullScreenCallback(
    private val loader: AdMobLoader,
    private val tracker: InterstitialEventTracker,
    private val screen: String,
    private val loadedAd: IKSdkBaseLoadedAd,
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        loader.logMessage("showAd onAdShowedFullScreenContent")
        tracker.onAdShowed(loader.adNetwork, screen, loader.adKey, 0, loadedAd.uuid)
    }

    override fun onAdImpression() {
        tracker.onAdImpression(loader.adNetwork, screen, loader.adKey, loadedAd.uuid)
    }

    override fun onAdClicked() {
        tracker.onAdClicked(loader.adNetwork, screen, loader.adKey, loadedAd.uuid)
    }

    override fun onAdDismissedFullScreenContent() {
        loader.logMessage("showAd onAdDismissedFullScreenContent")
        tracker.onAdClosed(loader.adNetwork, screen, loader.adKey, loadedAd.uuid)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        loader.logMessage("showAd onAdFailedToShowFullScreenContent, $error")
        tracker.onAdShowFailed(loader.adNetwork, screen, loader.adKey, IKAdError(error))
    }
}
