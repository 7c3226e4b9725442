/*
 * Reports whether the activity's class is absent from ActivityState.pendingCallbacks; an empty
 * list gives true.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

class ActivityExclusionCheck(private val activity: Activity) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return ActivityState.pendingCallbacks.none { it == activity.javaClass }
    }
}
