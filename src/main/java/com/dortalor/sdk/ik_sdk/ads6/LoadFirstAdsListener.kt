package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

/**
 * Wraps [AdLoadListener] for first-ad load: forwards to delegate, clears loading flag,
 * and reports the result.
 */
internal class LoadFirstAdsListener(
    private val delegate: AdLoadListener
) : AdLoadListener {

    /**
     * On both failure and success the delegate is told first, then the loading flag is cleared and
     * the event is sent.
     */
    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
        AdBootstrapper.setLoading(false)
        AdBootstrapper.sendEvent("loadFirstAds") { "onAdLoadFail $error" }
    }

    override fun onAdLoaded() {
        delegate.onAdLoaded()
        AdBootstrapper.setLoading(false)
        AdBootstrapper.sendEvent("loadFirstAds") { "onAdLoaded" }
    }
}
