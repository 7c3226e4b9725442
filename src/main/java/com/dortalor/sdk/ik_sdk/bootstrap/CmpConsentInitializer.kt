/*
 * Keeps a stored boolean flag so that Mobile Ads setup runs once. `run` reads the flag on the IO
 * dispatcher. Once the flag is set, it only sends a log message through AdController. On the first
 * call it sets the flag and then starts MobileAdsInitializer.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefReader
import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CmpConsentInitializer(
    private val service: AdController,
) {
    // Initializes the Mobile Ads SDK only once, tracked by the
    // "key_cmp_status" preference.
    suspend fun run() {
        val cmpCalled = withContext(Dispatchers.IO) {
            BooleanPrefReader("key_cmp_status", false).read()
        }
        if (cmpCalled) {
            service.showLogSdk("initializeMobileAdsSdk") { logCmpInitStart() }
        } else {
            withContext(Dispatchers.IO) {
                // The flag is written before initialization starts, so if initialize throws, later
                // runs still take the log-only branch.
                BooleanPrefWriter(
                    prefKey = "key_cmp_status",
                    value = true
                ).write()
            }
            withContext(Dispatchers.IO) {
                MobileAdsInitializer().initialize()
            }
        }
    }

    private companion object {
        fun logCmpInitStart(): String {
            return "cmp init sdk start request =true"
        }
    }
}
