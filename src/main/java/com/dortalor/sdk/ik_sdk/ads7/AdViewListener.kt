/*
 * Passes an AdView's AdListener events on to the SDK. Clicks and impressions go to the
 * AdEventListener with the placement and loader.adNetwork. The load outcome goes to the callback
 * held in callbackRef. After a success or failure that ref is cleared, so a later load event finds
 * null and reports nothing.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

internal class AdViewListener(
    val loader: BannerAdLoader,
    val callbackRef: Ref.ObjectRef<Any?>,
    val adView: AdView,
    val listener: AdEventListener,
    val placement: String
) : AdListener() {

    override fun onAdClicked() {
        loader.log("loadCoreAd onAdClicked")
        listener.onAdClicked(placement, loader.adNetwork)
    }

    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(
        error: LoadAdError
    ) {
        loader.logError(
            "loadCoreAd onAdFailedToLoad, $error"
        )
        (callbackRef.element as AdLoadCallback2<Any>?)?.onFailure(
            IKAdError(error)
        )
        // Clearing the ref makes the callback one-shot: if onAdLoaded fires after this, the safe
        // call skips it.
        callbackRef.element = null
    }

    override fun onAdImpression() {
        loader.log("loadCoreAd onAdImpression")
        listener.onAdImpression(placement, loader.adNetwork)
    }

    /**
     * The result sent is the AdView given at construction, which is the view this listener was
     * attached to.
     */
    override fun onAdLoaded() {
        loader.log("loadCoreAd onAdLoaded")
        (callbackRef.element as AdLoadCallback2<Any>?)?.onSuccess(adView)
        callbackRef.element = null
    }

    override fun onAdOpened() {
    }
}
