/*
 * Receives MAX native loader events for NativeAdController. A load result goes to the
 * AdLoadCallback2 in resultRef: on success the loader and ad are wrapped in a NativeMaxAdHolder,
 * on failure the MaxError is converted to an IKAdError. Clicks go to the listener of the loaded ad
 * held in adRef.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.preload.NativeAdController
import kotlin.jvm.internal.Ref

class NativeAdListener(
    private val resultRef: Ref.ObjectRef<AdLoadCallback2<NativeMaxAdHolder>?>,
    private val loader: MaxNativeAdLoader,
    private val outer: NativeAdController,
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>
) : MaxNativeAdListener() {
    override fun onNativeAdClicked(ad: MaxAd) {
        super.onNativeAdClicked(ad)
        outer.log("loadCoreAd onAdClicked")
        // If adRef is empty or its ad has no listener, the click is only logged.
        adRef.element?.listener?.onAdClicked(outer.adNetwork)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        outer.logError("loadCoreAd onAdFailedToLoad, $error")
        resultRef.element?.onFailure(IKAdError(error))
        // Clearing the ref means a later load event through this listener reaches no callback.
        resultRef.element = null
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        resultRef.element?.onSuccess(NativeMaxAdHolder(loader, ad))
        // Cleared after success too, so whichever result comes first is the only one delivered.
        resultRef.element = null
        outer.log("loadCoreAd onAdLoaded")
    }
}
