/*
 * Forwards a banner's shown and impression events to an AdEventListener4, tagged with this
 * listener's ad unit id and the loader's ad type. Load, paid, click, hide, complete and
 * show-failure events are accepted and ignored.
 */
package com.dortalor.sdk.ik_sdk.ads3

import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

internal class TormeraAdEventListener(
    private val callback: AdEventListener4,
    private val adUnitId: String,
    private val manager: TormeraAdLoader
) : AdEventListener {

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {}

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

    /**
     * Paid events and impression data are dropped, so no revenue data reaches the callback from
     * this listener.
     */
    override fun onPaidEvent(data: ImpressionData?) {}

    fun onAdUnitImpressionData(adUnit: String, data: ImpressionData) {}

    override fun onAdShowFailed(adNetwork: String, error: IKAdError) {}

    override fun onAdHidden(adNetwork: String) {}

    /**
     * The adNetwork argument is dropped, and the callback is keyed by adUnitId instead.
     */
    override fun onAdShowed(adNetwork: String) {
        callback.onAdShown(adUnitId, manager.adType)
    }

    override fun onAdClicked(adNetwork: String) {}

    override fun onAdCompleted(adNetwork: String) {}

    override fun onAdImpression(adNetwork: String) {
        callback.onAdImpression(adUnitId, manager.adType)
    }
}
