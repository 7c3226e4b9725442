package com.dortalor.sdk.ik_sdk.ad

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker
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
import kotlinx.coroutines.launch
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

    /** Loads [dto]'s waterfall once MAX is started (PollAdLoadLambda waits up to 3 s for it). */
    fun loadAd(coroutineScope: CoroutineScope, dto: IKAdapterDto, listener: AdLoadListener) {
        if (AdManager.isInitialized) return retryLoad(coroutineScope, dto, listener)
        coroutineScope.launch(Dispatchers.Default) { PollAdLoadLambda(this@MaxInterstitialAdapter, coroutineScope, dto, listener)(this) }
    }

    /** Shows the best loaded interstitial on the main thread; [tracker] hears the show of [screen]. */
    fun showAd(scope: CoroutineScope, activity: Activity, screen: String, scriptName: String, tracker: InterstitialEventTracker) {
        scope.launch(Dispatchers.Main) {
            val loaded = takeAd(8)
            val ad = loaded?.loadedAd as MaxInterstitialAd?
            if (loaded == null || ad == null) {
                log("not valid Ad")
                tracker.onAdShowFailed(adNetwork, screen, scriptName, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                return@launch
            }
            ad.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {}
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
                override fun onAdDisplayed(ad: MaxAd) = tracker.onAdShowed(adNetwork, screen, scriptName, 0, loaded.uuid)
                override fun onAdClicked(ad: MaxAd) = tracker.onAdClicked(adNetwork, screen, scriptName, loaded.uuid)
                override fun onAdHidden(ad: MaxAd) = tracker.onAdClosed(adNetwork, screen, scriptName, loaded.uuid)
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) =
                    tracker.onAdShowFailed(adNetwork, screen, scriptName, IKAdError(error))
            })
            log("showAd start show")
            ad.showAd(activity)
        }
    }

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
        callbackRef.element = AdLoadCallback(adNetwork, adUnit, listener)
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
