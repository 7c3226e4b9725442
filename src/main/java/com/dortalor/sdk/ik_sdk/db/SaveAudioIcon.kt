package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.CoroutineScope

suspend fun IConfigRepo.saveAudioIcon(
    scope: CoroutineScope,
    audioIcon: IKSdkAudioIconDto
): Result<Unit?> {
    // Chỉ lấy thời gian hiện tại, không lưu biểu tượng âm thanh vào cache
    runCatching {
        System.currentTimeMillis()
    }
    // A failed delete is ignored, so the insert still runs.
    runCatching {
        localAdSource?.deleteAllSDKAudioIcon()
    }
    // The Result reflects only the insert; it holds null when no localAdSource exists.
    return runCatching {
        localAdSource?.insertSDKAudioIcon(audioIcon)
    }
}
