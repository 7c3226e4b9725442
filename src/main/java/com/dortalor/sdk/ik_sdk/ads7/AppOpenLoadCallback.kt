package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class AppOpenLoadCallback(
    val loader: AdMobOpenAdProvider,
    val callbackRef: Ref.ObjectRef<AdLoadCallback?>,
    val adUnitId: String,
    val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    val adFormat: Int,
    val adUnit: IKAdUnitDto,
    val scope: CoroutineScope,
): AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        loader.logMessage("loadCoreAd onAdFailedToLoad, $adError")
        callbackRef.element?.onAdFailed(
            loader = loader,
            adError = IKAdError(adError),
            adUnitId = adUnitId
        )
        // Clearing the shared callback means this loader reports at most once.
        callbackRef.element = null
    }
    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        loader.logMessage("loadCoreAd onAdLoaded")
        // adRef is filled before notifying, so its holder sees the ad even if callbackRef is
        // already null.
        adRef.element = loader.createLoadedAd(adFormat, ad, adUnit)
        callbackRef.element?.onAdLoaded(
            loader = loader,
            coroutineScope = scope,
            ad = adRef.element,
            adUnitId = adUnitId
        )
        callbackRef.element = null
    }
}
