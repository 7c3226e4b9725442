/*
 * Bridges FairBid interstitial callbacks to two places: show, hide, click and show-failure events
 * go to the adCallback of the loader inside the holder, and availability events go into the shared
 * flow given at construction. Each holder access casts it to InterstitialMediationListener, so a
 * holder of another AdDismissListener type throws ClassCastException on those callbacks. A null
 * adCallback drops the event.
 */
package com.dortalor.sdk.ik_sdk.interstitial

import com.applovin.sdk.AppLovinSdk
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import com.google.android.gms.ads.AdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.dortalor.sdk.ik_sdk.interstitial2.InterstitialMediationListener
import kotlinx.coroutines.flow.MutableSharedFlow
import android.os.Bundle

class InterstitialAdListener(
    private val holder: AdDismissListener,
    private val channel: MutableSharedFlow<Boolean>
) : InterstitialListener {
    override fun onHide(placementId: String) {
        (holder as InterstitialMediationListener).loader.adCallback?.onAdClosed()
    }

    override fun onRequestStart(placementId: String, requestId: String) {

    }

    override fun onShow(
        placementId: String,
        impressionData: ImpressionData
    ) {
        val adStateAndroid14: String? = impressionData.creativeId
        val ok: Boolean =
            com.applovin.sdk.AppLovinSdk.VERSION_CODE >= 9150000 && !adStateAndroid14.isNullOrBlank()
        if (ok) {
            // The bundle is filled but not passed on
            val bundle: Bundle = Bundle(1)
            bundle.putString("creative_id", adStateAndroid14)
        }
        (this.holder as InterstitialMediationListener).loader.adCallback?.onAdOpened()
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        // Every show failure reaches adCallback as the same AdError with code 9000 and the message
        // and domain below, whatever the impression data holds.
        val ikError: IKAdError = IKAdError(IKSdkErrorCode.SHOWING_FAIL)
        (this.holder as InterstitialMediationListener).loader.adCallback
            ?.onAdFailedToShow(AdError(9000, "Ad Display Failed", "com.google.ads.mediation.ikm_sdk"))
    }

    /**
     * Availability is sent into the loader's result flow; the waiting load takes the first
     * value.
     */
    override fun onAvailable(placementId: String) {
        this.channel.tryEmit(true)
    }

    /**
     * Sends false on the same flow as onAvailable; tryEmit never suspends and its result is
     * ignored here.
     */
    override fun onUnavailable(placementId: String) {
        this.channel.tryEmit(false)
    }

    override fun onClick(placementId: String) {
        (this.holder as InterstitialMediationListener).loader.adCallback?.reportAdClicked()
    }

}
