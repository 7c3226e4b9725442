package io.tormera.sdk

import android.app.Activity
import app.ads4.AdServices
import helpers.toAdWithId

/**
 * callback runs only when the store client invokes its listener, and receives no result.
 */
internal fun OnlineAppStoreLambda(reward: Reward, adServices: AdServices, activity: Activity, callback: () -> Unit) {
    adServices.appStoreClient.openStore(
        ad = reward.toAdWithId(),
        activity = activity,
        listener = {
            callback()
        }
    )
}
