package com.dortalor.sdk.ik_sdk.interstitial

import android.app.Activity
import com.dortalor.sdk.ik_sdk.interstitial2.InterstitialShowListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowInterstitialCoroutine(
    private val repository: AdSessionManager,
    private val activity: Activity,
    private val listener: InterstitialShowListener
) {
    suspend fun run() {
        val loader = repository.loader
        // Picking and showing run on the Default dispatcher; the caller suspends until the block
        // returns.
        withContext(Dispatchers.Default) {
            PickAndShowCoroutine(loader, listener, activity).run()
        }
    }
}
