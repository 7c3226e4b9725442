/*
 * Fetches the DTO from AdController's repository, trying up to three times one second apart. It
 * then stores in AdState the app key of the first enabled adapter whose network matches
 * AdNetwork.TORMERA.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.sdk.ik_sdk.ads3.AdState
import kotlinx.coroutines.delay

internal class TormeRaKeyLoader(
    private val service: AdController,
) {
    suspend fun load() {
        var interDto = service.mRepository?.fetchInterDto()
        if (interDto == null) {
            delay(1000L)
            interDto = service.mRepository?.fetchInterDto()
        }
        if (interDto == null) {
            delay(1000L)
            interDto = service.mRepository?.fetchInterDto()
        }
        interDto?.adapters
            ?.firstOrNull { it.enable == true && it.adNetwork == AdNetwork.TORMERA.value }
            ?.let {
                // A missing or blank key leaves the current AdState.appKey untouched.
                if (!it.appKey.isNullOrBlank()) {
                    AdState.appKey = it.appKey.orEmpty()
                }
            }
    }
}
