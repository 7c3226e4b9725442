/*
 * Stores a new interstitial config. It first stamps ConfigCache.adCache with the current time and
 * the dto, then deletes every stored interstitial row and inserts the dto.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlinx.coroutines.CoroutineScope

class SaveInterAdTask(private val dto: IKSdkInterDto) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Any?> {
        runCatching {
            ConfigCache.adCache =
                System.currentTimeMillis() to dto
        }
        // A failed delete is swallowed, so the insert still runs, and its Result is what the
        // caller sees.
        runCatching { RemoteConfigRepository.dao()?.deleteAllSDKInter() }
        return runCatching {
            RemoteConfigRepository.dao()?.insertSDKInter(dto)
        }
    }
}
