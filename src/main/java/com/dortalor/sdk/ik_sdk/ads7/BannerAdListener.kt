/*
 * Forwards a banner AdView's load outcome to a one-shot callback, and its click and impression
 * events to the listener of the loaded ad. The code that builds the view shares both targets with
 * this listener through mutable refs.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

internal class BannerAdListener(
    private val owner: BannerAdLoader,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback2<AdView>?>,
    private val adView: AdView,
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
) : AdListener() {

    override fun onAdClicked() {
        owner.log("loadCoreAd onAdClicked")
        // Skipped silently while adRef holds no loaded ad, or that ad has no listener.
        adRef.element?.listener?.onAdClicked(owner.adNetwork)
    }

    override fun onAdClosed() {}

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.logError("loadCoreAd onAdFailedToLoad, $loadAdError")
        callbackRef.element?.onFailure(IKAdError(loadAdError))
        // Clearing the ref makes the callback one-shot, so any later load or failure event on this
        // view reaches no one.
        callbackRef.element = null
    }

    override fun onAdImpression() {
        owner.log("loadCoreAd onAdImpression")
        adRef.element?.listener?.onAdImpression(owner.adNetwork)
    }

    override fun onAdLoaded() {
        owner.log("loadCoreAd onAdLoaded")
        callbackRef.element?.onSuccess(adView)
        // Cleared just as on failure, so success and failure together are reported at most once.
        callbackRef.element = null
    }

    override fun onAdOpened() {}
}
