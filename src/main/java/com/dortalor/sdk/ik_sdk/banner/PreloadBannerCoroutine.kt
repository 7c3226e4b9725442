/*
 * Guards a banner preload behind three checks, each of which fails fast with its own error code
 * and log line: ads are allowed for the user, an application context is available, and the adapter
 * list is non-empty once AdController is ready. Only when all three pass does the preload run on
 * the IO dispatcher, with the same listener passed on.
 */
package com.dortalor.sdk.ik_sdk.banner

import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.PreloadBannerAdListener
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Checks that ads may be shown, a context exists and adapters are configured,
 * then preloads the banner on the IO dispatcher.
 */
internal class PreloadBannerCoroutine(
    private val callback: PreloadBannerAdListener,
    private val placementId: String,
) {
    suspend fun run() {
        if (!PremiumChecker.canShowAds()) {
            AdLogger.log("BannerInlineController_") { userPremiumMessage() }
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        // The WeakReference is created and read at once, so this is just the current context or
        // null.
        val context: Context? = WeakReference(AppContextProvider.getContext()).get()
        if (context == null) {
            AdLogger.log("BannerInlineController_") { contextInvalidMessage() }
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        // Waits for AdController before sdkDto is read. A null sdkDto and an empty adapter list
        // both fail with NO_DATA_TO_LOAD_AD.
        AdController.awaitReady()
        val adList = AdController.sdkDto?.adapters
        if (adList.isNullOrEmpty()) {
            AdLogger.log("BannerInlineController_") { noDataMessage() }
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        withContext(Dispatchers.IO) {
            preloadAdCoroutine(placementId, callback, context)
        }

    }

    private companion object {
        fun userPremiumMessage(): String = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"

        fun contextInvalidMessage(): String = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"

        fun noDataMessage(): String = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
    }
}
