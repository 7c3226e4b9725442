package com.dortalor.sdk.ik_sdk.ad

import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

/**
 * Forwards only clicks, tagged with this ad unit id and the loader's current placement; every
 * other event is ignored.
 */
class AdClickForwarder(
    private val callback: AdEventListener4,
    private val adUnitId: String,
    private val outer: AdLoader3
) : AdEventListener {
    override fun onAdUnitImpression(adUnit: String, impressionData: ImpressionData?) {
    }

    override fun onAdImpression(adNetwork: String) {
    }

    override fun onAdLoaded(adNetwork: String) {

    }

    override fun onAdHidden(adNetwork: String) {

    }

    override fun onImpression(impressionData: ImpressionData?) {

    }

    override fun onAdClicked(adNetwork: String) {
        callback.onAdClicked(adUnitId, outer.placement)
    }

    override fun onAdDismissed(adNetwork: String) {

    }

    override fun onAdFailed(adNetwork: String, error: IKAdError) {

    }
}
