/*
 * After about one second, relaunches the app's launch activity with NEW_TASK and CLEAR_TOP. This
 * is skipped if skipRelaunch is seen at either half-second check, which clears shouldRelaunch.
 */
package com.dortalor.sdk.ik_sdk.activity

import android.content.Intent
import com.dortalor.android.sdk.activity.IkmLoadingAdActivity
import kotlinx.coroutines.delay

class LoadingDelayCoroutine(
    private val activity: IkmLoadingAdActivity
) {
    suspend fun run() {
        delay(500)
        if (activity.skipRelaunch) {
            activity.shouldRelaunch = false
        }
        // The second check catches a skipRelaunch set during the second half-second. Once cleared,
        // shouldRelaunch is never set back to true here.
        delay(500)
        if (activity.skipRelaunch) {
            activity.shouldRelaunch = false
        }
        if (activity.shouldRelaunch) {
            val the_intent =
                activity.getPackageManager()?.getLaunchIntentForPackage(activity.getPackageName())
            the_intent?.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            activity.startActivity(the_intent)
        }
    }
}
