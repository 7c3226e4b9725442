/*
 * Receives Google Mobile Ads events for one AdManagerAdView and routes them two ways. A load
 * success or failure goes to a one-shot callback kept in a shared reference. Clicks and
 * impressions go to the listener of the loaded-ad object in a second shared reference, which is
 * skipped quietly while that reference or its listener is null.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.LoadResultCallback
import kotlin.jvm.internal.Ref

internal class AdManagerBannerAdListener(
    private val loaderImp: AdManagerLoader,
    private val callbackRef: Ref.ObjectRef<LoadResultCallback?>,
    private val adView: AdManagerAdView,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loaderImp.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        // The reference is cleared right after use, so a repeated load or failure event reaches
        // the callback only once unless someone sets the reference again.
        callbackRef.element?.onError(IKAdError(loadAdError))
        callbackRef.element = null
    }

    override fun onAdLoaded() {
        loaderImp.logMessage("loadCoreAd onAdLoaded")
        // On success the callback receives the view itself as its result.
        callbackRef.element?.onSuccess(adView)
        callbackRef.element = null
    }

    override fun onAdClicked() {
        loaderImp.logMessage("loadCoreAd onAdClicked")
        loadedAdRef.element?.listener?.onAdClicked(loaderImp.adNetwork)
    }

    override fun onAdImpression() {
        loaderImp.logMessage("loadCoreAd onAdImpression")
        loadedAdRef.element?.listener?.onAdImpression(loaderImp.adNetwork)
    }

    override fun onAdClosed() {}

    override fun onAdOpened() {}
}
