/*
 * Replaces the stored MREC config by deleting every MREC row and inserting the dto. It returns the
 * insert's Result, and a failed delete is ignored.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import kotlinx.coroutines.CoroutineScope

class SaveMrecAdTask(private val dto: IKSdkMRECDto) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Any?> {
        runCatching {
            System.currentTimeMillis()
        }
        runCatching { RemoteConfigRepository.dao()?.deleteAllSDKMREC() }
        return runCatching { RemoteConfigRepository.dao()?.insertSDKMREC(dto) }
    }
}
