package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class PreloadCountCheck(
    private val loader: AdLoader2,
    private val batchSize: Int,
    private val minCount: Int
) {
    suspend operator fun invoke(): Boolean {
        val candidates = loader.candidates
        val query = loader.query
        // fill reads loader.candidates and loader.query again after the scan rather than the local
        // copies.
        loader.scan(candidates, batchSize, query)
        // Only ads with a non-negative priority count towards the ready list.
        val ready = loader.fill(
            loader,
            loader.candidates,
            loader.query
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
