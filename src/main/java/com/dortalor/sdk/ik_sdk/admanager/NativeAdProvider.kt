/*
 * Loads and shows Google native ads for the AD_MANAGER network on top of NativeAdController.
 * loadCoreAd checks the context and unit id and skips loading while a ready ad exists, unless
 * forced. It then builds an AdLoader whose native-ad lambda and ad listener share refs to the
 * callbacks and the loaded ad. showAd and loadDisplayAd launch coroutine blocks that pick a cached
 * or supplied ad. showLoadedAd attaches a paid-event listener and an impression callback before
 * reporting the ad as shown. Paid events go to analytics and to Adjust.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.preload.NativeAdController
import com.dortalor.sdk.ik_sdk.startup.DispatchedBlockRunner
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockRunner
import dispatch.DispatcherProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.AdObjectHolder
import app.util2.AppUtils

class NativeAdProvider : NativeAdController(AdNetwork.AD_MANAGER) {

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        adUnit: IKAdUnitDto,
        screen: String,
        scriptName: String,
        adIndex: Int,
        forceLoad: Boolean,
        adRequestCallback: AdRequestCallback
    ) {
        logMessage("loadCoreAd pre start")
        val context = AppContextProvider.get()
        if (context == null) {
            // Without an application context no AdLoader can be built, so loading stops after this
            // message is logged.
            logMessage(AppUtils.buildErrorMessage(adRequestCallback, networkName(), IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID), "loadCoreAd ", IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        // Trimming first means an id of only spaces counts as empty and fails with
        // NO_DATA_TO_LOAD_AD.
        val unitId = adUnit.adUnitId?.trim()
        if (unitId == null || unitId.isBlank()) {
            adRequestCallback.onAdFailed(networkName(), IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            logMessage("loadCoreAd unit empty")
            return
        }
        // Unless forced, no new ad is loaded while one is already ready.
        if (!forceLoad) {
            // A missing priority or cache size counts as 0 in the ready-ad check.
            val adPriority = adUnit.adPriority ?: 0
            val cacheSize = adUnit.cacheSize ?: 0
            if (hasReadyAd(adPriority, cacheSize, 8)) {
                adRequestCallback.onAdFailed(networkName(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
                logMessage("loadCoreAd an ad ready")
                return
            }
        }
        logMessage("loadCoreAd start")
        // These refs are shared by NativeAdCallback, the native-ad lambda and
        // CoreBannerAdListener, so all of them see the same callback and loaded-ad slots.
        val loadCallbackRef = Ref.ObjectRef<AdLoadCallback?>()
        loadCallbackRef.element = AdLoadCallback(networkName(), adUnit, adRequestCallback)
        val loadedAdRef = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        val nativeCallbackRef = Ref.ObjectRef<AdLoadCallback2<Any?>?>()
        nativeCallbackRef.element = NativeAdCallback(loadedAdRef, this, adIndex, adUnit, loadCallbackRef, coroutineScope, screen)
        val builder = AdLoader.Builder(context, unitId)
        // The lambda clears nativeCallbackRef after its first ad, so any later ad from this loader
        // is not passed on.
        builder.forNativeAd { unifiedNativeAd ->
            val callback = nativeCallbackRef.element
            if (callback != null) {
                callback.onSuccess(unifiedNativeAd)
            }
            nativeCallbackRef.element = null
        }
        // Video assets in the native ad start muted.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(nativeAdOptions)
        val adLoader = builder.withAdListener(CoreBannerAdListener(this, nativeCallbackRef, loadedAdRef)).build()
        // loadAd returns before the ad arrives; the result comes later through the lambda or the
        // listener.
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
        // notifyStarted runs after the request is sent, and only if loadCallbackRef still holds
        // the callback at that point.
        val adLoadCallback = loadCallbackRef.element
        if (adLoadCallback != null) {
            adLoadCallback.notifyStarted(this, screen)
        }
    }

    override fun showAd(coroutineScope: CoroutineScope, screen: String, showAdListener: AdEventListener4) {
        val defaultDispatcher = Dispatchers.Default
        val mainDispatcher = Dispatchers.Main
        val showBlock = ShowCachedNativeAdCoroutine(this, screen, showAdListener)
        // ShowCachedNativeAdCoroutine runs on the main dispatcher; it takes a cached ad and shows
        // it, or reports NOT_VALID_ADS_TO_SHOW.
        coroutineScope.launch(AppUtils.createScope(mainDispatcher, "dispatcher", mainDispatcher), block = DispatchedBlockRunner(showBlock))
    }

    override fun showLoadedAd(
        adReady: IKSdkBaseLoadedAd,
        scriptName: String,
        screen: String,
        showAdListener: AdEventListener4
    ) {
        // The paid-event listener is attached only when the stored ad is a NativeAd; if it is null
        // this step is skipped, but the ad is still reported as shown.
        val loadedAd = adReady.loadedAd as NativeAd?
        if (loadedAd != null) {
            val nativeAd = adReady.loadedAd as NativeAd?
            val listener = if (nativeAd != null) {
                // A missing unit id is reported as unknown in the revenue events.
                createPaidEventListener(nativeAd, adReady.unitId ?: "unknown", screen)
            } else {
                null
            }
            loadedAd.setOnPaidEventListener(listener)
        }
        logMessage("showAdWithAdObject start show")
        adReady.setListener(NativeAdImpressionCallback(showAdListener, scriptName, this))
        logMessage("showAdWithAdObject start show $screen")
        // The shown event fires at once; later events go to the listener set above.
        showAdListener.onAdShown(adReady, scriptName, networkName())
    }

    override fun loadDisplayAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adObject: AdObjectHolder,
        showAdListener: AdEventListener4
    ) {
        // An empty holder fails at once with NOT_VALID_ADS_TO_SHOW and an empty script name, and
        // no coroutine is launched.
        if (adObject.adObject == null) {
            showAdListener.onShowFailed(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), "", adNetwork)
            return
        }
        val showBlock = ShowAdObjectCoroutine(this, adObject, showAdListener, screen)
        // Otherwise ShowAdObjectCoroutine runs on the default context.
        coroutineScope.launch(DispatcherProvider.defaultContext(), block = ScopedBlockRunner(showBlock))
    }

    // Reports each paid impression to analytics and to Adjust.
    fun createPaidEventListener(ad: NativeAd?, unitId: String, screen: String): OnPaidEventListener {
        return OnPaidEventListener { adValue ->
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            // Micros are turned into currency units: for example, valueMicros 2500 gives 2500 /
            // 1000000.0 = 0.0025 in adValue's currency.
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            val network = adNetwork
            val revenue = adValue.valueMicros / 1000000.0
            val currencyCode = adValue.currencyCode
            // The adapter name falls back to unknown when the ad or its response info is missing.
            val mediationAdapterClassName = ad?.responseInfo?.mediationAdapterClassName ?: "unknown"
            // Each payment logs two events: first the custom or the standard paid-impression
            // event, chosen by NotificationIcons.enabled, then the all-impressions event.
            AnalyticsEvents.logAdEvent(
                if (NotificationIcons.enabled) SdkConfig.paidImpressionCustomEvent else SdkConfig.paidImpressionEvent,
                revenue, currencyCode, unitId, mediationAdapterClassName, network, "native", "", screen
            )
            AnalyticsEvents.logAdEvent(
                SdkConfig.paidImpressionAllEvent,
                revenue, currencyCode, unitId, mediationAdapterClassName, network, "native", "", screen
            )
            // Adjust receives the same revenue, with placement native and the unit id.
            adjustAdRevenue.setAdRevenuePlacement("native")
            adjustAdRevenue.setAdRevenueUnit(unitId)
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }
}
