package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IConfigRepo.saveBackupAd(
    scope: CoroutineScope,
    backupAd: IKSdkBackupAdDto
): Result<Unit?> {
    // Dọn dữ liệu cũ trên luồng IO trước khi chèn
    withContext(Dispatchers.IO) {
        // A failed delete is ignored, so the insert below still runs after returning from IO.
        runCatching { localAdSource?.deleteAllOther() }
    }
    // Unlike the delete, the insert runs on the caller's dispatcher. The stored config is the one
    // the formats' backup shows read (AdCache.fetchAdConfig).
    return runCatching {
        localAdSource?.insertOther(backupAd)
    }.onSuccess { AdCache.backupAd = backupAd }
}
