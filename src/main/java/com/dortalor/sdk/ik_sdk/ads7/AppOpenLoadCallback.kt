/*
 * Receives the outcome of an app open ad load and reports it to the AdLoadCallback held in a
 * reference shared with the caller. Success builds the loaded ad through the loader, stores it in
 * the shared ad reference and passes it on, while failure wraps the error in IKAdError with the
 * unit id as screen.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.ads6.OpenAdBase
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class AppOpenLoadCallback(
    val loader: OpenAdBase,
    val callbackRef: Ref.ObjectRef<AdLoadCallback?>,
    val adUnitId: String,
    val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    val adFormat: Int,
    val adUnit: IKAdUnitDto,
    val scope: CoroutineScope,
): AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        loader.log("loadCoreAd onAdFailedToLoad, $adError")
        callbackRef.element?.onFailed(
            loader = loader,
            error = IKAdError(adError),
            screen = adUnitId
        )
        // Clearing the reference means a later result from this load finds no callback, so the
        // caller is notified once.
        callbackRef.element = null
    }
    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        loader.log("loadCoreAd onAdLoaded")
        adRef.element = loader.buildLoadedAd(adFormat, ad, adUnit)
        callbackRef.element?.onLoaded(
            loader = loader,
            scope = scope,
            ad = adRef.element,
            screen = adUnitId
        )
        callbackRef.element = null
    }
}
