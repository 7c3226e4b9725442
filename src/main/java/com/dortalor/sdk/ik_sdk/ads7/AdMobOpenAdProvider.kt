/*
 * Loads and shows AdMob app-open ads for the SDK's open-ad layer. loadCoreAd checks for a context,
 * a non-blank unit id and whether checkAdReady already reports a ready ad, and only then starts
 * AppOpenAd.load on the main thread, with results going to AppOpenLoadCallback. showAd takes a
 * loaded ad from loadAd, attaches the paid-event listener and full-screen callback, then shows it.
 * Paid events go through reportPaidEvent to analytics and Adjust.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.ads6.OpenAdBase
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback
import com.dortalor.sdk.ik_sdk.admanager.AppOpenFullScreenCallback
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdMobOpenAdProvider :
    OpenAdBase(AdNetwork.AD_MOB) {

    override fun showAd(
        scope: CoroutineScope,
        activity: Activity,
        adUnit: String,
        callback: ShowAdCallback
    ) {
        scope.launchOnDispatcher(Dispatchers.Main) {
            // load ad
            val loadedAd = loadAd(4)
            // The nullable cast gives null when loadAd returns null or holds no ad, and it throws
            // ClassCastException if the stored object is not an AppOpenAd.
            val adMob = loadedAd?.loadedAd as AppOpenAd?
            // check load success
            if (adMob == null) {
                // The screen mode passed here is the fixed string "show_", not a value supplied by
                // the caller.
                callback.onAdShowFailed(
                    adNetwork,
                    adUnit,
                    "show_",
                    IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
                )
                logMessage("not valid Ad")
                return@launchOnDispatcher
            }
            // register event paid
            adMob.onPaidEventListener = createPaidEventListener(adMob, adUnit)

            // show ad
            logMessage("showAd start show")
            // The callback gets this provider, the caller's ShowAdCallback, the unit and the
            // loaded-ad wrapper, so it can report show events against this cached entry.
            adMob.fullScreenContentCallback = AppOpenFullScreenCallback(
                this@AdMobOpenAdProvider, callback, adUnit, loadedAd
            )

            adMob.show(activity)
        }
    }

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        set: IKAdUnitDto,
        unitId: String,
        screenMode: String,
        canReloadNetwork: Int,
        flagHide: Boolean,
        requestCallback: AdRequestCallback,
    ) {
        logMessage("loadCoreAd pre start")
        // Without a context nothing is requested: the error goes to the caller and the log.
        val context = AppContextProvider.getContext() ?: run {
            val errorModel = IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)
            requestCallback.onAdFailedToLoad(adNetwork, errorModel)
            logMessage("loadCoreAd " + IKSdkErrorCode.CONTEXT_NOT_VALID)
            return
        }
        // check ad unit id valid
        val adUnitId = set.adUnitId.orEmpty().trim()
        if (adUnitId.isEmpty()) {
            requestCallback.onAdFailedToLoad(
                adNetwork,
                IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID),
            )
            logMessage("loadCoreAd unit empty")
            return
        }

        // prepare cache
        val currentHolderSize = set.cacheSize ?: 0
        val currentPriority = set.adPriority ?: 0
        val state = checkAdReady(
            currentPriority,
            currentHolderSize,
            4
        )
        // A true result means an ad is already ready, so no new request is made and the caller
        // sees READY_CURRENT_AD as a load failure.
        if (state) {
            requestCallback.onAdFailedToLoad(
                adNetwork,
                IKAdError(IKSdkErrorCode.READY_CURRENT_AD),
            )
            logMessage("loadCoreAd an ad ready")
            return
        }
        // request open ad
        logMessage("loadCoreAd start")
        // The Ref holders are handed to AppOpenLoadCallback so that it and this method share the
        // same AdLoadCallback, and the loaded-ad slot starts out null.
        val adLoadCallbackRef = Ref.ObjectRef<AdLoadCallback?>()
        adLoadCallbackRef.element = AdLoadCallback(
            adNetwork,
            adUnit = set,
            callback = requestCallback
        )
        val loadCallbackRef = Ref.ObjectRef<IKSdkBaseLoadedAd?>()

        val loadCallback = AppOpenLoadCallback(
            this@AdMobOpenAdProvider,
            adLoadCallbackRef,
            unitId,
            loadCallbackRef,
            canReloadNetwork,
            set,
            scope
        )

        val request = AdRequest.Builder().build()

        // the load request is started on the main thread
        withContext(Dispatchers.Main) {
            AppOpenAd.load(
                context,
                adUnitId,
                request,
                loadCallback
            )
        }
        adLoadCallbackRef.element?.onStart(
            this@AdMobOpenAdProvider, unitId
        )
    }

    companion object {
        /**
         * Converts micros to currency units, for example 1500000 becomes 1.5. It logs two
         * analytics events: the custom or the standard paid event, chosen by
         * NotificationIcons.enabled, and then the all-impressions event. It then sends the same
         * revenue to Adjust, using "unknown" when the ad is null.
         */
        fun reportPaidEvent(
            provider: AdMobOpenAdProvider,
            interstitialAd: AppOpenAd?,
            unitId: String,
            adValue: AdValue
        ) {

            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")

            adjustAdRevenue.setRevenue(
                adValue.valueMicros.toDouble() / 1000000.0,
                adValue.currencyCode
            )


            AnalyticsEvents.logAdEvent(
                if (NotificationIcons.enabled) SdkConfig.paidAdImpressionCustomEvent else SdkConfig.paidAdImpressionEvent,
                (adValue.valueMicros.toDouble() / 1000000.0),
                adValue.currencyCode,
                (interstitialAd?.adUnitId ?: "unknown"),
                (interstitialAd?.responseInfo?.mediationAdapterClassName ?: "unknown"),
                provider.adNetwork,
                "open",
                "",
                unitId,
            )

            AnalyticsEvents.logAdEvent(
                SdkConfig.paidAdImpressionAllEvent,
                (adValue.valueMicros.toDouble() / 1000000.0),
                adValue.currencyCode,
                (interstitialAd?.adUnitId ?: "unknown"),
                (interstitialAd?.responseInfo?.mediationAdapterClassName ?: "unknown"),
                provider.adNetwork,
                "open",
                "",
                unitId,
            )


            // Placement and unit are set before trackAdRevenue, because the revenue object is sent
            // as it stands.
            adjustAdRevenue.setAdRevenuePlacement("open")
            adjustAdRevenue.setAdRevenueUnit(interstitialAd?.adUnitId ?: "unknown")

            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }

    fun createPaidEventListener(adElement: AppOpenAd, adUnitId: String): OnPaidEventListener {
        // The listener captures this provider, the ad and the caller's unit id for each paid
        // event.
        return OnPaidEventListener { reportPaidEvent(this, adElement, adUnitId, it) }
    }
}
