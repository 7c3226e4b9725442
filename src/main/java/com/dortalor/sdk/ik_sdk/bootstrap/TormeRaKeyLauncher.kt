package com.dortalor.sdk.ik_sdk.bootstrap

import com.dortalor.sdk.ik_sdk.ads3.AdState
import com.dortalor.sdk.ik_sdk.tormera.initTormera
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TormeRaKeyLauncher(
    private val service: AdController,
) {
    suspend fun launch() {
        // The caller stays suspended through the loader's retry delays, up to two seconds.
        withContext(Dispatchers.Default) {
            TormeRaKeyLoader(service).load()
        }
        // The key found starts Tormera (a blank one means no Tormera adapter is enabled).
        AdState.appKey.takeIf { it.isNotBlank() }?.let { initTormera(it) }
    }
}
