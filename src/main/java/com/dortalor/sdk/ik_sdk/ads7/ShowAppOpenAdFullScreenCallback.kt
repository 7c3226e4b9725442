package com.dortalor.sdk.ik_sdk.ads7

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Hands the full-screen events of one AdMob open ad, shown on [screen], to [callback], tagged
 * with the provider's network and the loaded ad's id.
 */
internal class ShowAppOpenAdFullScreenCallback(
    private val provider: AdMobOpenAdProvider,
    private val callback: ShowAdCallback,
    private val screen: String,
    private val loadedAd: IKSdkBaseLoadedAd,
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        provider.logMessage("showAd onAdShowedFullScreenContent")
        callback.onAdShowed(provider.adNetwork, screen, provider.adKey, 0, loadedAd.uuid)
    }

    override fun onAdImpression() {
        callback.onAdImpression(provider.adNetwork, screen, provider.adKey, loadedAd.uuid)
    }

    override fun onAdClicked() {
        callback.onClicked(provider.adNetwork, screen, provider.adKey, loadedAd.uuid)
    }

    override fun onAdDismissedFullScreenContent() {
        provider.logMessage("showAd onAdDismissedFullScreenContent")
        callback.onAdClosed(provider.adNetwork, screen, provider.adKey, loadedAd.uuid)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        provider.logMessage("showAd onAdFailedToShowFullScreenContent, $error")
        callback.onAdShowFailed(provider.adNetwork, screen, provider.adKey, IKAdError(error))
    }
}
