package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.reward.RewardAds

/** The adapters (one per network, with their units) of the reward format's config. */
object AdapterConfigStore {
    suspend fun loadAdapterConfig(): List<IKAdapterDto> = RewardAds.fetchRewardDto()?.adapters.orEmpty()
}
