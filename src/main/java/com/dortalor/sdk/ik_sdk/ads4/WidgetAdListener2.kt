/*
 * Passes ad events from AdEventListener4 to a BannerAdListener and the controller's sessionState.
 * A load calls clearLoadedAd, then hands the new ad to AdController.showAd. On success it records
 * the show, tells the listener and shows the widget. On failure it goes to onAdShowFail.
 */
package com.dortalor.sdk.ik_sdk.ads4

import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

/**
 * Handles load, show and click events of a widget ad and reports them to the controller's tracker.
 */
class WidgetAdListener2(
    val controller: AdController,
    val placementId: String,
    val listener: BannerAdListener,
    val widgetDetail: IKSdkProdWidgetDetailDto,
    val isInline: Boolean
) : AdEventListener4 {

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        controller.clearLoadedAd()

        AdController.showAd(
            controller,
            adData,
            {
                // Priority falls back to 0 and uuid to "unknown" when loadedAd is null, so the
                // record gets no null values.
                controller.sessionState.recordShown(
                    adNetworkName,
                    placementId,
                    scriptName,
                    controller.loadedAd?.adPriority ?: 0,
                    controller.loadedAd?.uuid ?: "unknown"
                )
                listener.onAdShowed()
                controller.showWidget(widgetDetail)
            },
            { err: IKAdError -> onAdShowFail(err, scriptName, adNetworkName) }
        )
    }

    /**
     * A load failure produces no callback and no record here.
     */
    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        // Inline banners retry through reloadCollapse with BANNER_INLINE instead of reporting the
        // error. Other formats notify the listener and record the failure.
        if (isInline) {
            controller.reloadCollapse(placementId, IKAdFormat.BANNER_INLINE, listener)
        } else {
            listener.onAdShowFail(error)
            controller.sessionState.recordShowError(adNetworkName, placementId, scriptName, error)
        }
    }

    /**
     * Clicks and impressions are tagged with the loaded ad's uuid, or "unknown" if none is held.
     */
    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        listener.onAdClick()
        controller.sessionState.recordClicked(adNetworkName, placementId, scriptName, controller.loadedAd?.uuid ?: "unknown")
    }

    override fun onAdImpression(scriptName: String, adNetworkName: String) {
        controller.sessionState.recordImpression(adNetworkName, placementId, scriptName, controller.loadedAd?.uuid ?: "unknown")
    }
}
