/*
 * Records that the first ad was shown. It logs an app_start_track event with the elapsed time,
 * session index and ad unit, sets the remote-config delay to 60000, then empties the pending
 * adapter list.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.sdk.ik_sdk.db.PendingAdapterList
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager

class FirstAdTrackTask(
    private val elapsedMillis: Long,
    private val sessionIndex: Int,
    private val adUnitId: String,
) {
    suspend fun run() {
        // The logged timeLoad is the value elapsedSince derives from elapsedMillis, not the raw
        // field.
        val finalElapsed = SplashAdManager.elapsedSince("First Ads showed", elapsedMillis)
        SplashAdManager.logEvent(
            eventName = "app_start_track",
            timeLoad = finalElapsed,
            trackType = sessionIndex,
            adStatus = "showed",
            adUnit = adUnitId,
        )

        RemoteConfigManager.updateDelay(60000L)

        val backupAds = PendingAdapterList.adapters
        // Assigning a new empty list leaves the earlier list object itself unchanged.
        PendingAdapterList.adapters = arrayListOf()
    }
}
