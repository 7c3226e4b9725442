/*
 * Gets AdListener events for a native ad load. A failure goes once to the callback in callbackRef,
 * which is then cleared. Clicks and impressions are sent, with loader.adNetwork, to the listener
 * of the loaded ad in adRef. They are dropped while adRef holds no ad or the ad has no listener.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

internal class NativeAdListener(
    val loader: AdCoreLoader,
    val callbackRef: Ref.ObjectRef<Any?>,
    val adRef: Ref.ObjectRef<Any?>
) : AdListener() {

    /**
     * adRef is read when the event arrives, so clicks count only after an ad has been stored
     * there.
     */
    override fun onAdClicked() {
        loader.log("loadCoreAd onAdClicked")
        (adRef.element as IKSdkBaseLoadedAd?)?.listener?.onAdClicked(loader.adNetwork)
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
        callbackRef.element = null
    }

    override fun onAdImpression() {
        loader.log("loadCoreAd onAdImpression")
        (adRef.element as IKSdkBaseLoadedAd?)?.listener?.onAdImpression(loader.adNetwork)
    }

    /**
     * Only logs: success is not sent to callbackRef here, and the ref is not cleared.
     */
    override fun onAdLoaded() {
        loader.log("loadCoreAd onAdLoaded")
    }

    override fun onAdOpened() {
    }
}
