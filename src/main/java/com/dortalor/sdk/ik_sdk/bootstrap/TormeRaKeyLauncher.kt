/*
 * Runs TormeRaKeyLoader on the Default dispatcher, so callers suspend until the key lookup is
 * done.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TormeRaKeyLauncher(
    private val service: AdController,
) {
    suspend fun launch() {
        withContext(Dispatchers.Default) {
            TormeRaKeyLoader(service).load()
        }
    }
}
