/*
 * Adapts an AdEventListener to an AdEventListener4 for a displayed ad and forwards only
 * impressions and clicks. Each forwarded call uses adUnit as the script name and the tracker's
 * network. Load, show, dismiss, open and revenue callbacks are ignored.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

public class ImpressionListener(
    private val callback: AdEventListener4,
    private val adUnit: String,
    private val tracker: NativeAdController
) : AdEventListener {
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {}

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

    override fun onAdImpression(adNetwork: String) {
        // The adNetwork argument is ignored, and tracker.adNetwork is read at the moment the event
        // fires.
        callback.onAdImpression(adUnit, tracker.adNetwork)
    }

    override fun onAdClicked(adNetwork: String) {
        callback.onAdClicked(adUnit, tracker.adNetwork)
    }


    override fun onAdShowed(adNetwork: String) {
    }


    fun onAdShowFail(adNetwork: String, error: IKAdError) {
    }

    fun onAdDismissed(adNetwork: String) {
    }

    fun onAdOpened(adNetwork: String) {
    }

    fun onAdUnitRevenue(adUnit: String, data: ImpressionData?) {
    }

    fun onAdRevenue(data: ImpressionData?) {
    }
}
