package com.dortalor.sdk.ik_sdk.ads7

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.preload.AdLoaderBase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.CoroutineScope

/**
 * The AdMob loader of the native format: one native ad of a unit through Google Mobile Ads'
 * AdLoader; the loaded ad is cached by the base loader and reaches the request's callback once.
 */
class AdCoreLoader : AdLoaderBase(AdNetwork.AD_MOB) {
    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    ) {
        val context = AppContextProvider.getContext()
        if (context == null) {
            listener.onAdFailedToLoad(loaderName, IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            log("loadCoreAd ${IKSdkErrorCode.CONTEXT_NOT_VALID}")
            return
        }
        val unitId = adUnit.adUnitId?.trim()
        if (unitId.isNullOrBlank()) {
            listener.onAdFailedToLoad(loaderName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            log("loadCoreAd unit empty")
            return
        }
        // A preload loads anyway; a normal load is refused while a ready ad is cached.
        if (!preload && hasReadyAd(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, 8)) {
            listener.onAdFailedToLoad(loaderName, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            log("loadCoreAd an ad ready")
            return
        }
        log("loadCoreAd start")
        val request = AdLoadCallback(loaderName, adUnit, listener)
        val adLoader = AdLoader.Builder(context, unitId)
            .forNativeAd { nativeAd -> request.onLoaded(this, scope, createLoadedAd(order, nativeAd, adUnit), screen) }
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    request.onFailed(this@AdCoreLoader, IKAdError(error), screen)
                }
            })
            .build()
        request.onStart(this, screen)
        adLoader.loadAd(AdRequestHelper.getAdRequest())
    }
}
