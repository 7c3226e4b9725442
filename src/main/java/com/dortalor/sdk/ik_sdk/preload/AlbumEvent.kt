package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.ads.ScreenAdCallback
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import kotlinx.coroutines.Dispatchers
import model.AdObjectHolder

// region logPremiumLoadFail
fun logPremiumLoadFail() = "loadDisplayAd onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"
// endregion

// region logNoDataLoadFail
fun logNoDataLoadFail() = "loadDisplayAd onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
// endregion

// region loadAndShow
fun adPriorityShowKey(ad: IKSdkBaseLoadedAd): Comparable<*> {
    return ad.showPriority
}

fun adPriorityKey(ad: IKSdkBaseLoadedAd): Comparable<*> {
    return ad.adPriority
}

/**
 * The ad is taken out of its network loader's cache for the show. An unknown network skips the
 * loaders but is still reported to loader; so is an AD_MAX ad while maxController is null.
 */
internal suspend fun loadAndShow(loader: ScreenAdCallback, ad: IKSdkBaseLoadedAd) {
    when (ad.adNetwork) {
        AdNetwork.AD_MOB.value -> NativeController.adMobController.loadBest(ad)
        AdNetwork.AD_MANAGER.value -> NativeController.adManagerController.loadBest(ad)
        AdNetwork.AD_MAX.value -> NativeController.maxController?.loadBest(ad)
    }
    loader.onAdLoaded(
        AdObjectHolder(
        ad,
        SDKAdPriorityDto(ad.adNetwork, ad.adPriority, ad.showPriority)
    ))
}
// endregion

// region loadAdCoroutine
internal suspend fun loadAdCoroutine(loader: ScreenAdCallback, screen: String) {
    if (!PremiumChecker.canShowAds()) {
        AdLogger.log("IKNativeController_") { logPremiumLoadFail() }
        loader.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }

    NativeController.awaitConfig()

    val dto = NativeController.baseDto
    val inputAds = dto?.adapters
    // A null dto and an empty adapter list both fail here.
    if (inputAds.isNullOrEmpty()) {
        AdLogger.log("IKNativeController_") { logNoDataLoadFail() }
        loader.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }
    val ads = NativeController.getLoadedAdList()
    // The lowest showPriority wins, and adPriority breaks ties. For example, (show 1, ad 5) comes
    // before (show 2, ad 0).
    val firstAd = ads.sortedWith(compareBy(::adPriorityShowKey, ::adPriorityKey)).firstOrNull()

    val channel = vm.s_2()
    if (firstAd != null) {
        loadAndShow(loader, firstAd)
        return
    }
    // Nothing cached yet: start loading and wait until the listener reports the outcome
    NativeController.scope.launchOnDispatcher(Dispatchers.Main) {
        PreloadLauncherLambda(screen, DisplayAdLoadListener(channel, loader)).invoke(this)
    }

    // Suspends until DisplayAdLoadListener completes the deferred. A false result returns without
    // calling loader again.
    val ret = channel.w() as Boolean

    if (!ret) return

    val ads2 = NativeController.getLoadedAdList()

    // The cache is read again after the load. If it is still empty, the failure is
    // NO_AD_FROM_SERVER.
    val firstAd2 = ads2.sortedWith(compareBy(::adPriorityShowKey, ::adPriorityKey)).firstOrNull()

    if (firstAd2 != null) loadAndShow(loader, firstAd2)
    else loader.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
}
// endregion
