package com.dortalor.sdk.ik_sdk.preload

import app.bridge.BridgeHelpers
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.ads.ScreenAdCallback
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.launchSafely
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import model.AdObjectHolder

// region logPremiumLoadFail
fun logPremiumLoadFail() =
    BridgeHelpers.concatErrorCode("loadDisplayAd onAdLoadFail_ ", IKSdkErrorCode.USER_PREMIUM)
// endregion

// region logNoDataLoadFail
fun logNoDataLoadFail() =
    BridgeHelpers.concatErrorCode("loadDisplayAd onAdLoadFail_ ", IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
// endregion

// region loadAndShow
fun adPriorityShowKey(ad: IKSdkBaseLoadedAd): Comparable<*> {
    return ad.showPriority
}

fun adPriorityKey(ad: IKSdkBaseLoadedAd): Comparable<*> {
    return ad.adPriority
}

/**
 * An unknown network skips the controllers but is still reported to loader. An AD_MAX ad is also
 * not loaded when maxController.value is null.
 */
suspend fun loadAndShow(loader: ScreenAdCallback, ad: IKSdkBaseLoadedAd) {
    when (ad.adNetwork) {
        AdNetwork.AD_MOB.value -> AdDismissTask.adMobController.value.loadAd(ad)
        AdNetwork.AD_MANAGER.value -> AdDismissTask.adManagerController.value.loadAd(ad)
        AdNetwork.AD_MAX.value -> AdDismissTask.maxController.value?.loadAd(ad)
    }
    loader.onAdLoaded(
        AdObjectHolder(
        ad,
        SDKAdPriorityDto(ad.adNetwork, ad.adPriority, ad.showPriority)
    ))
}
// endregion

// region loadAdCoroutine
suspend fun loadAdCoroutine(loader: ScreenAdCallback, screen: String) {
    if (!PremiumChecker.isPremium()) {
        AdLogger.log("IKNativeController_") { logPremiumLoadFail() }
        loader.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }

    AdDismissTask.awaitReady()

    val dto = AdDismissTask.dto
    val inputAds = dto?.adapters
    // A null dto and an empty adapter list both fail here.
    if (inputAds.isNullOrEmpty()) {
        AdLogger.log("IKNativeController_") { logNoDataLoadFail() }
        loader.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }
    val ads = AdDismissTask.fetchAds()
    // The lowest showPriority wins, and adPriority breaks ties. For example, (show 1, ad 5) comes
    // before (show 2, ad 0).
    val firstAd = ads.sortedWith(compareBy(::adPriorityShowKey, ::adPriorityKey)).firstOrNull()

    val channel = CompletableDeferred<Boolean>()
    if (firstAd != null) {
        loadAndShow(loader, firstAd)
        return
    }
    // Nothing cached yet: start loading and wait until the listener reports the outcome
    (AdDismissTask.scope).launchSafely(Dispatchers.Main) {
        preloadLauncherLambda(screen, DisplayAdLoadListener(channel, loader))
    }

    // Suspends until DisplayAdLoadListener completes the deferred. A false result returns without
    // calling loader again.
    val ret = channel.await()

    if (!ret) return

    val ads2 = AdDismissTask.fetchAds()

    // The cache is read again after the load. If it is still empty, the failure is
    // NO_AD_FROM_SERVER.
    val firstAd2 = ads2.sortedWith(compareBy(::adPriorityShowKey, ::adPriorityKey)).firstOrNull()

    if (firstAd2 != null) loadAndShow(loader, firstAd2)
    else loader.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
}
// endregion
