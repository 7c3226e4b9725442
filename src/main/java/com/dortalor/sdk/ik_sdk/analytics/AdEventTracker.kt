/*
 * Builds the ad_track analytics event for ad loads and ad shows, adding load timing, the mapped ad
 * format and the placement, then hands it to AnalyticsEvents. Load events go through
 * logEventWithParams, which adds network status and splits long values, while show events fill
 * their own Bundle and call logEvent directly.
 */
package com.dortalor.sdk.ik_sdk.analytics

import android.os.Bundle
import com.dortalor.sdk.ik_sdk.startup.mapAdFormat
import com.dortalor.sdk.ik_sdk.startup.ActivityState

/**
 * Helper class for tracking ad-related analytics events.
 */
object AdEventTracker {

    fun logAdLoad(
        loadStartTime: Long,
        priority: Int,
        adFormat: String,
        adUnit: String,
        adNetwork: String,
        adStatus: String,
        adUUID: String,
        vararg multiValue: Pair<String, String>
    ) {
        // Elapsed milliseconds since the load started; a start time of 1000 and a current time of
        // 1350 give 350.
        val timeToLoad = runCatching {
            (System.currentTimeMillis() - loadStartTime)
        }.getOrElse { 0L }

        // Caller pairs are appended after the fixed keys, so a pair reusing a key such as priority
        // replaces the fixed value when the Bundle is filled.
        val finalParams = multiValue.toList().let {
            listOf(
                "time" to timeToLoad.toString(),
                "priority" to priority.toString(),
                "ad_network" to adNetwork,
                "ad_unit_name" to adUnit,
                "sub_ad_format" to adFormat,
                "ad_format" to mapAdFormat(adFormat),
                "ad_status" to adStatus,
                "ad_action" to "load",
                "ad_custom_id" to adUUID
            ) + it
        }.toTypedArray()
        AnalyticsEvents.logEventWithParams("ad_track", false, *finalParams)
    }

    fun logAdShow(
        adFormat: String,
        adStatus: String,
        screen: String,
        vararg multiValue: Pair<String, String>
    ) {
        try {
            val bundle = Bundle().apply {
                // Here status_internet comes from ActivityState.canShowAds, not from the network
                // check that logEventWithParams uses.
                putString(
                    "status_internet",
                    "${if (ActivityState.canShowAds) "yes" else "no"}"
                )
                putString("sub_ad_format", adFormat)
                putString("ad_format", mapAdFormat(adFormat))
                putString("placement", screen)
                putString("ad_status", adStatus)
                putString("ad_action", "show")
                multiValue.forEach {
                    putString(it.first, it.second)
                }
            }

            AnalyticsEvents.logEvent("ad_track", bundle)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends an arbitrary event through the same non-Firebase path as load events; null values
     * arrive as unknown.
     */
    fun logTrackedEvent(eventName: String, vararg param: Pair<String, String?>) {
        AnalyticsEvents.logEventWithParams(eventName, false, *param)

    }
}
