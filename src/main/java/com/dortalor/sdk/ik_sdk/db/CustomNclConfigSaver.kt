package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import kotlinx.coroutines.CoroutineScope

class CustomNclConfigSaver(private val dto: IKSdkCustomNCLDto) {

    internal suspend fun save(scope: CoroutineScope): Result<Unit?> {
        // Keep the config in memory together with the time it was saved
        runCatching {
            ConfigCache.customNclConfig = System.currentTimeMillis() to dto
        }
        // Each step has its own runCatching, so a failed cache write or delete never stops the
        // insert.
        runCatching { RemoteConfigRepository.dao()?.deleteAllSDKConfigNCL() }
        // Only the insert outcome is returned.
        return runCatching { RemoteConfigRepository.dao()?.insertConfigNCL(dto) }
    }
}
