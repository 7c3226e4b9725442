/*
 * Checks in turn that ads may be shown, that an app context exists and, after awaiting
 * NativeController's full-screen setup, that adapter config exists. The first check that fails
 * reports its error code to the listener and stops; otherwise preloadAdsJob runs on the IO
 * dispatcher.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.PreloadNativeFullScreenListener
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun preloadNativeAdJob(
    listener: PreloadNativeFullScreenListener,
    placement: String
) {
    if (!PremiumChecker.canShowAds()) {
        AdLogger.log("IKNativeController_", { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}" })
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }
    // get() on the reference just made returns the same context, so only a null context takes the
    // run branch.
    val ctx = WeakReference(AppContextProvider.getContext()).get() ?: run {
        AdLogger.log("IKNativeController_", { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}" })
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        return
    }
    NativeController.awaitFullScreenAd()
    if (NativeController.baseDto?.adapters.isNullOrEmpty()) {
        AdLogger.log("IKNativeController_", { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}" })
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }
    // preloadAdsJob blocks on a latch, so it runs on IO instead of the caller's thread.
    withContext(Dispatchers.IO) {
        preloadAdsJob(placement, listener, ctx)
    }
}
