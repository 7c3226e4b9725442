/*
 * Flattens the adapters' ad units into (network, show priority, unit) triples and returns them
 * ordered by descending show priority, with AdPriorityComparator on the unit breaking ties.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.loader.AdPriorityComparator

class AdUnitSortLambda(private val adapters: ArrayList<IKAdapterDto>) {
    fun sortedAdUnits(): List<Triple<String, Int, IKAdUnitDto>> {
        val units = arrayListOf<Triple<String, Int, IKAdUnitDto>>()
        for (adapter in adapters) {
            // An adapter with null adData adds no units.
            val adData = adapter.adData ?: continue
            for (unit in adData) {
                val network = adapter.adNetwork.orEmpty()
                // A missing priority counts as 0, so with priorities 3 and null the priority-3
                // units come first.
                val priority = adapter.showPriority ?: 0
                units.add(Triple(network, priority, unit))
            }
        }
        // sortedWith is stable, so units of equal show and ad priority keep their adapter
        // order.
        return units.sortedWith(compareByDescending<Triple<String, Int, IKAdUnitDto>> { it.second }.thenBy(AdPriorityComparator()) { it.third })
    }
}
