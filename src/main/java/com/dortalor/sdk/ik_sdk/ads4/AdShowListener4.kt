/*
 * Handles one screen's pipeline callbacks and turns them into BannerAdListener calls and
 * sessionState records. When an ad loads, the controller's loaded ad is cleared and the ad data
 * goes to AdController.showAd with two callbacks. On success the show is recorded and then the
 * listener is notified. On failure control goes back through onAdShowFail. When isCollapse is
 * true, show failures trigger a collapse reload instead of reaching the listener. Click and
 * dismiss records read the controller's current loadedAd to get a uuid.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import app.listener.BannerAdListener

class AdShowListener4(
    private val adManager: AdController,
    private val screenName: String,
    private val listener: BannerAdListener,
    private val isCollapse: Boolean,
) : AdEventListener4 {

    /**
     * Load failures are dropped, with no listener call and no session record.
     */
    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        if (isCollapse) {
            // A collapsible banner that failed to show is reloaded instead of reported
            adManager.reloadCollapse(screenName, IKAdFormat.BANNER_COLLAPSE, listener)
        } else {
            listener.onAdShowFail(error)
            adManager.sessionState.recordShowError(
                adNetworkName, screenName, scriptName, error
            )
        }
    }

    /**
     * loadedAd is cleared first, so if nothing sets it before the show callback, the record falls
     * back to priority 0 and uuid "unknown".
     */
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        adManager.clearLoadedAd()
        // These locals are the values captured by the success lambda passed to showAd.
        val localAdManager = adManager

        val localScreenName = screenName

        val currentListener: BannerAdListener = listener
        AdController.showAd(
            adManager,
            adData,
            {
                notifyShowed(
                    localAdManager, adNetworkName, localScreenName, scriptName, currentListener
                )
            },
            {
                // Routed through onAdShowFail so the collapse reload branch also applies to
                // failures reported by showAd.
                notifyShowFailed(this, scriptName, adNetworkName, it)
            }
        )
    }

    /**
     * The listener hears about the click before it is recorded, and the uuid is "unknown" when no
     * ad is loaded.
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
     * A dismiss is only recorded; the listener is not told.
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
            listener: BannerAdListener
        ) {
            // The show is recorded before the listener is notified, so listener code runs after
            // the session already holds the show.
            adManager.sessionState.recordShown(
                sourceAdName = networkName,
                screen = screenName,
                adType = widgetType,
                priority = adManager.loadedAd?.adPriority ?: 0,
                uuid = adManager.loadedAd?.uuid ?: "unknown"
            )
            listener.onAdShowed()

        }

        /**
         * The instance is passed in explicitly because the companion has no access to the
         * enclosing listener.
         */
        private val notifyShowFailed: (AdShowListener4, String, String, IKAdError) -> Unit =
            { showListener, scriptName, adNetworkName, err ->
                showListener.onAdShowFail(err, scriptName, adNetworkName)
            }
    }
}
