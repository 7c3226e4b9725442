package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.AdObjectHolder

/**
 * One network's loader of the native format (AdMob, Ad Manager): the network's request comes from
 * the subclass's loadCoreAd, the loaded ads are cached by the base loader, and a show hands the
 * loaded ad to the show's listener (the widget puts it in place).
 */
abstract class AdLoaderBase(adNetwork: AdNetwork) : NativeAdController(adNetwork) {
    /** The loader's name in the logs and the load callbacks, e.g. "native_admob". */
    val loaderName: String
        get() = adKey

    /** Whether enough ready ads of [adPriority] or more are cached, so that no request is needed. */
    suspend fun hasReadyAd(adPriority: Int, cacheTimeout: Int, maxAgeHours: Int): Boolean =
        checkAdReady(adPriority, cacheTimeout, maxAgeHours)

    fun createLoadedAd(adPriority: Int, ad: Any?, adUnit: IKAdUnitDto): IKSdkBaseLoadedAd =
        buildLoadedAd(adPriority, ad, adUnit)

    /** Shows the best cached ad (taken out of the cache) for [placement]; NO_AD_FROM_SERVER when none is cached. */
    override fun loadAd(scope: CoroutineScope, placement: String, callback: AdEventListener4) {
        scope.launch {
            val ad = takeAd(8)
            if (ad != null) {
                showAd(ad, placement, "", callback)
            } else {
                log("loadAd $placement: no cached ad")
                callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER), placement, adNetwork)
            }
        }
    }

    override fun loadDisplayAd(scope: CoroutineScope, placement: String, slot: AdObjectHolder, callback: AdEventListener4) {
        val ad = slot.adObject as? IKSdkBaseLoadedAd
        if (ad == null) {
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), placement, adNetwork)
            return
        }
        showAd(ad, placement, "", callback)
    }

    override fun showAd(ad: IKSdkBaseLoadedAd, placement: String, tag: String, callback: AdEventListener4) {
        log("showAd $placement $tag")
        ad.isDisplayAdView = true
        callback.onAdLoaded(ad, placement, adNetwork)
        callback.onAdShown(placement, adNetwork)
    }
}
