package com.dortalor.sdk.ik_sdk.admanager

import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.ShowAdListener

/**
 * Relays only clicks and impressions to the show listener. All other events are ignored.
 */
internal class AdCallbackAdapter(
    private val adShowListener: ShowAdListener,
    private val keyEventStr: String,
    private val loaderImp: NativeAdLoaderImp,
) : AdEventListener {

    override fun onImpressionData(data: ImpressionData?) {}
    override fun onImpressionData(adUnit: String, data: ImpressionData?) {}
    override fun onAdReady(adNetwork: String) {}
    override fun onAdError(adNetwork: String, error: IKAdError) {}
    override fun onAdRewarded(adNetwork: String) {}
    override fun onAdClosed(adNetwork: String) {}

    /**
     * Reports loaderImp's network, not the adNetwork passed in.
     */
    override fun onAdClicked(adNetwork: String) {
        adShowListener.onAdClicked(keyEventStr, loaderImp.adNetwork)
    }

    override fun onAdImpression(adNetwork: String) {
        adShowListener.onAdImpression(keyEventStr, loaderImp.adNetwork)
    }
}
