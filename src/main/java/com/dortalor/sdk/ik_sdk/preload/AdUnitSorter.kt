/*
 * Flattens every adapter's ad units into (network, adapter show priority, unit) triples and
 * returns them ordered by show priority, then unit priority, both descending.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class AdUnitSorter(
    private val adapters: ArrayList<IKAdapterDto>
) {

    fun sortAdUnits(): List<Triple<String, Int, IKAdUnitDto>> {
        val adUnitList = ArrayList<Triple<String, Int, IKAdUnitDto>>()

        adapters.forEach { adapter ->
            adapter.adData?.forEach { adData ->
                adUnitList += Triple(
                    adapter.adNetwork.orEmpty(),
                    adapter.showPriority ?: 0,
                    adData
                )
            }
        }

        // Adapter A (2) with units 1 and 5 and adapter B (3) with unit 0 give B/0, A/5, A/1; equal
        // pairs keep adapter order.
        return adUnitList.sortedWith(
            compareByDescending<Triple<String, Int, IKAdUnitDto>> { it.second }
                .thenByDescending { it.third.adPriority ?: 0 }
        )
    }
}
