/*
 * Turns one widget screen's pipeline callbacks into BannerAdListener calls and sessionState
 * records, carrying the widget config it was built with. When an ad loads, the controller's loaded
 * ad is cleared and the data goes to AdController.showAd. On success the show is recorded, the
 * listener is notified, and then the controller is asked to show the widget using the stored
 * config. Show failures from the pipeline and from showAd both go to onAdShowFail, which always
 * reports to the listener and records the error. Click and dismiss records take their uuid from
 * the controller's current loadedAd.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import app.listener.BannerAdListener

internal class WidgetAdListener(
    private val adManager: AdController,
    private val screenName: String,
    private val listener: BannerAdListener,
    private val widgetDetail: IKSdkProdWidgetDetailDto
) : AdEventListener4 {

    /**
     * Load failures are ignored.
     */
    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
    }

    /**
     * Every show failure reaches the listener before it is recorded; there is no reload branch
     * here.
     */
    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        listener.onAdShowFail(error)
        adManager.sessionState.recordShowError(
            sourceAdName = adNetworkName,
            screen = screenName,
            adType = scriptName,
            error = error
        )
    }

    /**
     * Because loadedAd is cleared first, a show recorded before a new ad is set gets priority 0
     * and uuid "unknown".
     */
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        adManager.clearLoadedAd()
        val localAdManager = adManager
        val localScreenName = screenName
        val localWidgetDetail = widgetDetail
        val currentListener: BannerAdListener = listener
        // The failure callback sends showAd errors through this instance's onAdShowFail, so they
        // are recorded like pipeline failures.
        AdController.showAd(
            adManager = adManager,
            adData = adData,
            onShowed = {
                notifyShowed(
                    localAdManager,
                    adNetworkName,
                    localScreenName,
                    scriptName,
                    currentListener,
                    localWidgetDetail
                )
            },
            onShowFailed = {
                notifyShowFailed(this, scriptName, adNetworkName, it)
            }
        )
    }

    /**
     * The listener is notified first, then the click is recorded with the loaded ad's uuid or
     * "unknown".
     */
    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        listener.let { l -> l.onAdClick() }
        val isAdCallbackNull = adManager.loadedAd

        adManager.sessionState.recordClicked(
            sourceAdName = adNetworkName,
            screen = screenName,
            adType = scriptName,
            uuid = isAdCallbackNull?.uuid ?: "unknown"
        )
    }

    /**
     * A dismiss is recorded only and is not forwarded to the listener.
     */
    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        val isAdCallbackNull = adManager.loadedAd

        adManager.sessionState.recordDismissed(
            sourceAdName = adNetworkName,
            screen = screenName,
            adType = scriptName,
            uuid = isAdCallbackNull?.uuid ?: "unknown"
        )
    }

    companion object {
        private fun notifyShowed(
            adManager: AdController,
            networkName: String,
            screenName: String,
            widgetType: String,
            listener: BannerAdListener,
            widgetDetail: IKSdkProdWidgetDetailDto,
        ) {
            // Recording happens before both the listener call and showWidget.
            adManager.sessionState.recordShown(
                sourceAdName = networkName,
                screen = screenName,
                adType = widgetType,
                priority = adManager.loadedAd?.adPriority ?: 0,
                uuid = adManager.loadedAd?.uuid ?: "unknown"
            )
            listener.onAdShowed()
            // showWidget runs only on the success path, after the listener has been told.
            adManager.showWidget(widgetDetail)
        }

        /**
         * Takes the listener instance explicitly because the companion cannot reach it.
         */
        private val notifyShowFailed: (WidgetAdListener, String, String, IKAdError) -> Unit =
            { widgetListener, scriptName, adNetworkName, err ->
                widgetListener.onAdShowFail(err, scriptName, adNetworkName)
            }
    }
}
