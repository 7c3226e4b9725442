/*
 * Reads the session manager's current loader and runs PickAndShowCoroutine's pickAndShow with it,
 * the listener and the activity on Dispatchers.Default, suspending the caller until that finishes.
 */
package com.dortalor.sdk.ik_sdk.interstitial

import android.app.Activity
import com.dortalor.sdk.ik_sdk.interstitial2.InterstitialMediationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowInterstitialCoroutine(
    private val repository: AdSessionManager,
    private val activity: Activity,
    private val listener: InterstitialMediationListener
) {
    suspend fun run() {
        val loader = repository.loader
        withContext(Dispatchers.Default) {
            with(PickAndShowCoroutine(loader, listener, activity)) { pickAndShow() }
        }
    }
}
