package com.dortalor.sdk.ik_sdk.interstitial

import com.applovin.sdk.AppLovinSdk
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import com.google.android.gms.ads.AdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.dortalor.sdk.ik_sdk.interstitial2.InterstitialMediationListener
import kotlinx.coroutines.flow.MutableStateFlow
import android.os.Bundle

class InterstitialAdListener(
    private val holder: AdDismissListener,
    private val channel: MutableStateFlow<Boolean>
) : InterstitialListener {
    /**
     * Every callback casts the holder, so a holder of another type throws ClassCastException. A
     * null adapter callback drops the event.
     */
    override fun onHide(placementId: String) {
        (holder as InterstitialMediationListener).adapter.interstitialAdCallback?.onAdClosed()
    }

    override fun onRequestStart(placementId: String, requestId: String) {

    }

    override fun onShow(
        placementId: String,
        impressionData: ImpressionData
    ) {
        val adStateAndroid14: String? = impressionData.creativeId
        // The creative id is used only when the AppLovin version code is at least 9150000 and the
        // id is not blank.
        val ok: Boolean =
            com.applovin.sdk.AppLovinSdk.VERSION_CODE >= 9150000 && !adStateAndroid14.isNullOrBlank()
        if (ok) {
            // The bundle is filled but not passed on
            val bundle: Bundle = Bundle(1)
            bundle.putString("creative_id", adStateAndroid14)
        }
        (this.holder as InterstitialMediationListener).adapter.interstitialAdCallback?.onAdOpened()
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        // The adapter always gets the same AdError with code 9000, whatever the failure was.
        val ikError: IKAdError = IKAdError(IKSdkErrorCode.SHOWING_FAIL)
        (this.holder as InterstitialMediationListener).adapter.interstitialAdCallback
            ?.onAdFailedToShow(AdError(9000, "Ad Display Failed", "com.google.ads.mediation.ikm_sdk"))
    }

    /**
     * Availability is mirrored into the state flow, and an equal repeated value does not emit
     * again.
     */
    override fun onAvailable(placementId: String) {
        this.channel.value = true
    }

    override fun onUnavailable(placementId: String) {
        this.channel.value = false
    }

    override fun onClick(placementId: String) {
        (this.holder as InterstitialMediationListener).adapter.interstitialAdCallback?.reportAdClicked()
    }

}
