package com.dortalor.sdk.ik_sdk.tormera

import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import io.tormera.sdk.InitError
import io.tormera.sdk.TormeraAds

/**
 * Starts the Tormera SDK with the app key of the mediation config's Tormera adapter, once per
 * key: nothing happens while the SDK starts or when it already runs with [appKey], or before the
 * SDK's context is known.
 */
fun initTormera(appKey: String) {
    val context = AppContextProvider.getContext() ?: return
    if (TormeraAds.isInitialized && TormeraAds.apiKey == appKey) return
    TormeraAds.initialize(context, appKey, object : InitCallback {
        override fun onInitialized() {
            AdLogger.log("IK_tormera") { "initTormera: initialized" }
        }

        override fun onInitializationError(error: InitError) {
            AdLogger.log("IK_tormera") { "initTormera: ${error.type} ${error.message}" }
        }
    })
}
