package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

/** Delay-source callback for the splash-wait poll. */
internal class FetchFirstAdDtoCoroutine {
    /**
     * Null while no source provider is set.
     */
    suspend fun run(): IKSdkFirstAdDto? = AdManager2.adSourceProvider.value?.getFirstAdDto()
}
