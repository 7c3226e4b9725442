/*
 * Opens the online app store through AdServices, tagged with the reward's click source, and runs
 * the callback once the store call completes.
 */
package io.tormera.sdk

import android.app.Activity
import app.ads4.AdServices

internal fun OnlineAppStoreLambda(reward: Reward, adServices: AdServices, activity: Activity, callback: () -> Unit) {
    adServices.onlineAppStore(
        activity = activity,
        clickSource = reward.clickSource,
        completion = {
            callback()
        }
    )
}
