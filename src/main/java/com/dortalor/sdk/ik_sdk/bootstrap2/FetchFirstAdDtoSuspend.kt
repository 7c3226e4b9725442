package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

/** Reads the first-ad config from the current source provider, if any. */
internal class FetchFirstAdDtoSuspend {
    /**
     * Yields null until a source provider is available.
     */
    suspend fun run(): IKSdkFirstAdDto? {
        return AdManager2.adSourceProvider.value?.getFirstAdDto()
    }
}
