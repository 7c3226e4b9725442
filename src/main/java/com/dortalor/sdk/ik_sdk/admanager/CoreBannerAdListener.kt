/*
 * Ad listener for the native loader's banner path. A load failure goes to a one-shot
 * LoadResultCallback kept in a shared reference. Clicks and impressions go to the listener of the
 * loaded ad in a second shared reference.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.LoadResultCallback
import kotlin.jvm.internal.Ref

internal class CoreBannerAdListener(
    private val loaderImp: AdManagerNativeLoader,
    private val callback: Ref.ObjectRef<LoadResultCallback?>,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loaderImp.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        callback.element?.onError(IKAdError(loadAdError))
        callback.element = null
    }

    /**
     * Unlike in AdManagerBannerAdListener, success only logs here; the callback reference is
     * neither called nor cleared.
     */
    override fun onAdLoaded() {
        loaderImp.logMessage("loadCoreAd onAdLoaded")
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
