/*
 * Passes only click events from an AdEventListener on to an AdEventListener4. Load, impression,
 * hide, dismiss and failure events, including those from the extra non-override overloads, have
 * empty bodies and are dropped.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

/**
 * A MAX banner's show listener: forwards only clicks, tagged with the show's script name and the
 * loader's network; every other event is ignored.
 */
internal class AdClickForwarder(
    private val callback: AdEventListener4,
    private val adUnitId: String,
    private val outer: MaxAdNetwork
) : AdEventListener {
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {}

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

    fun onAdUnitImpression(adUnit: String, impressionData: ImpressionData?) {
    }

    override fun onAdImpression(adNetwork: String) {
    }

    fun onAdLoaded(adNetwork: String) {

    }

    override fun onAdHidden(adNetwork: String) {

    }

    fun onImpression(impressionData: ImpressionData?) {

    }

    override fun onAdClicked(adNetwork: String) {
        // The incoming adNetwork argument is ignored. The click is reported with the constructor's
        // adUnitId as the first argument and with outer.adNetwork, which is read on each click
        // rather than captured when the object is built.
        callback.onAdClicked(adUnitId, outer.adNetwork)
    }

    fun onAdDismissed(adNetwork: String) {

    }

    fun onAdFailed(adNetwork: String, error: IKAdError) {

    }
}
