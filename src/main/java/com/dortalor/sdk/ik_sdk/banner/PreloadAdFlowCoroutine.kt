/*
 * Checks whether a banner preload can run, then hands it to PreloadNetworkAdsCoroutine on
 * Dispatchers.IO. The checks run in order: ads allowed for the user, an app context, controller
 * readiness, then configured adapters. Each failed check reports its own IKSdkErrorCode to
 * onAdLoadFail and returns.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.BannerPreloadListener
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

internal class PreloadAdFlowCoroutine(
    private val listener: BannerPreloadListener,
    private val key: String,
) {
    suspend fun preloadAdFlow() {
        if (!PremiumChecker.canShowAds()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            AdLogger.log("BannerController") { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}" }
            return
        }

        val context = WeakReference(AppContextProvider.getContext()).get()
        if (context == null) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            AdLogger.log("BannerController") { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}" }
            return
        }

        // Suspends until the controller is ready, so sdkDto is read only after that.
        AdController.awaitReady()
        val sdkDto = AdController.sdkDto
        // A null sdkDto, null adapters or an empty list all end as NO_SCREEN_ID_AD.
        if (sdkDto?.adapters.isNullOrEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            AdLogger.log("BannerController") { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}" }
            return
        }

        // withContext does not return until every child launched in its scope has finished. That
        // includes the backup preload that preloadNetworkAds may launch.
        withContext(Dispatchers.IO) {
            PreloadNetworkAdsCoroutine(key, listener, context).run {
                preloadNetworkAds()
            }
        }
    }
}
