/*
 * Forwards ad clicks and impressions to an AdEventListener4, tagging each with a fixed event key
 * and the network name from the loader. The load, impression-data, ready, error, reward and close
 * callbacks have empty bodies.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

internal class AdCallbackAdapter(
    private val adShowListener: AdEventListener4,
    private val keyEventStr: String,
    private val loaderImp: AdManagerNativeLoader,
) : AdEventListener {

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {}
    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}
    fun onImpressionData(data: ImpressionData?) {}
    fun onImpressionData(adUnit: String, data: ImpressionData?) {}
    fun onAdReady(adNetwork: String) {}
    fun onAdError(adNetwork: String, error: IKAdError) {}
    fun onAdRewarded(adNetwork: String) {}
    fun onAdClosed(adNetwork: String) {}

    /**
     * The adNetwork argument is ignored; both forwarded events report loaderImp.adNetwork, so the
     * name always matches the loader that owns this adapter.
     */
    override fun onAdClicked(adNetwork: String) {
        adShowListener.onAdClicked(keyEventStr, loaderImp.adNetwork)
    }

    override fun onAdImpression(adNetwork: String) {
        adShowListener.onAdImpression(keyEventStr, loaderImp.adNetwork)
    }
}
