/*
 * Flattens adapters into one list of (network name, show priority, ad unit) triples, ordered for
 * showing.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.loader.AdPriorityComparator

class SortedAdUnitCollector(private val adapters: List<IKAdapterDto>) {

    // Pairs every ad unit with its network name and show priority, then sorts the result.
    fun collect(): List<Triple<String, Int, IKAdUnitDto>> = ArrayList<Triple<String, Int, IKAdUnitDto>>().apply {
        // A null network name becomes an empty string and a null priority becomes 0, so such units
        // sort below any positive priority. Adapters with null adData add nothing. Higher
        // priorities come first, and ties are broken by AdPriorityComparator on the unit, so
        // priorities 2, 0, 5 come out as 5, 2, 0. sortedWith is stable, so units the comparator
        // sees as equal keep their adapter order.
        adapters.forEach { adapter ->
            adapter.adData?.forEach { adUnit ->
               this@apply += Triple(adapter.adNetwork.orEmpty(), adapter.showPriority ?: 0, adUnit)
            }
        }
    }.sortedWith(compareByDescending<Triple<String, Int, IKAdUnitDto>> { it.second }.thenBy(AdPriorityComparator()) { it.third })
}
