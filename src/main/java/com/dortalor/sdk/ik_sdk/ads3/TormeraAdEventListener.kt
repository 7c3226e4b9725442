package com.dortalor.sdk.ik_sdk.ads3

import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

/**
 * Only shown and impression events reach the callback, tagged with this ad unit id and the
 * manager's ad type; clicks, dismissals, completions, show failures and impression data are
 * dropped.
 */
internal class TormeraAdEventListener(
    private val callback: AdEventListener4,
    private val adUnitId: String,
    private val manager: TormeraAdapter
) : AdEventListener {

    override fun onImpressionData(data: ImpressionData) {}

    override fun onAdUnitImpressionData(adUnit: String, data: ImpressionData) {}

    override fun onAdFailedToShow(adNetwork: String, error: IKAdError) {}

    override fun onAdDismissed(adNetwork: String) {}

    override fun onAdShown(adNetwork: String) {
        callback.onAdShown(adUnitId, manager.adType)
    }

    override fun onAdClicked(adNetwork: String) {}

    override fun onAdCompleted(adNetwork: String) {}

    override fun onAdImpression(adNetwork: String) {
        callback.onAdImpression(adUnitId, manager.adType)
    }
}
