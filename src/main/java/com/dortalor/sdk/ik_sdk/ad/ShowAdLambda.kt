/*
 * Shows a stored MAX banner for a screen. It takes an ad no older than eight hours and passes it
 * to showAdWithAdObject, or it reports NOT_VALID_ADS_TO_SHOW when there is no ad holding a
 * MaxAdView.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

internal class ShowAdLambda(
    private val network: MaxAdNetwork,
    private val screen: String,
    private val listener: AdEventListener4
) {
    suspend fun run() {
        // With the nullable cast, a missing ad becomes null and falls through to the failure
        // branch.
        val ad = network.takeAd(maxAgeHours = 8) as IKSdkBaseLoadedAd?
        if (ad?.loadedAd as MaxAdView? != null) {
            network.showAdWithAdObject(ad, screen, "", listener)
        } else {
            listener.onAdShowFail(
                error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                scriptName = "",
                adNetworkName = network.adNetwork
            )
        }
    }
}
