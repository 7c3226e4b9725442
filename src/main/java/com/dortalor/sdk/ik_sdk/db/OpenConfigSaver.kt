package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import kotlinx.coroutines.CoroutineScope

class OpenConfigSaver(private val dto: IKSdkProdOpenDto) {

    internal suspend fun save(scope: CoroutineScope): Result<Unit?> {
        // Keep the config in memory together with the time it was saved
        runCatching { ConfigCache.prodOpenConfig = System.currentTimeMillis() to dto }
        // Each step has its own runCatching, so a failed cache write or delete never stops the
        // insert.
        runCatching { RemoteConfigRepository.dao()?.deleteAllSDKConfigOpen() }
        // Only the insert outcome is returned.
        return runCatching { RemoteConfigRepository.dao()?.insertConfigOpen(dto) }
    }


}
