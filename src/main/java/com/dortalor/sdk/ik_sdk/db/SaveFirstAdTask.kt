/*
 * Stores a new first-ad config. It first stamps ConfigCache.splashCache with the current time and
 * the dto, then deletes every stored first-ad row and inserts the dto.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlinx.coroutines.CoroutineScope

class SaveFirstAdTask(private val dto: IKSdkFirstAdDto) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Any?> {
        runCatching {
            ConfigCache.splashCache =
                System.currentTimeMillis() to dto
        }
        // A failed delete is swallowed, so the insert still runs, and its Result is what the
        // caller sees.
        runCatching { RemoteConfigRepository.dao()?.deleteAllSDKFirstAd() }
        return runCatching {
            RemoteConfigRepository.dao()?.insertSDKFirstAd(dto)
        }
    }
}
