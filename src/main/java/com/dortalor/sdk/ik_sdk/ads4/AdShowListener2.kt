/*
 * Shows an ad in an AdController slot as soon as a loader reports it loaded, then reports the
 * outcome to the caller's AdShowListener3 and logs it in the slot's sessionState. A successful
 * show notifies the callback, records the show and then shows the widget. Failures, impressions
 * and clicks are each forwarded and recorded. Load failures are ignored.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

class AdShowListener2(
    private val slot: AdController,
    private val placement: String,
    private val callback: AdShowListener3,
    private val widgetDetail: IKSdkProdWidgetDetailDto
) : AdEventListener4 {

    override fun onAdLoaded(
        loadedAd: IKSdkBaseLoadedAd,
        scriptName: String,
        adNetworkName: String
    ) {
        slot.clearLoadedAd()
        // The failure lambda goes through onAdShowFail, so a failed show is handled the same way
        // as a failure the network reports.
        AdController.showAd(slot, loadedAd, {
            // Priority and uuid are read from slot.loadedAd when the show succeeds, and fall back
            // to 0 and "unknown" if it is null.
            slot.sessionState.recordShown(
                adNetworkName, placement, scriptName,
                slot.loadedAd?.adPriority ?: 0,
                slot.loadedAd?.uuid ?: "unknown"
            )
            callback.onAdShowed()
            slot.showWidget(widgetDetail)
        }, { err: IKAdError -> onAdShowFail(err, scriptName, adNetworkName) })
    }


    /**
     * A load failure triggers no callback and no session record.
     */
    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        callback.onAdShowFail(error)
        slot.sessionState.recordShowError(adNetworkName, placement, scriptName, error)
    }

    override fun onAdImpression(scriptName: String, adNetworkName: String) {
        slot.sessionState.recordImpression(
            adNetworkName, placement, scriptName,
            slot.loadedAd?.uuid ?: "unknown"
        )
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        callback.onAdClick()
        slot.sessionState.recordClicked(
            adNetworkName, placement, scriptName,
            slot.loadedAd?.uuid ?: "unknown"
        )
    }
}
