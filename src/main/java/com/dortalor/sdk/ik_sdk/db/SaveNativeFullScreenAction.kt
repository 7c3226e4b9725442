/*
 * Replaces the stored full-screen native config. It updates ConfigCache.nativeFullScreenCache
 * first, then clears the table and inserts dto. Delete failures are swallowed, and the returned
 * Result reflects only the insert.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import kotlinx.coroutines.CoroutineScope

class SaveNativeFullScreenAction(val dto: IKSdkNativeFullScreenDto) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit?> {
        runCatching { ConfigCache.nativeFullScreenCache = Pair(System.currentTimeMillis(), dto) }
        runCatching { RemoteConfigRepository.dao()?.deleteAllSDKNativeFullScreen() }
        return runCatching { RemoteConfigRepository.dao()?.insertSDKNativeFullScreen(dto) }
    }
}
