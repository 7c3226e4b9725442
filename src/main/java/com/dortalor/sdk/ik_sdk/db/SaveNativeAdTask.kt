/*
 * Puts the native config in ConfigCache.configCache with the current time, then replaces the
 * stored native rows with the dto. It returns the insert's Result; cache and delete failures are
 * ignored.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import kotlinx.coroutines.CoroutineScope

class SaveNativeAdTask(private val dto: IKSdkNativeDto) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Any?> {
        runCatching {
            ConfigCache.configCache = System.currentTimeMillis() to dto
        }
        runCatching { RemoteConfigRepository.dao()?.deleteAllSDKNative() }
        return runCatching { RemoteConfigRepository.dao()?.insertSDKNative(dto) }
    }
}
