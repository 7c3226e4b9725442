/*
 * Checks whether a native full-screen preload may run and then performs it on the IO dispatcher.
 * The guards run in order: premium status, then an application context, then adapter configuration
 * once NativeController.awaitFullScreenAd returns. Each failing guard logs, reports its own
 * IKSdkErrorCode to the listener and stops. Only when all pass does preloadAdsJob receive the
 * screen name, listener and context.
 */
package com.dortalor.sdk.ik_sdk.preload

import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.PreloadNativeFullScreenListener
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PreloadNativeAdLambda(
    private val listener: PreloadNativeFullScreenListener,
    private val screenName: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!PremiumChecker.canShowAds()) {
            AdLogger.log("IKNativeController_", ::logUserPremiumFail)
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return Unit
        }

        // The reference is read back right after it is created, so this yields the provider's
        // context; a null result is treated as having no usable context.
        val context: Context? = WeakReference(AppContextProvider.getContext()).get()
        if (context == null) {
            AdLogger.log("IKNativeController_", ::logContextNotValid)
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return Unit
        }

        // This is awaited before baseDto is read, so the adapter check sees the state as it stands
        // after awaitFullScreenAd returns.
        NativeController.awaitFullScreenAd()

        val adapters = NativeController.baseDto?.adapters
        // This fails both when baseDto or its adapters are null and when the adapter list is
        // empty.
        if (adapters.isNullOrEmpty()) {
            AdLogger.log("IKNativeController_", ::logNoDataToLoad)
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return Unit
        }

        // Loading runs on the IO dispatcher, and invoke suspends until preloadAdsJob returns.
        withContext(Dispatchers.IO) {
            preloadAdsJob(screenName, listener, context)
        }
        return Unit
    }

    companion object {
        private fun logUserPremiumFail(): String =
            "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"

        private fun logContextNotValid(): String =
            "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"

        private fun logNoDataToLoad(): String =
            "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
    }
}
