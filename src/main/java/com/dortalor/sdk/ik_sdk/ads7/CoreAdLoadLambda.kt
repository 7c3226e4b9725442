/*
 * Starts a native ad request for one ad unit and connects its results through shared mutable refs.
 * The ad loader hands each NativeAd to deliverNativeAd, which calls NativeAdCallback.
 * NativeAdCallback builds the loaded ad and passes it to the AdLoadCallback. CoreNativeAdListener
 * reports failures through the same ref and sends click and impression events to the loaded ad.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal fun AdCoreLoader.loadedAdsSizeMessage(): String {
    return "size=${loadedAds.size}"
}

/**
 * The ref is cleared after the first call, so any later delivery does nothing.
 */
internal fun Ref.ObjectRef<AdLoadCallback2<NativeAd>?>.deliverNativeAd(ad: NativeAd?) {
    element?.onSuccess(ad!!)
    element = null
}

internal suspend fun AdCoreLoader.loadCoreAd(
    adUnitDto: IKAdUnitDto,
    callback: AdRequestCallback,
    isAsync: Boolean,
    context: Context,
    scope: CoroutineScope,
    placement: String,
    loadAdSize: Int,
) {
    // The id is trimmed first, so an id made only of whitespace is rejected with
    // NO_DATA_TO_LOAD_AD.
    val adUnit = adUnitDto.adUnitId?.trim()
    if (adUnit.isNullOrBlank()) {
        callback.onAdFailedToLoad(loaderName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        log("loadCoreAd unit empty")
        return
    }
    // Only synchronous requests are refused with READY_CURRENT_AD when hasReadyAd reports a cached
    // ad. A missing priority or cache size counts as 0.
    if (!isAsync && hasReadyAd(adUnitDto.adPriority ?: 0, adUnitDto.cacheSize ?: 0, 8)) {
        AdLogger.log("cnnnnad_show") { loadedAdsSizeMessage() }
        callback.onAdFailedToLoad(loaderName, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
        log("loadCoreAd an ad ready")
        return
    }
    log("loadCoreAd start")

    // loadedAdRef receives the built ad, while adRef and callbackRef each fire once and then clear
    // themselves.
    val loadedAdRef = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
    val adRef = Ref.ObjectRef<AdLoadCallback2<NativeAd>?>()
    val callbackRef = Ref.ObjectRef<AdLoadCallback?>()
    callbackRef.element = AdLoadCallback(loaderName, adUnitDto, callback)
    adRef.element = NativeAdCallback(loadedAdRef, this, loadAdSize, adUnitDto, callbackRef, scope, placement)

    val builder = AdLoader.Builder(context, adUnit)
    builder.forNativeAd {
        adRef.deliverNativeAd(it)
    }
    builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(
        VideoOptions.Builder()
            .setStartMuted(true)
            .build()
    ).build())
    // The listener shares adRef with the forNativeAd handler, so whichever of success or failure
    // comes first consumes the callback.
    val adLoader = builder.withAdListener(CoreNativeAdListener(this, adRef, loadedAdRef)).build()
    adLoader.loadAd(AdRequest.Builder().build())

    // onStart runs right after loadAd is called, but results arrive later through the listeners
    // because the request is asynchronous.
    callbackRef.element?.onStart(this, placement)
}
