package com.dortalor.sdk.ik_sdk.startup

import android.app.Activity

/**
 * Checks on entries of the tracked activity map.
 */
internal object ActivityRegistrar {

    /**
     * Null values and destroyed or finishing activities count as gone. A non-Activity value counts
     * as still present.
     */
    fun isActivityGone(entry: Map.Entry<String, Any?>): Boolean {
        if (entry.value == null) {
            return true
        }
        return (entry.value as? Activity)?.isDestroyed == true || (entry.value as? Activity)?.isFinishing == true
    }
}
