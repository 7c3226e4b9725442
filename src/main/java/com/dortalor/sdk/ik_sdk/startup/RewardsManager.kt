package com.dortalor.sdk.ik_sdk.startup

import android.app.Activity
import kotlinx.coroutines.delay

/**
 * Waits while the readiness check reports busy, then picks the first tracked activity.
 */
internal object RewardsManager {

    private fun Map.Entry<*, *>.hasNonNullValue(): Boolean = this.value != null

    suspend fun findActivity(): Activity? {
        // At most two 200 ms waits; the lookup proceeds even if still busy.
        if (ReadinessCheck.check()) delay(200L)
        if (ReadinessCheck.check()) delay(200L)

        try {
            // Only entries that still hold an activity are kept
            val filteredActivities: Map<Int, Activity>? = ActivityState.filterActivities { it.hasNonNullValue() }
            return filteredActivities?.values?.firstOrNull()
        } catch (e: Throwable) {
            return null
        }
    }
}
