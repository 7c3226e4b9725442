/*
 * Removes the activity's entry, keyed by its class name, from ActivityState.activities, and
 * discards any exception the removal throws.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

class ActivityRecordRemover(private val activity: Activity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            val key = activity.javaClass.name
            if (ActivityState.activities.containsKey(key)) {
                ActivityState.activities.remove(key)
            }
        }
    }
}
