package com.dortalor.sdk.ik_sdk.admanager

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

/**
 * The Ad Manager native request's ad listener: a failed load reaches the shared callback once
 * (then cleared); clicks and impressions go to the loaded ad's listener.
 */
class AdLoaderListener(
    private val loader: AdManagerNativeLoader,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback2<Any?>?>,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        loader.log("loadCoreAd onAdFailedToLoad, ${error.message}")
        callbackRef.element?.onFailure(IKAdError(error))
        callbackRef.element = null
    }

    override fun onAdClicked() {
        loadedAdRef.element?.listener?.onAdClicked(loader.adNetwork)
    }

    override fun onAdImpression() {
        loadedAdRef.element?.listener?.onAdImpression(loader.adNetwork)
    }
}
