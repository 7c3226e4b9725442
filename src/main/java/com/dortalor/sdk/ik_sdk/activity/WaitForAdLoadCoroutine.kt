/*
 * Starts an AdManager load and suspends until the forwarder completes state with true or false.
 */
package com.dortalor.sdk.ik_sdk.activity

import com.dortalor.sdk.ik_sdk.ads5.AdManager
import kotlinx.coroutines.CompletableDeferred

internal suspend fun waitForAdLoad(state: CompletableDeferred<Boolean>): Boolean {
    AdManager.loadAd(AdLoadResultForwarder(state))
    return state.await()
}
