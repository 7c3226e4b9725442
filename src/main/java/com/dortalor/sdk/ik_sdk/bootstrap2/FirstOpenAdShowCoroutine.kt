/*
 * Shows the first ad for the "start" placement while a timeout flow runs in the caller's scope. If
 * the first-ad type is not "open" and forceShow is false, a ready interstitial is tried first.
 * Otherwise, or when no interstitial is ready, the source provider's app-open detail decides the
 * outcome: show an app-open ad, or fail with NO_DATA_TO_LOAD_AD or DISABLE_SHOW. Every outcome
 * reports through one wrapper built from adCallback and the timeout job.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import android.app.Activity
import app.ads.AdSdkHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads5.AdCallbackDispatcher
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper
import com.dortalor.sdk.ik_sdk.ads6.AdCallbackWrapper
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the first ad at app start, either as an interstitial or as an app-open ad.
 */
internal class FirstOpenAdShowCoroutine(
    private val forceShow: Boolean,
    private val activity: Activity,
    private val adCallback: AdEventListener3,
) {
    suspend fun run(scope: CoroutineScope) {
        // The timeout job is launched before any show attempt. launch returns at once, so it runs
        // alongside the show and run does not wait for it.
        val timeoutJob = scope.launch { ShowFirstAdTimeoutFlow(adCallback).run(this) }
        val dismissAwareCallback = DismissAwareAdCallback(adCallback, timeoutJob)

        // A not-ready interstitial does not fail here. It falls through to the app-open path
        // below.
        val checkShowRegular = AdSdkHolder.controller.firstAdsType != "open" && !forceShow
        if (checkShowRegular) {
            val result = AdManager.isAdReady(false)
            if (result) {
                AdManager.showInterstitialAd(activity, "start", false, true, AdCallbackDispatcher(dismissAwareCallback))
                AdManager2.logShow("runningShowFirstAd") { logShowInterstitialAdCoreRun() }
                return
            }
        }

        val sourceProvider = AdManager2.adSourceProvider.value
        val openDetail = sourceProvider?.getOpenDetail("start")
        // A null provider and a provider with no "start" detail both end here.
        if (openDetail == null) {
            dismissAwareCallback.onAdsShowFail(
                IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD),
            )
            AdManager2.logShow("runningShowFirstAd") { logNoDataToLoadAd() }
            return
        }

        // enable is nullable, and null is treated like false, reporting DISABLE_SHOW.
        if (openDetail.enable == true) {
            AdBootstrapper.showAd(
                activity,
                "start",
                AdCallbackWrapper(dismissAwareCallback),
            )
            AdManager2.logShow("runningShowFirstAd") { logShowAppOpenCoreRun() }
        } else {
            dismissAwareCallback.onAdsShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            AdManager2.logShow("runningShowFirstAd") { logDisableShow() }
        }
    }

    private fun logShowInterstitialAdCoreRun() = "showInterstitialAdCore run"
    private fun logNoDataToLoadAd() = "error NO_DATA_TO_LOAD_AD"
    private fun logShowAppOpenCoreRun() = "showAppOpenAdCore run"
    private fun logDisableShow() = "error DISABLE_SHOW"
}
