package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.dortalor.sdk.ik_sdk.startup.ActivityState

internal class PlayerConfig(private val appContext: Context) {
    /**
     * When several tracked activities are non-null, the map's iteration order decides which one is
     * returned.
     */
    suspend operator fun invoke(): Context {
        // Prefer a tracked activity, otherwise fall back to the given context
        return ActivityState.activities.filterValues { it != null }.values.firstOrNull() ?: appContext
    }
}
