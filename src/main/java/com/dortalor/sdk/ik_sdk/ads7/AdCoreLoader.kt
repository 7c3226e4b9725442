package com.dortalor.sdk.ik_sdk.ads7

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.preload.AdLoaderBase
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
        // The request itself (unit check, ready check, GMA's AdLoader with its listeners) is the
        // native load of CoreAdLoadLambda.
        loadCoreAd(adUnit, listener, preload, context, scope, screen, order)
    }
}
