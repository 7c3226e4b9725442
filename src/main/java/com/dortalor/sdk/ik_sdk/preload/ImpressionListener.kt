package com.dortalor.sdk.ik_sdk.preload

import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

/**
 * Forwards only impressions and clicks, tagged with adUnit. Show, dismiss, open and revenue events
 * are dropped.
 */
public class ImpressionListener(
    private val callback: AdEventListener4,
    private val adUnit: String,
    private val tracker: AdNetworkHandler
) : AdEventListener {
    override fun onAdImpression(adNetwork: String) {
        // The incoming adNetwork is ignored, and tracker.adNetworkName is reported instead.
        callback.onAdImpression(adUnit, tracker.adNetworkName)
    }

    override fun onAdClicked(adNetwork: String) {
        callback.onAdClicked(adUnit, tracker.adNetworkName)
    }


    override fun onAdShowed(adNetwork: String) {
    }


    override fun onAdShowFail(adNetwork: String, error: IKAdError) {
    }

    override fun onAdDismissed(adNetwork: String) {
    }

    override fun onAdOpened(adNetwork: String) {
    }

    override fun onAdUnitRevenue(adUnit: String, data: ImpressionData?) {
    }

    override fun onAdRevenue(data: ImpressionData?) {
    }
}
