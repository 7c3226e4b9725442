/*
 * Fetches the open-ad DTO from SplashAdManager's config repository as a suspending call, returning
 * null while no repository is set.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

internal class FetchOpenDto {
    suspend fun fetch(): IKSdkOpenDto? {
        val repo = SplashAdManager.configRepository.value ?: return null
        return repo.fetchOpenDto()
    }
}
