/*
 * Flattens each adapter's ad units into (network, showPriority, unit) triples and returns them
 * with the highest priority first.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope

class SortAdaptersLambda(
    private val adapters: ArrayList<IKAdapterDto>
) : suspend (CoroutineScope) -> List<Triple<String, Int, IKAdUnitDto>> {
    override suspend fun invoke(scope: CoroutineScope): List<Triple<String, Int, IKAdUnitDto>> {
        val result = ArrayList<Triple<String, Int, IKAdUnitDto>>()

        for (adapter in adapters) {
            // Adapters with null adData add nothing. A missing network becomes an empty string and
            // a missing priority becomes 0.
            adapter.adData?.forEach { adData ->
                result.add(
                    Triple(
                        first = adapter.adNetwork ?: "",
                        second = adapter.showPriority ?: 0,
                        third = adData
                    )
                )
            }
        }

        // The sort is stable, so equal priorities keep their input order. For example, priorities
        // 1, 3, 1 give 3 first, then the two 1s in their original order.
        return result.sortedByDescending { it.second }
    }
}
