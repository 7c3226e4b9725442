package com.dortalor.sdk.ik_sdk.bootstrap2

import android.os.SystemClock
import app.ads.AdSdkHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * The splash's first-ad loads: the first ad of the first-ad config, in its format, from the
 * SDK's config database.
 */
object SplashAdManager {
    /** Where the splash steps read their ad configs: the SDK's config database. */
    val configRepository: StateFlow<RemoteConfigRepository?> = MutableStateFlow(RemoteConfigRepository)

    /**
     * Loads the first ad that [firstAd] (the built-in default when null) names: the open ad within
     * its timeout, else the interstitial. A premium user gets USER_PREMIUM and no load.
     */
    suspend fun loadFirstAd(firstAd: IKSdkFirstAdDto?, listener: AdLoadListener) {
        val dto = firstAd ?: SdkConfig.defaultFirstAd
        if (!PremiumChecker.canShowAds()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        if ((dto.adsFormat ?: SdkConfig.openAdFormat) != SdkConfig.openAdFormat) {
            AdManager.loadAd(listener)
            return
        }
        val context = AppContextProvider.getContext()
        if (context == null) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        withContext(Dispatchers.Main) {
            AdSdkHolder.controller.loadOpenAd(context, dto.timeOut ?: SdkConfig.firstTimeout) { error ->
                if (error == null) listener.onAdLoaded() else listener.onAdLoadFail(error)
            }
        }
    }

    /** Milliseconds from [startTime] (on SystemClock.elapsedRealtime's clock) until now, logged under [step]. */
    fun elapsedSince(step: String, startTime: Long): Long {
        val elapsed = SystemClock.elapsedRealtime() - startTime
        AdLogger.debug("app_start_track") { "$step: $elapsed ms" }
        return elapsed
    }

    /** How the app's start ended for the first ad ([adStatus]: showed or show_failed), to the SDK's tracking channel. */
    fun logEvent(eventName: String, timeLoad: Long, trackType: Int, adStatus: String, adUnit: String, error: IKAdError? = null) =
        AdEventTracker.logTrackedEvent(
            eventName,
            "time_load" to timeLoad.toString(),
            "track_type" to trackType.toString(),
            "ad_status" to adStatus,
            "ad_unit" to adUnit,
            "error_code" to error?.code?.toString(),
        )
}
