package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class PreloadCountCheck(
    private val loader: AdLoader2,
    private val batchSize: Int,
    private val minCount: Int
) {
    suspend operator fun invoke(): Boolean {
        val candidates = loader.loadedAds
        val query = loader.mutex
        // queryAds reads loader.loadedAds and loader.mutex again after the clean-up rather than the local
        // copies.
        loader.cleanCache(candidates, batchSize, query)
        // Only ads with a non-negative priority count towards the ready list.
        val ready = loader.queryAds(
            loader.loadedAds,
            loader.mutex
        ) { ad -> isNonNegativePriority(ad) }
        // A minCount of zero or less still needs one ready ad; minCount 3 needs three.
        return ready.size >= if (minCount > 0) minCount else 1
    }

    companion object {
        private fun isNonNegativePriority(ad: IKSdkBaseLoadedAd): Boolean {
            return ad.adPriority >= 0
        }
    }
}
