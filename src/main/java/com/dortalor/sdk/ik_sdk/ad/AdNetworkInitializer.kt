/*
 * Loads mediation configs, then starts the APS and BIGO ad SDKs with each entry's app key, back on
 * the caller's dispatcher. Errors are caught for each network and around the whole loop, so one
 * failing entry does not stop the rest.
 */
package com.dortalor.sdk.ik_sdk.ad

import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

class AdNetworkInitializer(
    private val context: Context
) {
    suspend fun initialize() {
        withContext(Dispatchers.Default) {
            MaxConfigFetcher.fetch()
        }

        runCatching {
            AdManager.maxConfigs?.forEach { config ->
                when (config.name) {
                    "aps" -> runCatching {
                        // A null key skips registration, but the MAX network info is still set.
                        config.appKey?.let { AdRegistration.getInstance(it, context) }
                        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
                    }
                    "bigo" -> runCatching {
                        // The key is trimmed so surrounding whitespace in the stored value is not
                        // passed as the app ID.
                        val adConfig = AdConfig.Builder()
                            .apply { config.appKey?.let { setAppId(it.trim()) } }
                            .build()
                        BigoAdSdk.initialize(
                            context,
                            adConfig
                        ) {}
                    }
                }
            }
        }
    }
}
