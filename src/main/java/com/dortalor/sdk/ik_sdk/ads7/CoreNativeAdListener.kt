/*
 * Listens to the native ad loader. It reports load failures through the shared adRef and sends
 * click and impression events to the listener of the loaded ad.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

internal class CoreNativeAdListener(
    private val owner: AdCoreLoader,
    private val adRef: Ref.ObjectRef<AdLoadCallback2<NativeAd>?>,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
) : AdListener() {

    override fun onAdClicked() {
        owner.log("loadCoreAd onAdClicked")
        loadedAdRef.element?.listener?.onAdClicked(owner.adNetwork)
    }

    override fun onAdClosed() {}

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.logError("loadCoreAd onAdFailedToLoad, $loadAdError")
        adRef.element?.onFailure(IKAdError(loadAdError))
        // Clearing the ref means a failure that follows a delivery, or a repeated failure, reaches
        // no callback.
        adRef.element = null
    }

    override fun onAdImpression() {
        owner.log("loadCoreAd onAdImpression")
        loadedAdRef.element?.listener?.onAdImpression(owner.adNetwork)
    }

    /**
     * Only logs here, because success is delivered by the forNativeAd handler in loadCoreAd.
     */
    override fun onAdLoaded() {
        owner.log("loadCoreAd onAdLoaded")
    }

    override fun onAdOpened() {}
}
