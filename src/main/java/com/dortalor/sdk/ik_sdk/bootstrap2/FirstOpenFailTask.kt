/*
 * Handles a failed first-open ad show. It measures the time since startTime and logs an
 * app_start_track event marked show_failed, with that duration and the error. It then writes a
 * debug log line, sets the remote-config delay to 60000 ms and replaces the pending adapter list
 * with a new empty list.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.db.PendingAdapterList
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager

internal class FirstOpenFailTask(
    private val startTime: Long,
    private val adError: IKAdError,
) {

    companion object {
        /**
         * Result is the fixed "FirstOpenApp onAdsShowFail_ " prefix joined with the error.
         */
        fun buildShowFailMessage(error: IKAdError): String {
            return "FirstOpenApp onAdsShowFail_ $error"
        }
    }

    suspend fun run() {
        val duration = SplashAdManager.elapsedSince("First Ads fail", startTime)
        SplashAdManager.logEvent("app_start_track", duration, 0, "show_failed", "", adError)
        AdManager2.log("showSplashScreenAd") { buildShowFailMessage(adError) }
        RemoteConfigManager.updateDelay(60000L)
        // Replace the pending list with a fresh one
        val adapters = PendingAdapterList.adapters
        PendingAdapterList.adapters = ArrayList()
    }
}
