/*
 * Loads a collapsible Ad Manager banner. loadAd needs an app context and a non-blank unit id, and
 * reports a missing one through onAdLoadFail before returning. It then finds an activity context
 * off the main thread and builds an adaptively sized view. It adds collapsible extras to the
 * request, links a BannerCollapseCallback and a CoreAdListener through a shared reference, and
 * starts the load on the main thread. createPaidEventListener turns each paid event into two
 * analytics events and one Adjust revenue record.
 */
package com.dortalor.sdk.ik_sdk.admanager

import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils
import com.dortalor.sdk.ik_sdk.banner.adaptiveBannerSize
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal class CollapsibleBannerLoader : AdSizeUtils(AdNetwork.AD_MANAGER) {

    /**
     * This fixed label is used as the placement in both analytics events and in the Adjust revenue
     * record.
     */
    val placement: String
        get() = "banner_collapse"

    suspend fun loadAd(
        adUnit: IKAdUnitDto,
        widgetDetail: IKSdkProdWidgetDetailDto,
        screen: String,
        showAdListener: AdEventListener4,
    ) {
        // This key is built once and sent as the script name in every listener call for this load.
        val keyEventStr = "load_collapsible_" + this.adNetwork

        val context = AppContextProvider.getContext() ?: run {
            showAdListener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID), keyEventStr, this.adNetwork)
            logMessage("loadCoreAd " + IKSdkErrorCode.CONTEXT_NOT_VALID)
            return
        }

        logMessage("loadCoreAd pre start")

        // The id is trimmed first, so a unit id made only of whitespace counts as blank and fails
        // with UNIT_AD_NOT_VALID.
        val adUnitId = adUnit.adUnitId?.trim()
        if (adUnitId.isNullOrBlank()) {
            showAdListener.onAdLoadFail(IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID), keyEventStr, this.adNetwork)
            logMessage("loadCoreAd unit empty")
            return
        }

        logMessage("loadCoreAd start")

        // The time is taken before the activity lookup, so the start time given to the callback
        // includes that lookup.
        val delayStart = System.currentTimeMillis()
        // The lookup runs on Dispatchers.Default, and its result, not the app context, is used to
        // create and size the view.
        val activityContext = withContext(Dispatchers.Default) {
            ActivityContextLookup(context).lookup()
        }
        val adView = AdManagerAdView(activityContext)
        adView.adSize = adaptiveBannerSize(activityContext)
        adView.adUnitId = adUnitId

        //collapsible
        val adRequest = AdManagerAdRequest.Builder()
        // Any error while building the extras is swallowed, and the request is then sent without
        // the collapsible extras.
        try {
            val extras = Bundle()
            // Only the exact value "top" puts the collapse at the top; null or any other value,
            // such as "TOP", gives "bottom".
            extras.putString("collapsible", if (widgetDetail.collapsePosition == "top") "top" else "bottom")
            // A fresh random id is made on each call, so every load is a separate collapsible
            // request.
            extras.putString("collapsible_request_id", UUID.randomUUID().toString())
            adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        } catch (_: Throwable) {
        }

        // callback
        val isExecutedCallback = AtomicBoolean(false)
        // The callback sits in a mutable reference that is also handed to CoreAdListener; the
        // AtomicBoolean goes to the callback as its handled flag.
        val callback = Ref.ObjectRef<AdLoadCallback2<Any?>?>()
        callback.element = BannerCollapseCallback(
            handled = isExecutedCallback,
            adUnit = adUnitId,
            adView = adView,
            adUnitDto = adUnit,
            adContext = this,
            adUnitId = screen,
            resultCallback = showAdListener,
            scriptName = keyEventStr,
            loadStartTime = delayStart,
        )
        adView.adListener = CoreAdListener(
            `this$0` = this,
            objectRef = callback,
            adView = adView,
            listener = showAdListener,
            tag = keyEventStr,
        )

        withContext(Dispatchers.Main) {
            adView.loadAd(adRequest.build())
        }
    }

    fun prepareAd(
        coroutineScope: CoroutineScope,
        screen: String,
        showAdListener: AdEventListener4,
    ) {}

    fun showLoadedAd(
        adReady: IKSdkBaseLoadedAd,
        screen: String,
        scriptName: String,
        showAdListener: AdEventListener4,
    ) {}

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        adUnit: IKAdUnitDto,
        screen: String,
        keyEventStr: String,
        adStateListener: Int,
        reloadTime: Boolean,
        callback: AdRequestCallback,
    ) {}

    fun createPaidEventListener(adView: AdManagerAdView, screen: String): OnPaidEventListener {
        // track revenue ad
        return OnPaidEventListener { adValue ->
            val adRevenue = AdjustAdRevenue("admob_sdk")
            // Micros are divided by 1,000,000, so 2,500,000 micros becomes 2.5 in the event's
            // currency.
            adRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)

            // The first event's name depends on NotificationIcons.enabled: the custom
            // paid-impression event when true, the standard one otherwise. The second event always
            // uses the all-impressions name.
            AnalyticsEvents.logAdEvent(
                if (NotificationIcons.enabled) SdkConfig.paidAdImpressionCustomEvent else SdkConfig.paidAdImpressionEvent,
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                adView?.adUnitId ?: "unknown",
                adView?.responseInfo?.mediationAdapterClassName ?: "unknown",
                adNetwork,
                placement,
                "",
                screen
            )
            AnalyticsEvents.logAdEvent(
                SdkConfig.paidAdImpressionAllEvent,
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                adView?.adUnitId ?: "unknown",
                adView?.responseInfo?.mediationAdapterClassName ?: "unknown",
                adNetwork,
                placement,
                "",
                screen
            )
            adRevenue.setAdRevenuePlacement(placement)
            adRevenue.setAdRevenueUnit(adView?.adUnitId ?: "unknown")
            // Revenue goes to Adjust after both analytics events, with the unit id, or "unknown"
            // if it is missing.
            Adjust.trackAdRevenue(adRevenue)
        }
    }
}
