/*
 * Requests one AdMob banner as collapsible. loadAd checks the context and unit id, tags the
 * request with a collapse position and a fresh request id, then on the main thread builds an
 * AdView on the activity context, attaches an AdViewListener holding a BannerCollapseLoadCallback
 * in a Ref, and loads.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.os.Bundle
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.admanager.ActivityContextLookup
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * AdMob's collapsible banner loader, the AdMob side of Ad Manager's CollapsibleBannerLoader: one
 * AdView a request, asked for as collapsible at the widget's collapse position. The load's outcome
 * reaches the listener through [BannerCollapseLoadCallback], the banner's clicks and impressions
 * through [AdViewListener].
 */
internal class PlayerResourceBuilder : BannerAdLoader() {

    suspend fun loadAd(adUnit: IKAdUnitDto, widgetDetail: IKSdkProdWidgetDetailDto, screen: String, listener: AdEventListener) {
        val context = AppContextProvider.getContext()
        // Trimmed first, so an id of only spaces counts as blank.
        val unitId = adUnit.adUnitId?.trim()
        if (context == null || unitId.isNullOrBlank()) {
            // A null context wins: with no context and a blank id, the error is CONTEXT_NOT_VALID.
            val code = if (context == null) IKSdkErrorCode.CONTEXT_NOT_VALID else IKSdkErrorCode.UNIT_AD_NOT_VALID
            listener.onAdLoadFail(IKAdError(code), screen, adNetwork)
            log("loadCoreAd $code")
            return
        }
        // Taken before the request and handed to the load callback.
        val requestTime = System.currentTimeMillis()
        val activityContext = ActivityContextLookup(context).lookup()
        val extras = Bundle()
        // Only exactly "top" asks for a top collapse; null, "Top" or any other value becomes
        // "bottom".
        extras.putString("collapsible", if (widgetDetail.collapsePosition == "top") "top" else "bottom")
        // A new id for each call, so no two requests share one.
        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
        // The ads SDK builds and loads its views on the main thread.
        withContext(Dispatchers.Main) {
            val adView = AdView(activityContext)
            // No screen is passed, so the size is the inherited adaptive width size unless a
            // subclass overrides loadAdSize.
            adView.adSize = loadAdSize(activityContext, null)
            adView.adUnitId = unitId
            val callbackRef = Ref.ObjectRef<Any?>()
            callbackRef.element = BannerCollapseLoadCallback(
                AtomicBoolean(false), unitId, adView, adUnit, this@PlayerResourceBuilder, screen, listener, screen, requestTime,
            )
            adView.adListener = AdViewListener(this@PlayerResourceBuilder, callbackRef, adView, listener, screen)
            adView.loadAd(AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build())
        }
    }
}
