package com.dortalor.sdk.ik_sdk.ad

import com.applovin.mediation.ads.MaxInterstitialAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * MAX's interstitial loader: one MaxInterstitialAd a request of a unit, heard by
 * [InterstitialAdListener]; the loaded ads wait in the loader's cache.
 */
class MaxInterstitialAdapter : AdLoader2(AdNetwork.AD_MAX) {
    override val adType: String
        get() = "inter"

    /** The listener of the ad being shown, for the events of an ad that has none of its own. */
    var currentAd: AdEventListener? = null

    /** The base loader's load of [dto]'s waterfall, in the app's context (after PollAdLoadLambda's wait). */
    fun retryLoad(coroutineScope: CoroutineScope, dto: IKAdapterDto, listener: AdLoadListener) {
        val context = AppContextProvider.getContext() ?: run {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        loadAd(coroutineScope, context, dto, listener)
    }

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    ) {
        val (context, unitId) = requestTarget(adUnit, listener, 8) ?: return
        val callbackRef = Ref.ObjectRef<Any?>()
        callbackRef.element = AdLoadCallback(adKey, adUnit, listener)
        val adRef = Ref.ObjectRef<Any?>()
        // MAX loads on the main thread; the outcome arrives later through the listener.
        withContext(Dispatchers.Main) {
            val ad = MaxInterstitialAd(unitId, context)
            ad.setListener(InterstitialAdListener(this@MaxInterstitialAdapter, adRef, order, ad, adUnit, callbackRef, scope, screen))
            ad.loadAd()
        }
        (callbackRef.element as AdLoadCallback?)?.onStart(this, screen)
    }
}
