/*
 * Registers the ad SDK once for each key that ListCollectJob yields from the given list.
 * Collection runs on the IO dispatcher, and registration then happens on the caller's dispatcher.
 */
package com.dortalor.sdk.ik_sdk.aps

import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.dortalor.sdk.ik_sdk.flows.ListCollectJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApsRegistrationInit(
    private val appKeys: List<String>,
    private val context: Context
) {
    suspend fun run() {
        val keysToInit: Iterable<String> = withContext(Dispatchers.IO) {
            ListCollectJob(appKeys).run()
        }

        // An empty result registers nothing.
        keysToInit.forEach { key ->
            AdRegistration.getInstance(key, context)
        }
    }
}
